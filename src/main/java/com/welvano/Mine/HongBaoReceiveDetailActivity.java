/*
 * Shows one red packet's details, fetched by the id in the launching intent, and lets the user
 * claim it, like it and share it. onCreate binds the views and calls initViews, which reads
 * hongbaoId, starts getRedpacketInfo and builds the claim dialog. getRedpacketInfo parses the
 * response on the io thread. When the result code is "000", it stores mBean and fills the shop
 * header, counts, discount and flash-sale rows, and up to three goods. The claim button reads
 * mBean, and the like handler sends and flips likeType before reloading. Share buttons open a
 * bottom popup whose rows pass a platform to the share SDK, and every request is added to
 * mCompositeSubscription.
 */
package com.welvano.Mine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.welvano.Base.BaseActivity;
import com.welvano.Model.HongBaoReceiveDetailData;
import com.welvano.Model.RobRedBagData;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.View.HongBaoOpenDialog;
import com.welvano.View.NoScrollRecyclerView;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 领取红包详情
 */

public class HongBaoReceiveDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right_share)
    ImageView ivShare;
    @BindView(R.id.iv_shopPhoto)
    ImageView ivShopPhoto;
    @BindView(R.id.tv_shopName)
    TextView tvShopName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.btn_gethongbao)
    Button btnGethongbao;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_see)
    TextView tvSee;

    /**
     * Type value sent with the next like request, always "0" or "1". Each successful load resets
     * it from isThumbsUp: "0" there gives "1", and anything else gives "0". Each successful like
     * request flips it before reloading.
     */
    private String likeType = "0";
    @BindView(R.id.ll_zhekou)
    LinearLayout llZhekou;
    @BindView(R.id.tv_zhekou)
    TextView tvZhekou;
    @BindView(R.id.ll_miaosha)
    LinearLayout llMiaosha;
    @BindView(R.id.tv_miaosha)
    TextView tvMiaosha;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.rv_dianpu)
    NoScrollRecyclerView rvDianpu;
    @BindView(R.id.tv_share)
    TextView tvShare;
    /**
     * Holds the share popup returned by addGravityPop so listener can dismiss it after a row is
     * tapped. It is assigned on every share-button click, and those rows only exist after such a
     * click.
     */
    private PopupWindow popChongZhi;

    /**
     * Result object of the last successful detail load. It is null until then, so tapping the
     * claim button before the first load succeeds sends no request.
     */
    private HongBaoReceiveDetailData.ResultObjBean mBean;
    /**
     * Id from the intent's "hongbaoId" extra, sent as "redid" by both the detail request and the
     * like request.
     */
    private String hongbaoId;
    //自定义对话框
    HongBaoOpenDialog openDialog;
    /**
     * Child views of the claim dialog, looked up once in initHongbaoDialog and refilled on each
     * claim response.
     */
    ImageView imageView_open;
    ImageView ivClose_open;
    TextView tvName_open;
    TextView tvFaraway_open;
    TextView tvNote_open;
    TextView tvMoney_open;
    TextView tv_notice;
    LinearLayout llDialogOpen;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hong_bao_receive_detail);
        // Binding must follow setContentView so the @BindView fields resolve, and must precede
        // initViews, which uses them.
        ButterKnife.bind(this);
        initViews();


    }

    private void initViews() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("红包详情");
        ivShare.setVisibility(View.VISIBLE);

        // Read before getRedpacketInfo, because that call puts hongbaoId into its request
        // parameters.
        hongbaoId = getIntent().getStringExtra("hongbaoId");
        // true marks the first load, the only one that also fills the view count.
        getRedpacketInfo(true);

        // The dialog is built while the load is still in flight; showHongBaoDialog depends on its
        // cached child views being set.
        initHongbaoDialog();
    }

    /**
     * Despite the name, true shows the flash-sale row and false removes it from the layout with
     * GONE; for example, isHasSeckill true makes it visible.
     */
    private void hideMiaoSha(boolean showMiaosha) {
        if (!showMiaosha) {
            llMiaosha.setVisibility(View.GONE);
        } else {
            llMiaosha.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rule for the discount row, driven by isHasLimit: true shows it and false removes it.
     */
    private void hideZheKou(boolean showZhekou) {
        if (!showZhekou) {
            llZhekou.setVisibility(View.GONE);
        } else {
            llZhekou.setVisibility(View.VISIBLE);
        }

    }

    /**
     * One handler for the header, claim, like and share controls; iv_share, iv_right_share and
     * tv_share all open the same bottom share popup.
     */
    @OnClick({R.id.iv_back, R.id.btn_gethongbao, R.id.tv_like, R.id.tv_share, R.id.iv_share, R.id.iv_right_share})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.btn_gethongbao:
                //打开红包弹出
                showHongBaoDialog(mBean);

                break;
            case R.id.tv_like:
                addPraise();
                break;
            case R.id.iv_share:
            case R.id.iv_right_share:
            case R.id.tv_share:
                //分享
                popChongZhi = addGravityPop(addView(), Gravity.BOTTOM, 1);
                break;
        }
    }

    /**
     * The null guard builds the dialog only once per activity, so repeated claims reuse the same
     * dialog and cached views.
     */
    private void initHongbaoDialog() {
        if (openDialog == null) {
            openDialog = new HongBaoOpenDialog(baseContent);

            imageView_open = (ImageView) openDialog.getCustomView().findViewById(R.id.iv_avatar);
            ivClose_open = (ImageView) openDialog.getCustomView().findViewById(R.id.iv_close);
            tvName_open = (TextView) openDialog.getCustomView().<TextView>findViewById(R.id.tv_shop_name);
            tvFaraway_open = (TextView) openDialog.getCustomView().<TextView>findViewById(R.id.tv_faraway);
            tvNote_open = (TextView) openDialog.getCustomView().<TextView>findViewById(R.id.tv_note);
            tvMoney_open = (TextView) openDialog.getCustomView().<TextView>findViewById(R.id.tv_money);
            tv_notice = (TextView) openDialog.getCustomView().<TextView>findViewById(R.id.tv_notice);
            llDialogOpen = (LinearLayout) openDialog.getCustomView().<LinearLayout>findViewById(R.id.ll_dialog_open);

            // With both flags off, neither the back key nor an outside tap closes the dialog. The
            // click listener set on llDialogOpen after each show is what dismisses it.
            openDialog.setCancelable(false);
            openDialog.setCanceledOnTouchOutside(false);

        }
    }

    /**
     * Sends the claim for the loaded bean's redpacketInfoid. With a null bean nothing happens. An
     * error reaching onError shows no dialog and leaves the button enabled.
     */
    private void showHongBaoDialog(HongBaoReceiveDetailData.ResultObjBean bean) {
        if (bean != null) {
            Map<String, String> params = new HashMap<>();
            params.put("redpacketInfoid", bean.getRedpacketInfoid());

            mCompositeSubscription.add(retrofitService.getHongBao(heardsMap, params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<RobRedBagData>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }


                        @Override
                        public void onNext(RobRedBagData data) {
                            RequestOptions requestOptions = new RequestOptions()
                                    .placeholder(R.mipmap.deer);        //占位图
                            // The dialog's avatar, name and address come from the detail bean, not
                            // from the claim response. The address line is the shop address, a
                            // tab, then the distance.
                            Glide.with(baseContent)
                                    .load(bean.getShopic() + "?imageView2/0/w/200/h/200")
                                    .apply(requestOptions)
                                    .into(imageView_open);
                            tvName_open.setText(bean.getShopname());
                            tvFaraway_open.setText(bean.getShopaddress() + "\t" + bean.getDestance());

                            // Code "200" puts the claimed amount in the money slot and shows
                            // tv_notice. Any other code puts the server's notice text in the money
                            // slot and hides tv_notice but keeps its space.
                            if (data.getResultObj().getCode().equals("200")) {
                                tvMoney_open.setText(data.getResultObj().getRedMoney());
                                tv_notice.setVisibility(View.VISIBLE);
                            } else {
                                tvMoney_open.setText(data.getResultObj().getNotice());
                                tv_notice.setVisibility(View.INVISIBLE);
                            }
                            openDialog.show();
                            llDialogOpen.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openDialog.dismiss();
                                }
                            });
                            //设置不可再次领取
                            btnGethongbao.setEnabled(false);
                            btnGethongbao.setText("红包已领取");
                        }
                    }));
        }
    }


    //点赞
    private void addPraise() {
        // The login id comes from preferences, defaulting to an empty string. It is sent with the
        // packet id and the current likeType.
        Map<String, String> params = new HashMap<>();
        params.put("thumbsuploginid", PreferencesUtils.getString(baseContent, "loginId", ""));
        params.put("redid", hongbaoId);
        params.put("type", likeType);
        mCompositeSubscription.add(retrofitService.thumbsUpForRed(heardsMap, params)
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

                            JSONObject jsonObject = new JSONObject(body.string());

                            String resultCode = jsonObject.getString("resultCode");
                            // On "000", likeType flips with a matching toast, then the details
                            // reload with false so the praise count refreshes while the view count
                            // stays. Other codes show the server's message and leave likeType as
                            // it was. Parse or read failures are caught and only printed.
                            if (resultCode.equals("000")) {
                                if (likeType.equals("0")) {
                                    likeType = "1";
                                    showToast("取消点赞成功");
                                } else {
                                    likeType = "0";
                                    showToast("点赞成功");
                                }
                                getRedpacketInfo(false);
                            } else {
                                showToast(jsonObject.getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }));

    }

    //    加载分享popw
    public View addView() {
        // Every platform row and the cancel text share the single listener, so one switch handles
        // them all.
        View view = getLayoutInflater().inflate(R.layout.pop_hongbao_share, null);
        LinearLayout ll_weixinhaoyou = (LinearLayout) view.findViewById(R.id.ll_weixinhaoyou);
        LinearLayout ll_weibohaoyou = (LinearLayout) view.findViewById(R.id.ll_weibohaoyou);
        LinearLayout ll_qqhaoyou = (LinearLayout) view.findViewById(R.id.ll_qqhaoyou);
        LinearLayout ll_pengyouquan = (LinearLayout) view.findViewById(R.id.ll_pengyouquan);
        LinearLayout ll_qqkongjian = (LinearLayout) view.findViewById(R.id.ll_qqkongjian);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);

        ll_weixinhaoyou.setOnClickListener(listener);
        ll_weibohaoyou.setOnClickListener(listener);
        ll_qqhaoyou.setOnClickListener(listener);
        ll_pengyouquan.setOnClickListener(listener);
        ll_qqkongjian.setOnClickListener(listener);
        tvCancel.setOnClickListener(listener);
        return view;
    }


    /**
     * Each platform row maps to a SHARE_MEDIA value. Cancel matches no case, so it only dismisses.
     * The dismiss runs after share has started the share action.
     */
    View.OnClickListener listener = (view) -> {
        switch (view.getId()) {
            case R.id.ll_weixinhaoyou:
                //微信
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.ll_weibohaoyou:
                //微博
                share(SHARE_MEDIA.SINA);
                break;
            case R.id.ll_qqhaoyou:
                //qq
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.ll_pengyouquan:
                //朋友圈
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.ll_qqkongjian:
                //qq空间
                share(SHARE_MEDIA.QZONE);
                break;
        }
        popChongZhi.dismiss();
    };

    //友盟分享
    private void share(SHARE_MEDIA type) {
        // The thumbnail is decoded from a bundled resource on every call. The page is shared with
        // a fixed title, thumbnail, description and text. Success and error toast, and the error
        // toast appends the throwable's message. Start and cancel do nothing.
        Bitmap imageBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.share_hongbao);
