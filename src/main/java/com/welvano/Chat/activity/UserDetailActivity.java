/*
 * Shows another user's profile for the id passed in the "sessionId" extra. onCreate binds the
 * views, fetches the profile once, and fills the header, skill tags, shop card and latest circle
 * post from the reply. The add, settings and chat controls are shown or hidden according to the
 * friend and self flags in that reply. loginId and shopId, set during that load, are read later by
 * onViewClicked to open settings, the shop page or the user's circle, to start a chat, or to send
 * a friend request. The pull-to-refresh layout only animates and never reloads anything.
 */
package com.welvano.Chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.welvano.Base.BaseActivity;
import com.welvano.Constans;
import com.welvano.Model.AddFriResultData;
import com.welvano.Model.UserInfoDetailData;
import com.welvano.R;
import com.welvano.ShangPu.detail.WaiMai_ShopDetailsActivity;
import com.welvano.Utils.CommonUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.avchatkit.common.util.TimeUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Most fields are view references filled by ButterKnife.bind in onCreate and are null before that
 * call.
 */
public class UserDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_user_setting)
    ImageView ivUserSetting;
    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_mark)
    TextView tvUserMark;
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_his_company)
    TextView tvHisCompany;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.iv_shop_avatar)
    RoundedImageView ivShopAvatar;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.ratting_sy_near)
    MaterialRatingBar rattingSyNear;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_his_circle)
    TextView tvHisCircle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.tv_zan_num)
    TextView tvZanNum;
    @BindView(R.id.tv_look_num)
    TextView tvLookNum;
    @BindView(R.id.iv_look)
    ImageView ivLook;
    @BindView(R.id.tv_liaotian)
    TextView tvLiaotian;
    @BindView(R.id.tv_tianjia)
    TextView tvTianjia;
    @BindView(R.id.ll_circle)
    LinearLayout llCircle;
    @BindView(R.id.ll_skill)
    LinearLayout llSkill;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout smartrefreshLayout;
    /**
     * Made visible only when the skill, shop and circle sections all stay hidden after the profile
     * loads.
     */
    @BindView(R.id.iv_back_111)
    ImageView ivBack111;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    /**
     * Id of the profile owner, read from the "sessionId" extra. It is sent as customloginid in the
     * profile request and is the target of every click action.
     */
    private String loginId;
    /**
     * Set only when the reply reports a shop. Otherwise it stays null, and that null is what gets
     * passed as the "shopid" extra.
     */
    private String shopId;
    /**
     * Circle-post container and shop container, looked up by hand with findViewById because they
     * carry no binding annotation.
     */
    private ConstraintLayout layout;
    private AutoLinearLayout layoutCompany;

    /**
     * Opens this screen for one user. SINGLE_TOP reuses an instance that is already at the top of
     * the task instead of stacking a second one.
     */
    public static void start(Context context, String sessionId) {
        Intent intent = new Intent();
        intent.setClass(context, UserDetailActivity.class);
        intent.putExtra("sessionId", sessionId);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detail_info);
        ButterKnife.bind(this);
        // Refresh and load-more only end their animation after 400 ms. Nothing is fetched again,
        // so the page keeps the data from the single request below.
        smartrefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                smartrefreshLayout.finishLoadMore(400);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                smartrefreshLayout.finishRefresh(400);
            }
        });
        layout = findViewById(R.id.include3);
        layoutCompany = findViewById(R.id.ll_include);

        // Must be read before the request map is built, since the same id is sent as customloginid
        // and is later used by every click case.
        loginId = getIntent().getStringExtra("sessionId");
        // Stored in the heardsMap field so the add-friend request can reuse the same header map.
        heardsMap = CommonUtil.getHeardsMap(this);
        Map<String, String> map = new HashMap<>();
        // Asks for the first page of 10 entries, along with the coordinates currently held in
        // Constans.
        map.put("pageNo", "1");
        map.put("pageSize", "10");
        map.put("customloginid", loginId);
        map.put("longitude", Constans.lng);
        map.put("latitude", Constans.lat);
        // The call runs on the io scheduler and results are delivered on the main thread, which
        // onNext needs because it touches views. The subscription is added to
        // mCompositeSubscription.
        mCompositeSubscription.add(retrofitService.getUserInfoDetail(heardsMap, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfoDetailData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, and the screen keeps its layout defaults.
                        Logger.d(e.toString());

                    }

                    @Override
                    public void onNext(UserInfoDetailData data) {
                        // An isfriends value of "0" hides the add button and shows settings. For
                        // any other value, controls change only when isself is "1", which also
                        // hides chat; otherwise the layout defaults stay.
                        if (data.getResultObj().getIsfriends().equals("0")) {
                            tvTianjia.setVisibility(View.GONE);
                            ivUserSetting.setVisibility(View.VISIBLE);
                        } else {
                            if (data.getResultObj().getIsself().equals("1")) {
                                //是自己
                                tvTianjia.setVisibility(View.GONE);
                                ivUserSetting.setVisibility(View.VISIBLE);
                                tvLiaotian.setVisibility(View.GONE);
                            }
                        }
                        RequestOptions options = RequestOptions.circleCropTransform()
                                .placeholder(R.mipmap.mine_touxiang);
                        UserInfoDetailData.ResultObjBean.GeneralUserBean generalUser = data.getResultObj().getGeneralUser();
                        // The avatar URL gets a fixed image-processing query suffix appended. The
                        // image is circle-cropped and shows the placeholder until it loads.
                        Glide.with(UserDetailActivity.this)
                                .load(generalUser.getHeadimg() + "?imageView2/0/w/200/h/200")
                                .apply(options)
                                .into(ivUserAvatar);
                        tvUserName.setText(generalUser.getNickname());
                        // Any sex value ending in "0" picks the first icon and anything else picks
                        // the second, e.g. "0" and "10" both give the first.
                        ivSex.setImageResource(generalUser.getSex().endsWith("0") ? R.mipmap.gerenziliao_nan : R.mipmap.gerenziliao_nv);
                        tvUserId.setText(generalUser.getUserid());
                        // City, industry and company are joined with no separator between them.
                        tvUserInfo.setText(generalUser.getCity() + generalUser.getIndustry() + generalUser.getCompany());
                        // The skill section appears only when there is at least one tag. A one-row
                        // horizontal staggered grid lays the tags out in a single scrolling line.
                        if (data.getResultObj().getUserSkillList().size() > 0) {
                            llSkill.setVisibility(View.VISIBLE);
                            recyclerview.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
                            recyclerview.setAdapter(new UserMarkAdapter(data.getResultObj().getUserSkillList()));
                        }

                        // The shop card shows only when the has-shop value ends in "1". shopId is
                        // captured here for the company click.
                        if (data.getResultObj().getIsHasShop().endsWith("1")) {
                            llCompany.setVisibility(View.VISIBLE);
                            layoutCompany.setVisibility(View.VISIBLE);
                            shopId = data.getResultObj().getUserShop().getShopid();
                            tvShopName.setText(data.getResultObj().getUserShop().getShopname());
                            RequestOptions requestOptions = new RequestOptions()
                                    .placeholder(R.mipmap.deer);
                            Glide.with(UserDetailActivity.this)
                                    .load(data.getResultObj().getUserShop().getShopheadpic() + "?imageView2/0/w/200/h/200")
                                    .apply(requestOptions)
                                    .into(ivShopAvatar);
                            tvAddress.setText(data.getResultObj().getUserShop().getShopaddress());
                            tvDistance.setText(data.getResultObj().getUserShop().getDistance());
                            tvCount.setText(data.getResultObj().getUserShop().getStarlevel());
                            // The same star-level string fills the count text and, parsed as a
                            // float, the rating bar, e.g. "4.5" gives four and a half stars.
                            rattingSyNear.setRating(Float.valueOf(data.getResultObj().getUserShop().getStarlevel()));
                        }
                        UserInfoDetailData.ResultObjBean.GeneralUserListBean generalUserList = data.getResultObj().getGeneralUserList();
                        // A non-empty id on the latest post is what signals that a post exists.
                        // Without one, the whole circle block stays hidden.
                        if (!TextUtils.isEmpty(data.getResultObj().getGeneralUserList().getId())) {
                            layout.setVisibility(View.VISIBLE);
                            llCircle.setVisibility(View.VISIBLE);
                            tvTime.setText(TimeUtil.getDateTimeString(generalUserList.getCreate_date(), "yyyy-MM-dd HH:mm"));
                            tvContent.setText(generalUserList.getContent());
                            tvMark.setText(generalUserList.getIndustryname());
                            tvZanNum.setText(generalUserList.getIsgood());
                            tvLookNum.setText(generalUserList.getWatch());
                        }

                        // Only the else branch acts: ivBack111 appears when the skill, shop and
                        // post sections all stayed hidden, e.g. for a user with no tags, no shop
                        // and no posts.
                        if (llSkill.getVisibility() == View.VISIBLE || llCompany.getVisibility() == View.VISIBLE || layout.getVisibility() == View
                                .VISIBLE) {
                        } else {
                            ivBack111.setVisibility(View.VISIBLE);
                        }
                        // An empty signature is replaced by a fixed placeholder line.
                        if (CommonUtil.isEmpty(generalUser.getSignature())) {
                            tvUserMark.setText("该用户没有填写个人签名");
                        } else {
                            tvUserMark.setText(generalUser.getSignature());
                        }

                    }
                })

        );


    }

    /**
     * Renders each skill tag as white text on a background colour chosen at random on every bind.
     */
    class UserMarkAdapter extends BaseQuickAdapter<UserInfoDetailData.ResultObjBean.UserSkillListBean, BaseViewHolder> {


        public UserMarkAdapter(@Nullable List<UserInfoDetailData.ResultObjBean.UserSkillListBean> data) {
            super(R.layout.item_good_sort, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserInfoDetailData.ResultObjBean.UserSkillListBean item) {
            // Math.random() lies in [0,1), so this value spans [1,4) and the cast yields 1, 2 or
            // 3. For example, 0.5 gives 2.5, which becomes 2, the second colour. The colour is
            // chosen again each time a holder is rebound.
            int random = (int) (Math.random() * 3.0 + 1.0);
            Map<Integer, Integer> maps = new HashMap<>();
            maps.put(1, R.color.orange);
            maps.put(2, R.color.real_yellow);
            maps.put(3, R.color.green);

            helper.setText(R.id.tv_name, item.getLabel())
                    .setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundColor(R.id.tv_name, mContext.getResources().getColor(maps.get(random)));
        }
    }

    /**
     * One handler serves all six clickable views. Each case uses loginId from onCreate, and the
     * company case also uses shopId from the profile reply.
     */
    @OnClick({R.id.iv_back, R.id.iv_user_setting, R.id.tv_his_company, R.id.tv_his_circle, R.id.tv_liaotian, R.id.tv_tianjia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_user_setting:
                // The settings screen receives the viewed user's id under the "userid" key.
                Intent intent = new Intent(UserDetailActivity.this, UserSetActivity.class);
                intent.putExtra("userid", loginId);
                startActivity(intent);
                break;
            case R.id.tv_his_company:
                Intent intent1 = new Intent(UserDetailActivity.this, WaiMai_ShopDetailsActivity.class);
                intent1.putExtra("shopid", shopId);
                startActivity(intent1);
                break;
            case R.id.tv_his_circle:
                // Opens this user's circle, passing false as the third argument.
                OneCIrcleActivity.start(UserDetailActivity.this, loginId, false);
                break;
            case R.id.tv_liaotian:
                // Starts a one-to-one chat session keyed by the same id.
                NimUIKit.startP2PSession(this, loginId);
                break;
            case R.id.tv_tianjia:
                //参数 验证消息(faccid(接受方的id),type,msg)

                Map<String, String> maps = new HashMap<>();
                // Request of type "2" with a fixed message text, addressed to the viewed user.
                maps.put("faccid", loginId);
                maps.put("type", "2");
                maps.put("msg", "测试");
                // The form-encoded content type is added to the shared header map, so it stays
                // there for any later request that reuses the map.
                heardsMap.put("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
                mCompositeSubscription.add(retrofitService.addFriends(heardsMap, maps)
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
                            public void onNext(ResponseBody body) {
                                try {
                                    // The body can be read only once, so the string is kept and
                                    // parsed twice: first for the result code, then by Gson into
                                    // the typed result.
                                    String string = body.string();
                                    JSONObject object = new JSONObject(string);

                                    // Code "000" shows the content text from the typed result. Any
                                    // other code shows the reply's message field.
                                    if (object.getString("resultCode").equals("000")) {
                                        AddFriResultData data = new Gson().fromJson(string, AddFriResultData.class);
                                        showToast(data.getResultObj().getContent());
                                    } else {
                                        showToast(object.getString("message"));
                                    }
                                } catch (Exception e) {
                                    // Read or parse failures, including a missing resultCode or
                                    // message key, are only printed, and no toast appears.
                                    e.printStackTrace();
                                }
                            }
                        })

                );

                break;
        }
    }
}
