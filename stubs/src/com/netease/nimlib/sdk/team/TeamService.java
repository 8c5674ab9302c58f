/* Stand-in for the NetEase IM SDK (NIM, not served; its server and messaging service can't be had): only the members this app calls. */
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.RequestCallback;

import java.util.List;

/** Team (group chat) requests to the IM server. */
public interface TeamService {
    /** Asks the server for a new team of the given members; the callback gets the team's id. */
    void createTeam(String name, boolean advanced, List<String> members, RequestCallback<String> callback);
}
