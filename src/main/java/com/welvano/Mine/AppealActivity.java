/*
 * Feedback form: the user types text and attaches images, then submits both in one request. Each
 * image chosen through TakePhotoActivity is uploaded right away, and the URL the server returns is
 * inserted at the front of picList. picList ends with a "-1" placeholder that the adapter draws as
 * the add-picture tile. On submit, getPicPath joins the real URLs with commas for the complaint
 * request. initView must create the adapter before initData appends the placeholder and notifies
 * it.
 */
package com.welvano.Mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.widget.NormalDialog;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Model.AppealM;
import com.welvano.Model.UpLoadHeadImgM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.TakePhotoActivity;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.PreferencesUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 优化投诉
 */
public class AppealActivity extends BaseActivity {

    @BindView(R.id.tv_right)//投诉与举报
            TextView tvRight;
    @BindView(R.id.rb_user)
    RadioButton rbUser;
    @BindView(R.id.rl_user)
    LinearLayout rlUser;
    @BindView(R.id.tv_userId)
    EditText tvUserId;
    @BindView(R.id.tv_orderNumber)
    TextView tvOrderNumber;
    @BindView(R.id.rb_agent)
    RadioButton rbAgent;
    @BindView(R.id.rb_qishou)
    RadioButton rbQishou;
    @BindView(R.id.et_orderNumber)
    EditText etOrderNumber;
    @BindView(R.id.rl_shop)
    LinearLayout rlShop;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_add_pic)
    RecyclerView rvAddPic;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_lable)
    LinearLayout llLable;
    private Request<String> mRequest;
    /**
     * Set to 1, 2 or 3 by rb_user, rb_agent and rb_qishou in onViewClicked.
     */
    private int appealType = 1;//反馈目标
    PhotoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appeal);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        super.initView();
        changeTitle("优化建议", true);
        tvRight.setText("投诉举报");
        tvRight.setTextColor(getResources().getColor(R.color.white));
        tvRight.setVisibility(View.GONE);
        // ButterKnife is bound before initView runs, so this click goes through onViewClicked: it
        // sets appealType to 1, shows rlUser and hides rlShop.
        rbUser.performClick();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseContent);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvAddPic.setLayoutManager(linearLayoutManager);
        // The adapter shares the picList reference, so every later add or remove on picList must
        // be followed by notifyDataSetChanged.
        adapter = new PhotoAdapter(R.layout.item_select_photo, picList);
        rvAddPic.setAdapter(adapter);
    }

    public void initData() {
        // The "-1" entry is the add tile; uploads insert at index 0, so it stays last.
        picList.add("-1");
        adapter.notifyDataSetChanged();
    }


    @Override
    public void selectPic() {
        super.selectPic();
        // Flag 2 asks TakePhotoActivity for the non-camera path, and hasPermission then checks
        // only storage; the result returns under request code 102.
        startActForResult(2, 102);
    }

    /**
     * With the permissions granted it opens TakePhotoActivity directly; otherwise it shows an
     * explanation dialog (camera text for flag 1, storage text for any other flag). The dialog
     * requests no permission itself: its second button launches TakePhotoActivity the same way,
     * and its first only dismisses.
     */
    private void startActForResult(int flag, int requstCode) {
        if (hasPermission(flag)) {
            Intent intent = new Intent(this, TakePhotoActivity.class).putExtra("flag", flag);
            startActivityForResult(intent, requstCode);
        } else {
            BounceTopEnter bas_in = new BounceTopEnter();
            final NormalDialog dialog = new NormalDialog(baseContent);
            dialog.isTitleShow(false).content(flag == 1 ? "我们需要您的相机使用权限，用于您填写并完善您的相关资料" : "我们需要您的存储使用权限，用于您填写并完善您的相关资料。")
                    .contentGravity(Gravity.CENTER)
                    .showAnim(bas_in).show();
            dialog.setOnBtnClickL(
                    dialog::dismiss,
                    () -> {
                        dialog.dismiss();
                        Intent intent = new Intent(this, TakePhotoActivity.class).putExtra("flag", flag);
                        startActivityForResult(intent, requstCode);
                    }
            );

        }
    }

    /**
     * Flags 1 and 4 need both CAMERA and WRITE_EXTERNAL_STORAGE; any other flag, such as the 2
     * used here, needs only WRITE_EXTERNAL_STORAGE.
     */
    public boolean hasPermission(int flag) {
        boolean boo = false;
        if (flag == 1 || flag == 4) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                boo = true;
            }

        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                boo = true;
            }
        }
        return boo;
    }

    @OnClick({R.id.btn_commit, R.id.rb_user, R.id.rb_agent, R.id.rb_qishou, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                postData();
                break;
            case R.id.rb_user:
                appealType = 1;
                rlShop.setVisibility(View.GONE);
                rlUser.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_agent:
                appealType = 2;
                rlShop.setVisibility(View.VISIBLE);
                rlUser.setVisibility(View.GONE);
                break;
            case R.id.rb_qishou:
                appealType = 3;
                rlShop.setVisibility(View.VISIBLE);
                rlUser.setVisibility(View.GONE);
                break;
            case R.id.tv_right:
                // tv_right is set GONE in initView, so this branch runs only if that view is made
                // visible again.
                goToActivity(TousuActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 102:
            // Codes 101 and 102 share a branch: the picked file's path arrives in the "data" extra
            // and is uploaded at once, while an empty path is skipped.
            case 101:
                String path = data.getStringExtra("data");
                if (!CommonUtil.isEmpty(path)) {
                    File imageFile = new File(path);
                    postData(imageFile);
                }
                break;
        }
    }


    @Override
    public void postData() {
        super.postData();
        String content = etContent.getText().toString().trim();
        // This assignment overwrites the radio choice, so the request always carries target 2.
        appealType = 2;
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.userComplain, RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        mRequest.add("target", appealType);
        mRequest.add("uploadPicture", getPicPath());
        mRequest.add("question", content);
        // Both fields go out empty; tvUserId and etOrderNumber are not read here.
        mRequest.add("userID", "");
        mRequest.add("orderNumber", "");
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, AppealM.class) {

            @Override
            public void doWork(Object o, String resultCode) {
                AppealM responseBean = (AppealM) o;
                if (TextUtils.isEmpty(responseBean.getMessage())) {
                    showToast("反馈成功");
                } else {
                    showToast(responseBean.getMessage());
                }
                baseContent.finish();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject resultObject, String resultCode, String message) {
                super.onFinally(resultObject, resultCode, message);
                // A resultCode of "-1" shows the server's message to the user.
                if (resultCode.equals("-1")) {
                    showToast(message);
                }
            }
        }, true);
    }

    /**
     * Uploaded image URLs, newest first, followed by the "-1" placeholder; the adapter, the upload
     * callback and getPicPath all use this list.
     */
    List<String> picList = new ArrayList<>();


    /**
     * Skips the placeholder and null entries and joins the rest with commas, for example
     * ["u2","u1","-1"] gives "u2,u1", and a list holding only "-1" gives "".
     */
    public String getPicPath() {
        String str = "";
        for (int i = 0; i < picList.size(); i++) {
            if (!"-1".equals(picList.get(i))) {
                if (picList.get(i) != null) {
                    str += picList.get(i) + ",";
                }
            }
        }
        if (!TextUtils.isEmpty(str)) {//判空再使用subString方法
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    /**
     * Uploads one file as the "image" part to Api.uploadImg with the same headers as postData();
     * the returned URL then becomes part of the next submit.
     */
    public void postData(File file) {
        super.postData();
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.uploadImg, RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        mRequest.add("image", file);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, UpLoadHeadImgM.class) {

            @Override
            public void doWork(Object o, String resultCode) {
                UpLoadHeadImgM responseBean = (UpLoadHeadImgM) o;
                // Inserting at index 0 keeps the placeholder at the end and puts the newest image
                // first.
                picList.add(0, responseBean.getResultObj().getUrls());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject resultObject, String resultCode, String message) {
                super.onFinally(resultObject, resultCode, message);
                if (resultCode.equals("-1")) {
                    showToast(message);
                }
            }
        }, true);
    }

    class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public PhotoAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView ivPhoto = helper.getView(R.id.iv_photo);
            Glide.with(baseContent).load(item).into(ivPhoto);
            // In this adapter library setGone(id, false) hides the view, so the placeholder tile
            // has no delete icon and only real images can be removed.
            if (item.equals("-1")) {
                helper.setGone(R.id.iv_delete, false);
            } else {
                helper.setGone(R.id.iv_delete, true);
            }
            //删除图片
            helper.getView(R.id.iv_delete).setOnClickListener((View v) -> {
                // Removes the entry at the row's current layout position.
                picList.remove(helper.getLayoutPosition());
                this.notifyDataSetChanged();
            });
            helper.itemView.setOnClickListener(v -> {
                // The size includes the placeholder: with three images picList holds four entries
                // and the picker is refused, while with two images it holds three and a third
                // upload is still allowed. Tapping any row, not just the add tile, opens the
                // picker.
                if (picList.size() > 3) {
                    showToast("最多上传三张图片");
                    return;
                }
                selectPic();
            });
        }
    }
}
