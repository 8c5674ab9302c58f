/*
 * Searches for a user by the ID typed into the search box. A tap on the search button sends the ID
 * to retrofitService.getUserInfo with the header map from CommonUtil. The call runs on an IO
 * thread and answers on the main thread, and it is kept in the inherited mCompositeSubscription. A
 * success opens UserDetailActivity for the returned loginid; anything else toasts the server's
 * message.
 */
package com.welvano.Chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.Base.BaseActivity;
import com.welvano.Chat.activity.UserDetailActivity;
import com.welvano.Model.ByPhoneGetMsgD;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Add a friend: looks the typed user id up and opens that user's card, where the request is sent.
 */
public class AddFriendActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend);
        ButterKnife.bind(this);
        changeTitle("添加好友", true);
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        // Input is trimmed first, so a box holding only spaces counts as empty and no request is
        // sent.
        String userId = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(userId)) {
            showToast("请输入用户ID");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userID", userId);
        mCompositeSubscription.add(retrofitService.getUserInfo(CommonUtil.getHeardsMap(this), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ByPhoneGetMsgD>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is only logged; the user sees no message and stays on
                        // this screen.
                        Logger.d(e.toString());
                    }

                    @Override
                    public void onNext(ByPhoneGetMsgD result) {
                        // Only resultCode "000" is treated as found. The card opens with the
                        // loginid from the answer, not the text the user typed.
                        if (result.getResultCode().equals("000")) {
                            UserDetailActivity.start(AddFriendActivity.this, result.getResultObj().getLoginid());
                        } else {
                            showToast(result.getMessage());
                        }
                    }
                }));
    }
}
