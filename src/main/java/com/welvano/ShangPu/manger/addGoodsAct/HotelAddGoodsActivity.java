/*
 * Collects a hotel room's name, remark, size, bed, window and breakfast options, prices, stock
 * count and photo, and posts them to business/shops/addGoods. When the launching intent carries a
 * "data" parcelable, onCreate fills the form from it and the post carries its id, so the same
 * screen edits an existing room; otherwise goodsid is sent empty. The photo flows from selectPic
 * to TakePhotoActivity, then to onActivityResult and uploadImg, whose reply stores the hosted URL
 * in strGoodsPic for the later submit. The radio listeners keep bedType, windowType and
 * breakfastType current, and shop_addGoods wraps them with the room size into the goodsspec JSON
 * that onCreate parses back when editing.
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
import android.widget.RadioGroup;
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
import com.welvano.Model.GoodsListData;
import com.welvano.Model.HotelAddRoomData;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HotelAddGoodsActivity extends BaseActivity {

    @BindView(R.id.et_goodsName)
    EditText etGoodsName;
    @BindView(R.id.et_goodsRemark)
    EditText etGoodsRemark;
    @BindView(R.id.et_goodsPrice)
    EditText etGoodsPrice;
    @BindView(R.id.et_goodsCount)
    EditText etGoodsCount;
    @BindView(R.id.iv_goodsPhoto)
    ImageView ivGoodsPhoto;

    @BindView(R.id.radio_group1)
    RadioGroup radioGroup1;
    @BindView(R.id.radio_group2)
    RadioGroup radioGroup2;
    @BindView(R.id.radio_group3)
    RadioGroup radioGroup3;
    @BindView(R.id.et_room_size)
    EditText etRoomSize;


    @BindView(R.id.et_goodsPriceOld)
    EditText etGoodsPriceOld;
    @BindView(R.id.rl_goodsPriceOld)
    RelativeLayout rlGoodsPriceOld;

    @BindView(R.id.btnHaveZheKou)
    RadioButton btnHaveZheKou;
    @BindView(R.id.btnNoZheKou)
    RadioButton btnNoZheKou;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Non-null only in edit mode; this null check decides both whether onCreate prefills the form
     * and which goodsid is posted.
     */
    private GoodsListData.ResultObjBean shopGoodsListBean;
    /**
     * Holds the latest request; uploadImg and shop_addGoods both overwrite it.
     */
    private Request<String> mRequest;
    private File fileGoodsPic;
    /**
     * Sent as goodspic: empty for a new room, the saved picture URL in edit mode, and replaced
     * only when an upload reply arrives.
     */
    private String strGoodsPic = "";
    /**
     * shopid, industrytype and classId are copied from the intent in onCreate and posted
     * unchanged; getStringExtra yields null for an absent extra.
     */
    private String shopid = "";
    private String industrytype = "";
    /**
     * The three room options start as "0", or in edit mode as the saved spec has them, and change
     * when the user picks a radio button.
     */
    private String bedType = "0";
    private String windowType = "0";
    private String breakfastType = "0";
    private String classId = "";
    /**
     * Assigned only in edit mode and sent as goodsid.
     */
    private String goodId ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_goods_hotel);
        ButterKnife.bind(this);
        changeTitle("新增房间", true);
        initView();
        // Only the current price field gets a MoneyTextWatcher; the original price field has none.
        etGoodsPrice.addTextChangedListener(new MoneyTextWatcher(etGoodsPrice));
        shopid = getIntent().getStringExtra("shopid");
        industrytype = getIntent().getStringExtra("industrytype");
        classId = getIntent().getStringExtra("classid");

        // A non-null "data" extra switches the screen into edit mode.
        shopGoodsListBean = getIntent().getParcelableExtra("data");

        if (shopGoodsListBean != null) {
            String goodsspec = shopGoodsListBean.getGoodsspec();
            Gson gson = new Gson();
            // goodsspec is assumed to be JSON that parses into HotelAddRoomData with one entry in
            // each list, as submit writes it; an empty list throws at the get(0) below.
            HotelAddRoomData hotelAddRoomData = gson.fromJson(goodsspec, HotelAddRoomData.class);


            // A stored costprice of exactly "0" is what submit writes for no discount, so it
            // selects the no-discount button and hides the original-price row; any other text,
            // such as "88.00", selects the discount button.
            if (shopGoodsListBean.getCostprice().equals("0")) {
                btnNoZheKou.setChecked(true);
                rlGoodsPriceOld.setVisibility(View.GONE);
            } else {
                btnHaveZheKou.setChecked(true);
                rlGoodsPriceOld.setVisibility(View.VISIBLE);
            }
            etGoodsName.setText(shopGoodsListBean.getGoodsname());
            etGoodsRemark.setText(shopGoodsListBean.getGoodsremark());
            etRoomSize.setText(hotelAddRoomData.getAreaArray().get(0).getName());
            // The saved option texts become the current values, so submitting without touching a
            // radio group writes them back unchanged.
            bedType = hotelAddRoomData.getBedArray().get(0).getName();
            windowType = hotelAddRoomData.getWindowArray().get(0).getName();
            breakfastType = hotelAddRoomData.getBreakfastArray().get(0).getName();
            etGoodsPrice.setText(shopGoodsListBean.getPresentprice());
            etGoodsCount.setText(shopGoodsListBean.getRestcount());
            etGoodsPriceOld.setText(shopGoodsListBean.getCostprice());
            goodId = shopGoodsListBean.getId();
            RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.deer);
            // The placeholder shows while Glide loads the saved picture URL.
            Glide.with(this).load(shopGoodsListBean.getGoodspic()).apply(requestOptions).into(ivGoodsPhoto);
            strGoodsPic = shopGoodsListBean.getGoodspic();
        }

        // Each listener maps a button id to the text stored in the spec; an id not listed leaves
        // the value as it was.
        radioGroup1.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radioButton1:
                    bedType = "单人床";
                    break;
                case R.id.radioButton2:
                    bedType = "大床房";
                    break;
                case R.id.radioButton3:
                    bedType = "双人床";
                    break;
                case R.id.radioButton4:
                    bedType = "多床房";
                    break;
            }
        });
        radioGroup2.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radioButton21:
                    windowType = "有窗";
                    break;
                case R.id.radioButton22:
                    windowType = "无窗";
                    break;
            }
        });
        radioGroup3.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radioButton31:
                    breakfastType = "包含";
                    break;
                case R.id.radioButton32:
                    breakfastType = "不包含";
                    break;
            }
        });


    }

    @Override
    public void selectPic() {
        super.selectPic();
        String[] strings = {"拍照", "从相册选择"};
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(baseContent, strings, null);
        actionSheetDialog.isTitleShow(true)
                .title("请选择上传方式")
                .titleTextColor(Color.parseColor("#999999"))
                .itemTextColor(Color.parseColor("#666666"))
                .show();

        // Item 0 sends flag 1 with request code 101 and item 1 sends flag 2 with 102; the sheet is
        // dismissed after either choice.
        actionSheetDialog.setOnOperItemClickL((parent, view, position, id) -> {
            switch (position) {
                case 0:
                    startActForResult(1, 101);
                    break;
                case 1:
                    startActForResult(2, 102);
                    break;
            }
            actionSheetDialog.dismiss();
        });

    }

    /**
     * Puts flag into the intent extras; the picked result returns to onActivityResult under the
     * same requestCode.
     */
    private void startActForResult(int flag, int requestCode) {
        startActivityForResult(new Intent(this, TakePhotoActivity.class).putExtra("flag", flag), requestCode);
    }

    /**
     * Any text Double.parseDouble rejects yields 0, so each "<= 0" check in shop_addGoods turns
     * malformed input into its "must be above 0" message; for example "12.5" gives 12.5 and "abc"
     * gives 0.
     */
    private static double parseNumber(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The null check comes first so a result without an intent never reaches getStringExtra.
        if (intent == null)
            return;
        if (resultCode == RESULT_OK) {
            if (requestCode == 101 || requestCode == 102) {
                // The "data" extra is a local file path; both request codes handle it the same
                // way.
                String data = intent.getStringExtra("data");
                if (!CommonUtil.isEmpty(data)) {
                    File file = new File(data);
                    // The preview updates at once, but strGoodsPic keeps its earlier value until
                    // the upload's doWork runs, so a submit in between posts that earlier URL.
                    Glide.with(getApplicationContext()).load(Uri.fromFile(file)).into(ivGoodsPhoto);
                    fileGoodsPic = file;
                    uploadImg(file);
                }

            }

        }


    }

    /**
     * Posts the file as the multipart field "image", with the loginid and ticket headers read from
     * preferences.
     */
    public void uploadImg(File file) {
        super.postData();

        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.uploadImg, RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        mRequest.add("image", file);

        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, UpLoadHeadImgM.class) {
            @Override
            public void doWork(Object o, String code) {
                UpLoadHeadImgM upLoadHeadImgM = (UpLoadHeadImgM) o;
                // Stores the hosted URL from the reply; this is the only place a newly picked
                // photo reaches strGoodsPic.
                strGoodsPic = upLoadHeadImgM.getResultObj().getUrls();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject object, String code, String message) {
                super.onFinally(object, code, message);
                // Code "-1" carries a server message, shown as a toast.
                if (code.equals("-1")) {
                    showToast(message);
                }
            }
        }, true);
    }

    @OnClick({R.id.btnHaveZheKou, R.id.btnNoZheKou, R.id.btn_commit, R.id.iv_goodsPhoto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnHaveZheKou:
                // Toggling discount only shows or hides the original-price row; shop_addGoods
                // reads btnHaveZheKou to decide whether to validate that field or send "0".
                rlGoodsPriceOld.setVisibility(View.VISIBLE);
                break;
            case R.id.btnNoZheKou:
                rlGoodsPriceOld.setVisibility(View.GONE);
                break;
            case R.id.btn_commit:
                // Submits only when CommonUtil.isFastClick returns true; otherwise the tap does
                // nothing, on top of the binding's click debounce.
                if (CommonUtil.isFastClick())
                    shop_addGoods();
                break;
            case R.id.iv_goodsPhoto:
                selectPic();
                break;
        }
    }

    /**
     * Validates the form, builds the goodsspec JSON and posts the room. The wait dialog is shown
     * only after validation passes.
     */
    private void shop_addGoods() {

        String goodsName = etGoodsName.getText().toString();
        String roomSize = etRoomSize.getText().toString();
        String goodsPrice = etGoodsPrice.getText().toString();
        String goodsPriceOld = etGoodsPriceOld.getText().toString();
        String goodsCount = etGoodsCount.getText().toString();


        // The remark is optional; these four fields must be non-empty, and the original price is
        // checked later only when the discount button is set.
        if (TextUtils.isEmpty(goodsName) || TextUtils.isEmpty(roomSize) || TextUtils.isEmpty(goodsPrice) || TextUtils.isEmpty(goodsCount)) {
            showToast("请填写完整信息");
            return;
        }

        // parseNumber reads text that is not a number, such as a lone "." as 0; the price field
        // is filtered only through MoneyTextWatcher.
        if (parseNumber(goodsPrice) <= 0) {
            showToast("商品价格应该大于0");
            return;
        }

        if (parseNumber(goodsCount) <= 0) {
            showToast("商品数量应该大于0");
            return;
        }

        if (btnHaveZheKou.isChecked()) {
            if (TextUtils.isEmpty(goodsPriceOld)) {
                showToast("请填写原价");
                return;
            }
            if (parseNumber(goodsPriceOld) <= 0) {
                showToast("商品原价应该大于0");
                return;
            }

            // Equal prices pass: with a current price of "50", an original of "50" is accepted,
            // while "40" gives 40 < 50 and is rejected.
            if (parseNumber(goodsPriceOld) < parseNumber(goodsPrice)) {
                showToast("商品原价必须比现价高");
                return;
            }

        } else {
            // No discount posts costprice "0", the value onCreate reads back as no discount.
            goodsPriceOld = "0";
        }

        //房间尺寸
        List<HotelAddRoomData.AreaArrayBean> areaArrayBeanList = new ArrayList<>();
        // Each of the four option lists holds exactly one bean, matching the get(0) reads in
        // onCreate; only the second argument comes from user input.
        HotelAddRoomData.AreaArrayBean areaArrayBean = new HotelAddRoomData.AreaArrayBean("1", etRoomSize.getText().toString(), "area", "1");
        areaArrayBeanList.add(areaArrayBean);

        //床型
        List<HotelAddRoomData.BedArrayBean> bedArray = new ArrayList<>();
        HotelAddRoomData.BedArrayBean bedArrayBean = new HotelAddRoomData.BedArrayBean("3", bedType, "bedType", "1");
        bedArray.add(bedArrayBean);

        // 设施
        List<HotelAddRoomData.WindowArrayBean> windowArray = new ArrayList<>();
        HotelAddRoomData.WindowArrayBean windowArrayBean = new HotelAddRoomData.WindowArrayBean("2", windowType, "window", "1");
        windowArray.add(windowArrayBean);


        //早餐
        List<HotelAddRoomData.BreakfastArrayBean> breakfastArray = new ArrayList<>();
        HotelAddRoomData.BreakfastArrayBean breakfastArrayBean = new HotelAddRoomData.BreakfastArrayBean("4", breakfastType, "breakfast", "1");
        breakfastArray.add(breakfastArrayBean);

        HotelAddRoomData hotelAddRoomData = new HotelAddRoomData();
        hotelAddRoomData.setAreaArray(areaArrayBeanList);
        hotelAddRoomData.setBedArray(bedArray);
        hotelAddRoomData.setWindowArray(windowArray);
        hotelAddRoomData.setBreakfastArray(breakfastArray);


        Map<String, String> map = new HashMap<>();
        map.put("shopid", shopid);
        map.put("industrytype", industrytype);
        map.put("goodsname", goodsName);
        map.put("goodsremark", etGoodsRemark.getText().toString());
        map.put("presentprice", goodsPrice);
        map.put("costprice", goodsPriceOld);
        map.put("goodspic", strGoodsPic);
        map.put("packingfee", "");//打包费
        map.put("restcount", goodsCount);
        map.put("goodsspec", new Gson().toJson(hotelAddRoomData));
        map.put("classid", classId);
        // New rooms send an empty goodsid; edits send the id of the loaded item.
        if(shopGoodsListBean==null){
            map.put("goodsid", "");
        }else{
            map.put("goodsid", goodId);
        }

        // The commit button stays disabled until onFinally runs, so further taps are ignored while
        // this request is pending.
        waitDialog.show();
        btnCommit.setEnabled(false);
        // Unlike uploadImg, this address is built from BaseUrl.BASEURL rather than Api.baseUrl.
        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/shops/addGoods", RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        mRequest.add(map);

        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, ShopAuthM.class) {
            @Override
            public void doWork(Object o, String code) {

                // Only code "000" counts as success: it returns result code 102 to the caller and
                // closes the screen.
                if ("000".equals(code)) {
                    showToast("添加成功");
                    setResult(102);
                    finish();
                }

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络不给力，请重试");
            }

            @Override
            public void onFinally(JSONObject object, String code, String message) {
                super.onFinally(object, code, message);

                btnCommit.setEnabled(true);

                // The wait dialog is dismissed here only for code "-1"; on success the activity
                // finishes instead.
                if (code.equals("-1")) {
                    showToast(message);
                    waitDialog.dismiss();
                }
            }
        }, true);
    }
}
