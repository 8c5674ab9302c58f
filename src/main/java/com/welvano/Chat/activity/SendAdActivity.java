/*
 * Screen for composing a paid ad from text and up to nine images, choosing how far it reaches, and
 * paying for it. Reach is either a radius (pushtype "0", distance 3, 5 or 10) or a region
 * (pushtype "1") picked level by level from a province, city and district hierarchy that
 * setCityCoder builds from a bundled JSON file. Each change of reach asks the server for a price,
 * which is kept in paymoney. Images upload as soon as they are picked. photos and upImages are
 * index-aligned lists, and pending with canChoosePnoto blocks editing and sending until every
 * upload has settled. Sending opens a payment sheet. From there, balance payment goes through a
 * password popup to sendCircleAd, while payFlag 1 and 2 hand the same parameters to adPayWx or
 * adPayAli.
 */
package com.welvano.Chat.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Adapter.SendCircleAdapter;
import com.welvano.Constans;
import com.welvano.Mine.SetPayPwdActivity;
import com.welvano.Model.ChongZhiWxM;
import com.welvano.Model.LocalAddressData;
import com.welvano.Model.MyBalanceM;
import com.welvano.Model.PayBankM;
import com.welvano.Model.SendAdMoneyData;
import com.welvano.Model.UpLoadHeadImgM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.Shop.FuWuActivity;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.Md5Util;
import com.welvano.Utils.ParseJsonUtil;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.View.ViewDialogFragment;
import com.jpay.JPay;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yzf.keyboardlibrary.popwindow.SelectPopupWindow;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as its own callback for the region dialog (onClick with a level flag), the password popup's
 * submit and the password popup's forget-password link.
 */
