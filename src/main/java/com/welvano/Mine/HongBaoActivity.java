/*
 * Shows the sent and the received red-packet records in one RecyclerView. A tab click swaps in
 * that tab's adapter and asks the server again each time. The two tabs use separate service
 * methods and separate response models. Each adapter keeps its own list, built once in onCreate. A
 * response refills its list only when the code is "000". Errors are only logged, so the rows from
 * the last successful load stay.
 */
package com.welvano.Mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.Base.BaseActivity;
import com.welvano.Mine.adapter.HongBaoAdaper;
import com.welvano.Mine.adapter.HongBaoReceiverAdaper;
import com.welvano.Model.HongBaoListD;
import com.welvano.Model.ReceiveHongbaoData;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.PreferencesUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 红包记录: the red packets the user sent and those received, each tab grouped by month. Both
 * come from the red-packet record path; "type" 1 asks for sent ones, 2 for received ones.
 */
public class HongBaoActivity extends BaseActivity {

    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Each list backs its own adapter and is cleared and refilled in place, never replaced.
     */
    private final List<HongBaoListD.ResultObjBean> sentList = new ArrayList<>();
    private final List<ReceiveHongbaoData.ResultObjBean> receivedList = new ArrayList<>();
    private HongBaoAdaper sentAdapter;
    private HongBaoReceiverAdaper receivedAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hong_bao);
        ButterKnife.bind(this);
        changeTitle("红包记录", true);
        // One layout manager serves both adapters, because only the adapter is swapped.
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        sentAdapter = new HongBaoAdaper(R.layout.item_hongbao_month, sentList);
        receivedAdapter = new HongBaoReceiverAdaper(R.layout.item_hongbao_month, receivedList);
        showSent();
    }

    @OnClick({R.id.tv_send, R.id.tv_receive})
    public void onViewClicked(View view) {
        // Any clicked view other than the sent tab opens the received tab.
        if (view.getId() == R.id.tv_send) {
            showSent();
        } else {
            showReceived();
        }
    }

    /**
     * The login id comes from preferences. type "1" asks for sent records and "2" for received
     * ones.
     */
    private Map<String, String> params(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("loginid", PreferencesUtils.getString(this, "loginId"));
        map.put("type", type);
        return map;
    }

    /**
     * The selected tab is shown in red and the other in gray.
     */
    private void selectTab(boolean sent) {
        tvSend.setTextColor(getResources().getColor(sent ? R.color.red : R.color.gray));
        tvReceive.setTextColor(getResources().getColor(sent ? R.color.gray : R.color.red));
    }

    private void showSent() {
        selectTab(true);
        // The adapter is swapped before the request, so the rows from the last load show until the
        // new answer replaces them.
        recyclerview.setAdapter(sentAdapter);
        mCompositeSubscription.add(retrofitService.hongbaoRedord(CommonUtil.getHeardsMap(this), params("1"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HongBaoListD>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only logs, with no toast, and the current rows stay.
                        Logger.d(e.toString());
                    }

                    @Override
                    public void onNext(HongBaoListD data) {
                        // A "000" answer with a null result clears the list, so the tab shows no
                        // rows.
                        if ("000".equals(data.getResultCode())) {
                            sentList.clear();
                            if (data.getResultObj() != null) {
                                sentList.addAll(data.getResultObj());
                            }
                            sentAdapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    private void showReceived() {
        selectTab(false);
        recyclerview.setAdapter(receivedAdapter);
        // Received records use a separate service method and response model from sent ones.
        mCompositeSubscription.add(retrofitService.hongbaoRedords(CommonUtil.getHeardsMap(this), params("2"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReceiveHongbaoData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(e.toString());
                    }

                    @Override
                    public void onNext(ReceiveHongbaoData data) {
                        // As with the sent tab, the list is replaced only on "000", and a null
                        // result leaves it empty.
                        if ("000".equals(data.getResultCode())) {
                            receivedList.clear();
                            if (data.getResultObj() != null) {
                                receivedList.addAll(data.getResultObj());
                            }
                            receivedAdapter.notifyDataSetChanged();
                        }
                    }
                }));
    }
}
