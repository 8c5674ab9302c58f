/*
 * Lets a shop add or edit a door-to-door service item. onCreate reads the shop id, industry type,
 * class id and an optional existing item from the launching Intent, and prefills the form when
 * that item is present. Picking a photo goes through an action sheet, TakePhotoActivity and
 * onActivityResult. uploadImg then posts the file and stores the returned URL in strGoodsPic. On
 * commit, shop_addGoods checks the prices and posts every field with the session headers to the
 * addGoods endpoint, and on server code "000" the screen finishes with result 102. An upload must
 * complete before commit for the new picture URL to be sent.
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
import com.google.gson.Gson;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Model.AddCollection;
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

public class ShangMenAddGoodsActivity extends BaseActivity {
    @BindView(R.id.et_goodsName)
    EditText etGoodsName;
    @BindView(R.id.iv_goodsPhoto)
    ImageView ivGoodsPhoto;
    @BindView(R.id.btnHaveZheKou)
    RadioButton btnHaveZheKou;
    @BindView(R.id.btnNoZheKou)
    RadioButton btnNoZheKou;
    @BindView(R.id.et_goodsPriceOld)
    EditText etGoodsPriceOld;
    @BindView(R.id.et_goodsPrice)
    EditText etGoodsPrice;
    @BindView(R.id.et_goodsRemark)
    EditText etGoodsRemark;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Existing item passed as the "data" extra. Null means create mode, and shop_addGoods checks
     * it to choose between an empty goodsid and goodId.
     */
    private GoodsListData.ResultObjBean shopGoodsListBean;
    /**
     * Picture URL sent as goodspic. It starts empty, takes the stored URL in edit mode, and is
     * replaced by the server URL after each successful upload.
     */
    private String strGoodsPic = "";
    private File fileGoodsPic;
    /**
     * Holds whichever request was built last; uploadImg and shop_addGoods each overwrite it.
     */
    private Request<String> mRequest;
    private String shopid = "";
    private String industrytype = "";
    private String goodId;
    private String classId = "";

    @BindView(R.id.rl_goodsPriceOld)
    RelativeLayout rlGoodsPriceOld;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_goods_shangmen);
        ButterKnife.bind(this);
        changeTitle("新增商品", true);
        // The watcher is attached before the edit-mode prefill, so the stored price set below also
        // passes through it, because setText fires text watchers.
        etGoodsPrice.addTextChangedListener(new MoneyTextWatcher(etGoodsPrice));
        initView();
        shopid = getIntent().getStringExtra("shopid");
        industrytype = getIntent().getStringExtra("industrytype");
        classId = getIntent().getStringExtra("classid");
        shopGoodsListBean = getIntent().getParcelableExtra("data");
        if (shopGoodsListBean != null) {
            etGoodsName.setText(shopGoodsListBean.getGoodsname());
            etGoodsRemark.setText(shopGoodsListBean.getGoodsremark());
            etGoodsPrice.setText(shopGoodsListBean.getPresentprice());
            etGoodsPriceOld.setText(shopGoodsListBean.getCostprice());

            // A stored cost price of "0" means no discount, which is exactly what shop_addGoods
            // sends when the no-discount button is checked, so the radio state round-trips between
            // saving and editing.
            if (shopGoodsListBean.getCostprice().equals("0")) {
                btnNoZheKou.setChecked(true);
                rlGoodsPriceOld.setVisibility(View.GONE);
            } else {
                btnHaveZheKou.setChecked(true);
                rlGoodsPriceOld.setVisibility(View.VISIBLE);
            }

            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.deer);
            Glide.with(this)
                    .load(shopGoodsListBean.getGoodspic())
                    .apply(options)
                    .into(ivGoodsPhoto);
            // Keeping the stored URL means an edit that never picks a new photo resends the same
            // goodspic.
            goodId = shopGoodsListBean.getId();
            strGoodsPic = shopGoodsListBean.getGoodspic();
        }
    }

    @OnClick({R.id.iv_goodsPhoto, R.id.btnHaveZheKou, R.id.btnNoZheKou, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_goodsPhoto:
                selectPic();
                break;
            // The radio buttons only show or hide the original-price row and leave its text in
            // place; shop_addGoods reads btnHaveZheKou to decide whether that text counts.
            case R.id.btnHaveZheKou:
                rlGoodsPriceOld.setVisibility(View.VISIBLE);
                break;
            case R.id.btnNoZheKou:
                rlGoodsPriceOld.setVisibility(View.GONE);
                break;
            case R.id.btn_commit:
                // Submission runs only when CommonUtil.isFastClick() returns true.
                if (CommonUtil.isFastClick()) {
                    shop_addGoods();
                }
                break;
        }
    }

    /**
     * 上门服务新增商品
     */
    private void shop_addGoods() {
        String goodsName = etGoodsName.getText().toString();
        String goodsPrice = etGoodsPrice.getText().toString();
        String goodsPriceOld = etGoodsPriceOld.getText().toString();

        if (TextUtils.isEmpty(goodsName) || TextUtils.isEmpty(goodsPrice)) {
            showToast("请填写完整信息");
            return;
        }

        // The current price must be strictly positive, so "0" or "0.00" is rejected here.
        if (Double.parseDouble(goodsPrice) <= 0) {
            showToast("商品价格应该大于0");
            return;
        }

        if (btnHaveZheKou.isChecked()) {
            if (TextUtils.isEmpty(goodsPriceOld)) {
                showToast("请填写原价");
                return;
            }
            double priceOld;
            // A cost price that does not parse is treated as 0, so it gets the same "greater than
            // 0" message as an explicit zero.
            try {
                priceOld = Double.parseDouble(goodsPriceOld);
            } catch (NumberFormatException e) {
                priceOld = 0;
            }
            if (priceOld <= 0) {
                showToast("商品原价应该大于0");
                return;
            }

            // Equal prices pass: an original of 20 with a current price of 20 is accepted, while
            // an original of 15 against 20 is rejected.
            if (Double.parseDouble(goodsPriceOld) < Double.parseDouble(goodsPrice)) {
                showToast("商品原价必须比现价高");
                return;
            }
        } else {
            // Without a discount the original price is sent as "0", whatever the hidden field
            // still holds.
            goodsPriceOld = "0";
        }


        // The wait dialog is shown only once validation has passed.
        waitDialog.show();
        // The button stays disabled until onFinally re-enables it, so repeated taps cannot queue a
        // second save while one is pending.
        btnCommit.setEnabled(false);
        String strGoodsSpec;
        AddCollection addCollection = new AddCollection();
        // goodsspec is the Gson JSON of a freshly constructed AddCollection, as this form has no
        // spec inputs.
        strGoodsSpec = new Gson().toJson(addCollection);

        Map<String, String> rawParams = new HashMap<>();
        rawParams.put("shopid", shopid);
        rawParams.put("industrytype", industrytype);
        rawParams.put("goodsname", goodsName);
        rawParams.put("goodsremark", etGoodsRemark.getText().toString());
        rawParams.put("presentprice", goodsPrice);
        rawParams.put("costprice", goodsPriceOld);
        rawParams.put("goodspic", strGoodsPic);
        // Service items carry no packing fee or stock count, so both are sent as a fixed "0".
        rawParams.put("packingfee", "0");
        rawParams.put("restcount", "0");
        rawParams.put("goodsspec", strGoodsSpec);
        rawParams.put("classid", classId);
        // An empty goodsid creates a new item; in edit mode the existing id is sent so that item
        // is updated.
        if (shopGoodsListBean == null) {
            rawParams.put("goodsid", "");
        } else {
            rawParams.put("goodsid", goodId);
        }

        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/shops/addGoods", RequestMethod.POST);
        // The login id and ticket come from stored preferences; uploadImg sends the same three
        // headers.
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        mRequest.add(rawParams);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, ShopAuthM.class) {
            @Override
            public void doWork(Object obj, String code) {
                // Only code "000" closes the screen, and result 102 tells the caller that an item
                // was saved.
                if ("000".equals(code)) {
                    ShangMenAddGoodsActivity.this.showToast("添加成功");
                    ShangMenAddGoodsActivity.this.setResult(102);
                    ShangMenAddGoodsActivity.this.finish();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                ShangMenAddGoodsActivity.this.showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject resultNo, String resultCode, String resultMsg) {
                super.onFinally(resultNo, resultCode, resultMsg);
                btnCommit.setEnabled(true);
                // A "-1" code shows the server's own message to the user.
                if (resultCode.equals("-1")) {
                    ShangMenAddGoodsActivity.this.showToast(resultMsg);
                }
            }
        }, true);
    }


    /**
     * 选择照片
     */
    @Override
    public void selectPic() {
        // The item position selects the launch: 0 opens TakePhotoActivity with flag 1 and request
        // 101, and 1 opens it with flag 2 and request 102. onActivityResult accepts only these two
        // request codes.
        super.selectPic();
        String[] stringItems = {"拍照", "从相册选择"};
        final ActionSheetDialog dialog = new ActionSheetDialog(baseContent, stringItems, null);
        dialog.isTitleShow(true).title("请选择上传方式").titleTextColor(Color.parseColor("#999999")).itemTextColor(Color.parseColor("#666666")).show();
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
     * The flag extra selects the TakePhotoActivity mode; the request code returns unchanged in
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
        // A picker closed without a choice can return no Intent, so null data is ignored before
        // any extra is read.
        if (data == null) {
            return;
        }

        // -1 is Activity.RESULT_OK. The chosen file path arrives in the "data" extra.
        if (resultCode == -1 && (requestCode == 101 || requestCode == 102)) {
            String filePath = data.getStringExtra("data");
            if (!CommonUtil.isEmpty(filePath)) {
                File file = new File(filePath);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.deer);
                // The preview loads from the local file at once, before the upload finishes, using
                // the application context for Glide.
                Glide.with(getApplicationContext())
                        .load(Uri.fromFile(file))
                        .apply(options)
                        .into(ivGoodsPhoto);
                fileGoodsPic = file;
                // The upload starts as soon as a file is chosen, but strGoodsPic changes only when
                // the server answers.
                uploadImg(fileGoodsPic);
            }
        }
    }

    /**
     * Posts the file as the "image" part to the upload endpoint with the session headers. On
     * success the returned URL replaces strGoodsPic, which shop_addGoods later sends as goodspic.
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
                // If the upload fails, strGoodsPic keeps its earlier value, so a commit sends the
                // previous or empty URL.
                strGoodsPic = upLoadHeadImgM.getResultObj().getUrls();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                ShangMenAddGoodsActivity.this.showToast("网络不给力，请重试");
            }

            @Override
            public void onFinally(JSONObject resultNo, String resultCode, String resultMsg) {
                super.onFinally(resultNo, resultCode, resultMsg);
                // A "-1" code shows the server message and also dismisses the wait dialog.
                if (resultCode.equals("-1")) {
                    ShangMenAddGoodsActivity.this.showToast(resultMsg);
                    waitDialog.dismiss();
                }
            }
        }, true);
    }
}
