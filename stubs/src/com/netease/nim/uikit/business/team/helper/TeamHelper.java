/* Stand-in for the NetEase IM UI kit (not served; its server and messaging service can't be had): only the members this app calls. */
package com.netease.nim.uikit.business.team.helper;

import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;

import java.util.ArrayList;

/** Team helpers of the kit. */
public class TeamHelper {

    /**
     * The picker option for a new team of at most teamCapacity members, the members already in it
     * (memberAccounts, may be null) counted.
     */
    public static ContactSelectActivity.Option getCreateContactSelectOption(ArrayList<String> memberAccounts, int teamCapacity) {
        ContactSelectActivity.Option option = new ContactSelectActivity.Option();
        option.maxSelectNum = teamCapacity - (memberAccounts == null ? 0 : memberAccounts.size());
        return option;
    }
}
