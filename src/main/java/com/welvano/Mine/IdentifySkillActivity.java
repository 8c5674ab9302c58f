/*
 * Lets a logged-in user fill in and submit a technician skill-certification form: nickname, a
 * self-introduction of at most 40 characters, a head image, ID card front and back, a personal
 * photo and a qualification certificate, plus chosen skill categories and service tags. onCreate
 * starts three independent requests: getuserInfo pre-fills earlier data, getUserSkillAndIndustry
 * builds one grid per skill category, and getUserServiceTag builds the tag grid and its
 * TagAdapter. Each tapped image opens TakePhotoActivity; the returned file is shown at once and
 * uploaded by postData2, which keeps the returned URL in the field chosen by picFlag. postData3
 * checks those URL fields, the texts, the category in Constans.SELPROJECTID and the adapter's
 * selected tags, then submits everything and closes the screen.
 */
package com.welvano.Mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.gridlayout.widget.GridLayout;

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
import com.welvano.Constans;
import com.welvano.Login.LoginActivity;
import com.welvano.Mine.adapter.MyAdapter;
import com.welvano.Mine.adapter.TagAdapter;
import com.welvano.Model.IdentifyMajorM;
import com.welvano.Model.MajorM;
import com.welvano.Model.UpLoadHeadImgM;
import com.welvano.Model.UpdateJishiEvent;
import com.welvano.Model.UserMagM;
import com.welvano.Model.UserSkilAuthlM;
import com.welvano.Model.UserTagAuthlM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.TakePhotoActivity;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.DpUtil;
import com.welvano.Utils.Param;
import com.welvano.Utils.PreferencesUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class IdentifySkillActivity extends BaseActivity {

    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;
    @BindView(R.id.iv_sfz_zheng)
    RoundedImageView ivSfzZheng;
    @BindView(R.id.iv_sfz_fan)
    RoundedImageView ivSfzFan;
    @BindView(R.id.iv_personal_zheng)
    RoundedImageView ivPersonalZheng;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.iv_personal_all)
    RoundedImageView ivPersonalAll;
    @BindView(R.id.et_jishiJianli)
    EditText etJishiJianli;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    List<MajorM.ResultObjBean.SiteListBean> siteList = new ArrayList<>();

    /**
     * Local files of the chosen pictures; they are only recorded here, while the upload and the
     * final submission work from the URL fields.
     */
    private File imageHead, imageSfzZheng, imageSfzFan, imagePersonZheng, imageJnzs;
    private NormalDialog dialog;
    /**
     * idcardimga, idcardimgb and faceimg hold server URLs for the ID front, ID back and personal
     * photo; they are filled by a finished upload or by the pre-filled profile, and postData3
     * requires all three.
     */
    private String userskill = "", idcardimga, idcardimgb, faceimg, usertpye = "0", siteid = "", showInfo = "";
    /**
     * Shared by every request method; each call replaces it before queuing, so it only ever refers
     * to the most recently built request.
     */
    private Request<String> mRequest;
    private boolean isrider = false;
    UserSkilAuthlM.ResultObjBean bean;
    @BindView(R.id.grid_layout)
    GridLayout gridLayout;
    @BindView(R.id.grid_layout_tag)
    GridLayout gridLayout_tag;
    /**
     * Server URLs of the head image and the certificate, set by upload or pre-fill; the
     * certificate is required on submit, the head image is sent even when still null.
     */
    private String imageHeadUrl;
    private String JnzsImageUrl;
    private GridView sobot_post_msg_pic;
    private Map<String, String> map;

    private TagAdapter tagAdapter;

    /**
     * Which picture the next photo result belongs to: 0 head, 1 ID front, 2 ID back, 3 personal
     * photo, 4 certificate. Set on click, read in selectPic and onActivityResult.
     */
    private int picFlag;
    /**
     * Read by the shared dialog's button: "1" finishes the activity, any other value only
     * dismisses the dialog.
     */
    String status = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identify_skill);
        // Binding must come before initView, which attaches a TextWatcher to the bound
        // etJishiJianli.
        ButterKnife.bind(this);
        initView();
        // Both are static, so they are cleared before loading to keep a selection from an earlier
        // screen out of this form's submit check.
        Constans.seltype = "";
        Constans.SELPROJECTID = "";
        // The three requests are queued one after another without waiting, so their callbacks may
        // run in any order; each fills its own views.
        getuserInfo();
        getUserSkillAndIndustry();
        getUserServiceTag();
    }

    @Override
    public void initView() {
        super.initView();
        changeTitle("技能认证", true);
        // One dialog reused for messages; it cannot be cancelled by back or outside touch and has
        // a single button.
        dialog = new NormalDialog(IdentifySkillActivity.this);
        dialog.setCancelable(false);
        BounceTopEnter mBasIn = new BounceTopEnter();
        dialog.isTitleShow(true).btnNum(1).contentGravity(Gravity.CENTER).showAnim(mBasIn).setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                if ("1".equals(status)) {
                    finish();
                } else {
                    dialog.dismiss();
                }

            }
        });

        etJishiJianli.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Truncating with setText fires afterTextChanged again, but the new length is
                // exactly 40, so the check fails and there is no loop. Pasting 55 characters
                // leaves the first 40 and moves the cursor to the end.
                if (s != null) {
                    int length = s.length();
                    if (length > 40) {
                        etJishiJianli.setText(s.subSequence(0, 40));
                        etJishiJianli.setSelection(40);
                        showToast("自我简介最多40个字");
                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_head_img, R.id.iv_sfz_zheng, R.id.iv_sfz_fan, R.id.iv_personal_zheng, R.id.btn_commit, R.id.iv_personal_all})
    public void onViewClicked(View view) {
        // The image cases only record picFlag before calling selectPic, since the photo result
        // comes back later in onActivityResult and needs to know its target.
        switch (view.getId()) {
            case R.id.iv_head_img:
                picFlag = 0;
                selectPic();
                break;
            case R.id.iv_sfz_zheng:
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
            case R.id.btn_commit:
                postData3();
                break;
            case R.id.iv_personal_all:
                picFlag = 4;
                selectPic();
                break;

        }
    }

    /**
     * 选择图片
     */
    @Override
    public void selectPic() {
        super.selectPic();
        // The head image opens the photo screen with flag 5 and every other picture with flag 2;
        // both use request code 102. Neither value is 1 or 4, so hasPermission checks storage
        // only.
        if (picFlag == 0) {
            startActForResult(5, 102);
        } else {
            startActForResult(2, 102);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only 102 is requested here; 101 is accepted as well. data is read without a null
            // check, which relies on the photo screen returning an intent with RESULT_OK.
            if (requestCode == 101 || requestCode == 102) {
                // The photo screen returns the chosen file's path in the "data" extra; an empty
                // path leaves the form unchanged.
                String path = data.getStringExtra("data");
                if (!CommonUtil.isEmpty(path)) {
                    File file = new File(path);
                    RequestOptions requestOptions = new RequestOptions()
                            .placeholder(R.mipmap.renzheng_zheng_new).centerInside();
                    RequestOptions requestOptions3 = new RequestOptions()
                            .placeholder(R.mipmap.deer).centerInside();
                    // The preview is shown before the upload starts, so the view shows the new
                    // picture even while its URL field still holds the old value.
                    if (picFlag == 0) {
                        //头像
                        Glide.with(getApplicationContext()).load(Uri.fromFile(file)).apply(requestOptions3).into(ivHeadImg);
                        imageHead = file;
                        // picFlag is passed by value, so the callback fills the field for this
                        // picture even if another image is tapped before the response arrives.
                        postData2(picFlag, file);
                    }
                    if (picFlag == 1) {
                        //身份证正面
                        Glide.with(getApplicationContext()).load(Uri.fromFile(file)).apply(requestOptions).into(ivSfzZheng);
                        imageSfzZheng = file;
                        postData2(picFlag, file);
                    }

                    if (picFlag == 2) {
                        //身份证反面
                        Glide.with(getApplicationContext()).load(Uri.fromFile(file)).apply(requestOptions).into(ivSfzFan);
                        imageSfzFan = file;
                        postData2(picFlag, file);
                    }
                    if (picFlag == 3) {
                        //个人照
                        Glide.with(getApplicationContext()).load(Uri.fromFile(file)).apply(requestOptions).into(ivPersonalZheng);
                        imagePersonZheng = file;
                        postData2(picFlag, file);
                    }
                    if (picFlag == 4) {
                        //证书
                        Glide.with(getApplicationContext()).load(Uri.fromFile(file)).apply(requestOptions).into(ivPersonalAll);
                        imageJnzs = file;
                        postData2(picFlag, file);
                    }

                }
            }
        }
    }


    public void postData2(int flag, File file) {
        // Uploads one image file as multipart field "image"; the session comes from the stored
        // loginId and ticket headers, as in every request in this activity.
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.uploadImg, RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        mRequest.add("image", file);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, UpLoadHeadImgM.class) {

            @Override
            public void doWork(Object t, String resultCode) {
                // The server returns the stored URL in resultObj.urls; flag picks which of the
                // five URL fields it replaces.
                UpLoadHeadImgM headImgM = (UpLoadHeadImgM) t;
                if (flag == 0) {
                    //头像
                    imageHeadUrl = headImgM.getResultObj().getUrls();
                }
                if (flag == 1) {
                    //身份证正面
                    idcardimga = headImgM.getResultObj().getUrls();
                }

                if (flag == 2) {
                    //身份证反面
                    idcardimgb = headImgM.getResultObj().getUrls();
                }
                if (flag == 3) {
                    //个人正面照
                    faceimg = headImgM.getResultObj().getUrls();
                }
                if (flag == 4) {
                    //职业证书
                    JnzsImageUrl = headImgM.getResultObj().getUrls();
                }

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // On failure the previous URL field stays as it was. Flags 1 to 4 have their
                // preview reset to the placeholder image; the head image (flag 0) keeps showing
                // the unsent picture.
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了(添加照片失败)");
                RequestOptions requestOptions1 = new RequestOptions()
                        .placeholder(R.mipmap.deer);
                if (flag == 1) {
                    Glide.with(getApplicationContext()).load(R.mipmap.renzheng_zheng_new).apply(requestOptions1).into(ivSfzZheng);
                }

                if (flag == 2) {
                    Glide.with(getApplicationContext()).load(R.mipmap.renzheng_zheng_new).apply(requestOptions1).into(ivSfzFan);
                }
                if (flag == 3) {
                    Glide.with(getApplicationContext()).load(R.mipmap.renzheng_zheng_new).apply(requestOptions1).into(ivPersonalZheng);
                }
                if (flag == 4) {
                    Glide.with(getApplicationContext()).load(R.mipmap.renzheng_zheng_new).apply(requestOptions1).into(ivPersonalAll);
                }
            }

            @Override
            public void onFinally(JSONObject jb, String resultCode, String msg) {
                super.onFinally(jb, resultCode, msg);
                // A resultCode of "-1" signals a server-side error whose message is shown as a
                // toast.
                if (resultCode.equals("-1")) {
                    showToast(msg);
                }
            }

        }, true);
    }


    @Override
    public void postData3() {
        super.postData3();
        // The introduction is trimmed before validation and sending, so only-space text counts as
        // empty.
        String jishiInfo = etJishiJianli.getText().toString().trim();
        if (TextUtils.isEmpty(etNickname.getText())) {
            showToast("请输入昵称");
            return;
        }
        // Length counts UTF-16 characters: five letters fail, four Chinese characters pass.
        if (etNickname.getText().length() > 4) {
            showToast("昵称不可超过四个字");
            return;
        }

        // Checks stop at the first failure, each with its own toast, so the user fixes one field
        // at a time in this order: nickname, introduction, three ID photos, category, tags,
        // certificate.
        if (jishiInfo.length() <= 0) {
            showToast("自我介绍不能为空");
            return;
        }
        // The TextWatcher already limits raw input to 40, so this mainly covers text set
        // programmatically, such as the pre-filled introduction.
        if (jishiInfo.length() > 40) {
            showToast("自我介绍不能超过40个字");
            return;
        }
        if (TextUtils.isEmpty(idcardimga)) {
            showToast("请上传三张照片");
            return;
        }
        if (TextUtils.isEmpty(idcardimgb)) {
            showToast("请上传三张照片");
            return;
        }
        if (TextUtils.isEmpty(faceimg)) {
            showToast("请上传三张照片");
            return;
        }
        // Constans.SELPROJECTID is cleared in onCreate and read here as the selected skill
        // category; it is sent below as userskill.
        if (Constans.SELPROJECTID.isEmpty()) {
            showToast("请选择技师类型");
            return;
        }
        // tagAdapter stays null until the tag list has loaded, so submitting earlier gives the
        // same toast as choosing no tag.
        if (tagAdapter == null || tagAdapter.selTag.isEmpty()) {
            showToast("请选择技师标签");
            return;
        }
        if (TextUtils.isEmpty(JnzsImageUrl)) {
            showToast("请上传资质证书");
            return;
        }

        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.UserSkillAuthNew, RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        // headimg is not validated; when no head image was uploaded or pre-filled, imageHeadUrl is
        // still null here.
        mRequest.add("headimg", imageHeadUrl);
        mRequest.add("idcardimga", idcardimga);
        mRequest.add("idcardimgb", idcardimgb);
        mRequest.add("faceimg", faceimg);
        mRequest.add("qualificationcertificate", JnzsImageUrl);
        mRequest.add("userskill", Constans.SELPROJECTID);
        mRequest.add("jishijianjie", jishiInfo);
        // Sends the adapter's current selTag collection as the usertag parameter.
        mRequest.add("usertag", tagAdapter.selTag);
        mRequest.add("nickname", etNickname.getText().toString());
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, IdentifyMajorM.class) {

            @Override
            public void doWork(Object t, String resultCode) {
                IdentifyMajorM majorM = (IdentifyMajorM) t;
                if (TextUtils.isEmpty(majorM.getMessage())) {
                    showToast("提交成功");
                } else {
                    showToast(majorM.getMessage());
                }
                // Tells other screens, through EventBus, that the technician data changed, before
                // this activity closes.
                EventBus.getDefault().post(new UpdateJishiEvent());
                // The activity closes on any doWork result; the server message, if present, is
                // shown instead of the default success toast.
                baseContent.finish();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject jb, String resultCode, String msg) {
                super.onFinally(jb, resultCode, msg);
                if (resultCode.equals("-1")) {
                    showToast(msg);
                }
            }

        }, true);
    }


    private void startActForResult(int flag, int type) {
        // flag is forwarded to TakePhotoActivity as the "flag" extra and type becomes the request
        // code checked in onActivityResult.
        if (hasPermission(flag)) {
            startActivityForResult(new Intent(IdentifySkillActivity.this, TakePhotoActivity.class)
                    .putExtra("flag", flag), type);
        } else {
            BounceTopEnter mBasIn = new BounceTopEnter();
            final NormalDialog dialog = new NormalDialog(baseContent);
            // Flags 1 and 4 ask for camera access; any other flag, including the 2 and 5 sent by
            // selectPic, asks for storage.
            dialog.isTitleShow(false)
                    .content(flag == 1 || flag == 4 ? "我们需要您的相机使用权限，用于您填写并完善您的相关资料" : "我们需要您的存储使用权限，用于您填写并完善您的相关资料。")
                    .contentGravity(Gravity.CENTER)
                    .showAnim(mBasIn)
                    .show();
            // The first listener only dismisses. The second dismisses and still opens the photo
            // screen with the same flag and request code, even though the permission check failed.
            dialog.setOnBtnClickL(
                    () -> dialog.dismiss(),
                    () -> {
                        dialog.dismiss();
                        startActivityForResult(new Intent(IdentifySkillActivity.this, TakePhotoActivity.class)
                                .putExtra("flag", flag), type);
                    });
        }
    }

    /**
     * 判断存储权限
     *
     * @param flag
     * @return
     */
    public boolean hasPermission(int flag) {
        boolean flags = false;
        // Flags 1 and 4 need both CAMERA and WRITE_EXTERNAL_STORAGE granted; every other flag
        // needs only storage. It only checks; no permission is requested here.
        if (flag == 1 || flag == 4) {
            flags = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED;
        } else {
            flags = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED;
        }
        return flags;
    }

    /**
     * Counts item clicks across every category grid built by setDatass; the shown code only
     * increments it and never lowers it.
     */
    private int selflag = 0;

    public void setDatass(List<UserSkilAuthlM.ResultObjBean.UserskillListBean> beans) {
        // Builds the category section: for each category with at least one skill, a title TextView
        // followed by a 4-column GridView backed by MyAdapter.
        gridLayout.setRowCount(beans.size());//行
        gridLayout.setColumnCount(1);//列
        map = new HashMap<>();
        for (int i = 0; i < beans.size(); i++) {
            // Categories with an empty skill list get neither a title nor a grid.
            if (beans.get(i).getSkillList().size() != 0) {
                TextView textView = new TextView(this);
                textView.setText(beans.get(i).getName());
                textView.setWidth(DpUtil.dp2px(300));
                textView.setHeight(DpUtil.dp2px(40));
                textView.setPadding(20, 0, 0, 0);
                textView.setTextSize(14);
                textView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                gridLayout.addView(textView);

                GridView sobot_post_msg_pic = new GridView(this);
                // 每行4列
                sobot_post_msg_pic.setNumColumns(4);
                sobot_post_msg_pic.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
                sobot_post_msg_pic.setBackgroundColor(Color.parseColor("#ffffff"));

                // Each category's adapter gets its own key, "p0", "p1" and so on, built from the
                // list index, so skipped categories leave gaps in the sequence.
                String s = "p" + i;
                MyAdapter myAdapter = new MyAdapter(this, beans.get(i).getSkillList(), s);
                sobot_post_msg_pic.setSelector(R.color.transparent);
                sobot_post_msg_pic.setAdapter(myAdapter);

                sobot_post_msg_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The first two clicks raise the counter to 1 and then 2; every later
                        // click on any category shows the "at most three" toast and leaves it at
                        // 2.
                        if (selflag >= 2) {
                            showToast("您最多可选择三项");
                        } else {
                            selflag++;
                        }
                    }
                });


                // The first spec is passed as the row spec and the second (0) as the column
                // spec. The row is left undefined, so like the title TextView added just before
                // it, each category's grid is auto-placed, landing in the row below its title.
                GridLayout.Spec columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1);
                GridLayout.Spec rowSpec = GridLayout.spec(0, 1);
                GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(columnSpec, rowSpec);
                layoutParams.topMargin = DpUtil.dp2px(18);
                // Height is one 60 dp row per four skills, rounded up: 6 skills gives ceil(1.5) =
                // 2, so 120 dp; 4 skills gives 60 dp. The GridView is sized this way so it does
                // not need to scroll inside the page.
                int b = (int) Math.ceil(0.25 * beans.get(i).getSkillList().size()) * 60;
                layoutParams.height = DpUtil.dp2px(b);
                gridLayout.addView(sobot_post_msg_pic, layoutParams);
            }

        }
    }

    public void setDatasss(List<UserTagAuthlM.ResultObjBean> beans) {
        gridLayout_tag.setRowCount(beans.size());//行
        gridLayout_tag.setColumnCount(1);//列
        map = new HashMap<>();


        // Unlike setDatass, all tags go into a single 4-column grid in row 0, column 0 of
        // gridLayout_tag.
        GridView sobot_post_msg_pic = new GridView(this);
        sobot_post_msg_pic.setNumColumns(4);
        sobot_post_msg_pic.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        sobot_post_msg_pic.setBackgroundColor(Color.parseColor("#ffffff"));
        // Assigning tagAdapter here is what lets postData3 read the selected tags; until this runs
        // the submit stops at the tag check.
        tagAdapter = new TagAdapter(this, beans);
        sobot_post_msg_pic.setSelector(R.color.transparent);
        sobot_post_msg_pic.setAdapter(tagAdapter);
        GridLayout.Spec columnSpec = GridLayout.spec(0, 1);
        GridLayout.Spec rowSpec = GridLayout.spec(0, 1);
        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(columnSpec, rowSpec);
        layoutParams.topMargin = DpUtil.dp2px(18);

        // Same rule as the skill grids: 9 tags gives ceil(2.25) = 3 rows, so 180 dp.
        int b = (int) Math.ceil(0.25 * beans.size()) * 60;
        layoutParams.height = DpUtil.dp2px(b);
        gridLayout_tag.addView(sobot_post_msg_pic, layoutParams);
    }

    //获取技能与行业
    private void getUserSkillAndIndustry() {
        // Loads the skill categories; the path is written inline rather than taken from Api like
        // the other requests.
        mRequest = NoHttp.createStringRequest(Api.baseUrl + "business/userAuth/getUserSkillAndIndustry", RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, UserSkilAuthlM.class) {

            @Override
            public void doWork(Object t, String resultCode) {
                UserSkilAuthlM skillAndIndustryM = (UserSkilAuthlM) t;

                List<UserSkilAuthlM.ResultObjBean.UserskillListBean> skillList = skillAndIndustryM.getResultObj().getUserskillList();
                // Only userskillList from the result is used; it is passed straight to setDatass
                // to build the grids.
                setDatass(skillList);

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject jb, String resultCode, String msg) {
                super.onFinally(jb, resultCode, msg);
                if (resultCode.equals("-1")) {
                    showToast(msg);
                }
            }

        }, true);
    }

    //获取技师标签
    private void getUserServiceTag() {
        // Loads the selectable technician tags and hands the resultObj list to setDatasss.
        mRequest = NoHttp.createStringRequest(Api.baseUrl + "business/businessOrder/getUserSkillTag", RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, UserTagAuthlM.class) {

            @Override
            public void doWork(Object t, String resultCode) {
                UserTagAuthlM userTag = (UserTagAuthlM) t;

                List<UserTagAuthlM.ResultObjBean> beans = userTag.getResultObj();
                setDatasss(beans);

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject jb, String resultCode, String msg) {
                super.onFinally(jb, resultCode, msg);
                if (resultCode.equals("-1")) {
                    showToast(msg);
                }
            }

        }, true);
    }


    /**
     * 获取用户信息
     */

    public void getuserInfo() {
        // Without the stored isLogin flag nothing is requested, and the form starts empty.
        if (PreferencesUtils.getBoolean(baseContent, "isLogin", false)) {
            mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.getGeneral, RequestMethod.POST);
            mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
            mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
            mRequest.addHeader("loginTerminal", Api.loginTerminal);

            CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, UserMagM.class) {
                @Override
                public void doWork(Object t, String flag) {
                    // Only resultCode "000" fills the form; any other code leaves the fields as
                    // they are.
                    if (flag.equals("000")) {
                        UserMagM taskObj = (UserMagM) t;
                        UserMagM.ResultObjBean bean = taskObj.getResultObj();
                        // lifeimage is a comma-separated URL list; in order, the first three
                        // entries fill the ID front, ID back and personal photo, and later entries
                        // are ignored.
                        if (bean.getLifeimage() != null) {
                            String image = bean.getLifeimage();
                            if (image != null && image.length() != 0) {
                                String[] array = image.split(",");
                                RequestOptions requestOptions = new RequestOptions();
                                for (int i = 0; i < array.length; i++) {
                                    if (i == 0) {
                                        // The appended query string is used only for loading the
                                        // preview; the field stores the plain URL, so a later
                                        // submit sends it unchanged.
                                        Glide.with(baseContent)
                                                .load(array[i] + "?imageView2/0/w/200/h/200")
                                                .apply(requestOptions)
                                                .into(ivSfzZheng);
                                        // Setting these URL fields lets postData3 pass the photo
                                        // checks without a new upload.
                                        idcardimga = array[i];
                                    }
                                    if (i == 1) {
                                        Glide.with(baseContent)
                                                .load(array[i] + "?imageView2/0/w/200/h/200")
                                                .apply(requestOptions)
                                                .into(ivSfzFan);
                                        idcardimgb = array[i];
                                    }
                                    if (i == 2) {
                                        Glide.with(baseContent)
                                                .load(array[i] + "?imageView2/0/w/200/h/200")
                                                .apply(requestOptions)
                                                .into(ivPersonalZheng);
                                        faceimg = array[i];
                                    }
                                }
                            }
                            // The introduction is pre-filled only when lifeimage is non-null,
                            // because this check sits inside that block.
                            if (bean.getLifeintroduce() != null) {
                                etJishiJianli.setText(bean.getLifeintroduce());
                            }
                        }

                        if (!TextUtils.isEmpty(bean.getNickname())) {
                            etNickname.setText(bean.getNickname());
                        }

                        // The head image and certificate are pre-filled only when their URLs are
                        // non-empty, and the URL fields are set with them so submit can reuse
                        // them.
                        if (!TextUtils.isEmpty(bean.getHeadimg())) {
                            Glide.with(baseContent).load(bean.getHeadimg())
                                    .apply(new RequestOptions().placeholder(R.mipmap.deer))
                                    .into(ivHeadImg);
                            imageHeadUrl = bean.getHeadimg();
                        }

                        if (!TextUtils.isEmpty(bean.getQualificationcertificate())) {
                            Glide.with(baseContent).load(bean.getQualificationcertificate())
                                    .apply(new RequestOptions().placeholder(R.mipmap.renzheng_zheng_new))
                                    .into(ivPersonalAll);
                            JnzsImageUrl = bean.getQualificationcertificate();
                        }

                    }
                }

                @Override
                public void onFailed(int what, Response<String> response) {
                    super.onFailed(what, response);
                    showToast("网络君去寻找诗和远方了");
                }

                @Override
                public void onFinally(JSONObject jb, String resultCode, String msg) {
                    super.onFinally(jb, resultCode, msg);
                    try {
                        // resultCode "109" means the session was replaced by a login elsewhere; a
                        // non-cancelable dialog then sends the user to log in again. A response
                        // without that key lands in the JSONException catch.
                        if (jb.getString("resultCode").equals("109")) {
                            final NormalDialog dialog = new NormalDialog(baseContent);
                            BounceTopEnter mBasIn = new BounceTopEnter();
                            dialog.setCancelable(false);
                            dialog.isTitleShow(true).btnNum(1).btnText("确定").content("您的账号在其他地方登录\n是否重新登录").contentGravity(Gravity.CENTER).showAnim(mBasIn).setCanceledOnTouchOutside(false);

                            dialog.setOnBtnClickL(new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                    // isLogin is cleared before LoginActivity opens, so
                                    // getuserInfo on a later screen skips its request until the
                                    // user logs in again.
                                    PreferencesUtils.putBoolean(baseContent, "isLogin", false);
                                    startActivity(new Intent(baseContent, LoginActivity.class).putExtra(Param.Login, "1"));
                                }
                            });
                            dialog.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, false);

        }
    }


}
