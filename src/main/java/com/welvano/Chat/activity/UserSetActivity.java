/*
 * Deletes a friend when the delete button is tapped. The "userid" extra is sent as faccid to
 * retrofitService.deleteFriend. The raw JSON answer is read by hand for its message and
 * resultCode, and the screen closes only when the server confirms the deletion.
 */
package com.welvano.Chat.activity;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.Base.BaseActivity;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Settings for a friend (extra "userid"): the friend can be deleted.
 */
public class UserSetActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_set);
        ButterKnife.bind(this);
        changeTitle("设置", true);
    }

    @OnClick(R.id.tv_delete_friend)
    public void onViewClicked() {
        Map<String, String> map = new HashMap<>();
        // The friend's account comes only from the launching intent's "userid" extra; this screen
        // holds no other state about the friend.
        map.put("faccid", getIntent().getStringExtra("userid"));
        mCompositeSubscription.add(retrofitService.deleteFriend(CommonUtil.getHeardsMap(this), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // The body is parsed as a plain JSONObject, so fields are read by
                            // name. A missing field or an unreadable body throws, and that is only
                            // printed.
                            JSONObject jobj = new JSONObject(responseBody.string());
                            // The message is shown before the code is checked, so the user sees
                            // the server's text on success and on refusal alike.
                            showToast(jobj.getString("message"));
                            if (jobj.getString("resultCode").equals("000")) {
                                // The screen closes only on "000", so after a refused deletion the
                                // user stays here and can try again.
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }
}
