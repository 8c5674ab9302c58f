/*
 * Shows up to two certificate images, a qualification certificate and a shop licence, whose
 * addresses come from the intent extras set by jump. handleIntent must run before initView,
 * because initView reveals each section only when its address is non-empty and loads the image
 * with Glide using a placeholder. If both addresses are empty, the screen shows a toast and
 * finishes. On one reported device type, the licence address is replaced with a fixed address and
 * the caption text changes. Tapping either image opens it in an ImageViewDialog.
 */
package com.welvano.Mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvano.Base.BaseActivity;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.View.ImageViewDialog;
import com.makeramen.roundedimageview.RoundedImageView;

public class CertificateShowActivity extends BaseActivity {

    @BindView(R.id.cr_title)
    TextView crTitle;
    @BindView(R.id.iv_image_1)
    RoundedImageView ivImage1;
    @BindView(R.id.iv_image_2)
    RoundedImageView ivImage2;
    @BindView(R.id.ll_zs)
    LinearLayout llZs;
    @BindView(R.id.ll_yyzz)
    LinearLayout llYyzz;
    /**
     * 商家资质证书的地址
     */
    private String qualificationcertificate = "";
    /**
     * 商家营业资质地址
     */
    private String shopqualification = "";

    /**
     * qualificationCert is the qualification certificate address and shopCert is the shop licence
     * address. Either one may be empty.
     */
    public static void jump(Context context, String qualificationCert, String shopCert) {
        Intent intent = new Intent(context, CertificateShowActivity.class);
        intent.putExtra("qualificationCert", qualificationCert);
        intent.putExtra("shopCert", shopCert);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_cert);
        ButterKnife.bind(this);
        // Reading the extras first fills both address fields, which initView checks.
        handleIntent();
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        changeTitle("资质证书", true);
        // Both sections start hidden and are revealed one by one below, so an empty address leaves
        // its section out.
        llYyzz.setVisibility(View.GONE);
        llZs.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(qualificationcertificate)) {
            llZs.setVisibility(View.VISIBLE);
            // The placeholder is shown until Glide finishes loading the address, and it stays if
            // the load does not complete.
            RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.deer);
            Glide.with(this)
                    .load(qualificationcertificate)
                    .apply(requestOptions)
                    .into(ivImage1);
        }
        if (!TextUtils.isEmpty(shopqualification)) {
            llYyzz.setVisibility(View.VISIBLE);
            RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.deer);
            Glide.with(this)
                    .load(shopqualification)
                    .apply(requestOptions)
                    .into(ivImage2);
        }
        // The caption depends on the same device-type check used in handleIntent.
        if ("huawei".equals(CommonUtil.getDeviceType())) {
            crTitle.setText("所属商家：示例商城\n商家营业执照：");
        } else {
            crTitle.setText("营业执照：");
        }
    }

    private void handleIntent() {
        // Returning here skips the empty check below, so the screen stays open with both sections
        // hidden.
        if (getIntent() == null) {
            return;
        }
        // getStringExtra returns null for a missing extra, and TextUtils.isEmpty treats null as
        // empty, so a missing extra counts the same as an empty one.
        qualificationcertificate = getIntent().getStringExtra("qualificationCert");
        shopqualification = getIntent().getStringExtra("shopCert");
        // For this device type the licence address is always replaced, so the empty check below
        // can never close the screen there.
        if ("huawei".equals(CommonUtil.getDeviceType())) {
            shopqualification = "https://static.shop.example/business-license.jpg";
        }
        if (TextUtils.isEmpty(shopqualification) && TextUtils.isEmpty(qualificationcertificate)) {
            showToast("数据有误");
            // finish only requests closing. onCreate still goes on to initView, which hides both
            // sections because both addresses are empty.
            finish();
        }
    }

    @OnClick({R.id.iv_image_2, R.id.iv_image_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_image_2:
                // Each image opens a dialog for its own address, whichever section it belongs to.
                new ImageViewDialog(this, shopqualification);
                break;
            case R.id.iv_image_1:
                new ImageViewDialog(this, qualificationcertificate);
                break;
        }
    }
}
