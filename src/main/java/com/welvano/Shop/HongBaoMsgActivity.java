/*
 * Shows the detail page of one red packet, named by the "hongbaoId" intent extra, and lets the
 * user like it, share it or claim it. onCreate builds the claim dialog, disables the claim button
 * and loads the details through getRedpacketInfo, whose result fills the shop header, image grid
 * and counters and sets likeType and hongbaoData. A like request sends likeType and then reloads
 * the details without touching the view count, while claiming reads the stored hongbaoData and
 * fills the dialog views cached at start-up. Every request reuses the header map that the first
 * load stores, and all subscriptions go into the shared composite subscription.
 */
package com.welvano.Shop;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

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
import com.welvano.View.ImageViewDialog;
import com.welvano.View.NoScrollRecyclerView;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.IOException;
import java.util.Arrays;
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

public class HongBaoMsgActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_right_share)
    ImageView ivRightShare;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_shopPhoto)
    ImageView ivShopPhoto;

    @BindView(R.id.tv_shopName)
    TextView tvShopName;

    @BindView(R.id.ll_share)
    LinearLayout llShare;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.recyclerview)
    NoScrollRecyclerView recyclerview;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_like)
    TextView tvLike;

    @BindView(R.id.tv_see)
    TextView tvSee;

    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Views inside the claim dialog, looked up once in initHongbaoDialog and written by
     * showHongBaoDialog each time a claim response arrives.
     */
    HongBaoOpenDialog openDialog;
    ImageView imageView_open;
    ImageView ivClose_open;
    TextView tvName_open;
    TextView tv_notice;
    TextView tvFaraway_open;
    TextView tvNote_open;
    TextView tvMoney_open;
    LinearLayout llDialogOpen;

    /**
     * Bottom share popup; the share-panel listener dismisses it after any click, so it must be
     * assigned before that panel can be tapped.
     */
    private PopupWindow popChongZhi;
    /**
     * Type sent with the next like request: "1" likes and "0" cancels a like. It starts at "0" and
     * is set from isThumbsUp on each load; for example, isThumbsUp 0 gives "1".
     */
    private String likeType = "0";

    private String hongbaoId;              //红包id
    /**
     * Result object of the last successful detail load; the claim request reads its
     * redpacketInfoid, shop name, picture, address and distance.
     */
    private HongBaoReceiveDetailData.ResultObjBean hongbaoData;
    /**
     * Order matters here: the dialog views must exist before any claim response writes to them,
     * and the button stays disabled until a load decides whether this packet can still be claimed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hong_bao_msg);
        ButterKnife.bind(this);
        hongbaoId = getIntent().getStringExtra("hongbaoId");
        changeTitle("红包详情", true);
        ivRightShare.setVisibility(View.VISIBLE);

        initHongbaoDialog();
        btnCommit.setEnabled(false);
        // true marks the first load, so the view count is filled only this once.
        getRedpacketInfo(true);
    }
    /**
     * The null guard makes repeat calls harmless, so the dialog and its child lookups happen once
     * per activity.
     */
    private void initHongbaoDialog() {
            if (openDialog==null){
                openDialog = new HongBaoOpenDialog(baseContent);
                imageView_open = openDialog.getCustomView().findViewById(R.id.iv_avatar);
                ivClose_open = openDialog.getCustomView().findViewById(R.id.iv_close);
                tvName_open = openDialog.getCustomView().findViewById(R.id.tv_shop_name);
                tvFaraway_open = openDialog.getCustomView().findViewById(R.id.tv_faraway);
                tvNote_open = openDialog.getCustomView().findViewById(R.id.tv_note);
                tvMoney_open = openDialog.getCustomView().findViewById(R.id.tv_money);
                tv_notice = openDialog.getCustomView().findViewById(R.id.tv_notice);
                llDialogOpen = openDialog.getCustomView().findViewById(R.id.ll_dialog_open);
                // With cancel and outside-touch both turned off, only the click handler that
                // showHongBaoDialog sets on ll_dialog_open closes the dialog.
                openDialog.setCancelable(false);
                openDialog.setCanceledOnTouchOutside(false);
            }

    }

    /**
     * Posts the packet id as "redid", turns the raw body into a model off the main thread and
     * binds it on the main thread; isFrist separates the first load from refreshes after a like.
     */
    private void getRedpacketInfo(boolean isFrist) {
        // Stored in the shared field, so the like and claim requests, which read heardsMap without
        // rebuilding it, depend on this call having run first.
        heardsMap = CommonUtil.getHeardsMap(this);

        Map<String,String>map = new HashMap<>();
        map.put("redid", hongbaoId);

        mCompositeSubscription.add(retrofitService.getRedpacketInfo(heardsMap,map)
                .subscribeOn(Schedulers.io())
                .map(new Func1<ResponseBody, HongBaoReceiveDetailData>() {
                    @Override
                    public HongBaoReceiveDetailData call(ResponseBody responseBody) {
                        try {
                            String s = responseBody.string();
                            JSONObject jsonObject =new JSONObject(s);
                            String resultCode = jsonObject.getString("resultCode");
                            // Only resultCode "000" is parsed into the model; any other code shows
                            // the server's "message" and falls through to the null return.
                            if (resultCode.equals("000")){
                                Gson gson = new Gson();
                                HongBaoReceiveDetailData result = gson.fromJson(s, HongBaoReceiveDetailData.class);
                                return result;
                            }else {
                                ToastUtils.showShort(jsonObject.getString("message"));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Reached on a non-"000" code or when reading or parsing the body throws.
                        return null;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HongBaoReceiveDetailData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HongBaoReceiveDetailData data) {
                if (data.getResultCode().equals("000")){
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.mipmap.deer) ;
                    // The shop picture URL gets a fixed query suffix appended, with the
                    // placeholder image shown until it loads.
                    Glide.with(HongBaoMsgActivity.this)
                            .load(data.getResultObj().getShopic() + "?imageView2/0/w/200/h/200")
                            .apply(options)
                            .into(ivShopPhoto);
                    tvShopName.setText(data.getResultObj().getShopname());
                    tvTime.setText(data.getResultObj().getSendtime());
                    tvContent.setText(data.getResultObj().getNote());
                    tvLike.setText(data.getResultObj().getPraiseNum());

                    // After a like the page reloads with false, so the view count keeps the value
                    // from the first load while the like count is refreshed.
                    if (isFrist){
                        tvSee.setText(data.getResultObj().getSpanNum());
                    }

                    String img = data.getResultObj().getImg();
                    if (!TextUtils.isEmpty(img)){
                        // The server sends image URLs as one comma-joined string; "a.jpg,b.jpg"
                        // becomes two cells in a three-column grid.
                        String[] strings = img.split(",");
                        recyclerview.setLayoutManager(new GridLayoutManager(HongBaoMsgActivity.this,3));
                        HongbaoImgAdapter adapter = new HongbaoImgAdapter(Arrays.asList(strings));
                        recyclerview.setAdapter(adapter);

                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The dialog gets the full URL list and the tapped position, so it
                                // can start at the image that was clicked.
                                ImageViewDialog dialog = new ImageViewDialog(HongBaoMsgActivity.this,
                                        Arrays.asList(strings), position);

                            }
                        });

                    }
                    // Maps the server flag to the next action. Not yet liked ("0") means the next
                    // tap likes (type "1"), and any other value means the next tap cancels (type
                    // "0").
                    if (String.valueOf(data.getResultObj().getIsThumbsUp()).equals("0")){
                        likeType = "1";
                    }else {
                        likeType = "0";
                    }
                    // Kept for the claim button, which is enabled only on the line below, after
                    // this assignment.
                    hongbaoData = data.getResultObj();
                    // 0 means not yet claimed. Only then is the button enabled, so
                    // showHongBaoDialog never runs before hongbaoData is set.
                    if (data.getResultObj().getIsReceive() == 0){//是否领取过红包
                        btnCommit.setEnabled( true );
                        btnCommit.setText("领取红包");
                    }else {
                        btnCommit.setEnabled( false );
                        btnCommit.setText("红包已领取");
                    }
                }else {
                    showToast(data.getMessage());
                }
            }
        }));
    }


    /**
     * Builds a web-link share card with a bundled thumbnail, a fixed title and a fixed
     * description. It sends the card to the given platform and reports success or failure in a
     * toast, while a cancel stays silent.
     */
    private void share(SHARE_MEDIA platform) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.share_hongbao);
        UMImage thumb =  new UMImage(this, bitmap);
        UMWeb web = new UMWeb("https://hongbao.example/s/share");
        web.setTitle("优品喊你领红包啦!");//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription("为你下一星期的红包雨，能否换来你一次点击?");//描述
        new ShareAction(this)
                .setPlatform(platform)
                .withMedia(web)
                .withText("优品喊你领红包啦!")
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA media) {
                        Toast.makeText(HongBaoMsgActivity.this,"分享成功",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA media, Throwable t) {
                        Toast.makeText(HongBaoMsgActivity.this,"分享失败"+t.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA media) {

                    }
                }).share();

    }

    /**
     * The top-bar share icon and the in-page share row open the same bottom popup, which is built
     * fresh each time by addView.
     */
    @OnClick({R.id.iv_back, R.id.iv_right_share, R.id.ll_share,R.id.tv_like,R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right_share:
            case R.id.ll_share:
                popChongZhi = addGravityPop(addView(), Gravity.BOTTOM, 1);
                break;

            case R.id.tv_like://点赞
                Map<String,String>map2 = new HashMap<>();
                // Sends the stored login id, or an empty string when none is saved.
                map2.put("thumbsuploginid", PreferencesUtils.getString(baseContent,"loginId",""));
                map2.put("redid", hongbaoId);
                // The current likeType decides the direction of the request; it is flipped below
                // only after the server answers "000".
                map2.put("type", likeType);

                mCompositeSubscription.add(retrofitService.thumbsUpForRed(heardsMap,map2)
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
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            String resultCode = jsonObject.getString("resultCode");
                            if (resultCode.equals("000")){
                                // "0" means the request just cancelled the like, so the next tap
                                // should like again ("1"). The other branch is the reverse.
                                if (likeType.equals("0")){
                                    likeType = "1";
                                    showToast("取消点赞成功");
                                }else {
                                    likeType = "0";
                                    showToast("点赞成功");
                                }
                                // Reloads counts and the like state from the server with isFrist
                                // false. That also resets likeType from isThumbsUp, so it matches
                                // the server even if the local flip drifted.
                                getRedpacketInfo(false);
                            }else {
                                showToast(jsonObject.getString("message"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }));
                break;

            case R.id.btn_commit://领取红包
                    showHongBaoDialog(hongbaoData);
                break;
        }
    }

    /**
     * Inflates a new share panel and sends all six of its clickable rows, cancel included, to the
     * one shared listener.
     */
    public View addView() {
        View viewInflater = getLayoutInflater().inflate(R.layout.pop_hongbao_share, null);

        LinearLayout ll_weixinhaoyou = viewInflater.findViewById(R.id.ll_weixinhaoyou);
        LinearLayout ll_weibohaoyou = viewInflater.findViewById(R.id.ll_weibohaoyou);
        LinearLayout ll_qqhaoyou = viewInflater.findViewById(R.id.ll_qqhaoyou);
        LinearLayout ll_pengyouquan = viewInflater.findViewById(R.id.ll_pengyouquan);
        LinearLayout ll_qqkongjian = viewInflater.findViewById(R.id.ll_qqkongjian);
        TextView tv_cancel = viewInflater.findViewById(R.id.tv_cancel);

        ll_weixinhaoyou.setOnClickListener(listener);
        ll_weibohaoyou.setOnClickListener(listener);
        ll_qqhaoyou.setOnClickListener(listener);
        ll_pengyouquan.setOnClickListener(listener);
        ll_qqkongjian.setOnClickListener(listener);
        tv_cancel.setOnClickListener(listener);

        return viewInflater;
    }

    /**
     * Maps each row to its share platform. The cancel row has no case, so it only reaches the
     * dismiss below.
     */
    View.OnClickListener listener = view -> {
        switch (view.getId()) {
            case R.id.ll_weixinhaoyou://微信好友
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.ll_weibohaoyou://微博好友
                share(SHARE_MEDIA.SINA);
                break;
            case R.id.ll_qqhaoyou://QQ好友
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.ll_pengyouquan://朋友圈
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.ll_qqkongjian://QQ空间
                share(SHARE_MEDIA.QZONE);
                break;
        }
        // Runs for every click, cancel included, so the popup closes whether or not a share was
        // started.
        popChongZhi.dismiss();
    };

    //图片列表适配器
    class HongbaoImgAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

        /**
         * Each item is one image URL from the comma-split img string.
         */
        public HongbaoImgAdapter( List<String> data) {
            super(R.layout.item_hongbao_img, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.deer) ;
            Glide.with(HongBaoMsgActivity.this)
                    .load(item)
                    .apply(options)
                    .into(  (ImageView) helper.getView(R.id.iv_img))  ;
        }
    }
    /**
     * Claims the packet by its redpacketInfoid. The shop header comes from the stored detail data
     * and the amount or notice from the claim response; then the dialog opens.
     */
    private void showHongBaoDialog(HongBaoReceiveDetailData.ResultObjBean data) {
        Map<String,String>map = new HashMap<>();
        map.put("redpacketInfoid", data.getRedpacketInfoid());

        mCompositeSubscription.add(retrofitService.getHongBao(heardsMap,map)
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
                    public void onNext(RobRedBagData data1) {

                        RequestOptions options = new RequestOptions()
                                .placeholder(R.mipmap.deer) ;

                        // The shop picture and name come from the detail data passed in, not from
                        // the claim response.
                        Glide.with(baseContent)
                                .load( data.getShopic()+ "?imageView2/0/w/200/h/200")
                                .apply(options)
                                .into(imageView_open);

                        tvName_open.setText(data.getShopname());
                        // Address and distance share one line, separated by a tab.
                        tvFaraway_open.setText(data.getShopaddress() + "\t" + data.getDestance());
                        // Code "200" shows the claimed amount and the notice line. Any other code
                        // puts the server's notice in the amount field and hides the notice line;
                        // INVISIBLE keeps its space, so the layout does not shift.
                        if (data1.getResultObj().getCode().equals("200")){
                            tvMoney_open.setText(data1.getResultObj().getRedMoney());
                            tv_notice.setVisibility(View.VISIBLE);
                        }else {
                            tvMoney_open.setText(data1.getResultObj().getNotice());
                            tv_notice.setVisibility(View.INVISIBLE);
                        }
                        openDialog.show();
                        // The click handler is set again on each claim; the dialog cannot be
                        // cancelled otherwise, so this is the only way to close it.
                        llDialogOpen.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                               openDialog.dismiss();
                            }
                        });
                        // The button is disabled whatever code came back, so this page cannot send
                        // a second claim request.
                        btnCommit.setEnabled( false );
                        btnCommit.setText("红包已领取");
                    }

                }));
    }
}
