package com.welvano.Chat.manger;

import android.content.Context;
import android.widget.Toast;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;

import java.util.List;

/**
 * Creates a group chat (an IM team) of the picked contacts: a normal one, or an advanced one that
 * only shops may create. The IM service answers with the new team's id.
 */
public class TeamCreateHelper {

    /**
     * A normal team. callback, when given, gets the IM service's answer; isNeedBack is kept for
     * callers that return to the screen they came from.
     */
    public static void createNormalTeam(Context context, List<String> memberAccounts, boolean isNeedBack, RequestCallback<String> callback) {
        createTeam(context, "讨论组", false, memberAccounts, callback);
    }

    public static void createAdvancedTeam(Context context, List<String> memberAccounts) {
        // No callback is passed, so the caller learns the outcome only from the toast.
        createTeam(context, "高级群", true, memberAccounts, null);
    }

    /**
     * context is held by the callback until the IM service answers, because every outcome shows a
     * toast with it.
     */
    private static void createTeam(final Context context, String name, boolean advanced, List<String> memberAccounts, final RequestCallback<String> callback) {
        NIMClient.getService(TeamService.class).createTeam(name, advanced, memberAccounts, new RequestCallback<String>() {
            @Override
            public void onSuccess(String teamId) {
                // The toast comes first, then the caller's callback. With a null callback, only
                // the toast is shown.
                Toast.makeText(context, "创建成功", Toast.LENGTH_SHORT).show();
                if (callback != null) {
                    callback.onSuccess(teamId);
                }
            }

            @Override
            public void onFailed(int code) {
                // The IM service's error code is appended to the message so a failure can be told
                // apart.
                Toast.makeText(context, "创建失败，错误码：" + code, Toast.LENGTH_SHORT).show();
                if (callback != null) {
                    callback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                Toast.makeText(context, "创建失败", Toast.LENGTH_SHORT).show();
                if (callback != null) {
                    callback.onException(exception);
                }
            }
        });
    }
}
