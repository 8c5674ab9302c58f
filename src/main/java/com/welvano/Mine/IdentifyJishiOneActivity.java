/*
 * Collects a technician's verification form (name, sex, phone, ID number, résumé, address, skills
 * and ID photos) and sends it to the server. On creation it fetches the user's general profile to
 * prefill the fields and to learn through isName whether real-name verification is already done.
 * For picFlag 1 to 3, each picture returned from TakePhotoActivity is shown and uploaded at once,
 * and the returned URL is kept in idcardimga, idcardimgb or faceimg. On commit, a user who is not
 * yet real-named first posts name and ID number, and only a "000" result leads on to postData3,
 * which sends the full form. Fields such as usertpye, userskill, areacode and the image URLs are
 * written by UI callbacks and read at submission time.
 */
package com.welvano.Mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.welvano.Api;
import com.welvano.Appliaction.App;
import com.welvano.Base.BaseActivity;
import com.welvano.Constans;
import com.welvano.Login.LoginActivity;
import com.welvano.Mine.UserSkill.UserSkillActivity;
import com.welvano.Model.AddrPoi;
import com.welvano.Model.AllModel;
import com.welvano.Model.IdentifyMajorM;
import com.welvano.Model.MajorM;
import com.welvano.Model.MessageEvent;
import com.welvano.Model.UpLoadHeadImgM;
import com.welvano.Model.UserMagM;
import com.welvano.Model.UserSkilAuthlM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.Publish.SelectAddrActivity;
import com.welvano.R;
import com.welvano.Shop.FuWuActivity;
import com.welvano.TakePhotoActivity;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.EventType;
import com.welvano.Utils.Param;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.api.BaseUrl;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 技师个人认证
 */
public class IdentifyJishiOneActivity extends BaseActivity {


