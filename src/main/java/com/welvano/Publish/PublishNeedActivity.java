/*
 * Lets the user compose a demand post with free text, an address picked on another screen, one
 * skill tag and up to nine images, then submits it. Images returned by the photo picker are
 * uploaded one by one as soon as they come back. Each returned URL is appended to stringList,
 * which backs the grid adapter and starts with the "-1" add tile. canUplodeImg and pendingUploads
 * track uploads in flight, so the grid refuses picking or deleting until they finish. postData3
 * joins the uploaded URLs, checks each field in turn and posts the need, closing the screen on
 * success.
 */
package com.welvano.Publish;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Constans;
import com.welvano.Mine.UserSkill.UserSkillActivity;
import com.welvano.Model.AddrPoi;
import com.welvano.Model.CommitNeedM;
import com.welvano.Model.UpLoadHeadImgM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.Param;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.api.BaseUrl;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import org.json.JSONObject;

/**
 * 描述：发布任务
 */

public class PublishNeedActivity extends BaseActivity {

    @BindView(R.id.tv_addr)
    TextView                    tvAddr;
    @BindView(R.id.et_addr)
    EditText                    etAddr;
    @BindView(R.id.et_content)
    EditText                    etContent;
    @BindView(R.id.rv_picture)
    RecyclerView                rvPicture;
    @BindView(R.id.ll_addr)
    RelativeLayout              llAddr;
    @BindView(R.id.rl_HangYe)
    RelativeLayout              rlHangYe;
    @BindView(R.id.tv_publish)
    TextView                    tvPublish;
    private Request<String>     mRequest;
    /**
     * Grid contents: the "-1" add tile plus uploaded image URLs; its size, tile included, is what
     * the ten-entry limit (nine images) is checked against.
     */
    List<String>                stringList = new ArrayList<>();
    List<String>                picList    = new ArrayList<>();
    /**
     * URL from the most recent upload response before it is appended to stringList.
     */
    private String              strImg;
    /**
     * Comma-joined image URLs, rebuilt on every publish attempt.
     */
    private String              strPicList = "";
    @BindView(R.id.tv_lable)
    TextView                    tvLable;
    /**
     * Destination coordinates start at the global Constans values and are replaced when an address
     * result comes back.
     */
    private String              mlat       = Constans.lat;
    private String              mlng       = Constans.lng;
    private AddrPoi             mSelectData;
    /**
     * Skill id string from the skill screen; while empty, publishing is refused.
     */
    private String              skillid    = "";
    @BindView(R.id.tv_HangYe)
    TextView tvHangYe;
    /**
     * Cleared when an upload starts and set back in onFinally or onFailed; with several uploads in
     * flight, it is set true again only once the last one finishes.
     */
    private boolean canUplodeImg = true;//是否可以上传图片(没有图片正在上传),默认true
    /**
     * Uploads started but not yet finished: raised once per picked file before its request,
     * lowered in the failure and final callbacks.
     */
    private int pendingUploads = 0;

