/*
 * Shows the state, amount and time of one refund, fetched by its id. onCreate passes the
 * "refundid" extra to toSchedule, which parses the raw response body as JSON and hands resultObj
 * to updataUI only when the result code is "000".
 */
package com.welvano.Order.tuikuan;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvano.Base.BaseActivity;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Progress of one of the buyer's refunds ("refundid"): its state, amount and time, from toSchedule.
 */
public class Order_TuiKuan_JinDu_Activity extends BaseActivity {
    @BindView(R.id.tv_refundStatus)
    TextView tvRefundStatus;
    @BindView(R.id.tv_refundMoney)
    TextView tvRefundMoney;
    @BindView(R.id.tv_refundTime)
    TextView tvRefundTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_tui_kuan_jin_du);
        ButterKnife.bind(this);
        changeTitle("退款进度", true);
        toSchedule(getIntent().getStringExtra("refundid"));
    }

    private void toSchedule(String refundid) {
        Map<String, String> map = new HashMap<>();
        map.put("refundid", refundid);
        // The body is read as raw JSON rather than as a model class, so every field is looked up
        // by name.
        mCompositeSubscription.add(retrofitService.toSchedule(CommonUtil.getHeardsMap(this), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            // A code other than "000" shows the server message and leaves the
                            // fields as they are; optString gives empty text when no message is
                            // present.
                            if (!"000".equals(jsonObject.getString("resultCode"))) {
                                showToast(jsonObject.optString("message"));
                                return;
                            }
                            // optJSONObject returns null for a missing or non-object resultObj,
                            // and the update is then skipped without any message.
                            JSONObject refund = jsonObject.optJSONObject("resultObj");
                            if (refund != null) {
                                updataUI(refund);
                            }
                        } catch (IOException e) {
                            // A body that cannot be read or parsed is only logged.
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * Uses the refund fields the refund lists use: refundstatus (1 in progress, 4 refunded, 5
     * refused), refundmoney and refundtime (epoch milliseconds).
     */
    private void updataUI(JSONObject refund) {
        // Any status other than 1, 4 or 5 leaves the status text unchanged.
        String status = refund.optString("refundstatus");
        if ("1".equals(status)) {
            tvRefundStatus.setText("退款处理中");
        } else if ("4".equals(status)) {
            tvRefundStatus.setText("已退款");
        } else if ("5".equals(status)) {
            tvRefundStatus.setText("已拒绝");
        }
        tvRefundMoney.setText("¥" + refund.optString("refundmoney"));
        // optLong yields 0 for a missing or unparseable time, and the time line is then left unset
        // rather than showing the epoch start.
        long refundTime = refund.optLong("refundtime");
        if (refundTime > 0) {
            tvRefundTime.setText(CommonUtil.transferLongToDate(refundTime));
        }
    }
}
