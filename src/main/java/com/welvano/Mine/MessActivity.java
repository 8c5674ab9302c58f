/*
 * Edits the signed-in user's profile. onCreate loads it with postData3, which fills the form,
 * picks the sex radio button and stores the review flag, birth date, head image URL and real-name
 * state in fields. Tapping the head image opens TakePhotoActivity, whose returned file is
 * previewed and then uploaded by postData; that reply replaces strHeadImg with the server URL. The
 * commit button runs postData2, which validates the nickname and review flag, then sends the text
 * fields together with the stored sex, strAge and strHeadImg. All three requests carry the login
 * id and ticket from preferences.
 */
package com.welvano.Mine;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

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
import com.welvano.Base.BaseActivity;
import com.welvano.Model.MessageEvent;
import com.welvano.Model.UpLoadHeadImgM;
import com.welvano.Model.UpLoadUserMessM;
import com.welvano.Model.UserMagM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.TakePhotoActivity;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.EventType;
import com.welvano.Utils.PackageUtils;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.bank.RealNameDialog;
import com.welvano.interfaces.CommonCallback;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MessActivity extends BaseActivity {
    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.cb_woman)
    RadioButton cbWoman;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_hangye)
    EditText etHangye;
    @BindView(R.id.tv_Age)
    TextView tvAge;
    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.et_signature)
    EditText etSignature;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_userId)
    TextView tvUserId;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;

    /**
     * Shared by every request; each post method overwrites it before sending.
     */
    private Request<String> mRequest;
    /**
     * Set only by the radio click handlers. It stays 0 if the server's sex is neither "0" nor "1"
     * and the user taps neither button.
     */
    private int sex;
    private Integer ischeck;
    /**
     * The URL sent as headimg on commit. It starts as the loaded URL and is replaced when an
     * upload reply arrives, so committing before then sends the old one.
     */
    private String strHeadImg;
    /**
     * The local file picked in onActivityResult, which postData sends as the image part.
     */
    File strHeadimg;
    /**
     * Whole years computed in the date picker; used only for the age label, never sent.
     */
    private int age = -1;
    /**
     * Birth date as year-month-day with two-digit month and day. It is loaded from the profile's
     * age field or set by the picker, sent as age on commit, and stays empty if neither supplies
     * one.
     */
    private String strAge = "";
    private String city = "";
    String nickname = "";
    String signature = "";
    String company = "";
    String hangye = "";
    private String ageNum = "";
    /**
     * Whether real-name verification is done; it decides whether tapping the real-name row opens
     * the dialog.
     */
    private boolean isName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mess);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        changeTitle("个人资料", true);
        postData3();
    }

    @Override
    public void postData3() {
        super.postData3();
        // Also rerun after a successful real-name dialog, and each run rewrites every form field
        // from the server, discarding unsaved edits.
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.getGeneral, RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .addHeader("appVersion", PackageUtils.getVersionName(this))
                .addHeader("deviceName", CommonUtil.getDeviceType())
                .add("appVersion", PackageUtils.getVersionName(this))
                .add("deviceName", CommonUtil.getDeviceType());
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, UserMagM.class) {
            @Override
            public void doWork(Object data, String code) {
                UserMagM mModel = (UserMagM) data;
                UserMagM.ResultObjBean userMsg = mModel.getResultObj();
                // ischeck is only set here. postData2 will not submit until this reply has
                // arrived.
                ischeck = userMsg.getIscheck();
                nickname = userMsg.getNickname();
                etNickname.setText(nickname);
                strHeadImg = userMsg.getHeadimg();
                tvPhone.setText(userMsg.getPhone());
                tvUserId.setText(userMsg.getUserid());
                // An empty agenum shows the prompt label and leaves ageNum unchanged.
                if (CommonUtil.isEmpty(userMsg.getAgenum())) {
                    tvAge.setText("请选择年龄");
                }else{
                    tvAge.setText(userMsg.getAgenum());
                    ageNum = userMsg.getAgenum();
                }
                city = userMsg.getCity();
                etCity.setText(city);
                // strAge keeps its previous value when the reply's age is empty.
                if (!CommonUtil.isEmpty(userMsg.getAge())) {
                    strAge = userMsg.getAge();
                }
                RequestOptions options = new RequestOptions().placeholder(R.mipmap.deer);
                Glide.with(baseContent)
                        .load(userMsg.getHeadimg())
                        .apply(options)
                        .into(ivHeadImg);
                signature = userMsg.getSignature();
                etSignature.setText(userMsg.getSignature());
                company = userMsg.getCompany();
                etCompany.setText(userMsg.getCompany());
                hangye = userMsg.getIndustry();
                etHangye.setText(userMsg.getIndustry());
                isName = userMsg.isName();
                // performClick goes through onViewClicked, which is what sets the sex field to
                // match the loaded value.
                if (userMsg.getSex().equals("0")) {
                    rbMan.performClick();
                } else if (userMsg.getSex().equals("1")) {
                    cbWoman.performClick();
                }
                // When verified, the label shows the values from getName(true) and getIdcard(true)
                // on two lines.
                if (isName) {
                    tvRealName.setText(String.format("%s，已完成实名认证\n%s", userMsg.getName(true),userMsg.getIdcard(true)));
                }else{
                    tvRealName.setText("未实名");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject jsonObject, String code, String message) {
                super.onFinally(jsonObject, code, message);
            }
        }, true);
    }

    @Override
    public void postData() {
        super.postData();
        // Sends strHeadimg as the image part, so it is called only after onActivityResult has set
        // that file.
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.uploadImg, RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .add("image", strHeadimg);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, UpLoadHeadImgM.class) {
            @Override
            public void doWork(Object data, String code) {
                UpLoadHeadImgM mModel = (UpLoadHeadImgM) data;
                UpLoadHeadImgM.ResultObjBean resultObjBean = mModel.getResultObj();
                // The returned URL becomes what postData2 submits; the preview already shows the
                // local file.
                strHeadImg = resultObjBean.getUrls();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject jsonObject, String code, String message) {
                super.onFinally(jsonObject, code, message);
                if (code.equals("-1")) {
                    showToast(message);
                }
            }
        }, true);
    }

    @Override
    public void selectPic() {
        super.selectPic();
        // Flag 5 is not 4, so hasPermission checks storage rather than the camera, and the reply
        // comes back under request code 102.
        startActForResult(5, 102);
    }

    @OnClick({R.id.iv_head_img, R.id.btn_commit, R.id.rb_man, R.id.cb_woman, R.id.tv_Age, R.id.rl_real_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head_img:
                selectPic();
                break;
            case R.id.rb_man:
                sex = 0;
                break;
            case R.id.cb_woman:
                sex = 1;
                break;
            case R.id.btn_commit:
                postData2();
                break;
            case R.id.tv_Age:
                Calendar mCalendar = Calendar.getInstance();
                int mYear = mCalendar.get(Calendar.YEAR);
                int mMonth = mCalendar.get(Calendar.MONTH);
                int mDay = mCalendar.get(Calendar.DAY_OF_MONTH);
                // The picker opens on today's date with the Holo light theme.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int birthYear, int birthMonth, int birthDay) {
                        int year = Integer.parseInt(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
                        // Age is the year difference only, ignoring month and day: a birth year 30
                        // below the current one gives 30 even if the birthday is still ahead.
                        age = year - birthYear;
                        // A future birth year gives a negative age, which keeps the old label and
                        // shows an error toast; strAge below is rebuilt from the picked date
                        // either way.
                        if (age < 0) {
                            showToast("请选择正确的出生年月");
                        } else {
                            tvAge.setText("" + age);
                        }
                        String mon, dayOfMon;
                        String yearStr = birthYear + "";//年
                        // 因为月份是从0~11所以要+1
                        int mon0 = birthMonth + 1;
                        mon = mon0 + "";
                        int day0 = birthDay;
                        dayOfMon = day0 + "";
                        // Zero-padding keeps the date fixed-width: month index 2 becomes "03" and
                        // day 5 becomes "05".
                        if (mon0 < 10) {//将月份个位数转成两位数
                            mon = "0" + mon;
                        }
                        if (day0 < 10) {//天数一位数转变成两位数
                            dayOfMon = "0" + dayOfMon;
                        }
                        strAge = yearStr + "-" + mon + "-" + dayOfMon;
                    }

                }, mYear, mMonth, mDay);
                datePickerDialog.show();
                break;
            case R.id.rl_real_name:
                // Users who are already verified get no dialog. A true callback reloads the
                // profile so that isName and the label update.
                if (!isName) {
                    RealNameDialog realNameDialog = new RealNameDialog(this);
                    realNameDialog.setCallback(new CommonCallback<Boolean>() {
                        @Override
                        public void callback(Boolean aBoolean) {
                            if(aBoolean){
                                postData3();
                            }
                        }
                    });
                    realNameDialog.show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Both request codes are handled alike; the photo screen returns the chosen file path
            // in the "data" extra.
            case 101:
            case 102:
                String uriPath = data.getStringExtra("data");
                // An empty path skips both the preview and the upload.
                if (!CommonUtil.isEmpty(uriPath)) {
                    File file = new File(uriPath);
                    RequestOptions options = new RequestOptions().placeholder(R.mipmap.deer);
                    Glide.with(getApplicationContext())
                            .load(Uri.fromFile(file))
                            .apply(options)
                            .into(ivHeadImg);
                    strHeadimg = file;
                    // The upload starts at once, but strHeadImg changes only if it succeeds.
                    postData();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void postData2() {
        super.postData2();
        nickname = etNickname.getText().toString().trim();
        // Checks run in order: nickname characters, then length over four, then the review flag.
        // The first failure shows a toast and nothing is sent.
        if (!CommonUtil.isUsername(nickname)) {
            showToast("昵称请不要输入特殊字符");
            return;
        }
        // Length counts chars, so a five-character nickname is rejected.
        if (nickname.length() > 4) {
            showToast("昵称不可超过四个字");
            return;
        }
        if (ischeck == null || ischeck == 0) {
            showToast("会员信息审核中，请耐心等待。。。");
            return;
        }
        // Text fields are read only after validation passes; sex, strAge and strHeadImg come from
        // earlier taps and replies.
        signature = etSignature.getText().toString().trim();
        company = etCompany.getText().toString().trim();
        hangye = etHangye.getText().toString().trim();
        city = etCity.getText().toString().trim();
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.updateGeneral, RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .add("headimg", strHeadImg)
                .add("nickname", nickname)
                .add("sex", sex)
                .add("signature", signature)
                .add("company", company)
                .add("industry", hangye)
                .add("age", strAge)
                .add("city", city);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, UpLoadUserMessM.class) {
            @Override
            public void doWork(Object data, String code) {

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject jsonObject, String code, String message) {
                super.onFinally(jsonObject, code, message);
                // The dialog is built on every reply but shown only for code "000"; any other code
                // shows the server message instead.
                NormalDialog normalDialog = new NormalDialog(MessActivity.this);
                BounceTopEnter mBasIn = new BounceTopEnter();
                // The dialog cannot be cancelled, so its single button is the only way out.
                normalDialog.setCancelable(false);
                normalDialog.setCanceledOnTouchOutside(false);
                normalDialog.isTitleShow(true).btnNum(1).btnText("确定")
                        .content("提交成功！信息审核中请耐心等待。。。")
                        .contentGravity(Gravity.CENTER)
                        .showAnim(mBasIn);
                normalDialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        normalDialog.dismiss();
                        // Tells other screens to refresh their user UI before this screen closes.
                        EventBus.getDefault().post(new MessageEvent(EventType.Login_Update_UI));
                        baseContent.finish();
                    }
                });
                if (code.equals("000")) {
                    normalDialog.show();
                } else {
                    showToast(message);
                }
            }
        }, true);
    }

    /**
     * 检查对应的权限是否开启了
     */
    public boolean hasPermission(int groud) {
        // Group 4 checks the camera and any other value checks external storage write. -1 is
        // PackageManager.PERMISSION_DENIED, so only a denied permission returns false.
        boolean result = true;
        if (groud == 4) {
            int hasCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            result = !(hasCameraPermission == -1);
        } else {
            int hasReadStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            result = !(hasReadStoragePermission == -1);
        }
        return result;
    }

    private void startActForResult(int code, int requestCode) {
        if (hasPermission(code)) {
            startActivityForResult(new Intent(this, TakePhotoActivity.class).
                    putExtra("flag", code), requestCode);
        } else {
            // Without the permission an explanation dialog appears. Its first button only
            // dismisses, and the second dismisses and still opens TakePhotoActivity with the same
            // flag and request code.
            BounceTopEnter mBasIn = new BounceTopEnter();
            final NormalDialog dialog1 = new NormalDialog(baseContent);
            dialog1.isTitleShow(false)
                    .content(code == 4 ? "我们需要您的相机使用权限，用于您可以拍照上传图片，以便更换头像" : "我们需要您的存储使用权限，" +
                            "用于读取相册中的照片，以便更换头像。")
                    .contentGravity(Gravity.CENTER)
                    .showAnim(mBasIn)
                    .show();
            dialog1.setOnBtnClickL(() -> dialog1.dismiss(),
                    () -> {
                        dialog1.dismiss();
                        startActivityForResult(new Intent(this, TakePhotoActivity.class)
                                .putExtra("flag", code), requestCode);
                    });
        }
    }
}