    /**
     * Routes the cancel, address, skill and publish taps; only publish does work here, the others
     * open screens or close this one.
     */
    @OnClick({R.id.tv_left_15sp, R.id.ll_addr, R.id.rl_HangYe, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left_15sp:
                baseContent.finish();
                break;
            case R.id.ll_addr:
                SelectAddrActivity.start(baseContent, true, Constans.city);
                break;
            case R.id.rl_HangYe:
                Intent intent = new Intent(baseContent, UserSkillActivity.class);
                // The chosen skill comes back in onActivityResult under Param.selectSkill as
                // "skillids" and "skillLabels" extras.
                intent.putExtra("single", true);
                startActivityForResult(intent, Param.selectSkill);
                break;
            case R.id.tv_publish:
                postData3();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_need);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent has nothing to read, so every branch below is skipped.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK && requestCode == Param.selectSkill) {
            skillid = data.getStringExtra("skillids");
            tvHangYe.setText(data.getStringExtra("skillLabels"));
        }
        if (resultCode == RESULT_OK && requestCode == Param.SelectAddr) {
            // Address text and both coordinates come from the same AddrPoi, so what is shown and
            // what is posted stay in step.
            mSelectData = (AddrPoi) data.getSerializableExtra("selectData");
            tvAddr.setText(mSelectData.getmAddr());
            mlat = mSelectData.getLat();
            mlng = mSelectData.getLng();

        }
        // 233: 选择图片, 666: 预览图片
        if (resultCode == RESULT_OK && (requestCode == 233 || requestCode == 666)) {
            if (data != null) {
                List<String> photos =
                        data.getStringArrayListExtra("SELECTED_PHOTOS");
                // A batch of nine or more fills the grid, so the add tile is dropped; smaller
                // batches keep it.
                if (photos.size() >= 9) {
                    if (stringList.contains("-1")) {
                        stringList.remove("-1");
                    }
                }
                if (photos.size() > 0) {
                    tvLable.setVisibility(View.GONE);
                } else {
                    tvLable.setVisibility(View.VISIBLE);
                }
                // Each photo starts its own upload, and the flag and counter are set before the
                // request so the grid blocks adds and deletes at once. Example: three photos raise
                // pendingUploads to 3, and canUplodeImg turns true only after the third callback.
                for (int i = 0; i < photos.size(); i++) {
                    canUplodeImg = false;
                    pendingUploads++;
                    postData2(new File(photos.get(i)));
                }
            }
        }
    }
    /**
     * Uploads one image file with the stored login headers; on success the returned URL is
     * appended to stringList and the grid redrawn, so images appear in the order responses arrive.
     * mRequest is shared with the publish request and always holds the latest one.
     */
    public void postData2(File img) {
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.uploadImg, RequestMethod.POST);
        //设置请求头
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        mRequest.add("image", img);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, UpLoadHeadImgM.class) {
            @Override
            public void doWork(Object jo, String msg) {
                UpLoadHeadImgM upLoadHeadImgM = (UpLoadHeadImgM) jo;
                strImg = upLoadHeadImgM.getResultObj().getUrls();
                stringList.add(strImg);
                rvPicture.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                pendingUploads--;
                canUplodeImg = pendingUploads <= 0;
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject jo, String success, String errorMsg) {
                super.onFinally(jo, success, errorMsg);
                pendingUploads--;
                canUplodeImg = pendingUploads <= 0;
                if (success.equals("-1")) {
                    showToast(errorMsg);
                }
            }
        }, true);

    }

    @Override
    public void initView() {
        super.initView();
        changeTitle("发布需求", "发布", "取消");
        // setData runs before myView so the adapter is built over a list that already holds the
        // add tile at index 0.
        setData();
        myView();
        postData();
    }

    @Override
    public void myView() {
        super.myView();
        GridLayoutManager layoutManager = new GridLayoutManager(baseContent, 4);//4列布局
        rvPicture.setLayoutManager(layoutManager);
        PhotoAdapter adapter = new PhotoAdapter(R.layout.item_select_photo2, stringList);
        rvPicture.setAdapter(adapter);
    }

    @Override
    public void setData() {
        super.setData();
        stringList.add("-1");
    }

    @Override
    public void selectPic() {
        super.selectPic();
        // Picker limit is 10 minus the list size, which counts the add tile: with three images
        // uploaded the list has four entries, so at most six more can be picked.
        PhotoPicker.builder().setShowCamera(false).setPhotoCount(10 - stringList.size()).setShowGif(false).setGridColumnCount(4).setPreviewEnabled(false).start(this);
    }
    @Override
    public void postData3() {
        super.postData3();
        // Joins every real URL with a trailing comma, then strips the last one: ["-1","a","b"]
        // becomes "a,b", and a list holding only the tile gives an empty string.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < stringList.size(); i++) {
            if (!stringList.get(i).equals("-1")) {
                builder.append(stringList.get(i) + ",");
            }
        }
        if (!CommonUtil.isEmpty(builder.toString())) {
            strPicList = builder.substring(0, builder.length() - 1);
        } else {
            strPicList = "";
        }
        String strcontent = etContent.getText().toString().trim();
        String straddr = tvAddr.getText().toString().trim();
        String straddrinfo = etAddr.getText().toString().trim();

        // Checks stop at the first missing field, so one tap shows at most one toast and sends
        // nothing.
        if (TextUtils.isEmpty(strcontent)) {
            showToast("请输入您想说的话");
            return;
        }
        if (TextUtils.isEmpty(straddr)) {
            showToast("请选择收货地址");
            return;
        }
        if (TextUtils.isEmpty(straddrinfo)) {
            showToast("请输入详细地址");
            return;
        }
        if (TextUtils.isEmpty(skillid)) {
            showToast("请选择技能标签");
            return;
        }

        if (TextUtils.isEmpty(strPicList)) {
            showToast("请上传需求图片");
            return;
        }
        //进行网络请求,参数在这里添加
        tvPublish.setEnabled(false);
        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/needOrder/addNeed", RequestMethod.POST);
        //设置请求头
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        mRequest.add("ordertext", strcontent).add("orderpicture",strPicList).add("endplace",straddr).add("destinationlongitude",mlng)
        .add("skillid",skillid).add("destinationlatitude",mlat).add("endplacedetail",straddrinfo).add("areacode",Constans.distcode);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, CommitNeedM.class) {
            @Override
            public void doWork(Object jo, String msg) {
                tvPublish.setEnabled(true);
                CommitNeedM commitNeedM = (CommitNeedM) jo;
                if (TextUtils.isEmpty(commitNeedM.getMessage())) {
                    showToast("发布成功");
                } else {
                    showToast(commitNeedM.getMessage());
                }
                // The screen closes after any successful response, whether or not the server sent
                // a message.
                baseContent.finish();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                tvPublish.setEnabled(true);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject jo, String success, String errorMsg) {
                super.onFinally(jo, success, errorMsg);
                tvPublish.setEnabled(true);
                if (success.equals("-1")) {
                    showToast(errorMsg);
                }
            }
        }, true);
    }

    /**
     * Draws each grid entry from stringList; the "-1" entry is the add tile and is the only one
     * whose tap opens the picker.
     */
    class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public PhotoAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final String item) {
            Glide.with(baseContent).load(item).into((ImageView) helper.getView(R.id.iv_photo));
            if (item.equals("-1")) {
                helper.setGone(R.id.iv_delete, false);
            } else {
                helper.setGone(R.id.iv_delete, true);
            }
            helper.getView(R.id.iv_delete).setOnClickListener(v -> {
                if (canUplodeImg){//只有当图片都上传成功,才会去执行删减
                    // Removal is by current layout position, and the tile is put back at index 0
                    // if a full grid had dropped it, so a slot opens for picking again.
                    stringList.remove(helper.getLayoutPosition());
                    if (!stringList.contains("-1")) {
                        stringList.add(0, "-1");
                    }
                    notifyDataSetChanged();
                }else {
                    showToast("图片正在上传中");
                }

            });
            helper.itemView.setOnClickListener(v -> {
                if (item.equals("-1")) {
                    //点击添加照片
                    if (stringList.size() >= 10) {
                        showToast("最多上传9张图片");
                    } else {
                        if (canUplodeImg){
                            selectPic();
                        }else {
                            showToast("图片正在上传中");
                        }
                    }
                }
            });
        }
    }
}
