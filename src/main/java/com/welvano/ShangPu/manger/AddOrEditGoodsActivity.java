/*
 * Lets the seller edit one goods item. onCreate reads the item id from the intent, wires the
 * commit button and starts loading the current values; save then sends the name, price and remark
 * back with that id. Both requests carry the same login headers read from preferences and run
 * asynchronously through CallServer, so the form is filled only when the detail response arrives.
 * A successful save returns result code 102 to the opener and closes the screen.
 */
package com.welvano.ShangPu.manger;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Model.GetGoodsDetailData;
import com.welvano.Model.ShopAuthM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.api.BaseUrl;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * Edits one goods item of the shop, opened from the goods manager with its "goodsid": it loads
 * the item and saves through the same addGoods endpoint as the add-goods forms, which tell an edit
 * by the goodsid.
 */
public class AddOrEditGoodsActivity extends BaseActivity {

    private EditText etGoodsName;
    private EditText etGoodsPrice;
    private EditText etGoodsRemark;
    private Button btnCommit;
    private String goodsid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_or_edit_goods);
        changeTitle("编辑商品", true);
        // The id is read once here and reused by both the detail request and the save.
        goodsid = getIntent().getStringExtra("goodsid");
        etGoodsName = findViewById(R.id.et_goodsName);
        etGoodsPrice = findViewById(R.id.et_goodsPrice);
        etGoodsRemark = findViewById(R.id.et_goodsRemark);
        btnCommit = findViewById(R.id.btn_commit);
        btnCommit.setOnClickListener(v -> save());
        // The load runs after the views are bound because its callback writes into them, and
        // anything typed before the answer arrives is overwritten.
        getGoodsDetail();
    }

    /**
     * Fills the form with the item as the server keeps it, so a save sends back what was not
     * changed.
     */
    private void getGoodsDetail() {
        Request<String> request = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/shops/getGoodsDetail", RequestMethod.POST);
        // Session headers come from the loginId and ticket stored in preferences, with
        // Api.loginTerminal alongside.
        request.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        request.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        request.addHeader("loginTerminal", Api.loginTerminal);
        request.add("goodsid", goodsid);
        CallServer.getRequestInstance().add(baseContent, request, new CustomHttpListener(baseContent, true, GetGoodsDetailData.class) {
            @Override
            public void doWork(Object obj, String code) {
                GetGoodsDetailData.ResultObjBean.ShopGoodsBean goods = ((GetGoodsDetailData) obj).getResultObj().getShopGoods();
                etGoodsName.setText(goods.getGoodsname());
                etGoodsPrice.setText(goods.getPresentprice());
                etGoodsRemark.setText(goods.getGoodsremark());
            }
        }, true);
    }

    private void save() {
        // Name and price are trimmed and must be non-empty; the remark is sent as typed and may be
        // empty.
        String goodsName = etGoodsName.getText().toString().trim();
        String goodsPrice = etGoodsPrice.getText().toString().trim();
        if (TextUtils.isEmpty(goodsName) || TextUtils.isEmpty(goodsPrice)) {
            showToast("请填写完整信息");
            return;
        }
        Request<String> request = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/shops/addGoods", RequestMethod.POST);
        request.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        request.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        request.addHeader("loginTerminal", Api.loginTerminal);
        request.add("goodsid", goodsid);
        request.add("goodsname", goodsName);
        request.add("presentprice", goodsPrice);
        request.add("goodsremark", etGoodsRemark.getText().toString());
        CallServer.getRequestInstance().add(baseContent, request, new CustomHttpListener(baseContent, true, ShopAuthM.class) {
            @Override
            public void doWork(Object obj, String code) {
                showToast("保存成功");
                // The result must be set before finish for the opener to receive 102.
                setResult(102);
                finish();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A transport failure shows a generic toast and leaves the form open, so the user
                // can tap commit again.
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject jsonObject, String resultCode, String resultMsg) {
                // A server refusal is reported here: any code other than "000" shows the server's
                // message, while a "000" answer adds nothing.
                if (!"000".equals(resultCode)) {
                    showToast(resultMsg);
                }
            }
        }, true);
    }
}
