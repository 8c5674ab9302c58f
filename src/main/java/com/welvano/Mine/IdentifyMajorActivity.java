/*
 * A skill-certification form screen that loads any saved certification and the delivery-site list
 * on start. It lets the user pick skills in UserSkillActivity and photos in TakePhotoActivity.
 * Each chosen photo is uploaded straight away and only the returned URL is kept, and those URLs
 * plus the typed name and card number are checked and submitted together. The field picFlag is set
 * before a photo pick and read again when the result comes back, so that the result lands in the
 * right slot. The field status, filled from the saved certification, decides whether the notice
 * dialog's button closes the screen or only the dialog.
 */
package com.welvano.Mine;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.flyco.dialog.widget.NormalListDialog;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Mine.UserSkill.UserSkillActivity;
import com.welvano.Model.IdentifyMajorM;
import com.welvano.Model.MajorM;
import com.welvano.Model.UpLoadHeadImgM;
import com.welvano.Model.UserSkilAuthlM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.TakePhotoActivity;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.Param;
import com.welvano.Utils.PreferencesUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IdentifyMajorActivity extends BaseActivity {
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_cardId)
    EditText etCardId;
    @BindView(R.id.iv_sfz_zheng)
    RoundedImageView ivSfzZheng;
    @BindView(R.id.iv_sfz_fan)
    RoundedImageView ivSfzFan;
    @BindView(R.id.iv_personal_zheng)
    RoundedImageView ivPersonalZheng;
    @BindView(R.id.iv_personal_all)
    RoundedImageView ivPersonalAll;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_HangYe)
    TextView tvHangYe;
    @BindView(R.id.ll_peisongQuYu)
    LinearLayout llPeisongQuYu;
    @BindView(R.id.ll_isQiShou)
    LinearLayout llIsQiShou;
    @BindView(R.id.ll_RenZhengType)
    LinearLayout llRenZhengType;
    @BindView(R.id.btnZhuanZhi)
    RadioButton btnZhuanZhi;
    @BindView(R.id.btnJianZhi)
    RadioButton btnJianZhi;
    /**
     * Which photo slot the current pick is for: 1 is ivSfzZheng, 2 is ivSfzFan, 3 is
     * ivPersonalZheng and 4 is ivPersonalAll; it must be set before selectPic so onActivityResult
     * can route the result.
     */
    private int picFlag;
    /**
     * Shared by every request method here; each call replaces it with a new request before queuing
     * it.
     */
    private Request<String> mRequest;
    /**
     * Local files of the last picked photos, set in onActivityResult; submission sends the
     * uploaded URLs, not these files.
     */
    private File imageSfzZheng;
    private File imageSfzFan;
    private File imagePersonZheng;
    /**
     * Server URLs returned by postData2 or loaded from the saved certification; postData3 refuses
     * to submit until all three are non-empty.
     */
    private String idcardimga;
    private String idcardimgb;
    private String faceimg;
    /**
     * Notice dialog for the saved certification state, built once in initView and reused by
     * updateUI.
     */
    private NormalDialog dialog;
    //定义站点list
    List<MajorM.ResultObjBean.SiteListBean> siteList = new ArrayList<>();

    private String userskill = "";//品类
    /**
     * Work type sent on submit: "0" when the chosen skills are not rider skills, otherwise "1" or
     * "2" from the radio buttons.
     */
    private String usertpye = "0";
    private String siteid = "";//站点
    private String showInfo = "";//提示信息
    /**
     * Set from the skill picker result; when true, submission also requires a delivery site.
     */
    private boolean isrider = false;
    /**
     * Certification status from the server; "1", "2" and "3" each open the notice dialog, and "1"
     * also makes its button finish the screen.
     */
    String status = "";//认证状态
    /**
     * Last saved certification returned by getUserSkillAuth, or null until it arrives.
     */
    UserSkilAuthlM.ResultObjBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identify_major);
        ButterKnife.bind(this);
        // ButterKnife.bind must run before initView, because initView uses the bound views.
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        changeTitle("技能认证", true);
        llIsQiShou.setVisibility(View.GONE);
        // The dialog cannot be cancelled by back or by an outside touch, so its single button is
        // the only way out.
        dialog = new NormalDialog(this);
        dialog.setCancelable(false);
        // 展示动画
        BounceTopEnter anim = new BounceTopEnter();
        dialog.isTitleShow(true)
                .btnNum(1)
                .contentGravity(Gravity.CENTER)
                .showAnim(anim)
                .setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // With status "1" the screen is closed rather than left open behind the notice.
                if ("1".equals(status)) {
                    finish();

                } else {
                    dialog.dismiss();
                }
            }
        });
        // Cleared so no site name shows until postData or the site dialog finds a matching site.
        tvAddressName.setText("");
        //获取技能认证
        getUserSkillAuth();
        // Both requests are queued without waiting for each other, so the saved certification and
        // the site list may arrive in either order.
        postData();
    }

    @OnClick({R.id.iv_sfz_zheng, R.id.iv_sfz_fan, R.id.iv_personal_zheng, R.id.iv_map,
            R.id.iv_personal_all, R.id.btn_commit, R.id.rl_HangYe, R.id.btnJianZhi, R.id.btnZhuanZhi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnZhuanZhi:
                // Checked only after the click, so tapping an already-checked button sets the same
                // value again; "2" is sent as the work type.
                if (btnZhuanZhi.isChecked()) {
                    usertpye = "2";

                }
                break;
            case R.id.btnJianZhi:
                if (btnJianZhi.isChecked()) {
                    usertpye = "1";
                }
                break;
            case R.id.rl_HangYe:
                //跳转到行业选择
                Intent intent = new Intent(baseContent, UserSkillActivity.class);
                // Passes single=false to the skill picker; its result returns with request code
                // Param.selectSkill.
                intent.putExtra("single", false);
                startActivityForResult(intent, Param.selectSkill);

                break;
            case R.id.iv_sfz_zheng:
                // Each photo slot records its number before opening the picker so the later result
                // knows which view and URL to fill.
                picFlag = 1;
                selectPic();

                break;
            case R.id.iv_sfz_fan:
                picFlag = 2;
                selectPic();
                break;
            case R.id.iv_personal_zheng:
                picFlag = 3;
                selectPic();
                break;
            case R.id.iv_personal_all:
                picFlag = 4;
                selectPic();
                break;
            case R.id.iv_map:
                // Menu items are built in siteList order with the index as id, so a clicked
                // position indexes siteList directly.
                final ArrayList<DialogMenuItem> dialogMenuItems = new ArrayList<>();
                for (int i = 0; i < siteList.size(); i++) {
                    dialogMenuItems.add(new DialogMenuItem(siteList.get(i).getSitename(), i));
                }
                final NormalListDialog dialog = new NormalListDialog(this, dialogMenuItems);
                dialog.isTitleShow(false);
                // The dialog is only shown when there are sites; with an empty list the user gets
                // a toast and nothing changes.
                if (siteList.size() > 0) {
                    dialog.show();
                } else {
                    showToast("暂时没有站点可以选择");
                }


                // The listener is attached after show(), which still works because it only runs on
                // a later item click.
                dialog.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (dialogMenuItems.size() > 0) {
                            // Stores the chosen site id for submission and shows its name, then
                            // closes the menu.
                            siteid = siteList.get(position).getId();
                            tvAddressName.setText(siteList.get(position).getSitename());
                            dialog.dismiss();
                        }
                    }
                });

                break;
            case R.id.btn_commit:
                //提交信息
                postData3();
                break;
        }
    }


    @Override
    public void postData() {
        // 创建请求对象
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.getUserSkill, RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        // Loads the site list; on success it replaces siteList entirely, so site choices always
        // reflect the latest response.
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, MajorM.class) {
            @Override
            public void doWork(Object o, String msg) {
                MajorM majorM = (MajorM) o;
                //获取站点list
                siteList = majorM.getResultObj().getSiteList();
                //判断是否选择站点，如果选择就把名字展示出来
                for (int i = 0; i < siteList.size(); i++) {
                    // Shows the name of the site whose id matches siteid, which covers the case
                    // where the saved certification set siteid before this list arrived; with no
                    // match the label is left as it is.
                    if (siteid.equals(siteList.get(i).getId())) {
                        tvAddressName.setText(siteList.get(i).getSitename());
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(org.json.JSONObject object, String msg, String message) {
                super.onFinally(object, msg, message);
                // A msg of "-1" is treated as a server-side error, and the server's message is
                // shown to the user.
                if (msg.equals("-1")) {
                    showToast(message);
                }
            }
        }, true);
    }

    /**
     * Offers camera or album through an action sheet; each choice opens TakePhotoActivity with its
     * own request code, which onActivityResult checks.
     */
    @Override
    public void selectPic() {
        super.selectPic();
        String[] stringItems = {"拍照", "从相册选择"};
        final ActionSheetDialog dialog = new ActionSheetDialog(baseContent, stringItems, null);
        dialog.isTitleShow(true).title("请选择上传方式").titleTextColor(Color.parseColor("#999999"))
                .itemTextColor(Color.parseColor("#666666"));
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            switch (position) {
                case 0:
                    // Flag 1 with request code 101 is the camera choice; flag 2 with code 102 is
                    // the album choice.
                    startActForResult(1, 101);
                    break;
                case 1:
                    startActForResult(2, 102);
                    break;
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled skill or photo pick returns here and leaves all state unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The skill picker returns comma-joined ids in skillids, display labels in skillLabels and
        // whether a rider skill was chosen in isrider.
        if (resultCode == RESULT_OK && requestCode == Param.selectSkill) {
            userskill = data.getStringExtra("skillids");
            isrider = data.getBooleanExtra("isrider", false);
            tvHangYe.setText(data.getStringExtra("skillLabels"));
            // Choosing rider skills shows the rider sections and defaults to part-time; any other
            // choice hides them and resets the work type to "0".
            if (isrider) {
                llIsQiShou.setVisibility(View.VISIBLE);
                llRenZhengType.setVisibility(View.VISIBLE);
                btnJianZhi.setChecked(true);
                usertpye = "1";
                // usertpye  1、兼职 2、专职
                llPeisongQuYu.setVisibility(View.VISIBLE);
            } else {
                llPeisongQuYu.setVisibility(View.GONE);
                llIsQiShou.setVisibility(View.GONE);
                llRenZhengType.setVisibility(View.GONE);
                usertpye = "0";
            }
        }

        // Both camera and album results carry the file path in the "data" extra; an empty path
        // leaves the slot untouched.
        if (requestCode == 101 || requestCode == 102) {
            String path = data.getStringExtra("data");
            if (!CommonUtil.isEmpty(path)) {
                File file = new File(path);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.renzheng_zheng);
                RequestOptions options1 = new RequestOptions()
                        .placeholder(R.mipmap.renzheng_fan);
                RequestOptions options2 = new RequestOptions()
                        .placeholder(R.mipmap.renzheng_shouchi);

                // Only slots 1 to 3 are handled here: each one previews the file in its view,
                // keeps the File and starts the upload for that slot.
                if (picFlag == 1) {
                    Glide.with(getApplicationContext()).load(Uri.fromFile(file)).apply(options).into(ivSfzZheng);
                    imageSfzZheng = file;
                    postData2(picFlag, file);
                }
                if (picFlag == 2) {
                    Glide.with(getApplicationContext()).load(Uri.fromFile(file)).apply(options1).into(ivSfzFan);
                    imageSfzFan = file;
                    postData2(picFlag, file);
                }
                if (picFlag == 3) {
                    Glide.with(getApplicationContext()).load(Uri.fromFile(file)).apply(options2).into(ivPersonalZheng);
                    imagePersonZheng = file;
                    postData2(picFlag, file);
                }
            }

        }
    }

    /**
     * Uploads one photo as the "image" part and stores the returned URL in the field that matches
     * picFlag.
     */
    public void postData2(int picFlag, File imageFile) {
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.uploadImg, RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        mRequest.add("image", imageFile);

        // The listener reads the parameter picFlag, not the field, so if the user picks another
        // slot before this upload finishes, the URL still goes to the slot that started the
        // upload.
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, UpLoadHeadImgM.class) {
            @Override
            public void doWork(Object o, String msg) {
                UpLoadHeadImgM upLoadHeadImgM = (UpLoadHeadImgM) o;
                // Slot 1 fills idcardimga, slot 2 idcardimgb and slot 3 faceimg; a successful
                // upload from any other slot stores nothing.
                if (picFlag == 1) {
                    idcardimga = upLoadHeadImgM.getResultObj().getUrls();
                }
                if (picFlag == 2) {
                    idcardimgb = upLoadHeadImgM.getResultObj().getUrls();
                }
                if (picFlag == 3) {
                    faceimg = upLoadHeadImgM.getResultObj().getUrls();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了(添加照片失败)");

                // On a failed upload the tapped slot is shown again with the add image, but any
                // URL stored earlier for that slot is kept.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.deer);

                if (picFlag == 1) {
                    Glide.with(getApplicationContext()).load(R.mipmap.tianjia).apply(options).into(ivSfzZheng);
                } else if (picFlag == 2) {
                    Glide.with(getApplicationContext()).load(R.mipmap.tianjia).apply(options).into(ivSfzFan);
                } else if (picFlag == 3) {
                    Glide.with(getApplicationContext()).load(R.mipmap.tianjia).apply(options).into(ivPersonalZheng);
                } else if (picFlag == 4) {
                    Glide.with(getApplicationContext()).load(R.mipmap.tianjia).apply(options).into(ivPersonalAll);
                }
            }

            @Override
            public void onFinally(org.json.JSONObject object, String msg, String message) {
                super.onFinally(object, msg, message);
                // As in the other requests, a msg of "-1" shows the server's own message.
                if (msg.equals("-1")) {
                    showToast(message);
                }
            }
        }, true);
    }

    /**
     * Checks the form in a fixed order and stops at the first problem with a toast: name, card
     * number, all three photo URLs, site (only for riders), then skills.
     */
    @Override
    public void postData3() {
        super.postData3();
        String name = etName.getText().toString().trim();//姓名
        String idcard = etCardId.getText().toString().trim();//卡号
        // The name and card number are trimmed first, so input made only of spaces counts as
        // empty.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(idcard)) {
            showToast("请输入身份证号码");
            return;
        }

        // Requires uploaded URLs, not merely picked files, so a photo whose upload is still
        // running or has failed blocks submission.
        if (TextUtils.isEmpty(idcardimga) || TextUtils.isEmpty(idcardimgb) || TextUtils.isEmpty(faceimg)) {
            showToast("请上传三张照片");
            return;
        }

        // Non-rider submissions may send an empty siteid; only riders must have picked one.
        if (isrider) {
            if (TextUtils.isEmpty(siteid)) {
                showToast("请选择配送区域");
                return;
            }
        }
        if (TextUtils.isEmpty(userskill)) {
            showToast("请选择技能");
            return;
        }
        // 创建请求对象
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.UserSkillAuth, RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        // Sends the trimmed text plus the stored URLs, the comma-joined skill ids, the site and
        // the work type as form fields.
        mRequest.add("name", name);
        mRequest.add("idcard", idcard);//身份证号码
        mRequest.add("idcardimga", idcardimga);//身份证正面
        mRequest.add("idcardimgb", idcardimgb);//身份证反面
        mRequest.add("faceimg", faceimg);//个人照片
        mRequest.add("userskill", userskill);//配置技能
        mRequest.add("siteid", siteid);//配置站点
        mRequest.add("usertpye", usertpye);
        // On success the user sees the server message, or a default success text when it is empty,
        // then moves to IdentifySkillActivity while this screen is closed.
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, IdentifyMajorM.class) {
            @Override
            public void doWork(Object o, String msg) {
                IdentifyMajorM identifyMajorM = (IdentifyMajorM) o;
                if (TextUtils.isEmpty(identifyMajorM.getMessage())) {
                    showToast("提交成功");
                } else {
                    showToast(identifyMajorM.getMessage());
                }
                goToActivity(IdentifySkillActivity.class);
                baseContent.finish();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");

            }

            @Override
            public void onFinally(org.json.JSONObject object, String msg, String message) {
                super.onFinally(object, msg, message);
                if (msg.equals("-1")) {
                    showToast(message);
                }
            }
        }, true);
    }

    /**
     * Opens TakePhotoActivity with the flag telling it camera (1) or album (2); the request code
     * comes back to onActivityResult.
     */
    private void startActForResult(int flag, int requestCode) {
        Intent intent = new Intent(this, TakePhotoActivity.class).putExtra("flag", flag);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 获取技能认证
     */

    private void getUserSkillAuth() {
        // 创建请求对象
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.getUserSkillAuth, RequestMethod.POST);
        // Fetches the user's saved certification; on success the result is kept in bean, its
        // message in showInfo, and the form is filled through updateUI.
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, UserSkilAuthlM.class) {
            @Override
            public void doWork(Object o, String msg) {
                UserSkilAuthlM userSkilAuthlM = (UserSkilAuthlM) o;
                bean = userSkilAuthlM.getResultObj();
                showInfo = userSkilAuthlM.getMessage();
                // showInfo is set before updateUI runs, because updateUI puts it into the notice
                // dialog.
                updateUI(bean);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");

            }

            @Override
            public void onFinally(org.json.JSONObject object, String msg, String message) {
                super.onFinally(object, msg, message);
                if (msg.equals("-1")) {
                    showToast(message);
                }
            }
        }, true);
    }

    /**
     * Fills the form from a saved certification; a null result leaves the form as it is.
     */
    private void updateUI(UserSkilAuthlM.ResultObjBean mbean) {
        if (mbean != null) {
            StringBuilder skillid = new StringBuilder();
            StringBuilder skillName = new StringBuilder();
            // Joins ids and labels with a trailing comma each; for ids 3 and 7 this builds "3,7,"
            // and the trim below turns it into "3,7".
            for (int i = 0; i < mbean.getUserskill().size(); i++) {
                skillid.append(mbean.getUserskill().get(i).getId() + ",");
                skillName.append(mbean.getUserskill().get(i).getLabel() + ",");

            }
            // With no saved skills the builders stay empty, and userskill and the label keep their
            // current values.
            if (skillid.length() > 0) {
                userskill = skillid.substring(0, skillid.length() - 1).toString().trim();
                tvHangYe.setText(skillName.substring(0, skillName.length() - 1).toString().trim());
            }
            // status is set before the dialog is shown, so the button handler from initView sees
            // the right value.
            status = mbean.getStatus();
            if ("1".equals(status)) {
                dialog.content(showInfo);
                dialog.show();
            }
            if ("2".equals(status)) {
                dialog.content(showInfo);
                dialog.show();
            }
            if ("3".equals(status)) {
                dialog.content(showInfo);
                dialog.show();
            }
            // Name and card number are copied straight into the editable fields, so the user can
            // change them before resubmitting.
            etName.setText(mbean.getName());
            etCardId.setText(mbean.getIdcard());
            // An empty site id from the server leaves the current siteid in place.
            if (!"".equals(mbean.getSiteid())) {
                siteid = mbean.getSiteid();
            }
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.renzheng_zheng);

            RequestOptions options1 = new RequestOptions()
                    .placeholder(R.mipmap.renzheng_fan);

            RequestOptions options2 = new RequestOptions()
                    .placeholder(R.mipmap.renzheng_shouchi);

            // Loads the three saved image URLs into their views and also stores them as the submit
            // URLs, so resubmitting works without uploading again.
            Glide.with(this).load(mbean.getFaceimg()).apply(options).into(ivPersonalZheng);
            Glide.with(this).load(mbean.getIdcardimga()).apply(options1).into(ivSfzZheng);
            Glide.with(this).load(mbean.getIdcardimgb()).apply(options2).into(ivSfzFan);
            faceimg = mbean.getFaceimg();//个人照片
            idcardimga = mbean.getIdcardimga();
            idcardimgb = mbean.getIdcardimgb();
            usertpye = mbean.getUsertpye();//骑手
            // The saved work type sets the rider sections and radio buttons: "0" hides the type
            // choice, "1" checks part-time and "2" checks full-time.
            if ("0".equals(usertpye)) {
                //普通空值
                llRenZhengType.setVisibility(View.GONE);
            } else if ("1".equals(usertpye)) {
                llIsQiShou.setVisibility(View.VISIBLE);
                llRenZhengType.setVisibility(View.VISIBLE);
                btnJianZhi.setChecked(true);
            } else if ("2".equals(usertpye)) {
                llIsQiShou.setVisibility(View.VISIBLE);
                llRenZhengType.setVisibility(View.VISIBLE);
                btnZhuanZhi.setChecked(true);
            }
        }
    }
}
