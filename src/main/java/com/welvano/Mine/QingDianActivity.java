/*
 * Screen for composing and sending a red packet with optional images. On creation it asks the
 * server, through beforeSendRedPacket, for a flag stored in whoSend; that flag shows or hides the
 * audience row and later picks the send endpoint. Picked photos are compressed with Luban and
 * uploaded one at a time through OkHttpManager, and each returned URL is added to upImages, with
 * the grid refreshed through the handler. The send button checks the amount and count, asks for
 * confirmation and opens a SelectPopupWindow for the payment password, whose callback calls
 * sendHongBao to post the form built from the selected codes, text fields and upImages.
 */
package com.welvano.Mine;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.welvano.Adapter.SendCircleAdapter;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.MainActivity;
import com.welvano.Model.MessageEvent;
import com.welvano.Model.UpLoadHeadImgM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.Shop.FuWuActivity;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.EventType;
import com.welvano.Utils.Md5Util;
import com.welvano.Utils.MoneyTextWatcher;
import com.welvano.Utils.OkHttpManager;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.View.HongBaoDialog;
import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yzf.keyboardlibrary.popwindow.SelectPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;
import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as both the password-entry listener and the forgot-password listener for the
 * SelectPopupWindow created in setPay, so both callbacks arrive back in this activity.
 */
public class QingDianActivity extends BaseActivity implements SelectPopupWindow.OnPopWindowClickListener, SelectPopupWindow.OnForgetPasswordClickListener {

