/*
 * Shows one red packet's details: a header with the sender's avatar, name, note and
 * claimed/remaining counts and amounts, and a list of the people who claimed it. onCreate reads
 * the "redpacketInfoid" extra and requests page 1 with a page size of 10 through retrofitService
 * on an IO thread. The response is parsed on the main thread: a resultCode of "000" passes
 * resultObj to handle, and any other code shows the server's message as a toast. handle picks the
 * user or shop model by the "shopOrUser" flag, fills the header, copies each claim into
 * HongBaoData rows in hongBaoDataList, and hands that list to a new HongBaoDetailAdapter.
 */
package com.welvano.Mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.welvano.Base.BaseActivity;
import com.welvano.Model.HongBaoShopData;
import com.welvano.Model.HongBaoUserData;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Only the first page of ten claims is requested, and nothing in this class asks for further
 * pages.
 */
public class HongBaoDetialActivity extends BaseActivity {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bg_title)
    RelativeLayout bgTitle;
    /**
     * Filled by handle and shared by reference with the adapter; handle only appends, so the list
     * holds the rows from every call made.
     */
    private List<HongBaoData> hongBaoDataList = new ArrayList<>();
    /**
     * Stays null until a successful response reaches handle.
     */
    private HongBaoDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hong_bao_detial);
        ButterKnife.bind(this);
        // If the extra is absent this is null, and it is still put into the request map.
        String redpacketInfoid = getIntent().getStringExtra("redpacketInfoid");
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.mipmap.zhuangtailan_white);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("红包详情");
        bgTitle.setBackground(getResources().getDrawable(R.color.red));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        Map<String, String> map = new HashMap<>();
        map.put("redpacketInfoid", redpacketInfoid);
        // Paging values go in as strings because the query map is String to String.
        map.put("pageNo", "1");
        map.put("pageSize", "10");

        // Work is subscribed on the IO scheduler so the request stays off the main thread, and
        // observed on the main thread because handle updates views.
        mCompositeSubscription.add(retrofitService.hongbaoDetail(CommonUtil.getHeardsMap(this), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures are only logged, so the screen stays empty with no
                        // message to the user.
                        Logger.d(e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the response body, so it is read only once here.
                            String string = responseBody.string();
                            JSONObject jsonObject = new JSONObject(string);
                            String resultCode = jsonObject.getString("resultCode");
                            // getString throws JSONException when "resultCode" or "message" is
                            // missing, which the catch below absorbs.
                            if (resultCode.equals("000")) {
                                JSONObject jsonObject1 = jsonObject.getJSONObject("resultObj");
                                handle(jsonObject1);
                            } else {
                                showToast(jsonObject.getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * Example: {"shopOrUser":"0","generalUser":{...}} takes the user branch, and
     * {"shopOrUser":"1","userShop":{...}} takes the shop branch. With "0" but no generalUser,
     * neither branch fills anything, yet an adapter is still attached over the current list.
     */
    private void handle(JSONObject jsonObject1) {
        if (jsonObject1.has("shopOrUser")) {
            try {
                if (jsonObject1.getString("shopOrUser").equals("0")) {
                    if (jsonObject1.has("generalUser")) {
                        // Gson parses the whole resultObj again into the typed model; the
                        // JSONObject is used only to choose the branch.
                        HongBaoUserData generalUserModel = new Gson().fromJson(jsonObject1.toString(), HongBaoUserData.class);
                        RequestOptions myOptions = new RequestOptions().placeholder(R.mipmap.deer);
                        Glide.with(this).load(generalUserModel.getGeneralUser().getHeadimg()).apply(myOptions).into(ivAvatar);
                        tvShopName.setText(generalUserModel.getGeneralUser().getName());

                        HongBaoUserData.RedPackBean redPack = generalUserModel.getRedPack();
                        tvType.setText(redPack.getNote());
                        // Built by plain concatenation of the getters, e.g. alreadycount 3,
                        // surpluscount 7, alreadymoney 1.5, surplusmoney 8.5 gives
                        // "已领取3/7个，共1.5/8.5元".
                        String iStr = "已领取" + redPack.getAlreadycount() + "/" + redPack.getSurpluscount() + "个，共" + redPack.getAlreadymoney() + "/" + redPack.getSurplusmoney() + "元";
                        tvCount.setText(iStr);

                        // Each detail entry becomes one flattened row, so the adapter does not
                        // need to know whether the sender was a user or a shop.
                        for (int i = 0; i < generalUserModel.getDetailList().size(); i++) {
                            HongBaoData hongBaoData = new HongBaoData();
                            hongBaoData.setMoney(generalUserModel.getDetailList().get(i).getMoney());
                            hongBaoData.setName(generalUserModel.getDetailList().get(i).getNickname());
                            hongBaoData.setTime(generalUserModel.getDetailList().get(i).getTime());
                            hongBaoData.setUserId(generalUserModel.getDetailList().get(i).getLoginid());
                            hongBaoData.setUserImg(generalUserModel.getDetailList().get(i).getHeadimg());
                            hongBaoDataList.add(hongBaoData);
                        }
                    }
                } else if (jsonObject1.has("userShop")) {
                    HongBaoShopData shopDataModel = new Gson().fromJson(jsonObject1.toString(), HongBaoShopData.class);
                    RequestOptions myOptions = new RequestOptions().placeholder(R.mipmap.deer);
                    Glide.with(this).load(shopDataModel.getUserShop().getShopheadpic()).apply(myOptions).into(ivAvatar);
                    tvShopName.setText(shopDataModel.getUserShop().getShopname());

                    HongBaoShopData.RedPackBean redPack = shopDataModel.getRedPack();
                    tvType.setText(redPack.getNote());
                    String iStr = "已领取" + redPack.getAlreadycount() + "/" + redPack.getSurpluscount() + "个，共" + redPack.getAlreadymoney() + "/" + redPack.getSurplusmoney() + "元";
                    tvCount.setText(iStr);

                    for (int i = 0; i < shopDataModel.getDetailList().size(); i++) {
                        HongBaoData hongBaoData = new HongBaoData();
                        hongBaoData.setMoney(shopDataModel.getDetailList().get(i).getMoney());
                        hongBaoData.setName(shopDataModel.getDetailList().get(i).getNickname());
                        hongBaoData.setTime(shopDataModel.getDetailList().get(i).getTime());
                        hongBaoData.setUserId(shopDataModel.getDetailList().get(i).getLoginid());
                        hongBaoData.setUserImg(shopDataModel.getDetailList().get(i).getHeadimg());
                        hongBaoDataList.add(hongBaoData);
                    }
                }
                // Runs after both branches, so an unmatched payload still attaches an adapter,
                // with an empty list if nothing was added before.
                adapter = new HongBaoDetailAdapter(hongBaoDataList);
                recyclerview.setAdapter(adapter);
                adapter.setOnItemClickListener((adapter, view, position) -> {
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // A missing shopOrUser flag leaves the header and the list untouched and shows a
            // generic error toast.
            showToast("出错");
        }
    }


    /**
     * The back icon, made visible in onCreate, closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Binds each HongBaoData to one item_hongbao_detail row: avatar, name, amount and time.
     */
    class HongBaoDetailAdapter extends BaseQuickAdapter<HongBaoData, BaseViewHolder> {

        public HongBaoDetailAdapter(List<HongBaoData> data) {
            super(R.layout.item_hongbao_detail, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HongBaoData item) {
            RequestOptions myOptions = new RequestOptions().placeholder(R.mipmap.deer);
            // The deer placeholder shows while the avatar loads; getUserImg gives "" rather than
            // null when no URL was set.
            Glide.with(mContext).load(item.getUserImg()).apply(myOptions).into((ImageView) helper.getView(R.id.imageView13));

            helper.setText(R.id.tv_name, item.getName());
            // The amount is shown exactly as the server string, with no formatting.
            helper.setText(R.id.tv_money, item.getMoney());
            helper.setText(R.id.tv_time, item.getTime());
        }
    }

    /**
     * Row model shared by both branches of handle. Each getter turns null into "", so the adapter
     * never passes null to setText or Glide from here. userId is stored but not read by the
     * adapter.
     */
    class HongBaoData {
        String userImg;// 用户头像
        String name; // 用户名称
        String money; // 领取到的钱
        String time; // 领取时间
        String userId; // 用户id

        public String getUserImg() {
            return userImg == null ? "" : userImg;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMoney() {
            return money == null ? "" : money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTime() {
            return time == null ? "" : time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getUserId() {
            return userId == null ? "" : userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
