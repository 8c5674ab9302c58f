/*
 * Shows one circle post whose id arrives in the "dynamicid" extra. start builds that intent.
 * onCreate binds the views and at once sends the id to retrofitService.getCircleDetail on an IO
 * thread. The answer, back on the main thread, fills the author's name and the content, or toasts
 * the server's message.
 */
package com.welvano.Chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvano.Base.BaseActivity;
import com.welvano.Model.CicleDetailData;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One circle post: who wrote it and what it says.
 */
public class CircleDetailActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Use this to open the screen, since onCreate reads the post id only from the "dynamicid"
     * extra that this method puts into the intent.
     */
    public static void start(Context context, String dynamicid) {
        Intent intent = new Intent(context, CircleDetailActivity.class);
        intent.putExtra("dynamicid", dynamicid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_detail);
        // Views are bound before the request is sent, because its answer writes into tvName and
        // tvContent.
        ButterKnife.bind(this);
        changeTitle("详情", true);
        Map<String, String> map = new HashMap<>();
        map.put("dynamicid", getIntent().getStringExtra("dynamicid"));
        mCompositeSubscription.add(retrofitService.getCircleDetail(CommonUtil.getHeardsMap(this), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CicleDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is only logged, so both text views keep whatever the layout
                        // gave them.
                        Logger.d(e.toString());
                    }

                    @Override
                    public void onNext(CicleDetailData data) {
                        // getResultObj is read only when resultCode is "000"; any other code shows
                        // the server's message instead.
                        if (data.getResultCode().equals("000")) {
                            tvName.setText(data.getResultObj().getNickname());
                            tvContent.setText(data.getResultObj().getContent());
                        } else {
                            showToast(data.getMessage());
                        }
                    }
                }));
    }
}
