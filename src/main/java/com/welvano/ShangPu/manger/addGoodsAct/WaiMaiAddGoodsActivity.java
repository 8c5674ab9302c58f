/*
 * Lets a shop add or edit a takeaway item with a price, an optional original price, a stock count
 * and, for some industry types, a packing fee. onCreate reads the shop id, industry type, class id
 * and an optional existing item from the launching Intent, then prefills the form. A chosen photo
 * comes back from TakePhotoActivity through onActivityResult. uploadImg then posts it and keeps
 * the returned URL in strGoodsPic. shop_addGoods checks the fields and posts them to the addGoods
 * endpoint, finishing with result 102 on server code "000". The picture URL is sent only if its
 * upload has finished before commit.
 */
package com.welvano.ShangPu.manger.addGoodsAct;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Model.GoodsListData;
import com.welvano.Model.ShopAuthM;
import com.welvano.Model.UpLoadHeadImgM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.TakePhotoActivity;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.MoneyTextWatcher;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.api.BaseUrl;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WaiMaiAddGoodsActivity extends BaseActivity {
    @BindView(R.id.et_goodsName)
    EditText etGoodsName;
    @BindView(R.id.iv_goodsPhoto)
    ImageView ivGoodsPhoto;
    @BindView(R.id.et_goodsPrice)
    EditText etGoodsPrice;
    @BindView(R.id.et_goodsRemark)
    EditText etGoodsRemark;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.btnHaveZheKou)
    RadioButton btnHaveZheKou;
    @BindView(R.id.btnNoZheKou)
    RadioButton btnNoZheKou;
    @BindView(R.id.rl_goodsPriceOld)
    RelativeLayout rlGoodsPriceOld;
    @BindView(R.id.et_goodsPriceOld)
    EditText etGoodsPriceOld;
    /**
     * Packing-fee input; it sits inside llPackageFee, which is shown only for the four industry
     * types listed in onCreate.
     */
    @BindView(R.id.et_baozhuang)
    EditText etBaozhuang;
    /**
     * Stock count, required on commit and sent as restcount.
     */
    @BindView(R.id.et_goodsCount)
    EditText etGoodsCount;

    private String classId = "";
    @BindView(R.id.ll_packageFee)
    RelativeLayout llPackageFee;

    /**
     * Existing item from the "data" extra; null means create mode and selects an empty goodsid in
     * shop_addGoods.
     */
    private GoodsListData.ResultObjBean shopGoodsListBean;
    /**
     * Picture URL sent as goodspic. It starts empty, takes the stored URL when editing, and is
     * replaced after each successful upload.
     */
    private String strGoodsPic = "";
    private File fileGoodsPic;
    /**
     * Last request built; uploadImg and shop_addGoods each overwrite it.
     */
    private Request<String> mRequest;
    private String shopid = "";
    private String industrytype = "";
    private String goodid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_goods_waimai);
        ButterKnife.bind(this);
        changeTitle("新增商品", true);
        // Attached before the prefill so the stored price set below also passes through the
        // watcher, because setText fires text watchers.
        etGoodsPrice.addTextChangedListener(new MoneyTextWatcher(etGoodsPrice));
        initView();
        shopid = getIntent().getStringExtra("shopid");
        industrytype = getIntent().getStringExtra("industrytype");
        // Industry types "3", "4", "8" and "12" show the packing-fee row. shop_addGoods requires
        // the fee for the same four types, and for any other type this code never makes the row
        // visible.
        if (industrytype.equals("3") || industrytype.equals("4") || industrytype.equals("8") || industrytype.equals("12")) {
            llPackageFee.setVisibility(View.VISIBLE);
        }
        classId = getIntent().getStringExtra("classid");

        shopGoodsListBean = getIntent().getParcelableExtra("data");

        if (shopGoodsListBean != null) {
            etGoodsName.setText(shopGoodsListBean.getGoodsname());
            etGoodsRemark.setText(shopGoodsListBean.getGoodsremark());
            etGoodsPrice.setText(shopGoodsListBean.getPresentprice());
            etGoodsPriceOld.setText(shopGoodsListBean.getCostprice());

            // A stored cost price of "0" selects no discount, matching the "0" that shop_addGoods
            // sends when no discount is chosen.
            if (shopGoodsListBean.getCostprice().equals("0")) {
                btnNoZheKou.setChecked(true);
                rlGoodsPriceOld.setVisibility(View.GONE);
            } else {
                btnHaveZheKou.setChecked(true);
                rlGoodsPriceOld.setVisibility(View.VISIBLE);
            }

            // These two fields are set again further down from packing fee and rest count, and
            // those later values are what the form finally shows.
            etBaozhuang.setText(shopGoodsListBean.getCostprice());
            etGoodsCount.setText(shopGoodsListBean.getGoodscount());

            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.deer);
            Glide.with(this)
                    .load(shopGoodsListBean.getGoodspic())
                    .apply(options)
                    .into(ivGoodsPhoto);
            goodid = shopGoodsListBean.getId();
            // Keeping the stored URL lets an edit without a new photo resend the same picture.
            strGoodsPic = shopGoodsListBean.getGoodspic();
            etBaozhuang.setText(shopGoodsListBean.getPackingfee());
            etGoodsCount.setText(shopGoodsListBean.getRestcount());
        }
    }

    @OnClick({R.id.iv_goodsPhoto, R.id.btnHaveZheKou, R.id.btnNoZheKou, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_goodsPhoto:
                selectPic();
                break;
            // The radio buttons only toggle the original-price row; shop_addGoods checks
            // btnHaveZheKou to decide whether the field's text is used.
            case R.id.btnHaveZheKou:
                rlGoodsPriceOld.setVisibility(View.VISIBLE);
                break;
            case R.id.btnNoZheKou:
                rlGoodsPriceOld.setVisibility(View.GONE);
                break;
            case R.id.btn_commit:
                // shop_addGoods runs only when CommonUtil.isFastClick() returns true.
                if (CommonUtil.isFastClick()) {
                    shop_addGoods();
                }
                break;
        }
    }

    /**
     * 选择照片
     */
    @Override
    public void selectPic() {
        super.selectPic();
        String[] stringItems = {"拍照", "从相册选择"};
        final ActionSheetDialog dialog = new ActionSheetDialog(baseContent, stringItems, null);
        dialog.isTitleShow(true).title("请选择上传方式").titleTextColor(Color.parseColor("#999999")).itemTextColor(Color.parseColor("#666666")).show();
        // Position 0 starts TakePhotoActivity with flag 1 and request 101, and position 1 with
        // flag 2 and request 102; these are the only request codes onActivityResult handles.
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            switch (position) {
                case 0:// 拍照
                    startActForResult(1, 101);
                    break;
                case 1:// 从相册中选取
                    startActForResult(2, 102);
                    break;
                default:
                    break;
            }
            dialog.dismiss();
        });
    }

    /**
     * The flag extra picks the TakePhotoActivity mode, and the request code comes back to
     * onActivityResult.
     */
    private void startActForResult(int flag, int reuqestCode) {
        Intent intent = new Intent(this, TakePhotoActivity.class);
        intent.putExtra("flag", flag);
        startActivityForResult(intent, reuqestCode);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker can return no Intent, so null data is dropped before the path extra
        // is read.
        if (data == null) {
            return;
        }

        // -1 is Activity.RESULT_OK, and the chosen file path arrives in the "data" extra.
        if (resultCode == -1 && (requestCode == 101 || requestCode == 102)) {
            String filePath = data.getStringExtra("data");
            if (!CommonUtil.isEmpty(filePath)) {
                File file = new File(filePath);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.deer);
                // The local file is previewed at once, before the upload finishes.
                Glide.with(getApplicationContext())
                        .load(Uri.fromFile(file))
                        .apply(options)
                        .into(ivGoodsPhoto);
                fileGoodsPic = file;
                // strGoodsPic changes only when the upload response arrives, not when the preview
                // appears.
                uploadImg(fileGoodsPic);
            }
        }
    }

    /**
     * Sends the file as the "image" part to the upload endpoint with the login id, ticket and
     * terminal headers. A successful response stores the returned URL in strGoodsPic for the next
     * commit.
     */
    public void uploadImg(File file) {
        super.postData();
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.uploadImg, RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        mRequest.add("image", file);
        // 添加到请求队列
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, UpLoadHeadImgM.class) {
            @Override
            public void doWork(Object o, String code) {
                UpLoadHeadImgM upLoadHeadImgM = (UpLoadHeadImgM) o;
                // A failed upload leaves strGoodsPic unchanged, so a later commit sends the
                // previous or empty URL.
                strGoodsPic = upLoadHeadImgM.getResultObj().getUrls();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                WaiMaiAddGoodsActivity.this.showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject resultNo, String resultCode, String resultMsg) {
                super.onFinally(resultNo, resultCode, resultMsg);
                // A "-1" code shows the server's message to the user.
                if (resultCode.equals("-1")) {
                    WaiMaiAddGoodsActivity.this.showToast(resultMsg);
                }
            }
        }, true);
    }

    /**
     * 外卖新增商品
     */
    private void shop_addGoods() {
        String goodsName = etGoodsName.getText().toString();
        String goodsPrice = etGoodsPrice.getText().toString();
        String goodsPriceOld = etGoodsPriceOld.getText().toString();
        String goodsCount = etGoodsCount.getText().toString();
        String baozhuangFee = etBaozhuang.getText().toString();

        // Name, price and stock count must be non-empty; the packing fee is checked later, and
        // only for four industry types.
        if (TextUtils.isEmpty(goodsName) || TextUtils.isEmpty(goodsPrice) || TextUtils.isEmpty(goodsCount)) {
            showToast("请填写完整信息");
            return;
        }

        // The current price must be strictly positive, so "0" is rejected.
        if (Double.parseDouble(goodsPrice) <= 0) {
            showToast("商品价格应该大于0");
            return;
        }

        // The count is parsed as a double, so "2.5" passes, "0" is rejected, and an unparsable
        // "abc" falls to the catch, which shows the incomplete-information message.
        try {
            if (Double.parseDouble(goodsCount) <= 0) {
                showToast("商品数量应该大于0");
                return;
            }
        } catch (NumberFormatException e) {
            showToast("请填写完整信息");
            return;
        }

        if (btnHaveZheKou.isChecked()) {
            if (TextUtils.isEmpty(goodsPriceOld)) {
                showToast("请填写原价");
                return;
            }
            // Both original-price checks share one try, so an unparsable value such as "." shows
            // the original-price prompt. Equal prices pass: an original of 30 against a current
            // price of 30 is accepted, while 25 against 30 is rejected.
            try {
                if (Double.parseDouble(goodsPriceOld) <= 0) {
                    showToast("商品原价应该大于0");
                    return;
                }

                if (Double.parseDouble(goodsPriceOld) < Double.parseDouble(goodsPrice)) {
                    showToast("商品原价必须比现价高");
                    return;
                }
            } catch (NumberFormatException e) {
                showToast("请填写原价");
                return;
            }
        } else {
            // Without a discount the original price is sent as "0", ignoring the hidden field's
            // text.
            goodsPriceOld = "0";
        }

        // For industry types "3", "4", "8" and "12" the packing fee must be non-empty, though its
        // value is not parsed. Any other type sends whatever the field holds, possibly empty, as
        // packingfee.
        if (industrytype.equals("3") || industrytype.equals("4") || industrytype.equals("8") || industrytype.equals("12")) {
            if (TextUtils.isEmpty(baozhuangFee)) {
                showToast("请填写配送费");
                return;
            }
        }

        waitDialog.show();
        // The button stays disabled until onFinally, so repeat taps cannot start a second save
        // while one is pending.
        btnCommit.setEnabled(false);
        String strGoodsSpec;
        JSONObject jsonObject = new JSONObject();
        // goodsspec is sent as "{}", the string form of an empty JSONObject.
        strGoodsSpec = jsonObject.toString();

        Map<String, String> rawParams = new HashMap<>();
        rawParams.put("shopid", shopid);
        rawParams.put("industrytype", industrytype);
        rawParams.put("goodsname", goodsName);
        rawParams.put("goodsremark", etGoodsRemark.getText().toString());
        rawParams.put("presentprice", goodsPrice);
        rawParams.put("costprice", goodsPriceOld);
        rawParams.put("goodspic", strGoodsPic);
        // The packing fee and stock count go to the server exactly as typed.
        rawParams.put("packingfee", baozhuangFee);
        rawParams.put("restcount", goodsCount);
        rawParams.put("goodsspec", strGoodsSpec);
        rawParams.put("classid", classId);
        // An empty goodsid creates a new item; when editing, the existing id is sent so that item
        // is updated.
        if (shopGoodsListBean == null) {
            rawParams.put("goodsid", "");
        } else {
            rawParams.put("goodsid", goodid);
        }

        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/shops/addGoods", RequestMethod.POST);
        // The session headers come from stored preferences, the same three that uploadImg sends.
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        mRequest.add(rawParams);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, ShopAuthM.class) {
            @Override
            public void doWork(Object obj, String code) {
                // Only code "000" closes the screen, and result 102 tells the caller an item was
                // saved.
                if ("000".equals(code)) {
                    WaiMaiAddGoodsActivity.this.showToast("添加成功");
                    WaiMaiAddGoodsActivity.this.setResult(102);
                    WaiMaiAddGoodsActivity.this.finish();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                WaiMaiAddGoodsActivity.this.showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject resultNo, String resultCode, String resultMsg) {
                super.onFinally(resultNo, resultCode, resultMsg);
                // The button is re-enabled here, and a "-1" code also shows the server message and
                // dismisses the wait dialog.
                btnCommit.setEnabled(true);
                if (resultCode.equals("-1")) {
                    WaiMaiAddGoodsActivity.this.showToast(resultMsg);
                    waitDialog.dismiss();
                }
            }
        }, true);
    }
}