public class SendAdActivity extends BaseActivity implements ViewDialogFragment.Callback, SelectPopupWindow.OnPopWindowClickListener, SelectPopupWindow.OnForgetPasswordClickListener {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.radioButton)
    RadioButton radioButton;
    @BindView(R.id.radioButton2)
    RadioButton radioButton2;
    @BindView(R.id.radioButton3)
    RadioButton radioButton3;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.all_sheng)
    TextView allSheng;
    @BindView(R.id.all_shi)
    TextView allShi;
    @BindView(R.id.all_qu)
    TextView allQu;
    @BindView(R.id.tv_paymoney)
    TextView tvPayMoney;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_treaty)
    TextView tvTreaty;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView;
    @BindView(R.id.et_send)
    EditText etSend;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.iv_far)
    ImageView ivFar;
    @BindView(R.id.iv_room)
    ImageView ivRoom;
    @BindView(R.id.tv_far)
    TextView tvFar;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    /**
     * Password popup, created fresh in setPay and dismissed after a submit that sends the ad or on
     * forget-password.
     */
    private SelectPopupWindow menuWindow;

    /**
     * Region code sent when pushtype is "1". getSendAdPayMoney overwrites it with whatever code
     * was last priced successfully, so it can hold a province or city code, not only a district
     * code.
     */
    private String citycode;
    /**
     * Province id of the last province dialog pick, used as the key into map1.
     */
    private String shengCode;
    /**
     * City id of the last city dialog pick, used as the key into map2.
     */
    private String shiCode;

    private SendCircleAdapter adapter;
    private double totle;

    /**
     * Bottom payment sheet built by addView. It is replaced on every tap of tv_send.
     */
    private PopupWindow popChongZhi;
    private PopupWindow popBank;
    ImageView iv_zhifubao;
    ImageView iv_lingqian;
    ImageView iv_weixin;
    /**
     * Selected payment method in the sheet: 0 balance, 1 toWxPay flow, 2 toAliPay flow, 3 bank
     * card list.
     */
    int payFlag;

    /**
     * City id to its child entries, filled by setCityCoder and shown by the district dialog.
     */
    Map<String, ArrayList<LocalAddressData>> map2 = new HashMap<>();
    /**
     * Province id to its cities, filled by setCityCoder and shown by the city dialog.
     */
    Map<String, ArrayList<LocalAddressData>> map1 = new HashMap<>();
    /**
     * All entries of type "2", in file order, shown by the province dialog.
     */
    ArrayList<LocalAddressData> listA = new ArrayList<>();
    private ChongZhiWxM chongZhiWxM;
    /**
     * Local paths of picked images as shown by the adapter. Entry i belongs to upImages entry i.
     */
    private ArrayList<String> photos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_ad);
        ButterKnife.bind(this);

        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvLeft.setText("取消");
        tvTitle.setText("发布广告");
        // Must run before any region dialog opens, since the dialogs read listA, map1 and map2.
        setCityCoder();
        // Matches the default distance "3". The change listener is attached only afterwards, so
        // this call does not trigger a second price request; the first price comes from the call
        // below.
        radioButton.setChecked(true);
        ivFar.setImageResource(R.mipmap.point_orange);
        getMyBalance();
        getSendAdPayMoney(Constans.distcode);
        // Picking any radius switches back to radius mode and re-prices. On success
        // getSendAdPayMoney also copies Constans.distcode into citycode.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            ivFar.setImageResource(R.mipmap.point_orange);
            ivRoom.setImageResource(R.mipmap.point_gray);
            pushtype = "0";
            switch (checkedId) {
                case R.id.radioButton:
                    distance = "3";
                    break;
                case R.id.radioButton2:
                    distance = "5";
                    break;
                case R.id.radioButton3:
                    distance = "10";
                    break;

            }
            getSendAdPayMoney(Constans.distcode);
        });

        adapter = new SendCircleAdapter(this, photos);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        // A position equal to photos.size() is the slot after the last photo. Only that slot opens
        // the picker, and only while no upload is running.
        adapter.setOnSendClickListener(position -> {
            if (canChoosePnoto) {
                if (position == photos.size()) {

                    // upImages counts finished uploads plus pending placeholders, so the limit of
                    // nine covers both.
                    if (upImages.size() == 9) {
                        showToast("已达到上传图片的上限");
                    } else {
                        toSelectPhoto();
                    }
                }
            } else {
                showToast("图片正在上传中，请稍侯...");
            }
        });
        adapter.setOnDeleteClickListener(new SendCircleAdapter.OnDeleteClickListener() {
            @Override
            public void click(int position) {
                // Deletion is refused during uploads because finishUpload finds its slot by index,
                // and removing from both lists at the same position keeps them aligned.
                if (canChoosePnoto) {
                    if (photos.size() > position) {
                        photos.remove(position);
                    }
                    if (upImages.size() > position) {
                        upImages.remove(position);
                    }
                    adapter.setDatas(photos);
                } else {
                    showToast("图片正在上传中，请稍侯...");
                }

            }
        });
    }

    public void setCityCoder() {
        // Builds a province, city and district tree from a flat list linked by pid. For example, a
        // type "2" entry with id "11", a child with pid "11" and id "1101", and an entry with pid
        // "1101" yield map1 {"11": [1101]} and map2 {"1101": [that entry]}.
        String addres = ParseJsonUtil.getJson("addressLinkage.json", this);
        Type type = new TypeToken<List<LocalAddressData>>() {
        }.getType();
        List<LocalAddressData> listData = new Gson().fromJson(addres, type);
        Map<String, LocalAddressData> mapTemp = new HashMap<>();
        int length = listData.size();
        //将省转为map
        for (int i = 0; i < length; i++) { //加入所有省   key
            // Only entries with type "2" are treated as provinces. Everything else is resolved by
            // parent id below.
            if (listData.get(i).getType().equals("2")) {
                listA.add(listData.get(i));
                mapTemp.put(listData.get(i).getId(), listData.get(i));
            }
        }
        // Removing the provinces shortens the inner scans. Each later pass only sees entries not
        // yet placed.
        listData.removeAll(listA);
        length = listData.size();
        List<LocalAddressData> listB = new ArrayList<>();
        for (int i = 0; i < listA.size(); i++) {  //得到每个省所对应的城市 key
            ArrayList<LocalAddressData> listC = new ArrayList<>();
            for (int j = 0; j < length; j++) {
                if (listA.get(i).getId().equals(listData.get(j).getPid())) {
                    listC.add(listData.get(j));
                }
            }
            // A province with no children still gets an empty list, so the city dialog receives an
            // empty list rather than null.
            map1.put(listA.get(i).getId(), listC);
            listB.addAll(listC);
        }
        //将市转化为map
        listData.removeAll(listB);
        length = listData.size();
        for (int i = 0; i < listB.size(); i++) {  //加入所有市 key
            ArrayList<LocalAddressData> listC = new ArrayList<>();
            for (int j = 0; j < length; j++) {
                if (listB.get(i).getId().equals(listData.get(j).getPid())) {
                    listC.add(listData.get(j));
                }
            }
            map2.put(listB.get(i).getId(), listC);
        }
    }

    private void getMyBalance() {
        // The wait dialog closes on completion or error. On error myBalance keeps its "0.00"
        // default, which makes any positive price fail the balance check.
        waitDialog.show();
        mCompositeSubscription.add(retrofitService.getMyBalance(CommonUtil.getHeardsMap(baseContent))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyBalanceM>() {
                    @Override
                    public void onCompleted() {
                        waitDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        waitDialog.dismiss();
                    }

                    @Override
                    public void onNext(MyBalanceM model) {
                        // Stored as a string. It is shown in the payment sheet and parsed with
                        // Double.parseDouble when paying from balance.
                        myBalance = model.getResultObj().getBalance();
                    }
                }));
    }

    /**
     * Sent only in radius mode. It is set by the radio group to "3", "5" or "10".
     */
    private String distance = "3"; //距离   3.5.10
    /**
     * "0" means radius mode and "1" means region mode. It decides whether distance or citycode is
     * sent.
     */
    private String pushtype = "0";
    /**
     * Price from the last successful price request. It is sent as-is with the ad; the default "1"
     * applies until a request succeeds.
     */
    private String paymoney = "1";
    /**
     * Balance text from getMyBalance, "0.00" until that request succeeds.
     */
    private String myBalance = "0.00";

    //设置发布广告支付的金额并进行初始化赋值
    private void getSendAdPayMoney(String citycode) {
        // Sends the current pushtype and distance together with the given code. Only a "000"
        // result updates paymoney, the price label and the citycode field. Failures and errors are
        // silent and leave the previous price in place.
        Map<String, String> map = new HashMap<>();
        map.put("pushtype", pushtype);
        map.put("distance", distance);
        map.put("citycode", citycode);
        mCompositeSubscription.add(retrofitService.getAdPayMoney(CommonUtil.getHeardsMap(this), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SendAdMoneyData>() {
                    @Override
                    public void onNext(SendAdMoneyData senAdMoneyData) {
                        if (senAdMoneyData.getResultCode().equals("000")) {
                            paymoney = senAdMoneyData.getResultObj().getPaymoney();
                            // The parameter shadows the field, so the field is named explicitly.
                            // After a successful province pick, for example, citycode holds the
                            // province code.
                            SendAdActivity.this.citycode = citycode;
                            // The leading "￥" is stripped again with substring(1) when the balance
                            // is compared.
                            tvPayMoney.setText("￥" + senAdMoneyData.getResultObj().getPaymoney());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }


    private void toSelectPhoto() {
        // Limits the picker to the remaining slots, e.g. with four images already counted in
        // upImages the user may pick five more.
        PhotoPicker.builder()
                .setPhotoCount(9 - upImages.size())
                .setShowCamera(false)
                .setShowGif(true)
                .setPreviewEnabled(false)
                .start(this, PhotoPicker.REQUEST_CODE);
    }

    @OnClick({2131298405, 2131298642, 2131296334, 2131296335, 2131296333, 2131298425, 2131298560})
    public void onViewClicked(View view) {

        // Cancel closes the screen, the treaty link opens FuWuActivity, tv_send starts payment,
        // and the three region labels open the dialog for their level.
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_treaty:
                FuWuActivity.start(this, "2", true);
                break;
            case R.id.tv_send:
                String content = etSend.getText().toString();
                // Sending waits until every pending upload has settled, so imgurl never carries
                // the empty placeholders.
                if (!canChoosePnoto) {
                    showToast("图片正在上传中");
                    return;
                }
                // An ad needs text or at least one picked image.
                if (TextUtils.isEmpty(content) && photos.size() <= 0) {
                    showToast("发送内容不能为空");
                    return;
                }
                popChongZhi = addGravityPop(addView(), Gravity.BOTTOM, -1);
                break;
            case R.id.all_sheng:
                // Any region pick marks region mode. Choosing a new province resets the city and
                // district labels because they belong to the old province.
                ivFar.setImageResource(R.mipmap.point_gray);
                ivRoom.setImageResource(R.mipmap.point_orange);
                pushtype = "1";
                allShi.setText("全部");
                allQu.setText("全部");
                ViewDialogFragment.newInstenst(listA, 1).show(getSupportFragmentManager());
                break;
            case R.id.all_shi:
                ivFar.setImageResource(R.mipmap.point_gray);
                ivRoom.setImageResource(R.mipmap.point_orange);
                pushtype = "1";
                allQu.setText("全部");
                // The city dialog opens only after a province has been picked. Otherwise the tap
                // just resets the labels.
                if (!TextUtils.isEmpty(shengCode)) {
                    ViewDialogFragment.newInstenst(map1.get(shengCode), 2).show(getSupportFragmentManager());

                }
                break;
            case R.id.all_qu:
                ivFar.setImageResource(R.mipmap.point_gray);
                ivRoom.setImageResource(R.mipmap.point_orange);
                pushtype = "1";
                // Likewise, the district dialog needs a picked city, and its list comes from map2.
                if (!TextUtils.isEmpty(shiCode)) {
                    ViewDialogFragment.newInstenst(map2.get(shiCode), 3).show(getSupportFragmentManager());
                }
                // 1 省    2 市    3 区或县
                break;
        }
    }

    public View addView() {
        // Each call inflates a new sheet and rebinds the iv_* check marks to it, so the listener
        // always works on the sheet currently shown.
        View view = getLayoutInflater().inflate(R.layout.pop_chong_zhi, null);
        TextView tv_yuEFa = view.findViewById(R.id.tv_yuE);
        tv_yuEFa.setText(myBalance + "元");
        ImageView iv_pop_dismiss = view.findViewById(R.id.iv_pop_dismiss);
        iv_zhifubao = view.findViewById(R.id.iv_zhifubao);
        iv_weixin = view.findViewById(R.id.iv_weixin);
        iv_lingqian = view.findViewById(R.id.iv_lingqian);
        LinearLayout ll_lingqian = view.findViewById(R.id.ll_lingqian);
        LinearLayout ll_weixin = view.findViewById(R.id.ll_weixin);
        LinearLayout ll_zhifubao = view.findViewById(R.id.ll_zhifubao);
        LinearLayout ll_bankCard = view.findViewById(R.id.ll_bank_card);
        ll_lingqian.setVisibility(View.VISIBLE);
        Button btn_pay = view.findViewById(R.id.btn_pay);
        iv_pop_dismiss.setOnClickListener(listener);
        ll_lingqian.setOnClickListener(listener);
        ll_weixin.setOnClickListener(listener);
        ll_zhifubao.setOnClickListener(listener);
        ll_bankCard.setOnClickListener(listener);
        btn_pay.setOnClickListener(listener);
        iv_lingqian.setVisibility(View.VISIBLE);
        // Balance payment is preselected each time the sheet opens, matching the visible
        // iv_lingqian mark.
        payFlag = 0;
        return view;
    }

    View.OnClickListener listener = view -> {
        switch (view.getId()) {
            case R.id.iv_pop_dismiss:
                if (popChongZhi.isShowing()) {
                    popChongZhi.dismiss();
                }
                break;
            case R.id.ll_lingqian:
                // Hides every check mark first so that only the chosen method's mark stays
                // visible.
                setVisible();
                iv_lingqian.setVisibility(View.VISIBLE);
                payFlag = 0;
                break;
            case R.id.ll_weixin:
                setVisible();
                iv_weixin.setVisibility(View.VISIBLE);
                payFlag = 1;
                break;
            case R.id.ll_zhifubao:
                setVisible();
                iv_zhifubao.setVisibility(View.VISIBLE);
                payFlag = 2;
                break;
            case R.id.ll_bank_card:
                setVisible();
                payFlag = 3;
                if (popChongZhi.isShowing()) {
                    popChongZhi.dismiss();
                }
                // The bank option replaces the sheet with a centred list of cards.
                addBankPop();
                break;
            case R.id.btn_pay:
                String content = etSend.getText().toString();
                if (TextUtils.isEmpty(content) && photos.size() <= 0) {
                    showToast("发送内容不能为空");
                } else {
                    // The map built here goes only to the adPayWx and adPayAli flows. The balance
                    // path rebuilds it with the hashed password in onPopWindowClickListener.
                    Map<String, String> params = new HashMap<>();
                    params.put("longitude", Constans.lng);
                    params.put("latitude", Constans.lat);
                    params.put("content", content);
                    params.put("imgurl", editString(SendAdActivity.this.upImages));
                    params.put("address", Constans.address);
                    params.put("type", "2");
                    params.put("pushtype", pushtype);
                    params.put("paymoney", paymoney);
                    if (pushtype.equals("0")) {
                        params.put("distance", distance);
                    } else {
                        // Region mode needs at least one level priced or picked. Returning here
                        // skips the dismiss below, so the sheet stays open.
                        if (TextUtils.isEmpty(citycode)) {
                            showToast("请选择完整的地区");
                            return;
                        }
                        params.put("citycode", citycode);
                    }
                    if (payFlag == 0) {
                        // Takes the price from the label rather than paymoney, e.g. "￥12.50"
                        // becomes "12.50". With a balance of "10.00" that gives "余额不足".
                        String paymoneyString = tvPayMoney.getText().toString().substring(1).trim();
                        if (Double.parseDouble(myBalance) < Double.parseDouble(paymoneyString)) {
                            showToast("余额不足");
                        } else {
                            setPay();
                        }
                    } else if (payFlag == 1) {
                        adPayWx(params);
                    } else if (payFlag == 2) {
                        adPayAli(params);
                    }
                }
                // Closes the sheet after every outcome except the missing-region return above.
                popChongZhi.dismiss();
                break;
        }
    };

    //快速输入密码工具

    public void setPay() {
        // The last listener closes the whole screen when the popup's close icon is tapped.
        menuWindow = new SelectPopupWindow(SendAdActivity.this, SendAdActivity.this, "-1", this, new SelectPopupWindow.OnImageColseClickListener() {
            @Override
            public void onImageColseClickListener() {
                finish();
            }
        });
        // The popup is lifted by the decor height minus the visible frame's bottom. For example,
        // 2000 minus 1850 raises it 150 px above the on-screen navigation keys.
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        //获取屏幕的高度
        int screenHeight = getWindow().getDecorView().getHeight();
        //显示window的时候减掉下面的虚拟键盘（如果有的话）
        menuWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, screenHeight - frame.bottom);
    }


    @Override
    public void onPopWindowClickListener(String password, boolean isClickSubmit) {
        // Only a submit acts. Other callbacks from the popup are ignored.
        if (isClickSubmit) {
            String content = etSend.getText().toString();
            if (TextUtils.isEmpty(content) && photos.size() <= 0) {
                showToast("发送内容不能为空");
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("longitude", Constans.lng);
                params.put("latitude", Constans.lat);
                params.put("content", content);
                params.put("imgurl", editString(upImages));
                params.put("address", Constans.address);
                params.put("type", "2");
                params.put("pushtype", pushtype);
                params.put("paymoney", paymoney);
                // The password is sent only as its MD5 hash from Md5Util.
                params.put("paypassword", Md5Util.md5Encode(password));
                if (pushtype.equals("0")) {
                    params.put("distance", distance);
                } else {
                    if (TextUtils.isEmpty(citycode)) {
                        showToast("请选择完整的地区");
                        return;
                    }
                    params.put("citycode", citycode);
                }
                sendCircleAd(params);
                // The popup is dismissed only once the request is queued. Empty content or a
                // missing region leaves it open.
                menuWindow.dismiss();
            }
        }

    }

    /**
     * Joins the upload URLs with commas and no trailing comma, e.g. ["a","b","c"] gives "a,b,c"
     * and an empty list gives "".
     */
    private String editString(List<String> stringList) {
        StringBuilder sb = new StringBuilder();
        int size = stringList.size();
        for (int i = 0; i < size; i++) {
            if (i != size - 1) {
                sb.append(stringList.get(i) + ",");
            } else {
                sb.append(stringList.get(i));
            }
        }
        return sb.toString();
    }

    //发送广告
    private void sendCircleAd(Map<String, String> params) {
        // Reads the raw body. A "000" resultCode closes the screen and any other code shows the
        // server's message. Transport errors are only logged, and malformed JSON only prints a
        // stack trace.
        mCompositeSubscription.add(retrofitService.sendAd(CommonUtil.getHeardsMap(this), params)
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
                    public void onNext(ResponseBody body) {
                        String resultString = null;
                        try {
                            // body.string() can be read only once, so the result is parsed from
                            // this one copy.
                            resultString = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                            showToast("网络君去寻找诗和远方了");
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(resultString);
                            String resultCode = jsonObject.getString("resultCode");
                            if ("000".equals(resultCode)) {
                                showToast("发布成功");
                                finish();
                            } else {
                                showToast(jsonObject.optString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    //图片选择返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker result is handled only when it returns OK with data.
        if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
            if (data != null) {
                // New paths are appended after existing ones, so earlier indexes in photos and
                // upImages stay valid.
                photos.addAll(data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS));
                List<String> arrayList = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                for (int i = 0; i < arrayList.size(); i++) {
                    // One empty placeholder per new image keeps upImages aligned with photos. For
                    // example, two uploaded plus three picked gives photos of size 5 and upImages
                    // [u1, u2, "", "", ""].
                    upImages.add("");
                }
                // Counts the uploads still to settle. finishUpload decrements it once per file and
                // re-enables picking at zero.
                pending += arrayList.size();
                canChoosePnoto = false;
                for (int i = 0; i < arrayList.size(); i++) {
                    // All uploads start at once, so responses may arrive in any order.
                    // finishUpload matches them by path, not by position.
                    uploadImg(new File(arrayList.get(i)), arrayList.size());
                }
            }
        }
    }

    private ArrayList<String> upImages = new ArrayList<>();
    private int pending;

    /**
     * Fills the first slot whose path matches and whose URL is still empty, so the same file
     * picked twice fills two slots in turn. A null URL removes both entries for that slot. For
     * example, with pending 3 and one failure, both lists shrink by one and pending drops to 2.
     */
    private void finishUpload(String path, String url) {
        for (int i = 0; i < photos.size(); i++) {
            if (new File(photos.get(i)).getPath().equals(path) && upImages.get(i).isEmpty()) {
                if (url != null) {
                    upImages.set(i, url);
                } else {
                    photos.remove(i);
                    upImages.remove(i);
                }
                break;
            }
        }
        adapter.setDatas(photos);
        // Picking, deleting and sending reopen only when the last outstanding upload reports.
        if (--pending == 0) {
            canChoosePnoto = true;
        }
    }

    public void uploadImg(final File file, final int all) {
        super.postData();

        Request<String> stringRequest = NoHttp.createStringRequest(Api.baseUrl + Api.uploadImg, RequestMethod.POST);
        // Sends the stored login id and ticket as headers, with the image as a multipart field.
        stringRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        stringRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        stringRequest.addHeader("loginTerminal", Api.loginTerminal);
        stringRequest.add("image", file);

        CallServer.getRequestInstance().add(baseContent, stringRequest, new CustomHttpListener(baseContent, true, UpLoadHeadImgM.class) {
            // Makes sure finishUpload runs once per file even though doWork, onFinally and
            // onFailed can each report. Whichever calls countDone first decides whether the URL is
            // kept or the image is dropped.
            private boolean counted;

            private void countDone(String url) {
                if (!counted) {
                    counted = true;
                    finishUpload(file.getPath(), url);
                }
            }

            @Override
            public void doWork(Object o, String resultCode) {
                UpLoadHeadImgM upLoadNewImgJson = (UpLoadHeadImgM) o;
                if (resultCode.equals("000")) {
                    // On "000" the returned URL is stored in the image's slot. Other codes leave
                    // it to the later callbacks to drop the image.
                    countDone(upLoadNewImgJson.getResultObj().getUrls());
                }
            }

            @Override
            public void onFinally(JSONObject object, String resultCode, String message) {
                super.onFinally(object, resultCode, message);
                countDone(null);
                // On "-1" the server message is shown and picking is unblocked, whatever pending
                // still is.
                if (resultCode.equals("-1")) {
                    showToast(message);
                    canChoosePnoto = true;
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                countDone(null);
                showToast("网络君去寻找诗和远方了");
            }
        }, true);
    }

    private boolean canChoosePnoto = true;


    @Override
    public void onClick(String name, String code, int flag) {
        // 1 省    2 市    3 区或县
        pushtype = "1";
        // Each level re-prices with its own code. Flag 1 uses shengCode and flag 2 uses shiCode;
        // any other flag is taken as a district and stored straight into citycode.
        if (flag == 1) {
            allSheng.setText(name);
            shengCode = code;
            getSendAdPayMoney(shengCode);
        } else if (flag == 2) {
            allShi.setText(name);
            shiCode = code;
            getSendAdPayMoney(shiCode);
        } else {
            allQu.setText(name);
            citycode = code;
            getSendAdPayMoney(citycode);
        }
    }

    @Override
    public void onForgetPasswordClickListener() {
        // Leaves the payment flow to set a pay password and closes this screen, discarding the
        // draft.
        Intent intent = new Intent(SendAdActivity.this, SetPayPwdActivity.class);
        startActivity(intent);
        menuWindow.dismiss();
        finish();
    }

    public void setVisible() {
        // Leaves all three check marks hidden. Callers then show the one they select, except the
        // bank option.
        iv_lingqian.setVisibility(View.GONE);
        iv_weixin.setVisibility(View.GONE);
        iv_zhifubao.setVisibility(View.GONE);
    }

    public void addBankPop() {
        // Stored in popBank so that banklistener can dismiss it.
        popBank = addGravityPop(setBankView(), Gravity.CENTER, -1);
    }

    View.OnClickListener banklistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.iv_pop_dismiss:
                    // Both buttons close the bank popup. btn_pay also shows "支付成功" without sending
                    // any request.
                    if (popBank.isShowing()) {
                        popBank.dismiss();
                    }
                    break;
                case R.id.btn_pay:
                    if (popBank.isShowing()) {
                        popBank.dismiss();
                    }
                    showToast("支付成功");
                    break;
            }

        }
    };

    public View setBankView() {
        View view = getLayoutInflater().inflate(R.layout.pop_bank, null);
        ImageView iv_pop_dismiss = view.findViewById(R.id.iv_pop_dismiss);
        RecyclerView rvBank = view.findViewById(R.id.rv_bank);
        Button btnPay = view.findViewById(R.id.btn_pay);
        iv_pop_dismiss.setOnClickListener(banklistener);
        btnPay.setOnClickListener(banklistener);
        LinearLayoutManager manager = new LinearLayoutManager(baseContent);
        manager.setOrientation(OrientationHelper.VERTICAL);
        rvBank.setLayoutManager(manager);
        // The list uses setBankData, whose entries are shared with BankAdapter's click handling
        // through bankMList.
        BankAdapter adapter = new BankAdapter(R.layout.item_pop_bank, setBankData());
        rvBank.setAdapter(adapter);

        return view;
    }

    List<PayBankM> bankMList = new ArrayList<>();

    public List<PayBankM> setBankData() {
        // Three fixed entries with the first one checked are appended to bankMList and returned as
        // the same list.
        PayBankM bank1 = new PayBankM("工商银行储蓄卡（0001）", true);
        PayBankM bank2 = new PayBankM("工商银行储蓄卡（0002）", false);
        PayBankM bank3 = new PayBankM("工商银行储蓄卡（0003）", false);
        bankMList.add(bank1);
        bankMList.add(bank2);
        bankMList.add(bank3);
        return bankMList;
    }


    /**
     * Single-choice list over bankMList. setGone shows the check icon only for the entry marked
     * checked.
     */
    class BankAdapter extends BaseQuickAdapter<PayBankM, BaseViewHolder> {
        public BankAdapter(int layoutResId, @Nullable List<PayBankM> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayBankM item) {
            helper.setText(R.id.tv_name, item.getName());
            if (item.isCheck()) {
                helper.setGone(R.id.iv_show, true);
            } else {
                helper.setGone(R.id.iv_show, false);
            }
            // Tapping clears every entry's flag, marks the tapped one and redraws all rows.
            helper.itemView.setOnClickListener(view -> {
                for (int i = 0; i < bankMList.size(); i++) {
                    bankMList.get(i).setCheck(false);
                }
                item.setCheck(true);
                notifyDataSetChanged();
            });
        }
    }


    /**
     * The server returns either a non-empty resultObj with payment fields or an empty one with a
     * message. Every result of the toWxPay call, whether success, error or cancel, closes the
     * screen.
     */
    private void adPayWx(Map<String, String> params) {
        mCompositeSubscription.add(retrofitService.adPayWx(CommonUtil.getHeardsMap(baseContent), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            String string = body.string();
                            JSONObject jsonObject = new JSONObject();
                            JSONObject object = new JSONObject(string);
                            String s = object.get("resultObj").toString();
                            // An empty resultObj means no order was created, so the server message
                            // is shown and the screen closes.
                            if (!"".equals(s)) {
                                chongZhiWxM = new Gson().fromJson(string, ChongZhiWxM.class);
                                // Copies the server's lowercase field names into the camelCase
                                // keys passed to toWxPay.
                                jsonObject.put("appId", chongZhiWxM.getResultObj().getAppid());
                                jsonObject.put("nonceStr", chongZhiWxM.getResultObj().getNoncestr());
                                jsonObject.put("partnerId", chongZhiWxM.getResultObj().getPartnerid());
                                jsonObject.put("prepayId", chongZhiWxM.getResultObj().getPrepayid());
                                jsonObject.put("timeStamp", chongZhiWxM.getResultObj().getTimestamp());
                                jsonObject.put("sign", chongZhiWxM.getResultObj().getSign());
                                JPay.getIntance(SendAdActivity.this)
                                        .toWxPay(jsonObject.toString(), new JPay.JPayListener() {
                                            @Override
                                            public void onPaySuccess() {
                                                finish();
                                            }

                                            @Override
                                            public void onPayError(int error_code, String message) {
                                                showToast(message);
                                                finish();
                                            }

                                            @Override
                                            public void onPayCancel() {
                                                showToast("用户取消支付");
                                                finish();
                                            }

                                            @Override
                                            public void onUUPay(String s, String s1, String s2) {
                                            }
                                        });
                            }else {
                                showToast(object.getString("message"));
                                finish();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }));
    }

    /**
     * Same flow as adPayWx, except resultObj is parsed as its own JSON object and only its
     * orderString goes to toAliPay.
     */
    private void adPayAli(Map<String, String> params) {
        mCompositeSubscription.add(retrofitService.adPayAli(CommonUtil.getHeardsMap(baseContent), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            String string = body.string();
                            JSONObject object = new JSONObject(string);
                            String s = object.get("resultObj").toString();
                            if (!"".equals(s)) {
                                // getString turns resultObj into text whether the server sends it
                                // as a nested object or as a JSON string, and that text is then
                                // parsed again.
                                JSONObject jsonObject = new JSONObject(object.getString("resultObj"));
                                JPay.getIntance(SendAdActivity.this)
                                        .toAliPay(jsonObject.getString("orderString"), new JPay.JPayListener() {
                                            @Override
                                            public void onPaySuccess() {
                                                finish();
                                            }

                                            @Override
                                            public void onPayError(int error_code, String message) {
                                                showToast(message);
                                                finish();
                                            }

                                            @Override
                                            public void onPayCancel() {
                                                showToast("用户取消支付");
                                                finish();
                                            }

                                            @Override
                                            public void onUUPay(String s, String s1, String s2) {
                                            }
                                        });
                            }else {
                                showToast(object.getString("message"));
                                finish();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                }));
    }

}
