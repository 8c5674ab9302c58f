/*
 * Adds a new delivery address, or edits an existing one when the launching intent carries an
 * AddressList.ResultObjBean under "addressData". onCreate fills the form from that record. The two
 * radio groups keep sex and addressType as string codes that later go into the request map.
 * Tapping the address field opens SelectAddrActivity, and its result in onActivityResult sets
 * mSelectData, address and serviceAddress. The submit button then calls addAddress (a NoHttp
 * request) or eidtAddress (a retrofitService call on RxJava). The delete action, made visible only
 * when editing, calls deleteAddress after a confirmation dialog, and each success path sets
 * RESULT_OK and finishes.
 */
package com.welvano.Mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Constans;
import com.welvano.Model.AddrPoi;
import com.welvano.Model.AddressList;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.Publish.SelectAddrActivity;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.Param;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.api.BaseUrl;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 添加新的收货地址  Activity
 */

public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.button)
    Button button;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.tv_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.radioButton1)
    RadioButton radioButton1;
    @BindView(R.id.radioButton2)
    RadioButton radioButton2;
    @BindView(R.id.radioButton3)
    RadioButton radioButton3;
    @BindView(R.id.radioButton4)
    RadioButton radioButton4;
    @BindView(R.id.radioButton5)
    RadioButton radioButton5;
    @BindView(R.id.radioGroup1)
    RadioGroup radioGroup1;
    @BindView(R.id.radioGroup2)
    RadioGroup radioGroup2;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * True when no record was passed in, meaning the screen adds rather than edits; it decides
     * which submit method runs.
     */
    private boolean ifNull; //是否为新增
    /**
     * "0" matches radioButton1 and "1" matches radioButton2; it stays "0" until a loaded record or
     * a check change says otherwise.
     */
    private String sex = "0";
    /**
     * Codes "0", "1" and "2" correspond to radioButton3, radioButton4 and radioButton5.
     */
    private String addressType = "0";
    /**
     * Set only in edit mode; deleteAddress and eidtAddress both stop early while it is empty.
     */
    private String addressId;
    private Request<String> mRequest;
    /**
     * Set only by onActivityResult and null until a point is picked; addAddress requires it, and
     * eidtAddress falls back to Constans coordinates without it.
     */
    private AddrPoi mSelectData;
    /**
     * Address text sent as "address", taken from the loaded record or from the picked point's
     * getmAddr().
     */
    private String address;

    /**
     * Sent as "serviceaddress": the record's value, or district followed by name of the picked
     * point.
     */
    private String serviceAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);

        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        // Labelled as delete here; only the edit branch below makes it visible.
        tvRight.setText("删除");

        //判断是否为新增地址
        AddressList.ResultObjBean mData = getIntent().getParcelableExtra("addressData");
        ifNull = mData == null;
        if (!ifNull) {
            tvTitle.setText("编辑地址");
            //显示删除按钮
            tvRight.setVisibility(View.VISIBLE);

            etName.setText(mData.getName());
            // The fields are set by hand because the group listeners are attached later in
            // onCreate, so setChecked here does not reach them. Any sex value other than "0"
            // checks radioButton2 and gives "1", and getSex() must not be null.
            if (mData.getSex().equals("0")) {
                radioButton1.setChecked(true);
            } else {
                radioButton2.setChecked(true);
                sex = "1";
            }
            etPhone.setText(mData.getPhoneNumber());
            tvSelectAddress.setText(mData.getAddress());
            address = mData.getAddress();
            serviceAddress=mData.getServiceaddress();
            etAddressDetail.setText(mData.getAddressdetails());
            // An addresstype outside "0", "1" and "2" leaves no type button checked and keeps
            // addressType at "0".
            if (mData.getAddresstype().equals("0")) {
                radioButton3.setChecked(true);
            } else if (mData.getAddresstype().equals("1")) {
                radioButton4.setChecked(true);
                addressType = "1";
            } else if (mData.getAddresstype().equals("2")) {
                radioButton5.setChecked(true);
                addressType = "2";
            }
            addressId = mData.getAddressid();
        } else {
            tvTitle.setText("我的地址");
        }
        // From here on, each check change rewrites the code that the submit methods put into the
        // map.
        radioGroup1.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radioButton1:
                    sex = "0";
                    break;
                case R.id.radioButton2:
                    sex = "1";
                    break;
                default:
                    break;
            }
        });
        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {

                    case R.id.radioButton3:
                        addressType = "0";
                        break;
                    case R.id.radioButton4:
                        addressType = "1";
                        break;
                    case R.id.radioButton5:
                        addressType = "2";
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick({R.id.button, R.id.tv_select_address, R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button:
                // Submission runs only when CommonUtil.isFastClick() returns true.
                if (CommonUtil.isFastClick()) {
                    if (ifNull) {
                        addAddress();

                    } else {
                        eidtAddress();
                    }
                }
                break;
            case R.id.tv_select_address:
                // The picked point comes back through onActivityResult, which accepts only request
                // code Param.SelectAddr.
                SelectAddrActivity.start(this, true, Constans.city);

                break;

            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_right:
                // The first button listener only closes the dialog; the second deletes and then
                // closes it.
                final NormalDialog dialog = new NormalDialog(this);
                dialog.content("确认删除?");
                dialog.setOnBtnClickL(
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                            }
                        },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                deleteAddress();
                                dialog.dismiss();
                            }
                        });
                dialog.show();

                break;
            default:
                break;
        }
    }

    /**
     * 删除地址
     */
    private void deleteAddress() {
        // With no addressId, the method returns silently and sends no request.
        if (TextUtils.isEmpty(addressId)) return;
        Map<String, String> map = new HashMap<>();
        map.put("addressid", addressId);
        // The call runs on the io scheduler and delivers on the main thread, so the toasts,
        // setResult and finish run on the UI thread. The subscription is held in
        // mCompositeSubscription.
        mCompositeSubscription.add(retrofitService.delAddressList(CommonUtil.getHeardsMap(this), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // A resultCode of "000" means success; any other code shows the server
                            // message and keeps the screen open. A read or parse failure is only
                            // logged.
                            JSONObject result = new JSONObject(responseBody.string());
                            if (!"000".equals(result.optString("resultCode"))) {
                                showToast(result.optString("message"));
                                return;
                            }
                        } catch (IOException | JSONException e) {
                            Logger.d(e.toString());
                            return;
                        }
                        showToast("删除成功");
                        // RESULT_OK tells the launching activity that the address was removed.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent returns before anything is read, so the form keeps its previous
        // address.
        if (data == null) return;
        if (resultCode == Activity.RESULT_OK && requestCode == Param.SelectAddr) {
            mSelectData = (AddrPoi) data.getSerializableExtra("selectData");
            address = mSelectData.getmAddr();
            // Plain concatenation with no separator: district "Xuhui" and name "Plaza 1" give
            // "XuhuiPlaza 1".
            serviceAddress = mSelectData.getmDistrict() + mSelectData.getmName();
            tvSelectAddress.setText(mSelectData.getmAddr());
        }
    }

    /**
     * 新增地址
     */

    private void addAddress() {
        String addressdetails = etAddressDetail.getText().toString();
        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();
        // Checks run in order and the first failure shows its toast and returns: empty fields,
        // then name characters, then the picked point, then the mobile format. Example: with the
        // phone empty, the incomplete-info toast appears before the name is checked.
        if (TextUtils.isEmpty(addressdetails) || TextUtils.isEmpty(name) ||
                TextUtils.isEmpty(phone) || TextUtils.isEmpty(address)) {
            showToast("请填写完整信息");
            return;
        }
        if (!CommonUtil.isUsername(name)) {
            showToast("名字请不要输入特殊字符");
            return;
        }
        if (mSelectData == null) {
            showToast("请选择地址");
            return;
        }
        if (!CommonUtil.isMobileNumber(phone)) {
            showToast("请输入正确的手机格式");
            return;
        }

        Map<String, String> map = new HashMap<>();
        // For a new address, the coordinates always come from the picked point, which the check
        // above guarantees is non-null.
        map.put("longitude", mSelectData.getLng());
        map.put("latitude", mSelectData.getLat());
        map.put("address", address);
        map.put("addressdetails", addressdetails);
        map.put("name", name);
        map.put("phoneNumber", phone);
        map.put("sex", sex);
        map.put("addresstype", addressType);
        map.put("serviceaddress",serviceAddress);
        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/shops/addAdders", RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);

        mRequest.add(map);
        // String.class is passed as the listener's type argument; doWork does nothing, and success
        // is decided in onFinally from the result code.
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, false, String.class) {
            @Override
            public void doWork(Object json, String msg) {

            }

            @Override
            public void onFinally(JSONObject json, String code, String msg) {
                super.onFinally(json, code, msg);
                // Only "000" counts as success and closes the screen with RESULT_OK; any other
                // code shows the message and keeps the form open.
                if ("000".equals(code)) {
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    showToast(msg);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                // Network failures show a fixed toast and leave the form as it was.
                showToast("网络君去寻找诗和远方了");
            }
        }, true);

    }

    /**
     * 修改地址
     */
    private void eidtAddress() {
        // On edit the coordinates come from the picked point when one was chosen, otherwise from
        // the shared Constans values, while address and serviceAddress may come either from the
        // picked point or from the original record.
        Map<String, String> map = new HashMap<>();
        // Without an addressId, no edit request can name the record, so the method stops after a
        // retry toast.
        if (TextUtils.isEmpty(addressId)) {
            showToast("请稍后重试");
            return;
        }
        map.put("addressid", addressId);
        map.put("longitude", mSelectData != null ? mSelectData.getLng() : Constans.lng);
        map.put("latitude", mSelectData != null ? mSelectData.getLat() : Constans.lat);
        map.put("address", address);
        String addressdetails = etAddressDetail.getText().toString();
        map.put("addressdetails", addressdetails);
        String name = etName.getText().toString();
        map.put("name", name);
        String phone = etPhone.getText().toString();
        map.put("phoneNumber", phone);
        map.put("sex", sex);
        map.put("addresstype", addressType);
        map.put("serviceaddress",serviceAddress);
        // Here only the three text fields are checked for emptiness; the name and phone formats
        // are not checked as they are in addAddress.
        if (TextUtils.isEmpty(addressdetails) || TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
            showToast("请填写完整信息");
            return;
        }
        // Sent through retrofitService.editAddress with the header map from
        // CommonUtil.getHeardsMap, subscribed on io and observed on the main thread.
        mCompositeSubscription.add(retrofitService.editAddress(CommonUtil.getHeardsMap(this),
                map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors are only logged; the user sees no toast and the form
                        // stays open.
                        Logger.d(e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            JSONObject result = new JSONObject(responseBody.string());
                            // Same success rule as delete: "000" passes, and any other code shows
                            // the server message and stays on the form.
                            if (!"000".equals(result.optString("resultCode"))) {
                                showToast(result.optString("message"));
                                return;
                            }
                        } catch (IOException | JSONException e) {
                            Logger.d(e.toString());
                            return;
                        }
                        // Unlike delete, success closes the screen without a toast, leaving
                        // RESULT_OK as the only signal to the caller.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }));


    }
}
