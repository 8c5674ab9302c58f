/*
 * Shows the rating page for one order and sends the rider's rating. On start it reads the order id
 * and two flags from the intent and sets up a three-column tag grid. It then loads the page data
 * for the order. A successful load fills the grid with two header rows and the server's tags, and
 * sets the stars, rider details and comment text. Tapping tags toggles them and keeps a list of
 * the selected ones, which the submit button sends with the stars, the anonymity choice and the
 * typed text.
 */
package com.welvano.Order;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.welvano.Base.BaseActivity;
import com.welvano.Constans;
import com.welvano.Model.OrderRefreshEvent;
import com.welvano.Model.PingLunM;
import com.welvano.Order.adapter.Order_PingJia_QiShouAdapter;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.EventType;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 评价
 */
public class Order_PingJia_Activity extends BaseActivity {
    @BindView(R.id.iv_head_qishou)
    ImageView ivHeadQishou;
    @BindView(R.id.tv_name_qishou)
    TextView tvNameQishou;
    @BindView(R.id.tv_sendTime)
    TextView tvSendTime;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.ratting_sy_near)
    MaterialRatingBar rattingSyNear;
    @BindView(R.id.rv_qishou)
    RecyclerView rvQishou;
    @BindView(R.id.ll_QiShou)
    LinearLayout llQiShou;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.jishi_comment)
    EditText jishiComment;
    @BindView(R.id.jishi_niming)
    CheckBox jishiNiming;
    @BindView(R.id.ll_sub)
    LinearLayout llSub;
    @BindView(R.id.ll_nick_charge)
    LinearLayout llNickCharge;
    /**
     * Full grid content in order: the "-1" header, the rider tags, the "-2" header, then the
     * second tag group. A successful load replaces the whole list, and the span lookup reads it
     * from this field.
     */
    ArrayList<PingLunM.ResultObjBean.RiderratetagBean> allTagList = new ArrayList<>();
    /**
     * Tags currently selected, rebuilt after every tap and sent on submit. It stays empty until a
     * tag is tapped.
     */
    ArrayList<PingLunM.ResultObjBean.RiderratetagBean> riderratetagList1 = new ArrayList<>();
    /**
     * Stays null until a load returns result code "000". Submit treats null as the signal to
     * reload instead of sending.
     */
    PingLunM pingLunM;
    //接收订单id
    String orderid;
    Order_PingJia_QiShouAdapter qiShouAdapter;
    //为"1"时显示骑手信息
    String isnotice;
    /**
     * Overwritten by the server's value on load, but only shown when ispingjia is not 0.
     */
    private Float starnum = 5.0f;
    //0:待评价 1:已经评价
    private Integer ispingjia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order__pingjia);
        ButterKnife.bind(this);
        changeTitle("评价", true);

        orderid = getIntent().getStringExtra("orderid");
        isnotice = getIntent().getStringExtra("isnotice");
        // getIntExtra falls back to 0, so a missing extra opens the page in its not-yet-rated mode
        // with the submit section visible.
        ispingjia = getIntent().getIntExtra("ispingjia", 0);
        // Any value other than 0 hides both the submit section and llNickCharge, which leaves the
        // page read-only.
        if (ispingjia == 0) {
            llSub.setVisibility(View.VISIBLE);
        } else {
            llSub.setVisibility(View.GONE);
            llNickCharge.setVisibility(View.GONE);
        }
        // Must run before the load, because the load's response handler calls updateData on the
        // adapter created here.
        initView();

        // 显示对商家评价
        toShopCommentPage();
    }

    @Override
    public void initView() {
        //骑手能获得的标签rc
        qiShouAdapter = new Order_PingJia_QiShouAdapter(this, allTagList);
        // Three columns per row; header entries take a full row and tags take one cell each.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rvQishou.setLayoutManager(manager);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads the activity field rather than a captured list, so it sees the list the
                // load puts in place later. Example: with three good tags and two bad tags,
                // position 0 ("-1") fills a row, 1-3 share the next row, 4 ("-2") fills a row, and
                // 5-6 share the last row.
                if (allTagList != null && allTagList.size() > position) {
                    PingLunM.ResultObjBean.RiderratetagBean riderratetagBean = allTagList.get(position);
                    if (riderratetagBean != null && ("-1".equals(riderratetagBean.getId()) || "-2".equals(riderratetagBean.getId()))) {
                        return 3;
                    }
                }
                return 1;
            }
        });
        rvQishou.setAdapter(qiShouAdapter);
        qiShouAdapter.setOnItemClickListener(new Order_PingJia_QiShouAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ArrayList<PingLunM.ResultObjBean.RiderratetagBean> riderratetag, int position) {
                // Taps on header rows are ignored, so headers never enter the selected list.
                PingLunM.ResultObjBean.RiderratetagBean riderratetagBean = riderratetag.get(position);
                if (riderratetagBean != null && ("-1".equals(riderratetagBean.getId()) || "-2".equals(riderratetagBean.getId()))) {// 点击的是分隔线,不选中
                    return;
                }
                if (riderratetag.get(position).isSelected()) {
                    riderratetag.get(position).setSelected(false);
                } else {
                    riderratetag.get(position).setSelected(true);
                }
                Log.i("order_pingjia_qishou", position + "---");
                qiShouAdapter.updateData(riderratetag);
                // The selected list is rebuilt from scratch after each toggle, so it always
                // matches the selection flags and keeps grid order.
                riderratetagList1.clear();
                for (int i = 0; i < riderratetag.size(); i++) {
                    if (riderratetag.get(i).isSelected()) {
                        riderratetagList1.add(riderratetag.get(i));
                    }
                }
            }
        });
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        Log.i("order_pingjia", isnotice);
        addOrderCommentAndRiderComment();
    }


    private void toShopCommentPage() {
        // The request carries the order id plus the current coordinates held in Constans; the
        // headers come from CommonUtil.
        Map<String, String> map = new HashMap<>();
        map.put("orderid", orderid);
        map.put("lng", Constans.lng);
        map.put("lat", Constans.lat);
        waitDialog.show();
        // The request runs on the io scheduler and its callbacks run on the main thread, so they
        // can touch views. The wait dialog closes in onCompleted or onError.
        mCompositeSubscription.add(
                retrofitService.toShopCommentPageNew(CommonUtil.getHeardsMap(this), map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onCompleted() {
                                waitDialog.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                Log.d("zly", "onError: " + e.getMessage());
                                waitDialog.dismiss();
                                showToast(e.toString());
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                String results;
                                try {
                                    results = responseBody.string();
                                    JSONObject obj = new JSONObject(results);
                                    // 请求成功
                                    if ("000".equals(obj.getString("resultCode"))) {
                                        pingLunM = new Gson().fromJson(results, PingLunM.class);
                                        allTagList = new ArrayList<>();

                                        // The entries with ids "-1" and "-2" mark where the good
                                        // and bad tag groups start. The span lookup and click
                                        // listener recognise them by these ids.
                                        PingLunM.ResultObjBean.RiderratetagBean goodtagList = new PingLunM.ResultObjBean.RiderratetagBean();
                                        goodtagList.setId("-1");
                                        goodtagList.setLabel("好评标签");
                                        allTagList.add(goodtagList);
                                        allTagList.addAll(pingLunM.getResultObj().getRiderratetag());
                                        PingLunM.ResultObjBean.RiderratetagBean badtagList = new PingLunM.ResultObjBean.RiderratetagBean();
                                        badtagList.setId("-2");
                                        badtagList.setLabel("差评标签");
                                        allTagList.add(badtagList);
                                        // The second group is added only when present, while the
                                        // rider tag list is added without a check.
                                        if (pingLunM.getResultObj().getBandcommenttag() != null)
                                            allTagList.addAll(pingLunM.getResultObj().getBandcommenttag());
                                        if (allTagList != null) {
                                            qiShouAdapter.updateData(allTagList);
                                        }
                                        starnum = pingLunM.getResultObj().getStarnum();
                                        updataUI();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        })
        );
    }

    /**
     * 提交订单评论和骑手评论
     */
    private void addOrderCommentAndRiderComment() {
        if (pingLunM == null) {
            toShopCommentPage();
            return;
        }
        // Sends "1" when the box is checked and "0" otherwise.
        String niming = "";//匿名 0不匿名 1匿名
        if (jishiNiming.isChecked())
            niming = "1";
        else
            niming = "0";
        String json = "";
        try {
            // The selected tags go as a JSON array, URL-encoded as UTF-8; with nothing selected
            // this is an encoded "[]". If encoding fails, a toast is shown and an empty string is
            // sent.
            json = new Gson().toJson(riderratetagList1);
            json = URLEncoder.encode(json, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            showToast("转义失败");
            json = "";
        }
        Map<String, String> map = new HashMap<>();
        // The three shop fields are always sent as empty strings.
        String shopComment1 = "";
        String shopStarNum = "";
        String shopId1 = "";
        map.put("shopcomment", shopComment1);
        map.put("shopstarnum", shopStarNum);
        map.put("shopid", shopId1);
        // The rating goes as float text: 4.5 stars becomes "4.5" and a full 5 becomes "5.0".
        map.put("riderstarnum", rattingSyNear.getRating() + "");
        // Needs the page data loaded first; without it the method reloads the page and returns
        // early.
        map.put("riderloginid", pingLunM.getResultObj().getRiderinfo().getRiderloginid());
        map.put("rederreatemark", json);
        map.put("orderid", orderid);
        map.put("isNoname", niming);
        map.put("jishicomment", jishiComment.getText().toString());

        waitDialog.show();
        mCompositeSubscription.add(
                retrofitService.addOrderCommentAndRiderComment(CommonUtil.getHeardsMap(this), map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onCompleted() {
                                waitDialog.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                waitDialog.dismiss();
                                showToast(e.toString());
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                String string;
                                try {
                                    string = responseBody.string();
                                    JSONObject obj = new JSONObject(string);
                                    // 请求成功
                                    if ("000".equals(obj.getString("resultCode"))) {
                                        showToast("评论成功");
                                        // 更新订单列表
                                        EventBus.getDefault().post(new OrderRefreshEvent(EventType.SongHuo));
                                        Order_PingJia_Activity.this.finish();
                                    } else {
                                        // 更新订单列表
                                        EventBus.getDefault().post(new OrderRefreshEvent(EventType.SongHuo));
                                    }

                                } catch (IOException e) {
                                    e.printStackTrace();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        })
        );
    }

    private void updataUI() {
        // A not-yet-rated order starts at five stars; a rated order shows the stored count.
        if (ispingjia == 0) {
            rattingSyNear.setRating(5);//默认5星
        } else {
            rattingSyNear.setRating(starnum);
        }

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.deer);
        // The rider's name and photo are filled only when isnotice is "1"; otherwise those views
        // keep their layout defaults.
        if ("1".equals(isnotice)) {
            PingLunM.ResultObjBean.RiderinfoBean riderinfo = pingLunM.getResultObj().getRiderinfo();
            tvNameQishou.setText(riderinfo.getRidernickname());
            // The query suffix requests a 200 by 200 version of the image, and the placeholder
            // shows while it loads.
            Glide.with(this).load(riderinfo.getRiderheadimg() + "?imageView2/0/w/200/h/200").apply(options).into(ivHeadQishou);
        }
        // TextUtils.isEmpty treats null and "" alike, so either one hides the text view.
        if (TextUtils.isEmpty(pingLunM.getResultObj().getComment())) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(pingLunM.getResultObj().getComment());
        }
    }
}