    @BindView(R.id.ll_RenZhengType)
    LinearLayout llRenZhengType;

    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.et_jishiName)
    EditText etJishiname;
    @BindView(R.id.et_jishiJianli)
    EditText etJishiJianli;
    @BindView(R.id.et_shopAddress)
    TextView etShopAddress;
    @BindView(R.id.btnJianZhi)
    RadioButton btnJianZhi;
    @BindView(R.id.btnZhuanZhi)
    RadioButton btnZhuanZhi;

    @BindView(R.id.et_jishiNianxian)
    EditText etJishiNianxian;
    @BindView(R.id.et_jishiMobile)
    EditText etJishiMobile;
    @BindView(R.id.iv_sfz_zheng)
    RoundedImageView ivSfzZheng;
    @BindView(R.id.iv_sfz_fan)
    RoundedImageView ivSfzFan;
    @BindView(R.id.iv_personal_all)
    RoundedImageView ivPersonalAll;
    @BindView(R.id.iv_personal_zheng)
    RoundedImageView ivPersonalZheng;
    @BindView(R.id.et_cardId)
    EditText etCardId;
    @BindView(R.id.radioGroup_sex)
    RadioGroup radioGroupSex;
    @BindView(R.id.radio_nan)
    RadioButton radioNan;
    @BindView(R.id.radio_nv)
    RadioButton radioNv;
    @BindView(R.id.ll_isQiShou)
    LinearLayout llIsQiShou;
    /**
     * Single-button status dialog. Its button closes the whole activity when status is "1" and
     * otherwise only dismisses the dialog.
     */
    private NormalDialog dialog;

    /**
     * postData, postData2, postData3 and getuserInfo each overwrite this field, so it only refers
     * to the most recently built request.
     */
    private Request<String> mRequest;

    /**
     * The chosen picture files are kept only locally; the URLs returned by the upload are what get
     * submitted.
     */
    private File imageSfzZheng;//身份证正 face
    private File imageSfzFan;//身份证反
    private File imagePersonZheng;//手持身份证
    /**
     * Slot for the next camera result: 1 ID front, 2 ID back, 3 holding the ID, 4 full-body photo.
     * onViewClicked sets it before selectPic, and onActivityResult reads it when the picture comes
     * back.
     */
    private int picFlag;

    List<MajorM.ResultObjBean.SiteListBean> siteList = new ArrayList<>();
    /**
     * "0" for radio_nan and "1" for radio_nv, set by the group listener. It starts at "1", so it
     * stays "1" until the checked button changes, which getuserInfo can also cause.
     */
    String sexTag = "1";
    /**
     * Nothing in this class reassigns it, and postData3 sends it both as jishijob and as usertype.
     */
    String jobTag = "1";
    /**
     * Comma-separated skill ids, written by the skill picker result or by updateUI and sent with
     * the form.
     */
    private String userskill = "";
    /**
     * The URLs in this field and the next two come from a successful upload in postData2 or from
     * the server data in getuserInfo and updateUI.
     */
    private String idcardimga;
    private String idcardimgb;
    private String faceimg;
    /**
     * Set to "1" or "2" by the radio buttons, to "0" or "1" by the skill result, and copied from
     * the server by updateUI. It is sent under the key usertpye.
     */
    private String usertpye = "1";
    private String siteid = "";
    private String showInfo = "";
    private boolean isrider = false;
    UserSkilAuthlM.ResultObjBean bean;
    /**
     * Approval status from updateUI. The dialog button reads it to decide between finishing the
     * activity and dismissing the dialog.
     */
    String status = "";
    private AddrPoi mSelectData;

    /**
     * Area code of the picked address. postData3 falls back to Constans.distcode when it is still
     * null or empty.
     */
    private String areacode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identify_jishi_one);
        // Binding must come before initView, which reads the bound views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        changeTitle("技师认证", true);
        // The rider block starts hidden, and every later branch that touches it also hides it.
        llIsQiShou.setVisibility(View.GONE);

        dialog = new NormalDialog(this);
        dialog.setCancelable(false);
        BounceTopEnter bas_in = new BounceTopEnter();
        dialog.isTitleShow(true)
                .btnNum(1)
                .contentGravity(Gravity.CENTER)
                .showAnim(bas_in)
                .setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                if ("1".equals(status)) {
                    IdentifyJishiOneActivity.this.finish();
                } else {
                    dialog.dismiss();
                }
            }
        });

        // Maps the checked radio id to sexTag. Checking a button in code also fires this listener,
        // so prefilled sex reaches sexTag.
        radioGroupSex.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_nan:
                    sexTag = "0";
                    break;
                case R.id.radio_nv:
                    sexTag = "1";
                    break;
                default:
                    break;
            }
        });

        // Runs last, so the dialog and the sex listener exist before the profile response arrives
        // and checks a radio button.
        getuserInfo();
    }

    /**
     * The radio cases record usertpye only if the tapped button ends up checked. Photo cases set
     * picFlag before selectPic so that onActivityResult and postData2 know which slot the picture
     * fills.
     */
    @OnClick({2131296987, 2131296986, 2131296964, 2131296963, 2131296458, 2131296441, 2131296444, 2131296736,
            2131296906, 2131297968})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnJianZhi://申请认证-技师-兼职
                if (btnJianZhi.isChecked()) {
                    usertpye = "1";
                }
                break;
            case R.id.btnZhuanZhi://申请认证-技师-全职
                if (btnZhuanZhi.isChecked()) {
                    usertpye = "2";
                }
                break;
            case R.id.btn_commit:
                submitData();
                break;
            case R.id.et_shopAddress://修改地址
            // Tapping the address text and the choose icon both open the address picker for
            // Constans.city.
            case R.id.iv_chose_adress:
                SelectAddrActivity.start(baseContent, true, Constans.city);
                break;
            case R.id.iv_personal_all://全身照
                picFlag = 4;
                selectPic();
                break;
            case R.id.iv_personal_zheng://手持身份证
                picFlag = 3;
                selectPic();
                break;
            case R.id.iv_sfz_fan://身份证反面
                picFlag = 2;
                selectPic();
                break;
            case R.id.iv_sfz_zheng://技能认证 身份证正面
                picFlag = 1;
                selectPic();
                break;
            case R.id.rl_HangYe:
                // Opens the skill picker with single set to false. onActivityResult reads its
                // "skillids" and "isrider" extras under Param.selectSkill.
                Intent intent = new Intent(baseContent, UserSkillActivity.class);
                intent.putExtra("single", false);
                startActivityForResult(intent, Param.selectSkill);
                break;
            case R.id.tv_agreement:
                FuWuActivity.start(this, "5", true);
                break;
        }
    }

    @Override
    public void postData() {
        // Each request in this class carries the loginid, ticket and loginTerminal headers, read
        // from preferences and Api.
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.getUserSkill, RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal);

        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, MajorM.class) {
            @Override
            public void doWork(Object o, String resultCode) {
                MajorM majorM = (MajorM) o;

                // Replaces the whole site list with the one from the response.
                siteList = majorM.getResultObj().getSiteList();

                for (int i = 0; i < siteList.size(); i++) {
                    if (siteid.equals(siteList.get(i).getId())) {

                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject object, String resultCode, String message) {
                super.onFinally(object, resultCode, message);
                // A "-1" result shows the server's message.
                if (resultCode.equals("-1")) {
                    showToast(message);
                }
            }
        }, true);
    }

    @Override
    public void selectPic() {
        super.selectPic();
        startActForResult(2, 102);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK leaves every field and view as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (resultCode == RESULT_OK && requestCode == Param.SelectAddr) {
            // Shows only the district of the picked address and keeps its area code for postData3.
            mSelectData = (AddrPoi) data.getSerializableExtra("selectData");
            etShopAddress.setText(mSelectData.getmDistrict());
            areacode = mSelectData.getAearcode();
            Log.i("yuyueorders", mSelectData.toString());
        }

        if (resultCode == RESULT_OK && requestCode == Param.selectSkill) {

            // Both branches hide the type and rider rows. A rider is forced to the part-time radio
            // with usertpye "1"; anyone else gets "0".
            userskill = data.getStringExtra("skillids");
            isrider = data.getBooleanExtra("isrider", false);

            if (isrider) {
                llIsQiShou.setVisibility(View.GONE);
                llRenZhengType.setVisibility(View.GONE);

                btnJianZhi.setChecked(true);
                usertpye = "1";//兼职
            } else {
                llIsQiShou.setVisibility(View.GONE);
                llRenZhengType.setVisibility(View.GONE);
                usertpye = "0";//全职
            }
        }

        // The path arrives in the "data" extra, and an empty path is ignored. picFlag chooses the
        // target. For example, picFlag 2 loads the file into ivSfzFan, stores it in imageSfzFan
        // and calls postData2(2, file), whose success then fills idcardimgb. picFlag 4 matches
        // none of these branches.
        if (requestCode == 101 || requestCode == 102) {
            String path = data.getStringExtra("data");
            if (CommonUtil.isEmpty(path)) {
                return;
            }
            File mImageFile = new File(path);
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.renzheng_zheng);
            RequestOptions options2 = new RequestOptions().placeholder(R.mipmap.renzheng_fan);
            RequestOptions options3 = new RequestOptions().placeholder(R.mipmap.renzheng_shouchi);
            if (picFlag == 1) {
                Glide.with(getApplicationContext()).load(Uri.fromFile(mImageFile)).apply(options).into(ivSfzZheng);
                imageSfzZheng = mImageFile;
                postData2(picFlag, mImageFile);
            }
            if (picFlag == 2) {
                Glide.with(getApplicationContext()).load(Uri.fromFile(mImageFile)).apply(options2).into(ivSfzFan);
                imageSfzFan = mImageFile;
                postData2(picFlag, mImageFile);
            }
            if (picFlag == 3) {
                Glide.with(getApplicationContext()).load(Uri.fromFile(mImageFile)).apply(options3).into(ivPersonalZheng);
                imagePersonZheng = mImageFile;
                postData2(picFlag, mImageFile);
            }
        }
    }

    /**
     * Uploads one picture. The parameter picFlag hides the field of the same name, so the slot
     * that receives the URL is fixed at call time, even if the user picks another tile before the
     * response arrives.
     */
    public void postData2(int picFlag, File file) {
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.uploadImg, RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal);
        // Sends the file as the "image" part of the POST body.
        mRequest.add("image", file);

        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, UpLoadHeadImgM.class) {
            @Override
            public void doWork(Object o, String resultCode) {
                UpLoadHeadImgM upLoadhead = (UpLoadHeadImgM) o;
                // Each flag writes exactly one URL field: 1 idcardimga, 2 idcardimgb, 3 faceimg.
                if (picFlag == 1) {
                    idcardimga = upLoadhead.getResultObj().getUrls();
                }
                if (picFlag == 2) {
                    idcardimgb = upLoadhead.getResultObj().getUrls();
                }
                if (picFlag == 3) {
                    faceimg = upLoadhead.getResultObj().getUrls();
                }

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了(添加照片失败)");
                // On failure the tile shows the add image again, while the matching URL field
                // keeps whatever it held before.
                RequestOptions options = new RequestOptions().placeholder(R.mipmap.deer);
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
            public void onFinally(JSONObject object, String resultCode, String message) {
                super.onFinally(object, resultCode, message);
                if (resultCode.equals("-1")) {
                    showToast(message);
                }
            }
        }, true);
    }

    /**
     * 提交认证数据
     */
    public void submitData() {

        // isName comes from the profile response. When it is true, the real-name step is skipped
        // and the full form is posted at once.
        if (this.isName) {
            postData3();
        } else {
            submitRealName();
        }

    }

    /**
     * Checks that the name is non-empty and passes CommonUtil.isUsername, that the trimmed ID
     * number has exactly 18 characters (17 fails), and that idcardimga is set. It then posts the
     * name and ID number, and goes on to postData3 only when the result is "000".
     */
    private void submitRealName() {
        String realName = etJishiname.getText().toString();
        // The ID number is trimmed, so surrounding spaces do not count toward the 18 characters;
        // the name is used as typed.
        String idCardNum = etCardId.getText().toString().trim();
        if (CommonUtil.isEmpty(realName)) {
            showToast("请输入真实姓名");
            return;
        }
        if (!CommonUtil.isUsername(realName)) {
            showToast("名字请不要输入特殊字符");
            return;
        }
        if (TextUtils.isEmpty(idCardNum)) {
            showToast("请输入真实身份证号");
            return;
        }
        //验证身份证格式
        if (idCardNum.length() != 18) {
            showToast("您输入的身份证格式有误");
            return;
        }

        // idcardimga is filled by a successful picFlag 1 upload or by the profile response in
        // getuserInfo.
        if (TextUtils.isEmpty(idcardimga)) {
            showToast("请上传手持身份证照片");
            return;
        }

        waitDialog.show();
        // Uses BaseUrl.BASEURL rather than Api.baseUrl and sends loginid both as a header and as a
        // form field.
        Request<String> request = NoHttp.createStringRequest(BaseUrl.BASEURL + "/business/userAuth/submitName", RequestMethod.POST);
        request.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .add("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .add("name", realName)
                .add("idcard", idCardNum);


        CallServer.getRequestInstance().add(baseContent, request, new CustomHttpListener(baseContent, true, AllModel.class) {
            @Override
            public void onFailed(int what, Response<String> response) {
                // Uses the application context for this toast and closes the wait dialog opened
                // above.
                super.onFailed(what, response);
                Toast.makeText(App.mApp, "网络君去寻找诗和远方了", Toast.LENGTH_LONG).show();
                waitDialog.dismiss();
            }

            @Override
            public void onFinally(JSONObject object, String resultCode, String message) {
                super.onFinally(object, resultCode, message);
                if (resultCode.equals("-1")) {
                    showToast(message);
                }
                // Only "000" moves on to the full form. A "-1" result just shows the server
                // message.
                if (resultCode.equals("000")) {
                    postData3();
                }
                waitDialog.dismiss();
            }

            @Override
            public void doWork(Object o, String responses) {

            }
        }, true);
    }


    /**
     * 提交数据
     */
    @Override
    public void postData3() {
        // Reads the form at submit time and repeats the name, ID-length and idcardimga checks, so
        // a direct path through submitData is validated too. On success it broadcasts a UI
        // refresh, opens IdentifySkillActivity and finishes.
        String jishiname = etJishiname.getText().toString();
        String jishisex = sexTag;
        String jishimobile = etJishiMobile.getText().toString();
        String jishijob = jobTag;//1兼职0全职
        String jishijianli = etJishiJianli.getText().toString();
        String jishiaddress = etShopAddress.getText().toString();
        String idcard = etCardId.getText().toString().trim();

        if (CommonUtil.isEmpty(jishiname)) {
            showToast("请输入姓名");
            return;
        }
        if (!CommonUtil.isUsername(jishiname)) {
            showToast("名字请不要输入特殊字符");
            return;
        }
        String jobtiem = "10";
        if (CommonUtil.isEmpty(jobtiem)) {
            showToast("请输入工作年限");
            return;
        }

        if (TextUtils.isEmpty(idcard)) {
            showToast("请输入身份证号码");
            return;
        }
        //验证身份证格式
        if (idcard.length() != 18) {
            showToast("您输入的身份证格式有误");
            return;
        }

        if (TextUtils.isEmpty(idcardimga)) {
            showToast("请上传手持身份证照片");
            return;
        }

        waitDialog.show();
        // A user who never picked an address is sent with the area code held in Constans.distcode.
        if (this.areacode == null || this.areacode.isEmpty()) {
            this.areacode = Constans.distcode;
        }
        // jishijob and usertype both carry jobTag, while usertpye carries the type from the
        // radios, the skill result or updateUI. Longitude and latitude come from Constans.
        mRequest = NoHttp.createStringRequest(Api.baseUrl + "business/siteManage/authJishi", RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .add("idcard", idcard)
                .add("idcardimga", idcardimga)
                .add("idcardimgb", idcardimgb)
                .add("faceimg", faceimg)
                .add("userskill", userskill)
                .add("siteid", siteid)
                .add("usertpye", usertpye)
                .add("longitude", Constans.lng)
                .add("latitude", Constans.lat)
                .add("jishiname", jishiname)
                .add("jishisex", jishisex)
                .add("jishimobile", jishimobile)
                .add("jishijobtime", jobtiem)
                .add("jishijob", jobTag)
                .add("jishijianli", jishijianli)
                .add("jishiareacode", areacode)
                .add("usertype", jishijob)
                .add("jishiaddress", "");
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, IdentifyMajorM.class) {
            @Override
            public void doWork(Object o, String resultCode) {


            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
                waitDialog.dismiss();
            }

            @Override
            public void onFinally(JSONObject object, String resultCode, String message) {
                super.onFinally(object, resultCode, message);
                // Runs for every finished response. It re-enables commit and shows the server
                // message whatever the result is.
                btnCommit.setEnabled(true);
                showToast(message);
                if (resultCode.equals("000")) {
                    // Posts Login_Update_UI on the default EventBus so that subscribers elsewhere
                    // refresh, then leaves for IdentifySkillActivity.
                    EventBus.getDefault().post(new MessageEvent(EventType.Login_Update_UI));
                    goToActivity(IdentifySkillActivity.class);
                    finish();
                }
                waitDialog.dismiss();
            }
        }, true);
    }

    /**
     * False until the profile response sets it, so a commit made before that goes through
     * submitRealName.
     */
    private boolean isName;

    /**
     * Fills the form from a skill-verification record: joined skill ids, status dialog, ID number,
     * site id, the three images and their URLs, and usertpye with its radios. A null bean changes
     * nothing.
     */
    private void updateUI(UserSkilAuthlM.ResultObjBean bean) {

        if (bean != null) {
            StringBuilder ids = new StringBuilder();
            StringBuilder skill = new StringBuilder();

            for (int i = 0; i < bean.getUserskill().size(); i++) {
                ids.append(bean.getUserskill().get(i).getId() + ",");
                skill.append(bean.getUserskill().get(i).getLabel() + ",");
            }

            // The trailing comma is cut off, so ids 3 and 7 give "3,7". With an empty skill list,
            // userskill is left as it was.
            if (ids.length() > 0) {
                userskill = ids.substring(0, ids.length() - 1).trim();
            }

            // Statuses "1", "2" and "3" all show the dialog with showInfo, and "1" also makes its
            // button close the activity.
            status = bean.getStatus();//申请认证特殊审批通知信息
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


            etCardId.setText(bean.getIdcard());

            // Only an empty string keeps the current siteid. A null from the bean passes this
            // check and is copied.
            if (!"".equals(bean.getSiteid())) {
                siteid = bean.getSiteid();
            }

            RequestOptions options = new RequestOptions().placeholder(R.mipmap.renzheng_zheng);
            RequestOptions options2 = new RequestOptions().placeholder(R.mipmap.renzheng_fan);
            RequestOptions options3 = new RequestOptions().placeholder(R.mipmap.renzheng_shouchi);
            Glide.with(this)
                    .load(bean.getFaceimg())
                    .apply(options).into(ivPersonalZheng);//手持
            Glide.with(this)
                    .load(bean.getIdcardimga())
                    .apply(options2).into(ivSfzZheng);//正面
            Glide.with(this)
                    .load(bean.getIdcardimgb())
                    .apply(options3).into(ivSfzFan);//反面

            // Copying the URLs lets a later submit reuse the stored images without uploading them
            // again.
            faceimg = bean.getFaceimg();
            idcardimga = bean.getIdcardimga();
            idcardimgb = bean.getIdcardimgb();

            // "0" hides only the type row. "1" and "2" hide both rows and check the matching
            // radio, which does not itself change usertpye.
            usertpye = bean.getUsertpye();
            if ("0".equals(usertpye)) {//全职
                llRenZhengType.setVisibility(View.GONE);
            } else if ("1".equals(usertpye)) {//兼职
                llIsQiShou.setVisibility(View.GONE);
                llRenZhengType.setVisibility(View.GONE);
                btnJianZhi.setChecked(true);
            } else if ("2".equals(usertpye)) {//专职
                llIsQiShou.setVisibility(View.GONE);
                llRenZhengType.setVisibility(View.GONE);
                btnZhuanZhi.setChecked(true);
            }
        }


    }

    /**
     * 开启照相功能并申请权限
     */
    private void startActForResult(int flag, int requestCode) {

        // With permission already granted, TakePhotoActivity starts at once with the given flag
        // and request code.
        if (hasPermission(flag)) {//权限已经申请，直接拍照
            startActivityForResult(new Intent(this, TakePhotoActivity.class)
                    .putExtra("flag", flag), requestCode);
        } else {//重新申请权限
            BounceTopEnter bas_in = new BounceTopEnter();
            NormalDialog dialog = new NormalDialog(baseContent);
            // Flag 1 explains camera use and any other flag explains storage use. selectPic passes
            // 2, so the storage text is shown.
            String content = flag == 1 ? "我们需要您的相机使用权限，用于您填写并完善您的相关资料" :
                    "我们需要您的存储使用权限，用于您填写并完善您的相关资料。";
            dialog.isTitleShow(false)
                    .content(content)
                    .contentGravity(Gravity.CENTER)
                    .showAnim(bas_in)
                    .show();

            // The first button only dismisses the dialog. The second dismisses it and starts
            // TakePhotoActivity with the same flag and request code.
            dialog.setOnBtnClickL(
                    () -> dialog.dismiss(),
                    () -> {
                        dialog.dismiss();
                        startActivityForResult(
                                new Intent(this, TakePhotoActivity.class)
                                        .putExtra("flag", flag),
                                requestCode);
                    });
        }
    }

    public boolean hasPermission(int flag) {
        boolean hasPermission = false;
        // Flags 1 and 4 need both CAMERA and WRITE_EXTERNAL_STORAGE granted; any other flag needs
        // only storage. For example, flag 2 from selectPic returns true once storage is granted,
        // whatever the camera state is.
        if (flag == 1 || flag == 4) {
            hasPermission =
                    ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    == PackageManager.PERMISSION_GRANTED;
        } else {
            hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED;
        }
        return hasPermission;
    }


    /**
     * 获取用户信息
     */
    public void getuserInfo() {
        // The wait dialog is shown before the login check. The request is only sent when the
        // "isLogin" preference is true.
        waitDialog.show();
        if (PreferencesUtils.getBoolean(baseContent, "isLogin", false)) {
            mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.getGeneral, RequestMethod.POST);
            mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                    .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                    .addHeader("loginTerminal", Api.loginTerminal);
            CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, UserMagM.class) {
                @Override
                public void doWork(Object o, String resultCode) {

                    // Fields are filled only for "000", while the wait dialog is closed for every
                    // result that reaches doWork.
                    if (resultCode.equals("000")) {
                        UserMagM.ResultObjBean resultObj = ((UserMagM) o).getResultObj();
                        Log.i("minefragemtns", "doWork: " + resultObj);
                        // Decides in submitData whether the real-name request comes first.
                        isName = resultObj.isName();
                        if (resultObj.getName(false) != null) {
                            etJishiname.setText(resultObj.getName(false));
                        }


                        // Sex "0" checks radio_nan and "1" checks radio_nv. Any other value leaves
                        // both radio buttons and sexTag as they were.
                        if (resultObj.getSex() != null) {
                            String sex = resultObj.getSex();
                            if (sex.equals("0")) {
                                radioNan.setChecked(true);
                            } else if (sex.equals("1")) {
                                radioNv.setChecked(true);
                            }
                        }

                        if (resultObj.getPhone() != null) {
                            etJishiMobile.setText(resultObj.getPhone());
                        }


                        if (resultObj.getIdcard(false) != null) {
                            etCardId.setText(resultObj.getIdcard(false));
                        }

                        if (resultObj.getJobjingli() != null) {
                            etJishiJianli.setText(resultObj.getJobjingli());
                        }

                        // The query suffix is appended only to the URL Glide loads, so the stored
                        // idcardimga keeps the plain URL that is later submitted.
                        if (resultObj.getIdcardimga() != null) {
                            RequestOptions options = new RequestOptions().placeholder(R.mipmap.mine_touxiang);
                            Glide.with(baseContent)
                                    .load(resultObj.getIdcardimga() + "?imageView2/0/w/200/h/200")
                                    .apply(options).into(ivPersonalZheng);//手持照片
                            idcardimga = resultObj.getIdcardimga();

                        }

                    }
                    waitDialog.dismiss();
                }

                @Override
                public void onFinally(JSONObject object, String resultCode, String message) {
                    super.onFinally(object, resultCode, message);

                    try {
                        // Result "109" opens a dialog that cannot be cancelled. Its button clears
                        // "isLogin" and opens LoginActivity with Param.Login set to "1". A missing
                        // "resultCode" key throws JSONException, which is caught and printed, and
                        // the wait dialog is then closed either way.
                        if (object.getString("resultCode").equals("109")) {
                            NormalDialog dialog = new NormalDialog(baseContent);
                            BounceTopEnter bas_in = new BounceTopEnter();
                            dialog.setCancelable(false);
                            dialog.isTitleShow(true)
                                    .btnNum(1)
                                    .btnText("确定")
                                    .content("您的账号在其他地方登录\n是否重新登录")
                                    .contentGravity(Gravity.CENTER)
                                    .showAnim(bas_in)
                                    .setCanceledOnTouchOutside(false);
                            dialog.setOnBtnClickL(new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                    PreferencesUtils.putBoolean(baseContent, "isLogin", false);
                                    Intent intent = new Intent(baseContent, LoginActivity.class);
                                    intent.putExtra(Param.Login, "1");
                                    startActivity(intent);
                                }
                            });
                            dialog.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    waitDialog.dismiss();
                }

                @Override
                public void onFailed(int what, Response<String> response) {
                    super.onFailed(what, response);
                    showToast("网络君去寻找诗和远方了");
                    waitDialog.dismiss();
                }
            }, false);
        }
    }
}
