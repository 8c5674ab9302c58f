/*
 * Runs a complaint form: the user picks a target type with three radio buttons, enters a question
 * plus a user ID or an order number, and may attach up to three pictures. Picked pictures are kept
 * as local paths in stringList, which the horizontal list shows, with a "-1" entry standing for
 * the add tile. Each change to the picture set calls getPicPath, which clears the uploaded URLs
 * and re-uploads every path through postData2, collecting the results in picList and the
 * comma-joined strPicList. postData refuses to send until there is one URL per real path, then
 * posts the form with those URLs and closes the screen on a handled response.
 */
package com.welvano.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Model.AppealM;
import com.welvano.Model.UpLoadHeadImgM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.PreferencesUtils;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import org.json.JSONObject;

public class TousuActivity extends BaseActivity {


    @BindView(R.id.rv_add_pic)
    RecyclerView rvAddPic;
    @BindView(R.id.ll_lable)
    LinearLayout llLable;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_orderNumber)
    EditText etOrderNumber;
    @BindView(R.id.tv_userId)
    EditText tvUserId;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.rb_user)
    RadioButton rbUser;
    @BindView(R.id.rb_agent)
    RadioButton rbAgent;
    @BindView(R.id.rb_qishou)
    RadioButton rbQishou;
    @BindView(R.id.rl_user)
    LinearLayout rlUser;
    @BindView(R.id.rl_shop)
    LinearLayout rlShop;
    @BindView(R.id.tv_orderNumber)
    TextView tvOrderNumber;

    /**
     * Local picture paths backing the adapter; the "-1" entry is the add tile, and setData puts it
     * in as the only starting item.
     */
    List<String> stringList = new ArrayList<>();

    /**
     * Shared by the complaint post and every image upload, so each new request replaces the
     * reference held here.
     */
    private Request<String> mRequest;
    private String strImg;


    /**
     * Sent as "target": 1 uses the user-ID field, while 2 and 3 use the order-number field; it is
     * set only by the radio cases of onViewClicked.
     */
    private int appealType = 1;
    /**
     * URLs returned by uploads, appended as each response is handled; postData compares its size
     * with the number of real paths.
     */
    List<String> picList = new ArrayList<>();
    /**
     * picList joined with commas and sent as "uploadPicture"; getPicPath resets it to empty before
     * re-uploading.
     */
    private String strPicList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appeal);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        changeTitle("投诉举报",true);
        // setData runs before myView so the adapter is created over a list that already holds the
        // add tile; performClick then checks the user button and runs its case, showing the
        // user-ID row.
        setData();
        myView();
        rbUser.performClick();
    }


    @Override
    public void myView() {
        super.myView();
        // Horizontal so the selected pictures and the add tile sit in one row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseContent);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvAddPic.setLayoutManager(layoutManager);
        PhotoAdapter photoAdapter = new PhotoAdapter(R.layout.item_select_photo, stringList);
        rvAddPic.setAdapter(photoAdapter);
    }



    @Override
    public void setData() {
        super.setData();
        stringList.add("-1");
    }

    /**
     * Started from a tap on a list item; request code 233 is the one onActivityResult accepts.
     */
    @Override
    public void selectPic() {
        super.selectPic();
        // The picker's result replaces the whole selection, so the full count of 3 is always
        // offered.
        PhotoPicker.builder()
                .setPhotoCount(3)
                .setShowCamera(true)
                .setShowGif(true)
                .setPreviewEnabled(true)
                .start(TousuActivity.this, 233);
    }

    @OnClick({R.id.rb_user, R.id.rb_agent, R.id.rb_qishou, R.id.btn_commit})
    public void onViewClicked(View view) {
        // Each radio case sets the target type and shows the matching input row: the user row for
        // 1, the shop row for 2 and 3.
        switch (view.getId()) {
            case R.id.rb_user:
                appealType=1;
                rlShop.setVisibility(View.GONE);
                rlUser.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_agent:
                appealType=2;
                rlShop.setVisibility(View.VISIBLE);
                rlUser.setVisibility(View.GONE);
                break;
            case R.id.rb_qishou:
                appealType=3;
                rlShop.setVisibility(View.VISIBLE);
                rlUser.setVisibility(View.GONE);
                break;
            case R.id.btn_commit:
                postData();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for other requests, cancelled picks or missing data leave the current pictures
        // untouched.
        if (resultCode == RESULT_OK && requestCode == 233 && data != null) {
            // After the clear, the list holds only the picked paths in picker order; the add tile
            // is not put back here.
            stringList.clear();
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("SELECTED_PHOTOS");
            StringBuilder stringBuilder=new StringBuilder();
            // Builds one path per line just for the debug log.
            for (int i=0;i<stringArrayListExtra.size();i++){
                stringBuilder.append(stringArrayListExtra.get(i)+"\n");
            }
            Logger.d(stringBuilder.toString());
            if (stringArrayListExtra.size() < 3) {
                stringList.addAll(0, stringArrayListExtra);
            } else {
                if (stringList.contains("-1")) {
                    stringList.remove("-1");
                }
                stringList.addAll(0, stringArrayListExtra);
            }

            // 隐藏添加图标
            if (stringList.contains("-1")) {
                // The add label is shown only while the tile is present and fewer than three
                // entries exist; after a new pick the tile is absent, so the label is hidden.
                if (stringList.size() < 3) {
                    llLable.setVisibility(View.VISIBLE);
                } else {
                    llLable.setVisibility(View.GONE);
                }
            } else {
                llLable.setVisibility(View.GONE);
            }
            rvAddPic.getAdapter().notifyDataSetChanged();

            // Every newly picked path is uploaded again, since getPicPath discards all earlier
            // URLs first.
            getPicPath();
        }
    }

    @Override
    public void postData() {
        super.postData();
        String content = etContent.getText().toString().trim();
        String userID = tvUserId.getText().toString().trim();
        String strOrderNumber = etOrderNumber.getText().toString().trim();
        // Checks run in order: question text, finished uploads, then the ID or order number needed
        // by the chosen type; the first failure shows a toast and stops.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入您的问题");
            return;
        }

        // The tile is left out of the count, so only real paths are compared with the uploaded
        // URLs. The submit is refused until every selected picture has come back from upload.
        if (stringList.contains("-1")) {
            if (stringList.size() - 1 != picList.size()) {
                showToast("图片转化中，请稍后");
                return;
            }
        } else {
            if (stringList.size() != picList.size()) {
                showToast("图片转化中，请稍后");
                return;
            }
        }
        // Only the field that matches the chosen type is required, but both fields are always
        // sent.
        if (appealType == 1 && CommonUtil.isEmpty(userID)) {
            showToast("请输入要投诉的用户ID");
            return;
        }
        if ((appealType == 2 || appealType == 3) && CommonUtil.isEmpty(strOrderNumber)) {
            showToast("请输入要投诉商家的订单号");
            return;
        }
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.userComplain, RequestMethod.POST);

        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)  // 请求头
                .add("target", appealType)  //投诉对象
                .add("uploadPicture", strPicList)    //上传图片
                .add("question", content)       //投诉内容
                .add("userID", userID)     //用户ID
                .add("orderNumber", strOrderNumber);     //订单号

        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, AppealM.class) {
            @Override
            public void doWork(Object responseObj, String message) {
                AppealM appealM = (AppealM) responseObj;
                if (!TextUtils.isEmpty(appealM.getMessage())){
                    showToast(appealM.getMessage());
                }else {
                    showToast("投诉成功");
                }
                // The screen closes after either the server's message or the default success
                // toast.
                baseContent.finish();

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject resultObj, String resultCode, String message) {
                super.onFinally(resultObj, resultCode, message);
                // A result code of "-1" shows the server message on top of whatever the base
                // listener does.
                if (resultCode.equals("-1")) {
                    showToast(message);
                }
            }
        }, true);


    }


    public void getPicPath() {
        // The tile is stripped so only real files are uploaded; for example ["/a.jpg", "/b.jpg"]
        // starts two uploads, and picList returns to two URLs once both succeed.
        if (stringList.contains("-1")) {
            stringList.remove("-1");
        }
        picList.clear();
        strPicList = "";
        for (int i = 0; i < stringList.size(); i++) {
            postData2(new File(stringList.get(i)));

        }
    }

    public void postData2(final File strHeadimg) {

        // Each upload sends one file under "image"; calls from the loop in getPicPath run one
        // after another and each replaces mRequest.
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.uploadImg, RequestMethod.POST);

        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)  // 请求头
                .add("image", strHeadimg);

        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, UpLoadHeadImgM.class) {
            @Override
            public void doWork(Object responseObj, String message) {
                UpLoadHeadImgM upLoadHeadImgM = (UpLoadHeadImgM) responseObj;
                // The URL of this upload is appended to picList, then strPicList is rebuilt from
                // the whole list.
                strImg = upLoadHeadImgM.getResultObj().getUrls();
                Logger.d(strHeadimg);
                picList.add(strImg);
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < picList.size(); i++) {
                    stringBuilder.append(picList.get(i) + ",");
                }
                Logger.d(stringBuilder.toString());
                // The trailing comma is cut off; for example picList ["u1", "u2"] builds "u1,u2,"
                // and stores "u1,u2". The list is never empty here, so the cut is always in range.
                strPicList = stringBuilder.substring(0, stringBuilder.length() - 1);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject resultObj, String resultCode, String message) {
                super.onFinally(resultObj, resultCode, message);
                if (resultCode.equals("-1")) {
                    showToast(message);
                }
            }
        }, false);


    }

    /**
     * Also bound to the courier radio button; its body is empty, so the type change is made by the
     * handler above.
     */
    @OnClick(R.id.rb_qishou)
    public void onViewClicked() {
    }

    class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public PhotoAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, String item) {

            Glide.with(baseContent)
                    .load(item)
                    .into((ImageView) helper.getView(R.id.iv_photo));

            // In this adapter's API, passing false hides the delete icon, so the tile has none and
            // real pictures show one.
            if (item.equals("-1")) {
                helper.setGone(R.id.iv_delete, false);
            } else {
                helper.setGone(R.id.iv_delete, true);
            }

            // Deleting removes the tapped entry and re-uploads the rest; if nothing remains, the
            // tile is put back so the user can add again, and an empty set then passes the count
            // check in postData.
            helper.getView(R.id.iv_delete).setOnClickListener(v -> {
                stringList.remove(helper.getLayoutPosition());
                getPicPath();
                if (stringList.size() <= 0) {
                    stringList.add("-1");
                }
                notifyDataSetChanged();
            });
            helper.itemView.setOnClickListener(v -> {
                // A tap on any item, whether a picture or the tile, opens the picker unless the
                // tile is present alongside more than three entries.
                if (stringList.contains("-1") && stringList.size() > 3) {
                    showToast("最多上传三张图片");
                    return;
                }
                selectPic();
            });
        }

    }
}