    private SendCircleAdapter adapter;
    /**
     * Message codes for handler: SUCCESS refreshes the image grid, Fail shows the upload-failed
     * toast.
     */
    private final int SUCCESS = 0, Fail = 1;
    /**
     * Defaults match the codes of the preset options: hongBaoType "2" is the first entry of the
     * packet-type dialog, and themeType and peopleType "1" are the first entries of theirs.
     * whoSend stays "0" until the pre-send query returns a flag, and sending does nothing while it
     * is "0".
     */
    private String hongBaoType="2",themeType="1",peopleType="1",whoSend = "0";
    private Request<String> mRequest;
    private SelectPopupWindow menuWindow;
    /**
     * Holds image URLs returned by the upload endpoint, not local file paths; it feeds the
     * adapter, is capped at 9 by the add-click check, and is sent as the img field.
     */
    private  ArrayList<String> upImages = new ArrayList<>();
    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_right) TextView tv_right;
    @BindView(R.id.recyclerview) RecyclerView recyclerview;
    @BindView(R.id.tv_hongbao_type) TextView tvHongbaoType;
    @BindView(R.id.tv_type) TextView tvType;
    @BindView(R.id.tv_people) TextView tvPeople;
    @BindView(R.id.et_money) EditText etMoney;
    @BindView(R.id.et_num) EditText etNum;
    @BindView(R.id.et_content) EditText etContent;
    @BindView(R.id.bg_title) RelativeLayout bgTitle;
    @BindView(R.id.btn_send) Button btnSend;
    @BindView(R.id.ll_people) LinearLayout llPeople;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qing_dian);
        ButterKnife.bind(this);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tv_right.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.mipmap.zhuangtailan_white);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tv_right.setTextColor(getResources().getColor(R.color.orange));
        tvTitle.setText("红包引流");
        tv_right.setText("红包记录");
        tv_right.setTextColor(Color.WHITE);
        bgTitle.setBackground(getResources().getDrawable(R.color.red));
        etMoney.addTextChangedListener( new MoneyTextWatcher(etMoney));
        adapter=new SendCircleAdapter(this,upImages);
        // The grid has three columns, so nine images fill three rows.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerview.setAdapter(adapter);
        adapter.setOnSendClickListener(new SendCircleAdapter.OnSendClickListener() {
            @Override
            public void click(int position) {
                // A click at index upImages.size(), one past the last image, is treated as the add
                // tile; clicks on existing images are ignored here.
                if(position==upImages.size()){
                    //添加图片
                    if (upImages.size()==9){
                        showToast("已达到上传图片的上限");
                    }else {
                        toSelectPhoto();
                    }
                }
            }
        });

        adapter.setOnDeleteClickListener(new SendCircleAdapter.OnDeleteClickListener(){
            @Override
            public void click(int position) {
                // The bounds check keeps a stale position from throwing; the adapter is refreshed
                // either way.
                if (upImages.size()>position){
                    upImages.remove(position);
                }
                adapter.setDatas(upImages);
            }
        });

        // heardsMap is an inherited field, filled here before the pre-send query uses it as
        // request headers.
        heardsMap = CommonUtil.getHeardsMap(this);

        // Runs the request on the io scheduler and delivers it on the main thread, so onNext can
        // change view visibility directly; the subscription joins mCompositeSubscription.
        mCompositeSubscription.add(retrofitService.beforeSendRedPacket(heardsMap)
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
                            String result = responseBody.string();
                            JSONObject obj = new JSONObject(result);
                            // Only resultCode "000" reads the flag; any other code leaves whoSend
                            // at "0", which silently blocks sending.
                            if (obj.getString("resultCode").equals("000")){
                                JSONObject resultObj =obj.getJSONObject("resultObj");
                                whoSend=resultObj.getString("flag");
                                // Flag "1" hides the audience row and later selects
                                // userSendRedPacket; "2" shows the row and selects
                                // shopSendRedPacket. Other values leave the row as laid out.
                                if (whoSend.equals("1")){
                                    llPeople.setVisibility(View.GONE);
                                }else if (whoSend.equals("2")){
                                    llPeople.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (Exception e) {
                            // Both body-reading and JSON parsing errors end here and are only
                            // printed.
                            e.printStackTrace();
                        }
                    }
                }));
    }

    private void toSelectPhoto() {
        // Limits the picker to the free slots: with 4 images already uploaded, at most 5 more can
        // be picked.
        PhotoPicker.builder()
                .setPhotoCount(9- upImages.size())
                .setShowCamera(false)
                .setShowGif(true)
                .setPreviewEnabled(false)
                .start(this, PhotoPicker.REQUEST_CODE);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks, results for other request codes and a missing intent.
        if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE && data != null) {
            ArrayList<String> photos =
                    data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            // Each selected photo is compressed and uploaded on its own, so upImages grows by one
            // URL per successful upload rather than by the whole batch at once.
            for (int i=0;i<photos.size();i++){
                Luban.compress(QingDianActivity.this, new File(photos.get(i)))
                        .putGear(Luban.THIRD_GEAR)
                        .launch(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                //压缩成功后上传压缩后的图片文件
                                uploadTest(file);
                            }
                            @Override
                            public void onError(Throwable e) {
                            }
                        });


            }
        }
    }
    /**
     * Posts the file under the form field "image" with no extra parameters. A SUCCESS state with
     * resultCode "000" appends resultObj.urls to upImages and sends SUCCESS. Any other result code
     * or transport failure sends Fail, while a JSONException is only printed and sends nothing.
     */
    public void uploadTest(File file){
        Map<String, String> params = new HashMap<String, String>();
        OkHttpManager.getInstance();
        OkHttpManager.upload(Api.baseUrl+Api.uploadImg,
                new File[]{file},new String[]{"image"},
                params,
                new OkHttpManager.ProgressListener(){
                    @Override
                    public void onProgress(long total, long current, boolean last,int p) {

                    }
                },
                new OkHttpManager.ResultCallback() {
                    @Override
                    public void onCallBack(OkHttpManager.State code, String response) {
                        if(code== OkHttpManager.State.SUCCESS){

                            try {
                                JSONObject jsonObject = new JSONObject(response.toString());
                                if (jsonObject.getString("resultCode").equals("000")) {
                                    JSONObject resultObj = jsonObject.getJSONObject("resultObj");
                                    String urls=resultObj.getString("urls");
                                    upImages.add(urls);
                                    // The URL is added before the message, so the refresh in
                                    // handleMessage already sees it.
                                    handler.sendEmptyMessage(SUCCESS);
                                }
                                else {
                                    handler.sendEmptyMessage(Fail);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }else if(code== OkHttpManager.State.FAILURE){
                            handler.sendEmptyMessage(Fail);
                        }
                        else if(code== OkHttpManager.State.NETWORK_FAILURE){
                            handler.sendEmptyMessage(Fail);
                        }
                    }

                });
    }
    /**
     * Created without a Looper argument while the activity is built, so it is bound to the main
     * thread and adapter updates from upload callbacks happen there.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case SUCCESS:
                    adapter.setDatas(upImages);
                    break;
                case Fail:
                    showToast("有图片上传失败");
                    break;
            }
        }
    };

    /**
     * ButterKnife routes clicks on all seven listed views to this method.
     */
    @OnClick({R.id.iv_back,R.id.tv_right,R.id.tv_hongbao_type,R.id.tv_type,R.id.tv_people,R.id.tv_treaty,R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_hongbao_type:
                // Labels and codes are paired by index, and getType returns both: picking the
                // second label sets hongBaoType to "1" and shows that label.
                final HongBaoDialog dialog=new HongBaoDialog(this);
                List<String> hongbaoType=new ArrayList<>();
                hongbaoType.add("拼手气红包");
                hongbaoType.add("普通红包");
                List<String> hongbaoCode=new ArrayList<>();
                hongbaoCode.add("2");
                hongbaoCode.add("1");
                dialog.setData(hongbaoType,hongbaoCode);
                dialog.show();
                dialog.setOnTyepListener(new HongBaoDialog.OntypeListener() {
                    @Override
                    public void getType(String code, String type) {
                        hongBaoType=code;
                        tvHongbaoType.setText(type);
                    }
                });
                break;
            case R.id.tv_type:
                // Theme choices map to codes "1" to "3" in list order, stored in themeType and
                // sent as redtype.
                final HongBaoDialog dialog1=new HongBaoDialog(this);
                List<String> type1=new ArrayList<>();
                type1.add("开业庆典");
                type1.add("周年店庆");
                type1.add("新品上市");
                List<String> typeCode1=new ArrayList<>();
                typeCode1.add("1");
                typeCode1.add("2");
                typeCode1.add("3");
                dialog1.setData(type1,typeCode1);
                dialog1.show();
                dialog1.setOnTyepListener(new HongBaoDialog.OntypeListener() {
                    @Override
                    public void getType(String code, String type) {
                        themeType=code;
                        tvType.setText(type);
                    }
                });
                break;
            case R.id.tv_people:
                // Audience choices map to codes "1" to "3" in list order, stored in peopleType and
                // sent as fanstype.
                final HongBaoDialog dialog2=new HongBaoDialog(this);
                List<String> type2=new ArrayList<>();
                type2.add("全部");
                type2.add("新粉丝");
                type2.add("老粉丝");
                List<String> typeCode2=new ArrayList<>();
                typeCode2.add("1");
                typeCode2.add("2");
                typeCode2.add("3");
                dialog2.setData(type2,typeCode2);
                dialog2.show();
                dialog2.setOnTyepListener(new HongBaoDialog.OntypeListener() {
                    @Override
                    public void getType(String code, String type) {
                        peopleType=code;
                        tvPeople.setText(type);
                    }
                });
                break;
            case R.id.iv_back:
                QingDianActivity.this.finish();
                break;
            case R.id.tv_right:
                goToActivity(HongBaoActivity.class);
                break;
            case R.id.tv_treaty:
                FuWuActivity.start(this,"2",true);
                break;
            case R.id.btn_send:
                // These strings are only validated here; sendHongBao reads the fields again when
                // it builds the request.
                final String money=etMoney.getText().toString();
                final String count=etNum.getText().toString();

                if (TextUtils.isEmpty(money)){
                    showToast("请输入红包金额");
                    return;
                }
                if (TextUtils.isEmpty(count)){
                    showToast("请输入红包个数");
                    return;
                }
                // The checks run in order: both fields filled, total from 0.01 to 200, count from
                // above 0 to 100, and a per-packet share of at least 0.01. For example, 0.5 across
                // 100 packets gives 0.005 and is rejected, while 2 across 100 gives 0.02 and
                // passes.
                float m=Float.valueOf(money);
                float c=Float.valueOf(count);
                if (m<0.01f){
                    showToast("单个红包金额不可低于0.01元");
                    return;
                }
                if (m>200){
                    showToast("单次红包总额不可超过200元");
                    return;
                }

                if (c<=0){
                    showToast("红包个数不能为0");
                    return;
                }
                if (c>100){
                    showToast("一次最多可发100个红包");
                    return;
                }

                if ((m/c)<0.01f){
                    showToast("单个红包金额不可低于0.01元");
                    return;
                }
                // With no flag from the pre-send query there is no endpoint to choose, so the
                // click ends without a message.
                if (whoSend.equals("0")){
                    return;
                }
                // The first button only closes the dialog; the second closes it and then opens the
                // password window.
                final NormalDialog dialog3 = new NormalDialog(this);
                dialog3.title("提示")
                        .style(NormalDialog.STYLE_TWO)
                        .titleLineColor(getResources().getColor(R.color.transparent))
                        .content("请确认红包金额及数量，一旦发出不可撤回！")
                        .show();
                dialog3.setOnBtnClickL(
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog3.dismiss();
                            }
                        },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog3.dismiss();
                                setPay();
                            }
                        });
                break;
        }

    }

    /**
     * 设置弹窗
     */
    public void setPay() {
        // The close-image callback does not just dismiss the window: it opens MainActivity and
        // finishes this screen.
        menuWindow = new SelectPopupWindow(this, this, "-1", this, new SelectPopupWindow.OnImageColseClickListener() {
            @Override
            public void onImageColseClickListener() {
                goToActivity(MainActivity.class);
                finish();
            }
        });
        // The visible display frame leaves out the areas covered by system windows, so its bottom
        // can be above the bottom of the decor view.
        Rect rect = new Rect();
        this.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = this.getWindow().getDecorView().getHeight();
        // The offset is the decor view height minus the visible bottom. For example, 1920 minus
        // 1200 lifts the window by 720 pixels, and nothing covering the screen gives 0.
        menuWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, (statusBarHeight - rect.bottom));
   }
    @Override
    public void onPopWindowClickListener(String payWord, boolean isClick) {
        if(isClick){
            //支付
            sendHongBao(payWord);
            menuWindow.dismiss();
        }
    }
    private void sendHongBao(String payWord){
        // The field names are the server's form keys; an empty note is sent as "", and the
        // uploaded URL list passes through CommonUtil.editString into img.
        Map<String, Object> map = new HashMap<>();
        map.put("redtype",themeType);
        map.put("sendtype",hongBaoType);
        map.put("summoney",etMoney.getText().toString());
        map.put("redcount",etNum.getText().toString());
        String notes=etContent.getText().toString();
        map.put("note",TextUtils.isEmpty(notes)?"":notes);
        map.put("paypassword", Md5Util.md5Encode(payWord));
        map.put("img", CommonUtil.editString(upImages));
        map.put("fanstype",peopleType);
        // whoSend picks the endpoint: "1" posts to userSendRedPacket and "2" to shopSendRedPacket.
        if (whoSend.equals("1")){
            mRequest = NoHttp.createStringRequest(Api.baseUrl + "business/redpacket/userSendRedPacket", RequestMethod.POST);
        }else if (whoSend.equals("2")){
            mRequest = NoHttp.createStringRequest(Api.baseUrl + "business/redpacket/shopSendRedPacket", RequestMethod.POST);
        }

        // Sending stays disabled until onFailed or onFinally re-enables it, so repeated taps
        // cannot queue duplicate sends.
        btnSend.setEnabled(false);
        // The login id and ticket come from preferences and go along with the terminal value as
        // headers, and the form map is added as the request parameters.
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal",Api.loginTerminal)
                .add(map);
        String requestBody = map.toString();
        // doWork is left empty, and the outcome is handled in onFailed for transport errors and in
        // onFinally for server replies.
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true,UpLoadHeadImgM.class) {
            @Override
            public void doWork(Object o, String flag) {
            }
            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                // The transport-failure toast is fixed text and does not include the response.
                showToast("网络君去寻找诗和远方了");
                btnSend.setEnabled(true);
            }

            @Override
            public void onFinally(JSONObject object, String code, String msg) {
                super.onFinally(object, code, msg);
                // On "000" the screen finishes and posts Login_Update_UI so that EventBus
                // subscribers refresh. Any other code shows the server message and keeps the form
                // for another try.
                if (code.equals("000")) {
                    showToast("发红包成功");
                    QingDianActivity.this.finish();
                    EventBus.getDefault().post(new MessageEvent(EventType.Login_Update_UI));
                } else {
                    showToast(msg);
                }
                btnSend.setEnabled(true);
            }
        }, true);
    }

    @Override
    public void onForgetPasswordClickListener() {
        startActivity(new Intent(this, SetPayPwdActivity.class));
        menuWindow.dismiss();
        finish();
    }
}
