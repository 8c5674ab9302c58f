/*
 * Answers the UI kit's user-info lookups. Synchronous lookups read only MyUserInfoCache's
 * in-memory map. Asynchronous lookups go to NimUserInfoCache's remote fetch, and its result code
 * is turned into a success flag for the caller's SimpleCallback.
 */
package com.welvano.Chat.dataprovider;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.model.user.IUserInfoProvider;
import com.netease.nim.uikit.impl.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

public class UserInfoProvider implements IUserInfoProvider<NimUserInfo>{
	
	@Override
	public NimUserInfo getUserInfo(String account) {
		NimUserInfo info=MyUserInfoCache.getInstance().getUserInfo(account);

		return info;
	}

	@Override
	public List<NimUserInfo> getUserInfo(List<String> accounts) {
		// Accounts with no cached entry are dropped, so the result can be shorter than accounts
		// and its indices need not match; a null accounts list throws.
		List<NimUserInfo> result = new ArrayList<>();
		for (String account : accounts) {
			NimUserInfo info = getUserInfo(account);
			if (info != null) {
				result.add(info);
			}
		}

		return result;
	}

	@Override
	public void getUserInfoAsync(final String userId, final SimpleCallback<NimUserInfo> callback) {
		NimUserInfoCache.getInstance().getUserInfoFromRemote(userId, new RequestCallbackWrapper<NimUserInfo>() {
			@Override
			public void onResult(int code, NimUserInfo result, Throwable exception) {
				if (callback != null) {
					// Success means the code equals ResponseCode.RES_SUCCESS, and the raw code is
					// passed on too; exception is not forwarded, and with a null callback the
					// result is discarded.
					callback.onResult(code == ResponseCode.RES_SUCCESS, result, code);
				}
			}
		});
	}

	@Override
	public void getUserInfoAsync(final List<String> userIds, final SimpleCallback<List<NimUserInfo>> callback) {
		NimUserInfoCache.getInstance().getUserInfoFromRemote(userIds, new RequestCallbackWrapper<List<NimUserInfo>>() {
			@Override
			public void onResult(int code, List<NimUserInfo> result, Throwable exception) {
				if (callback != null) {
					// Same mapping as the single-account version, applied to the whole list.
					callback.onResult(code == ResponseCode.RES_SUCCESS, result, code);
				}
			}
		});
	}
}
