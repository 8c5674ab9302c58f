/* Stand-in for the NetEase IM UI kit (not served; its server and messaging service can't be had): only the members this app calls. */
package com.netease.nim.uikit.business.contact.selector.activity;

import android.app.Activity;

import java.io.Serializable;

/**
 * The kit's contact picker, started for a result. The IM friend list it would list can't be had,
 * so it lists no one: leaving it (back) returns no selection.
 */
public class ContactSelectActivity extends Activity {

    /** The {@link Option} the picker is started with. */
    public static final String EXTRA_DATA = "EXTRA_DATA";

    /** The picked accounts in the result (a string array list). */
    public static final String RESULT_DATA = "RESULT_DATA";

    /** What the picker offers. */
    public static class Option implements Serializable {
        /** How many contacts may be picked at most. */
        public int maxSelectNum = Integer.MAX_VALUE;
    }
}
