/*
 * Collects a user's avatar, nickname, sex, birth date, industry and company name, and submits them
 * to the server. Picking an avatar opens TakePhotoActivity; the returned image is shown with Glide
 * and uploaded at once, and the URL from that upload is kept in strHeadImg. On commit, the text
 * fields are read, each value is checked in turn, and only if all are present does
 * supplyPersonalData post them. When the server answers with result code "000", that method opens
 * MainActivity and finishes this screen. The back key is consumed, and the only finish call here
 * follows that successful submit.
 */
package com.welvano.Login;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.MainActivity;
import com.welvano.Model.UpLoadHeadImgM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.TakePhotoActivity;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.api.BaseUrl;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.util.Calendar;

import org.json.JSONObject;

/*
 * 完善个人资料
 * */
public class WanShanZiLiaoActivity extends BaseActivity {
    @BindView(R.id.iv_head_img)
    RoundedImageView ivHeadImg;
    @BindView(R.id.etNickName)
    EditText etNickName;
    @BindView(R.id.rb_Nan)
    RadioButton rbNan;
    @BindView(R.id.rb_Nv)
    RadioButton rbNv;
    @BindView(R.id.et_industry)
    EditText etIndustry;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_Sex)
    EditText etSex;
    @BindView(R.id.et_Age)
    EditText etAge;
    @BindView(R.id.ll_age)
    LinearLayout ll_age;
    @BindView(R.id.et_companyName)
    EditText etCompanyName;

    /**
     * The picked image file; uploadImg attaches this file, so it is assigned before the upload
     * starts.
     */
    File fileHeadimg;
    private Request<String> mRequest;
    /**
     * sex holds "0" or "1" from the radio buttons. strHeadImg stays null until an upload response
     * is handled in doWork, and that is what the avatar check on commit tests.
     */
    private String sex, strHeadImg, companyname, industry, nickname;
    /**
     * age is -1 until a date is picked. strAge holds the picked date as year-month-day with
     * two-digit month and day, and it is the value that is validated and sent as the age.
     */
    private int age = -1;
    private String strAge = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wan_shan_zi_liao);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_head_img, R.id.rb_Nan, R.id.rb_Nv, R.id.tv_commit, R.id.ll_age})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head_img:
                selectPic();
                break;
            case R.id.rb_Nan:
                // The code stored in sex is what gets sent; etSex only shows matching text to the
                // user.
                sex = "0";
                etSex.setText("男");
                break;
            case R.id.rb_Nv:
                sex = "1";
                etSex.setText("女");

                break;
            case R.id.tv_commit:
                // The checks run in a fixed order and stop at the first missing value with a
                // toast. With several values empty, the user hears only about the earliest one,
                // and the avatar is checked first.
                nickname = etNickName.getText().toString().trim();
                industry = etIndustry.getText().toString().trim();
                companyname = etCompanyName.getText().toString().trim();

                if (CommonUtil.isEmpty(strHeadImg)) {
                    showToast("请上传头像");
                    return;
                }
                if (CommonUtil.isEmpty(nickname)) {
                    showToast("请填写昵称");
                    return;
                }
                if (CommonUtil.isEmpty(sex)) {
                    showToast("请选择性别");
                    return;
                }
                // This tests strAge, not etAge, so any picked date passes even when the computed
                // age was negative and etAge kept its old text.
                if (CommonUtil.isEmpty(strAge)) {
                    showToast("请填写年龄");
                    return;
                }
                if (CommonUtil.isEmpty(industry)) {
                    showToast("请填写行业");
                    return;
                }
                if (CommonUtil.isEmpty(companyname)) {
                    showToast("请填写公司名");
                    return;
                }
                supplyPersonalData();

                break;
            case R.id.ll_age:

                // The picker opens on today's date; Calendar and DatePickerDialog both count
                // months from zero, so the values pass straight through.
                Calendar calendar = Calendar.getInstance();
                //获取系统的日期

                int year = calendar.get(Calendar.YEAR);//年
                int month = calendar.get(Calendar.MONTH);//月
                int day = calendar.get(Calendar.DAY_OF_MONTH);//日
                DatePickerDialog dialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
                                int tempYear = Calendar.getInstance().get(Calendar.YEAR);
                                // Age is the difference in calendar years only. For example, a
                                // birth year two years before the current one gives 2, whatever
                                // the month and day.
                                age = tempYear - year;
                                // A future year makes age negative; then only a toast is shown and
                                // etAge is left as it was, but strAge below is still updated.
                                if (age < 0) {
                                    showToast("请选择正确的出生年月");
                                } else {
                                    etAge.setText("" + age);
                                }

                                int a = year;
                                int b = month + 1;
                                int c = dayOfMonth;
                                String b1 = b + "";
                                String c1 = c + "";
                                // month is zero-based, so month < 9 covers displayed months 1 to
                                // 9, which get a leading zero. For example, month 2 and day 5
                                // become "03" and "05".
                                if (month < 9) {
                                    b1 = "0" + b1;
                                }
                                if (c < 10) {
                                    c1 = "0" + c1;
                                }
                                strAge = a + "-" + b1 + "-" + c1;

                            }
                        }, year, month, day);
                dialog.show();
                break;
        }
    }

    @Override
    public void selectPic() {
        // Item positions map to TakePhotoActivity's flag: position 0 sends flag 1 with request
        // code 101, and position 1 sends flag 2 with request code 102. onActivityResult treats
        // both codes the same way.
        final String[] items = new String[]{"拍照", "从相册选择"};
        final ActionSheetDialog dialog = new ActionSheetDialog(WanShanZiLiaoActivity.this, items, null);
        dialog.isTitleShow(true)
                .title("请选择上传方式")
                .titleTextColor(Color.parseColor("#999999"))
                .itemTextColor(Color.parseColor("#666666"))
                .show();
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            switch (position) {
                case 0:
                    startActForResult(1, 101);
                    break;
                case 1:
                    startActForResult(2, 102);
                    break;
            }
            dialog.dismiss();
        });
    }

    private void startActForResult(int flag, int reqCode) {
        startActivityForResult(new Intent(this, TakePhotoActivity.class).putExtra("flag", flag), reqCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that is not RESULT_OK returns here, so the "data" extra holding the image path
        // is read only from an OK result.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 101 || requestCode == 102) {
            String datas = data.getStringExtra("data");
            if (!CommonUtil.isEmpty(datas)) {
                File file = new File(datas);
                // The image is shown from the local file first, with a placeholder while it loads;
                // the upload then runs independently.
                RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.deer);
                Glide.with(getApplicationContext())
                        .load(Uri.fromFile(file))
                        .apply(requestOptions)
                        .into(ivHeadImg);
                // The file is stored before uploadImg runs, because uploadImg reads fileHeadimg to
                // attach the image.
                fileHeadimg = file;
                uploadImg();
            }
        }
    }


    public void uploadImg() {

        // Posts fileHeadimg as "image" with the login id, ticket and terminal headers read from
        // preferences. The URL from the response replaces strHeadImg, which the commit check and
        // supplyPersonalData both use.
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.uploadImg, RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(this, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(this, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .add("image", fileHeadimg);

        CallServer.getRequestInstance().add(WanShanZiLiaoActivity.this, mRequest, new CustomHttpListener(this, true, UpLoadHeadImgM.class) {
            @Override
            public void doWork(Object o, String msg) {
                UpLoadHeadImgM upLoadHeadImgM = (UpLoadHeadImgM) o;
                strHeadImg = upLoadHeadImgM.getResultObj().getUrls();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject jobj, String resultCode, String errorMsg) {
                super.onFinally(jobj, resultCode, errorMsg);
                // For result code "-1", the server's error message is shown to the user.
                if (resultCode.equals("-1")) {
                    showToast(errorMsg);
                }
            }
        }, true);
    }

    /**
     * Sends every collected value as form fields, with the same auth headers as uploadImg, so
     * loginid goes both as a header and as a field. It relies on onViewClicked having checked all
     * values first.
     */
    public void supplyPersonalData() {

        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/userAuth/supplyPersonalData", RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(this, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(this, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)

                .add("loginid", PreferencesUtils.getString(this, "loginId"))
                .add("headimg", strHeadImg)
                .add("nickname", nickname)
                .add("sex", sex)  //0男1女
                .add("age", strAge)
                .add("industry", industry)
                .add("companyname", companyname);

        CallServer.getRequestInstance().add(WanShanZiLiaoActivity.this, mRequest, new CustomHttpListener(this, true, UpLoadHeadImgM.class) {
            @Override
            public void doWork(Object o, String msg) {
                // The response is parsed as UpLoadHeadImgM, and its URL overwrites strHeadImg
                // again.
                UpLoadHeadImgM upLoadHeadImgM = (UpLoadHeadImgM) o;
                strHeadImg = upLoadHeadImgM.getResultObj().getUrls();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject jobj, String resultCode, String errorMsg) {
                super.onFinally(jobj, resultCode, errorMsg);
                // Success is judged by result code "000" here. MainActivity is opened and this
                // activity is finished, so it does not stay on the back stack.
                if (resultCode.equals("000")) {
                    showToast("资料完善成功");
                    goToActivity(MainActivity.class);
                    finish();
                }
            }
        }, true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and does nothing; all other keys fall through to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;

            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
