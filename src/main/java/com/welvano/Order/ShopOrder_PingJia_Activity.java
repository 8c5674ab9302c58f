/*
 * Lets the user review a finished shop order: rate it with stars, write a comment of at least
 * eight characters, attach up to four photos, choose anonymity, then post everything in one
 * request. The order id, shop id, shop name and shop picture arrive as intent extras. Each photo
 * chosen in the picker is compressed and uploaded separately. The URL the server returns is
 * appended to upImages, which the grid adapter shows and the submit request sends as the image
 * field. Upload callbacks report back through the handler, which either refreshes the grid or
 * shows a failure toast.
 */
package com.welvano.Order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvano.Adapter.SendCircleAdapter;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.OkHttpManager;
import com.welvano.View.RatingBarView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;
import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopOrder_PingJia_Activity extends BaseActivity {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_head_img)
    RoundedImageView ivHeadImg;
    @BindView(R.id.rt_goodsRemark)
    EditText rtGoodsRemark;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.custom_ratingbar)
    RatingBarView customRatingbar;
    /**
     * The upload hint is visible only while no image is attached; the delete listener and the
     * handler both switch it.
     */
    @BindView(R.id.tv_shangchuan)
    TextView tv_shangchuan;//上传
    @BindView(R.id.rb_chose)
    CheckBox rbChose;//是否匿名

    private SendCircleAdapter adapter;//添加图片的适配器

    /**
     * Message codes that uploadTest sends to the handler: SUCCESS refreshes the grid and Fail
     * shows a toast.
     */
    private final int SUCCESS = 0;
    private final int Fail = 1;

    /**
     * The server URLs of the uploaded photos. The adapter is given this same list, so every add or
     * remove here must be followed by setDatas to redraw it.
     */
    private ArrayList<String> upImages = new ArrayList();

    /**
     * The value -1 means no rating has been given yet, and addOrderComment refuses to submit while
     * it stays -1.
     */
    private int starnum = -1;//商品评价的星级


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoporder_pingjia);
        ButterKnife.bind(this);
        changeTitle("订单评价", true);

        Intent intent = getIntent();
        orderid = intent.getStringExtra("orderid");
        shopid = intent.getStringExtra("shopid");
        String shopname = intent.getStringExtra("shopName");
        String shopImage = intent.getStringExtra("shopImage");

        tvName.setText(shopname);

        RequestOptions myOptions = new RequestOptions().placeholder(R.mipmap.deer);
        Glide.with(this).load(shopImage).apply(myOptions).into(ivHeadImg);


        // The listener only records that a rating was made. The value actually sent is read again
        // from the bar when the user submits.
        customRatingbar.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object sender, int RatingCont) {
                starnum = RatingCont;
            }
        });

        initView();
    }

    private String orderid;
    private String shopid = "";

    @Override
    public void initView() {
        super.initView();

        //初始化添加图片
        adapter = new SendCircleAdapter(this, upImages);
        adapter.setImgCount(4);//设置最大上传图片个数
        // Four columns match the four-image limit, so all picked images and the add cell fit in a
        // short grid.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerview.setAdapter(adapter);

        adapter.setOnSendClickListener(i -> {
            // The adapter reports the index of the tapped cell, and an index equal to the list
            // size is the cell after the last image. For example, with 2 images, position 2 opens
            // the picker while positions 0 and 1 do nothing here.
            if (i == upImages.size()) {//点击了最后一个位置 跳转到相册选择工具
                if (upImages.size() == 4) {
                    showToast("已达到上传图片的上限");
                } else {
                    toSelectPhoto();
                }
            }
        });
        adapter.setOnDeleteClickListener(new SendCircleAdapter.OnDeleteClickListener() {
            @Override
            public void click(int i) {
                // The size check skips a stale index. The list is rebound in either case, and the
                // hint comes back once the last image is gone.
                if (upImages.size() > i) {
                    upImages.remove(i);
                }
                adapter.setDatas(upImages);

                if (upImages.size() > 0) {
                    tv_shangchuan.setVisibility(View.GONE);
                } else {
                    tv_shangchuan.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void toSelectPhoto() {
        // Only the free slots can be picked: with 3 images already attached, the picker allows
        // just 1 more.
        PhotoPicker.builder()    //相册选择器
                .setPhotoCount(4 - upImages.size())    //可选择图片数量
                .setShowCamera(false)  //是否显示拍照按钮
                .setShowGif(false)     //是否显示动态图
                .setPreviewEnabled(true)    //是否可以预览
                .start(this, 233);       //打开相册
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 233 && data != null) {
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");//选中的图片路径数组

                // Each photo is compressed and uploaded independently, so URLs join upImages in
                // the order the uploads finish, not the order the photos were picked. A photo
                // whose compression fails is dropped without any message.
                for (int y = 0; y < photos.size(); y++) {

                    Luban.compress(this, new File(photos.get(y)))
                            .putGear(3)
                            .launch(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    uploadTest(file);
                                }

                                @Override
                                public void onError(Throwable e) {
                                }
                            });

                }
            }
        }
    }

    /**
     * Posts one file under the form key "image" with no other parameters. On resultCode "000" the
     * URL in resultObj.urls is appended to upImages and SUCCESS is sent. Any other code, a failed
     * request or a network failure sends Fail. A reply that is not valid JSON is only printed, so
     * the user sees no toast.
     */
    public void uploadTest(File file) {


        Map<String, String> params = new HashMap<>();

        OkHttpManager okHttpManager = OkHttpManager.getInstance();
        File[] files = new File[]{file};
        String[] fileKeys = new String[]{"image"};

        okHttpManager.upload(Api.baseUrl + Api.uploadImg, files, fileKeys, params, new OkHttpManager.ProgressListener() {
            @Override
            public void onProgress(long total, long current, boolean last, int nums) {

            }
        }, new OkHttpManager.ResultCallback() {
            @Override
            public void onCallBack(OkHttpManager.State state, String result) {

                if (state == OkHttpManager.State.SUCCESS) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getString("resultCode").equals("000")) {//成功

                            //上传图片成功
                            JSONObject jsonObject = object.getJSONObject("resultObj");
                            String url = jsonObject.getString("urls");

                            upImages.add(url);
                            handler.sendEmptyMessage(SUCCESS);
                        } else {
                            handler.sendEmptyMessage(Fail);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (state == OkHttpManager.State.FAILURE) {
                    handler.sendEmptyMessage(Fail);
                } else if (state == OkHttpManager.State.NETWORK_FAILURE) {//网络失败
                    handler.sendEmptyMessage(Fail);
                }
            }
        });


    }

    /**
     * Created together with the activity, so its messages run on the thread that built it, where
     * the views may be changed. SUCCESS hides the hint once any image exists and then rebinds the
     * grid.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case SUCCESS:
                    if (upImages.size() > 0) {
                        tv_shangchuan.setVisibility(View.GONE);
                    } else {
                        tv_shangchuan.setVisibility(View.VISIBLE);
                    }
                    adapter.setDatas(upImages);
                    break;
                case Fail:
                    //弹出提示信息
                    showToast("有图片上传失败");
                    break;
            }
        }
    };


    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        addOrderComment();
    }

    private void addOrderComment() {
        // Checks run in a fixed order, stars first and then comment length. The first check that
        // fails shows its toast and nothing is sent.
        if (starnum == -1) {//未选择星星
            showToast("请选择星星为我评分哦！");
            return;
        }
        String comment = rtGoodsRemark.getText().toString().trim();
        // Length is counted after trimming. For example, "  good food " trims to 9 characters and
        // passes, while "good" fails.
        if (comment.length() < 8) {//不能少于8个字
            showToast("评价不能少于8个字！");
            return;
        }
        String isNoname = "";
        if (rbChose.isChecked()) {//匿名
            isNoname = "1";
        } else {//不匿名
            isNoname = "0";
        }


        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("comment", comment);
        // The star count is read from the bar itself, while starnum only gates the check above.
        paramsMap.put("starnum", customRatingbar.getStarCount() + "");//星级
        paramsMap.put("shopid", shopid);
        paramsMap.put("image", CommonUtil.editString(upImages));//图片地址准备拼接字符串

        paramsMap.put("orderid", orderid);
        paramsMap.put("isNoname", isNoname);//是否匿名

//添加订单评价
        mCompositeSubscription.add(retrofitService.addOrderComment(CommonUtil.getHeardsMap(this), paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Any request error shows the exception text as a toast and leaves the screen
                    // open, so the user can try again.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showToast(e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody s) {
                        try {
                            // The response body can be read only once, so its text is kept in a
                            // local variable.
                            String string = s.string();
                            JSONObject jsonObject = new JSONObject(string);
                            // The server message is shown whether or not the review was accepted.
                            // Only resultCode "000" closes the screen.
                            if ("000".equals(jsonObject.getString("resultCode"))) {
                                finish();
                            }
                            showToast(jsonObject.getString("message"));
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }
}