//        图片对象
        UMImage image = new UMImage(this, imageBitmap);
        UMWeb web = new UMWeb("https://e.eqxiu.com/s/EpY7wlz5");
//        标题
        web.setTitle("闲选唤你领红包啦!");
//        缩略图
        web.setThumb(image);
//        描述
        web.setDescription("为你下一星期的红包雨，能否换来你一次点击?");

        new ShareAction(this)
                .setPlatform(type)
                .withMedia(web)
                .withText("闲选唤你领红包啦!")
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Toast.makeText(HongBaoReceiveDetailActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Toast.makeText(HongBaoReceiveDetailActivity.this, "分享失败" + throwable.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                }).share();
    }


    private void getRedpacketInfo(boolean isFirst) {
        // Headers are rebuilt before each load and stored in heardsMap, which the claim and like
        // requests also send.
        heardsMap = CommonUtil.getHeardsMap(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("redid", hongbaoId);

        mCompositeSubscription.add(retrofitService.getRedpacketInfo(heardsMap, params)
                .subscribeOn(Schedulers.io())
                .map(new Func1<ResponseBody, HongBaoReceiveDetailData>() {
                    @Override
                    public HongBaoReceiveDetailData call(ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();

                            JSONObject jsonObject = new JSONObject(json);
                            String resultCode = jsonObject.getString("resultCode");
                            if (resultCode.equals("000")) {
                                HongBaoReceiveDetailData bean = new Gson().fromJson(json, HongBaoReceiveDetailData.class);
                                return bean;
                            } else {
                                //如果不是"000"的情况下，吐个提示刚刚好
                                ToastUtils.showShort(jsonObject.getString("message"));
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HongBaoReceiveDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HongBaoReceiveDetailData data) {
                        // A null or non-"000" result leaves the screen, mBean and likeType
                        // unchanged.
                        if (data == null || !data.getResultCode().equals("000"))
                            return;


                        mBean = data.getResultObj();
                        RequestOptions requestOptions = new RequestOptions()
                                .placeholder(R.mipmap.deer);        //占位图

                        // The shop photo URL gets a fixed size query suffix, and a placeholder
                        // shows while it loads.
                        Glide.with(HongBaoReceiveDetailActivity.this)
                                .load(mBean.getShopic() + "?imageView2/0/w/200/h/200")
                                .apply(requestOptions)
                                .into(ivShopPhoto);
                        tvShopName.setText(mBean.getShopname());
                        tvTime.setText(mBean.getSendtime());
                        // The praise count refreshes on every load. The view count is set only
                        // when isFirst is true, so a reload after liking keeps the shown value.
                        tvLike.setText(mBean.getPraiseNum());
                        if (isFirst)
                            tvSee.setText(mBean.getSpanNum());

                        if (String.valueOf(mBean.getIsThumbsUp()).equals("0")) {
                            likeType = "1";
                        } else {
                            likeType = "0";
                        }

                        hideMiaoSha(mBean.isHasSeckill());
                        hideZheKou(mBean.isHasLimit());
                        List<String> list = mBean.getLimitArr();
                        StringBuffer sb = new StringBuffer();
                        // Discount labels are joined with a leading space each; for example,
                        // ["A","B"] gives " A B". An empty list leaves the old text, while the
                        // row's visibility still follows isHasLimit.
                        if (list.size() > 0) {
                            for (String str : list) {
                                sb.append(" " + str);
                            }
                            tvZhekou.setText(sb.toString());
                        }

                        list = mBean.getSeckillArr();
                        sb = new StringBuffer();
                        // Same joining for the flash-sale labels, whose row visibility follows
                        // isHasSeckill.
                        if (list.size() > 0) {
                            for (String str : list) {
                                sb.append(" " + str);
                            }
                            tvMiaosha.setText(sb.toString());
                        }

                        List<HongBaoReceiveDetailData.ResultObjBean.GoodsMapBean> foodList = mBean.getGoodsMap();
                        // The layout manager and a new adapter are set on every successful load,
                        // replacing the previous list.
                        rvDianpu.setLayoutManager(new LinearLayoutManager(HongBaoReceiveDetailActivity.this));
                        // The bean's own list is trimmed in place to its first three items. For
                        // example, five goods keep items 0 to 2; three or fewer are left
                        // untouched.
                        if (foodList.size() > 3) {
                            // copy the first three before clearing, since subList is only a view
                            List<HongBaoReceiveDetailData.ResultObjBean.GoodsMapBean> cloneP = new ArrayList<>(foodList.subList(0, 3));
                            foodList.clear();
                            foodList.addAll(cloneP);
                        }
                        HongBaoReceiveDetailAdapter adapter = new HongBaoReceiveDetailAdapter(foodList);
                        rvDianpu.setAdapter(adapter);
                    }
                }));
    }

    /**
     * Inflates item_hongbao_receive_detail for each goods entry in the trimmed list.
     */
    class HongBaoReceiveDetailAdapter extends BaseQuickAdapter<HongBaoReceiveDetailData.ResultObjBean.GoodsMapBean, BaseViewHolder> {

        public HongBaoReceiveDetailAdapter(List<HongBaoReceiveDetailData.ResultObjBean.GoodsMapBean> foodList) {
            super(R.layout.item_hongbao_receive_detail, foodList);
        }

        @Override
        protected void convert(BaseViewHolder holder, HongBaoReceiveDetailData.ResultObjBean.GoodsMapBean item) {
            // Only the goods picture is bound, with the same size suffix and placeholder as the
            // shop photo. Other views in the item layout keep their layout defaults.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.deer);        //占位图
            Glide.with(HongBaoReceiveDetailActivity.this)
                    .load(item.getGoodspic() + "?imageView2/0/w/200/h/200")
                    .apply(requestOptions)
                    .into((ImageView) holder.getView(R.id.iv_food));
        }
    }
}
