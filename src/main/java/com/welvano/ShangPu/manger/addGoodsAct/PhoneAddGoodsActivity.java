/*
 * Form screen for creating or editing a goods item: name, remark, current price, stock count, an
 * optional original price, a photo and a list of spec name/value rows. A "data" parcel in the
 * intent switches it to edit mode; the fields are prefilled and the stored spec JSON is parsed
 * into the shared data list. Picking a photo opens TakePhotoActivity, and the result is uploaded
 * at once so the returned URL lands in strGoodsPic. Submitting validates the form, posts every
 * value plus the spec rows as JSON to the addGoods endpoint, and on success code "000" sets result
 * 102 and finishes.
 */
package com.welvano.ShangPu.manger.addGoodsAct;

import android.content.Intent;
import android.graphics.Canvas;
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
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Model.AddGuiGeData;
import com.welvano.Model.AddGuiGeUpData;
import com.welvano.Model.GoodsComputerData;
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
import com.welvano.View.AddShopGuiGeDialog;
import com.welvano.api.BaseUrl;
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

public class PhoneAddGoodsActivity extends BaseActivity {
    @BindView(R.id.et_goodsName)
    EditText etGoodsName;
    @BindView(R.id.et_goodsPrice)
    EditText etGoodsPrice;
    @BindView(R.id.et_goodsCount)
    EditText etGoodsCount;
    @BindView(R.id.iv_goodsPhoto)
    ImageView ivGoodsPhoto;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.et_goodsPriceOld)
    EditText etGoodsPriceOld;
    @BindView(R.id.rl_goodsPriceOld)
    RelativeLayout rlGoodsPriceOld;
    @BindView(R.id.btnHaveZheKou)
    RadioButton btnHaveZheKou;
    @BindView(R.id.btnNoZheKou)
    RadioButton btnNoZheKou;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_guige)
    TextView tvGuige;
    @BindView(R.id.et_goodsRemark)
    EditText etGoodsRemark;

    /**
     * Set after each pick but only used to start the upload; the request body sends strGoodsPic,
     * not this file.
     */
    private File fileGoodsPic;
    /**
     * Reused for the photo upload and the submit, so each new request replaces the previous
     * reference.
     */
    private Request<String> mRequest;
    /**
     * The picture URL sent as goodspic: empty for new goods until an upload succeeds, and submit
     * does not check it.
     */
    private String strGoodsPic = "";
    private String shopid = "";
    private String classId = "";
    private String industrytype = "";
    /**
     * Non-null means edit mode; it decides whether goodsid carries goodId or an empty string.
     */
    private GoodsListData.ResultObjBean shopGoodsListBean;
    private String goodId;
    private AddShopGuiGeDialog dialog;

    /**
     * Shared by reference with PhoneAddAdapter, so rows added here or removed by a swipe change
     * both what is shown and what submit sends.
     */
    private List<AddGuiGeData> data = new ArrayList<AddGuiGeData>();
    /**
     * Stays null until edit-mode prefill or the first spec row is added; that null check decides
     * whether the list still needs its one-time setup.
     */
    private PhoneAddAdapter addAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_goods_phone);
        ButterKnife.bind(this);
        changeTitle("新增商品", true);

        // One spec dialog is created here and reused for every tap on tv_guige.
        dialog = new AddShopGuiGeDialog(this);

        etGoodsPrice.addTextChangedListener(new MoneyTextWatcher(etGoodsPrice));
        initView();

        // These extras are sent unchanged as shopid, industrytype and classid on submit.
        shopid = getIntent().getStringExtra("shopid");
        industrytype = getIntent().getStringExtra("industrytype");
        classId = getIntent().getStringExtra("classid");
        shopGoodsListBean = getIntent().getParcelableExtra("data");
        if (shopGoodsListBean != null) {
            etGoodsName.setText(shopGoodsListBean.getGoodsname());
            etGoodsRemark.setText(shopGoodsListBean.getGoodsremark());
            etGoodsPrice.setText(shopGoodsListBean.getPresentprice());
            etGoodsPriceOld.setText(shopGoodsListBean.getCostprice());

            etGoodsCount.setText(shopGoodsListBean.getRestcount());

            // A cost price of exactly "0" means no discount, which matches submit writing "0" when
            // the no-discount button is checked.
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
            goodId = shopGoodsListBean.getId();

            // Keeps the existing picture URL, so saving without choosing a new photo resends it.
            strGoodsPic = shopGoodsListBean.getGoodspic();
            String toJson = shopGoodsListBean.getGoodsspec();

            // The stored spec is JSON whose applianceSpec list holds style name/value pairs; each
            // pair becomes one editable row.
            GoodsComputerData goodsComputerData = new Gson().fromJson(toJson, GoodsComputerData.class);
            List<GoodsComputerData.ApplianceSpecBean> applianceSpec = goodsComputerData.getApplianceSpec();

            for (int i = 0; i < applianceSpec.size(); i++) {
                data.add(new AddGuiGeData(applianceSpec.get(i).getStyleName(), applianceSpec.get(i).getStyleValue()));
            }

            // Because addAdapter is set here, adding rows later in edit mode takes the setNewData
            // branch in onViewClicked, which does not attach the swipe helper.
            addAdapter = new PhoneAddAdapter(R.layout.item_add_shop_guige, data);

            recyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            recyclerview.setLayoutManager(new LinearLayoutManager(this));
            recyclerview.setAdapter(addAdapter);
        }
    }

    /**
     * Builds the spec payload from the rows, validates the fields in order and posts the goods;
     * any failed check shows a toast and returns before the wait dialog or the button state
     * changes.
     */
    private void shop_addGoods() {
        AddGuiGeUpData addGuiGeUpData = new AddGuiGeUpData();

        List<AddGuiGeUpData.ApplianceSpecBean> list = new ArrayList<AddGuiGeUpData.ApplianceSpecBean>();
        for (int i = 0; i < data.size(); i++) {
            // Each row is sent with "1" as its first value, followed by the row's name and value.
            AddGuiGeUpData.ApplianceSpecBean applianceSpecBean = new AddGuiGeUpData.ApplianceSpecBean("1", data.get(i).getName(), data.get(i).getVaule());
            list.add(applianceSpecBean);
        }

        addGuiGeUpData.setApplianceSpec(list);

        String shopName = etGoodsName.getText().toString();
        String goodsRemark = etGoodsRemark.getText().toString();
        String goodsPrice = etGoodsPrice.getText().toString();
        String goodsCount = etGoodsCount.getText().toString();
        String goodsPriceOld = etGoodsPriceOld.getText().toString();

        // Name, price and count are required; the remark may be empty.
        if (TextUtils.isEmpty(shopName) || TextUtils.isEmpty(goodsPrice) || TextUtils.isEmpty(goodsCount)) {
            showToast("请填写完整信息");
            return;
        }
        // Rejects zero or negative prices, e.g. "0.00".
        if (Double.parseDouble(goodsPrice) <= 0) {
            showToast("商品价格应该大于0");
            return;
        }

        try {
            // The count is parsed as a double, so "1.5" passes, while "abc" is caught and gets the
            // same message as a count of 0.
            if (Double.parseDouble(goodsCount) <= 0) {
                showToast("商品数量应该大于0");
                return;
            }
        } catch (NumberFormatException e) {
            showToast("商品数量应该大于0");
            return;
        }

        // With a discount, the original price must be present, positive and not below the current
        // price: with price 8, an original of 10 or 8 passes, while 5 is rejected because the
        // comparison is strict.
        if (btnHaveZheKou.isChecked()) {
            if (TextUtils.isEmpty(goodsPriceOld)) {
                showToast("请填写原价");
                return;
            }
            try {
                if (Double.parseDouble(goodsPriceOld) <= 0) {
                    showToast("商品原价应该大于0");
                    return;
                }
            } catch (NumberFormatException e) {
                showToast("商品原价应该大于0");
                return;
            }

            if (Double.parseDouble(goodsPriceOld) < Double.parseDouble(goodsPrice)) {
                showToast("商品原价必须比现价高");
                return;
            }
        } else {
            // Without a discount, "0" is sent as costprice, the value edit mode reads back as no
            // discount.
            goodsPriceOld = "0";
        }
        waitDialog.show();
        // Disabled to block a second submit until onFinally re-enables it.
        btnCommit.setEnabled(false);

        Map<String, String> map = new HashMap<>();
        map.put("shopid", shopid);
        map.put("industrytype", industrytype);
        map.put("goodsname", shopName);
        map.put("goodsremark", goodsRemark);
        map.put("presentprice", goodsPrice);
        map.put("costprice", goodsPriceOld);
        map.put("goodspic", strGoodsPic);
        map.put("packingfee", "0");
        map.put("restcount", goodsCount);
        // The spec rows travel as one JSON string field rather than as separate form fields.
        map.put("goodsspec", new Gson().toJson(addGuiGeUpData));
        map.put("classid", classId);
        // An empty goodsid sends a new item; in edit mode the existing id is sent.
        if (shopGoodsListBean == null) {
            map.put("goodsid", "");
        } else {
            map.put("goodsid", goodId);

        }
        String url = BaseUrl.BASEURL + "business/shops/addGoods";
        mRequest = NoHttp.createStringRequest(url, RequestMethod.POST);
        // Auth headers come from stored preferences and are attached the same way to the upload
        // request.
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        mRequest.add(map);

        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, ShopAuthM.class) {
            @Override
            public void doWork(Object result, String successCode) {
                // Only "000" closes the screen; result code 102 here is separate from request code
                // 102 used for the album pick.
                if ("000".equals(successCode)) {
                    setResult(102);
                    finish();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject jsonObject, String successCode, String msg) {
                super.onFinally(jsonObject, successCode, msg);
                // The button is re-enabled on every completion, but this handler dismisses the
                // wait dialog only when the code is "-1".
                btnCommit.setEnabled(true);
                if (successCode.equals("-1")) {
                    showToast(msg);
                    waitDialog.dismiss();
                }
            }
        }, true);
    }

    @Override
    public void selectPic() {
        super.selectPic();
        // Position 0 opens the camera path (flag 1, request 101) and position 1 the album path
        // (flag 2, request 102).
        String[] names = {"拍照", "从相册选择"};
        final ActionSheetDialog dialog = new ActionSheetDialog(baseContent, names, null);
        dialog.isTitleShow(true).
                title("请选择上传方式").titleTextColor(Color.parseColor("#999999")).
                itemTextColor(Color.parseColor("#666666")).
                show();
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            switch (position) {
                case 0:
                    startActForResult(1, 101);
                    break;
                case 1:
                    startActForResult(2, 102);
                    break;
                default:
                    break;
            }
            dialog.dismiss();
        });
    }

    private void startActForResult(int flag, int requestCode) {
        // The flag tells TakePhotoActivity which source to use; the request code comes back in
        // onActivityResult.
        startActivityForResult(new Intent(this, TakePhotoActivity.class).putExtra("flag", flag), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, such as after a cancel, is ignored before resultCode is checked.
        if (data == null) return;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                // Camera and album results are handled alike: the cropped file path comes back in
                // the "data" extra.
                case 102:
                    String cutPath = data.getStringExtra("data");
                    if (!CommonUtil.isEmpty(cutPath)) {
                        File filePhoto = new File(cutPath);

                        RequestOptions options = new RequestOptions()
                                .placeholder(R.mipmap.deer);
                        Glide.with(getApplicationContext())
                                .load(Uri.fromFile(filePhoto))
                                .apply(options)
                                .into(ivGoodsPhoto);

                        fileGoodsPic = filePhoto;
                        // The upload starts right after the preview; strGoodsPic changes only when
                        // it succeeds, so a submit made before then sends the previous URL.
                        uploadImg(fileGoodsPic);
                    }
                    break;
            }
        }
    }

    public void uploadImg(File file) {
        super.postData();
        String url = Api.baseUrl + Api.uploadImg;
        mRequest = NoHttp.createStringRequest(url, RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        // The picked file is sent under the "image" field.
        mRequest.add("image", file);

        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, UpLoadHeadImgM.class) {
            @Override
            public void doWork(Object result, String successCode) {
                UpLoadHeadImgM upLoadHeadImgM = (UpLoadHeadImgM) result;
                // The returned URL replaces the current strGoodsPic. When editing, strGoodsPic
                // starts as the existing picture, and each new upload substitutes for it.
                strGoodsPic = upLoadHeadImgM.getResultObj().getUrls();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络不给力，请重试");
            }

            @Override
            public void onFinally(JSONObject jsonObject, String successCode, String msg) {
                super.onFinally(jsonObject, successCode, msg);
                if (successCode.equals("-1")) {
                    showToast(msg);
                }
            }
        }, true);
    }

    /**
     * Clicks on the photo, the commit button, both discount buttons and the spec label all arrive
     * here and are told apart by view id.
     */
    @OnClick({R.id.iv_goodsPhoto, R.id.btn_commit, R.id.btnHaveZheKou, R.id.btnNoZheKou, R.id.tv_guige})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_goodsPhoto:
                selectPic();
                break;
            case R.id.btn_commit:
                // Submit runs only when CommonUtil.isFastClick() returns true.
                if (CommonUtil.isFastClick()) {
                    shop_addGoods();
                }
                break;
            case R.id.btnHaveZheKou:
                // The discount buttons only toggle the original-price row; submit reads
                // btnHaveZheKou.isChecked() to decide.
                rlGoodsPriceOld.setVisibility(View.VISIBLE);
                break;
            case R.id.btnNoZheKou:
                rlGoodsPriceOld.setVisibility(View.GONE);
                break;
            case R.id.tv_guige:
                dialog.show();
                // The listener is set again on each tap and replaces the previous one; each
                // confirmed name/value pair is appended to the shared list.
                dialog.setOnGetEtTextClickListener((name, vaule) -> {

                    data.add(new AddGuiGeData(name, vaule));

                    // First row added for new goods: sets up the layout, divider, adapter and
                    // swipe-to-delete in one go, so none of this is repeated later.
                    if (addAdapter == null) {
                        addAdapter = new PhoneAddAdapter(R.layout.item_add_shop_guige, data);

                        recyclerview.setLayoutManager(new LinearLayoutManager(PhoneAddGoodsActivity.this));
                        recyclerview.addItemDecoration(new DividerItemDecoration(PhoneAddGoodsActivity.this, DividerItemDecoration.VERTICAL));
                        recyclerview.setAdapter(addAdapter);

                        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(addAdapter);
                        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
                        itemTouchHelper.attachToRecyclerView(recyclerview);
                        // Only swiping is enabled; dragging rows to reorder them stays off.
                        addAdapter.enableSwipeItem();

                        addAdapter.setOnItemSwipeListener(new OnItemSwipeListener() {
                            @Override
                            public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {
                            }

                            @Override
                            public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {
                            }

                            @Override
                            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
                                // The base adapter removes the swiped row from the shared list
                                // itself, so it is not removed here; the full refresh redraws the
                                // remaining rows.
                                addAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
                            }
                        });
                    } else {
                        // The same list object is handed back to the adapter, then everything is
                        // redrawn to show the new row.
                        addAdapter.setNewData(data);
                        addAdapter.notifyDataSetChanged();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Shows each spec row's name and value.
     */
    class PhoneAddAdapter extends BaseItemDraggableAdapter<AddGuiGeData, BaseViewHolder> {

        /**
         * The int is the row layout resource, item_add_shop_guige at both call sites.
         */
        public PhoneAddAdapter(int address, List<AddGuiGeData> list) {
            super(address, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, final AddGuiGeData bean) {
            helper.setText(R.id.tv_guige_name, bean.getName());
            helper.setText(R.id.tv_guige_vaule, bean.getVaule());
        }
    }
}
