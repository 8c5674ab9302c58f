/*
 * Runs the skill-certification form: on start it loads a skill/industry list and a service-tag
 * list from the server and builds tappable grids from each. Tapping an image slot sets picFlag and
 * opens a camera/album choice via TakePhotoActivity. Each returned photo is shown and uploaded at
 * once, and the returned URL is kept in idcardimga, idcardimgb or faceimg. The commit button runs
 * postData3, which checks the intro length, the three URLs, Constans.SELPROJECTID and the tag
 * selection in that order, posts them all, and closes the screen on success. picFlag must be set
 * before selectPic, because onActivityResult reads it to decide which slot a result belongs to.
 */
package com.welvano.Mine;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import androidx.gridlayout.widget.GridLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Constans;
import com.welvano.Mine.adapter.MyAdapter;
import com.welvano.Mine.adapter.TagAdapter;
import com.welvano.Model.IdentifyMajorM;
import com.welvano.Model.MajorM;
import com.welvano.Model.UpLoadHeadImgM;
import com.welvano.Model.UserSkilAuthlM;
import com.welvano.Model.UserTagAuthlM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.TakePhotoActivity;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.DpUtil;
import com.welvano.Utils.PreferencesUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sobot.chat.adapter.base.SobotPicListAdapter;
import com.sobot.chat.api.model.ZhiChiUploadAppFileModelResult;
import com.sobot.chat.widget.dialog.SobotSelectPicDialog;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class IdentifySkillEditActivity extends BaseActivity {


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
    @BindView(R.id.et_jishiJianli)
    EditText etJishiJianli;
    @BindView(R.id.grid_layout)
    GridLayout gridLayout;
    @BindView(R.id.grid_layout_tag)
    GridLayout gridLayout_tag;

    private SobotSelectPicDialog menuWindow;


    private SobotPicListAdapter adapter;
    /**
     * Single-button, non-cancelable notice dialog configured in initView; its button behaviour
     * depends on status.
     */
    private NormalDialog dialog;

    //+++++++++拍照相关++++++++++++
    private int picFlag;

    private GridView sobot_post_msg_pic;
    /**
     * Shared by every request method and overwritten on each call, so after onCreate it refers to
     * whichever of the two startup requests was created last, not to the one in flight.
     */
    private Request<String> mRequest;

    private Map<String, String> map;

    List<MajorM.ResultObjBean.SiteListBean> siteList = new ArrayList<>();
    private String userskill="";

    private TagAdapter tagAdapter;

    private String usertpye = "0";
    private String siteid = "";
    private String showInfo = "";
    private boolean isrider = false;
    /**
     * Read by the notice dialog's button: "1" closes the activity, any other value only dismisses
     * the dialog.
     */
    String status = "";


    //上传后返回的图片地址
    private String idcardimga, idcardimgb, faceimg;

    private List<ZhiChiUploadAppFileModelResult> pic_list = new ArrayList<>();

    /**
     * Local files last chosen for slots 1 to 3; submission sends only the uploaded URLs, not these
     * files.
     */
    private File imageSfzZheng, imageSfzFan, imagePersonZheng;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identify_skill);
        ButterKnife.bind(this);
        initView();
        // Clears shared static selections so that a value left from an earlier screen can't
        // satisfy the SELPROJECTID check in postData3.
        Constans.seltype = "";
        Constans.SELPROJECTID = "";
        // The two loads run independently. tagAdapter stays null until getUserServiceTag succeeds,
        // so submitting before then is refused in postData3 as a missing tag.
        getUserSkillAndIndustry();

        getUserServiceTag();
    }

    @Override
    public void initView() {
        super.initView();
        changeTitle("技能认证", true);
        // Cancelable is false and touches outside are ignored, so the only way out is its one
        // button.
        dialog = new NormalDialog(this);
        dialog.setCancelable(false);
        BounceTopEnter mBasIn = new BounceTopEnter();
        dialog.isTitleShow(true)
                .btnNum(1)
                .contentGravity(Gravity.CENTER)
                .showAnim(mBasIn)
                .setCanceledOnTouchOutside(false);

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
    }

    @OnClick({R.id.iv_sfz_zheng, R.id.iv_sfz_fan, R.id.iv_personal_zheng, R.id.iv_personal_all, R.id.btn_commit})
    public void onViewClicked(View view) {
        // picFlag records the tapped slot for onActivityResult; for example, tapping iv_sfz_fan
        // sets 2, so the chosen image is shown in ivSfzFan and its upload URL lands in idcardimgb.
        switch (view.getId()) {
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
            case R.id.iv_personal_all:
                picFlag = 4;
                selectPic();
                break;
            case R.id.btn_commit:
                postData3();
                break;
        }
    }


    /**
     * 选择图片
     */
    @Override
    public void selectPic() {
        super.selectPic();
        // Menu position 0 maps to flag 1 with request code 101, and position 1 maps to flag 2 with
        // request code 102.
        String[] TAKE_PHONE = {"拍照", "从相册选择"};
        final ActionSheetDialog dialog = new ActionSheetDialog(baseContent, TAKE_PHONE, null);
        dialog.isTitleShow(true).title("请选择上传方式")
                .titleTextColor(Color.parseColor("#999999"))
                .itemTextColor(Color.parseColor("#666666"));
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            switch (position) {
                case 0:
                    startActForResult(1, 101);
                    break;
                case 1:
                    startActForResult(2, 102);
                    break;
            }
            // The sheet is dismissed after either choice, and also if an unexpected position
            // arrives.
            dialog.dismiss();
        });
        dialog.show();

    }


    /**
     * 处理图片选择的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so cancelling keeps the slot's previous image
        // and URL.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101://相机
                // Both request codes are handled the same way; only TakePhotoActivity's flag
                // differs between camera and album.
                case 102://相册
                    String path = data.getStringExtra("data");
                    // An empty path means nothing was chosen, so the slot is left untouched.
                    if (!CommonUtil.isEmpty(path)) {
                        File file1 = new File(path);
                        // Each slot gets its own placeholder, shown while Glide loads the new
                        // file.
                        RequestOptions options1 =
                                new RequestOptions()
                                        .placeholder(R.mipmap.renzheng_zheng);
                        RequestOptions options2 =
                                new RequestOptions()
                                        .placeholder(R.mipmap.renzheng_fan);
                        RequestOptions options3 =
                                new RequestOptions()
                                        .placeholder(R.mipmap.renzheng_shouchi);

                        //根据图片类型展示图片
                        if (picFlag == 1) {//身份证正面
                            Glide.with(getApplicationContext())
                                    .load(Uri.fromFile(file1))
                                    .apply(options1)
                                    .into(ivSfzZheng);
                            imageSfzZheng = file1;
                            // Upload starts right away; the slot's URL field is filled only when
                            // the upload succeeds.
                            postData2(picFlag, imageSfzZheng);
                        }
                        if (picFlag == 2) {//身份证反面
                            Glide.with(getApplicationContext())
                                    .load(Uri.fromFile(file1))
                                    .apply(options2)
                                    .into(ivSfzFan);
                            imageSfzFan = file1;
                            postData2(picFlag, imageSfzFan);
                        }

                        if (picFlag == 3) {//手持肖像
                            Glide.with(getApplicationContext())
                                    .load(Uri.fromFile(file1))
                                    .apply(options3)
                                    .into(ivPersonalZheng);
                            imagePersonZheng = file1;
                            postData2(picFlag, imagePersonZheng);
                        }
                    }
                    break;

            }
        }
    }


    /**
     * 上传图片 --照片
     */
    public void postData2(final int picFlag, File file) {
        // Multipart POST of one file under "image", carrying the login id and ticket from
        // preferences plus the terminal header.
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.uploadImg, RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .add("image", file);


        // The picFlag parameter shadows the field and is captured here, so tapping another slot
        // before this reply arrives can't redirect the URL to the wrong field.
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, UpLoadHeadImgM.class) {
            @Override
            public void doWork(Object baseM, String succeed) {
                UpLoadHeadImgM m = (UpLoadHeadImgM) baseM;
                if (picFlag == 1) {
                    // Each successful upload overwrites that slot's URL, so re-picking a photo
                    // replaces the earlier one in the submission.
                    idcardimga = m.getResultObj().getUrls();
                }
                if (picFlag == 2) {
                    idcardimgb = m.getResultObj().getUrls();
                }

                if (picFlag == 3) {
                    faceimg = m.getResultObj().getUrls();
                }

            }

            @Override
            public void onFailed(final int what, Response<String> response) {
                // On failure the slot's image is reset to the add icon with a placeholder; the
                // slot's stored URL is not changed here.
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了(添加照片失败)");
                RequestOptions options =
                        new RequestOptions()
                                .placeholder(R.mipmap.deer);

                if (picFlag == 1) {
                    Glide.with(getApplicationContext())
                            .load(R.mipmap.tianjia)
                            .apply(options)
                            .into(ivSfzZheng);
                }
                if (picFlag == 2) {
                    Glide.with(getApplicationContext())
                            .load(R.mipmap.tianjia)
                            .apply(options)
                            .into(ivSfzFan);
                }

                if (picFlag == 3) {
                    Glide.with(getApplicationContext())
                            .load(R.mipmap.tianjia)
                            .apply(options)
                            .into(ivPersonalZheng);
                }
                if (picFlag == 4) {
                    Glide.with(getApplicationContext())
                            .load(R.mipmap.tianjia)
                            .apply(options)
                            .into(ivPersonalAll);
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String ERROR, String msg) {
                super.onFinally(jsonObject, ERROR, msg);
                // An ERROR of "-1" shows the server's message as a toast in addition to any other
                // handling.
                if (ERROR.equals("-1")) {
                    showToast(msg);
                }
            }
        }, true);
    }

    /**
     * 提交数据
     */
    @Override
    public void postData3() {
        // Validation stops at the first failing check, and only one toast is shown per tap.
        super.postData3();
        // When tagAdapter is set, its selTag must be non-null: Log.i throws on a null message, and
        // the isEmpty check below would too.
        Log.i("taglists",tagAdapter == null ? "" : tagAdapter.selTag);
        // Trimmed before measuring, so leading or trailing spaces don't count toward the limit.
        String jishijianjie = etJishiJianli.getText().toString().trim();
        // Length is counted in Java chars: a 17-character intro is rejected before the photo
        // checks run, and 16 characters passes.
        if(jishijianjie.length()>16){
            showToast("自我介绍不能超过16个字");
            return;
        }
        // All three photos must have uploaded successfully; a chosen photo whose upload failed
        // leaves its URL empty and blocks submission.
        if (TextUtils.isEmpty(idcardimga) || TextUtils.isEmpty(idcardimgb) || TextUtils.isEmpty(faceimg)) {
            showToast("请上传三张照片");
        }else if (Constans.SELPROJECTID.isEmpty()) {
            showToast("请选择技师类型");
        }else if(tagAdapter == null || tagAdapter.selTag.isEmpty()){
            showToast("请选择技师标签");
        } else {


            // Sends the three uploaded URLs, the selected project id as userskill, the intro, and
            // the adapter's selTag string as usertag.
            mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.UserSkillAuthNew, RequestMethod.POST);
            mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                    .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                    .addHeader("loginTerminal", Api.loginTerminal)
                    .add("idcardimga", idcardimga)
                    .add("idcardimgb", idcardimgb)
                    .add("faceimg", faceimg)
                    .add("userskill", Constans.SELPROJECTID)
                    .add("jishijianjie", jishijianjie)
                    .add("usertag",  tagAdapter.selTag);

            CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, IdentifyMajorM.class) {
                @Override
                public void doWork(Object baseM, String succeed) {
                    IdentifyMajorM authlM = (IdentifyMajorM) baseM;

                    // An empty server message falls back to a generic success toast.
                    if (TextUtils.isEmpty(authlM.getMessage())) {
                        showToast("提交成功");
                    } else {
                        showToast(authlM.getMessage());
                    }


                    // The activity finishes after any response that reaches doWork, whatever
                    // message it carried.
                    baseContent.finish();


                }

                @Override
                public void onFailed(final int what, Response<String> response) {
                    super.onFailed(what, response);
                    showToast("网络君去寻找诗和远方了");
                }

                @Override
                public void onFinally(JSONObject jsonObject, String ERROR, String msg) {
                    super.onFinally(jsonObject, ERROR, msg);
                    if (ERROR.equals("-1")) {
                        showToast(msg);
                    }
                }
            }, true);
        }
    }


    /**
     * Opens TakePhotoActivity with the menu choice (1 or 2) as the "flag" extra; the reply returns
     * the image path in the "data" extra.
     */
    private void startActForResult(int flag, int requestCode) {
        Intent intent = new Intent(this, TakePhotoActivity.class);
        intent.putExtra("flag", flag);
        startActivityForResult(intent, requestCode);
    }


    /**
     * Builds one single-column section per industry: a heading TextView followed by a 4-column
     * GridView of that industry's skills. Industries whose skill list is empty add nothing.
     */
    public void setDatass(final List<UserSkilAuthlM.ResultObjBean.UserskillListBean> userskillList) {
        gridLayout.setRowCount(userskillList.size());
        gridLayout.setColumnCount(1);
        map = new HashMap<>();

        for (int i = 0; i < userskillList.size(); i++) {
            //行业种类名
            if (userskillList.get(i).getSkillList().size() != 0) {

                TextView hangye = new TextView(this);
                hangye.setText(userskillList.get(i).getName());
                hangye.setWidth(DpUtil.dp2px(300));
                hangye.setHeight(DpUtil.dp2px(40));
                hangye.setPadding(20, 0, 0, 0);
                hangye.setTextSize(14);
                hangye.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

                gridLayout.addView(hangye);


                //行业
                final GridView gridView = new GridView(this);
                gridView.setNumColumns(4);
                gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
                gridView.setBackgroundColor(Color.parseColor("#ffffff"));

                // The key uses the list index i even when earlier industries were skipped; if
                // entry 1 is empty, entry 2 still gets "p2".
                final String ji = ("p" + i);

                MyAdapter adapter2 = new MyAdapter(this, userskillList.get(i).getSkillList(), ji);

                gridView.setSelector(R.color.transparent);
                gridView.setAdapter(adapter2);

                // selflag is shared by every industry grid, so the limit of three counts taps
                // across all of them together; the fourth tap shows a toast and returns.
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (selflag > 3 - 1){
                            showToast("您最多可选择三项");
                            return;
                        }
                        selflag=selflag+1;

                    }
                });
                // The row is left undefined, so like the heading added just before it, the grid
                // is auto-placed, landing in the row below its heading.
                GridLayout.Spec rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1);
                GridLayout.Spec columnSpec = GridLayout.spec(0, 1);
                GridLayout.LayoutParams gridParam = new GridLayout.LayoutParams(rowSpec, columnSpec);
                gridParam.topMargin = DpUtil.dp2px(18);
                //每行显示四个
                gridParam.height = DpUtil.dp2px((int) Math.ceil((userskillList.get(i).getSkillList().size()) * 0.25) * 60);
                gridLayout.addView(gridView, gridParam);
            }
        }
    }

    /**
     * Count of accepted skill-grid taps, checked against three in the grid click listener.
     */
    private int selflag = 0;

    /**
     * Puts all tags into one 4-column GridView at row 0. It also assigns tagAdapter, whose selTag
     * postData3 reads when submitting.
     */
    public void setDatasss(final List<UserTagAuthlM.ResultObjBean> userskillList) {
        gridLayout_tag.setRowCount(userskillList.size());
        gridLayout_tag.setColumnCount(1);
        map = new HashMap<>();

        //标签
        final GridView gridView = new GridView(this);
        gridView.setNumColumns(4);
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gridView.setBackgroundColor(Color.parseColor("#ffffff"));

        tagAdapter = new TagAdapter(this, userskillList);

        gridView.setSelector(R.color.transparent);
        gridView.setAdapter(tagAdapter);

        GridLayout.Spec rowSpec = GridLayout.spec(0, 1);
        GridLayout.Spec columnSpec = GridLayout.spec(0, 1);
        GridLayout.LayoutParams gridParam = new GridLayout.LayoutParams(rowSpec, columnSpec);
        gridParam.topMargin = DpUtil.dp2px(18);
        //每行显示四个
        gridParam.height = DpUtil.dp2px((int) Math.ceil((userskillList.size()) * 0.25) * 60);
        gridLayout_tag.addView(gridView, gridParam);

    }

    /**
     * Request with only the auth headers; on success the industry list goes to setDatass.
     */
    private void getUserSkillAndIndustry() {
        mRequest = NoHttp.createStringRequest(Api.baseUrl + "business/userAuth/getUserSkillAndIndustry", RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal);

        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, UserSkilAuthlM.class) {
            @Override
            public void doWork(Object baseM, String succeed) {
                UserSkilAuthlM m = (UserSkilAuthlM) baseM;
                List<UserSkilAuthlM.ResultObjBean.UserskillListBean> userskillList = m.getResultObj().getUserskillList();
                setDatass(userskillList);
            }

            @Override
            public void onFailed(final int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject jsonObject, String ERROR, String msg) {
                super.onFinally(jsonObject, ERROR, msg);
                if (ERROR.equals("-1")) {
                    showToast(msg);
                }
            }
        }, true);
    }

    /**
     * Request with only the auth headers; on success the tag list goes to setDatasss, which
     * creates tagAdapter.
     */
    private void getUserServiceTag() {
        mRequest = NoHttp.createStringRequest(Api.baseUrl + "business/businessOrder/getUserSkillTag", RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal);

        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, UserTagAuthlM.class) {
            @Override
            public void doWork(Object baseM, String succeed) {
                UserTagAuthlM m = (UserTagAuthlM) baseM;
                List<UserTagAuthlM.ResultObjBean> userskillList = m.getResultObj();
                setDatasss(userskillList);
            }

            @Override
            public void onFailed(final int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject jsonObject, String ERROR, String msg) {
                super.onFinally(jsonObject, ERROR, msg);
                if (ERROR.equals("-1")) {
                    showToast(msg);
                }
            }
        }, true);
    }




}
