/*
 * Shows the About Us screen. On creation it posts to the keywords endpoint with the saved login
 * headers. The returned title/content pairs either fill the three text views or replace the stored
 * link for each document row. Each tapped document row then opens WebviewActivity with a fixed
 * title and the link held in its matching field, so the String fields written by handleData are
 * the state shared between the network callback and the click handler. The appeal row instead
 * checks the saved login flag and sends the user to LoginActivity when it is false.
 */
package com.welvano.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Login.LoginActivity;
import com.welvano.Model.AboutUsM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.Utils.Param;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.api.BaseUrl;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * 关于我们  Activity
 */

public class AboutUsActivity extends BaseActivity {

    //  用户协议
    private String userXY = "http://docs.example/user-agreement/";

    /**
     * Row that opens the user agreement held in userXY; userXY keeps its preset link unless the
     * response contains an entry titled 用户协议.
     */
    @BindView(R.id.ll_xieyi)
    LinearLayout llxieyi;

    // 隐私政策
    private String YSXY = "http://docs.example/privacy-policy/";

    /**
     * Row that opens the link held in YSXY, which keeps its preset value unless the response
     * contains an entry titled 隐私协议.
     */
    @BindView(R.id.ll_yinsi)
    LinearLayout llyinsi;

    @BindView(R.id.tv_gongzhonghao)
    TextView tvGongzhonghao;    //微信公众号

    @BindView(R.id.tv_kefu_phone)
    TextView tvKefuPhone;           //客服电话

    @BindView(R.id.tv_jiameng)
    TextView tvJiameng;             //商家入驻

    @BindView(R.id.ll_kefu_phone)
    LinearLayout llkefuphone;       // 客服电话

    @BindView(R.id.ll_gongzhonghao)
    LinearLayout llGongzhonghao;     // 微信公众号

    @BindView(R.id.ll_jiameng)
    LinearLayout llJiameng;          // 加盟入驻

    /**
     * Its long-click listener is attached in handleData, so it has none until the keywords
     * response arrives.
     */
    @BindView(R.id.ll_blank)
    LinearLayout llBlank;        //空白底部，用于长按


    //技师入驻
    private String JSRZ = "";


    /**
     * JSRZ starts empty, so handleData hides this row unless an entry titled 技师入驻协议声明 gives it a
     * non-empty value.
     */
    @BindView(R.id.ll_jishi_xieyi)
    LinearLayout llJiShiXieYi;      //技师入驻

    //下单须知
    private String XDXZ = "";


    /**
     * Hidden by handleData in the same way when XDXZ is still empty after the response is read.
     */
    @BindView(R.id.ll_xiadan)
    LinearLayout llXiaDan;      //下单须知

    //个人信息收集清单
    private String GRXX = "";

    //第三方信息共享清单
    private String SDK = "";

    //常见问题
    private String CJWT = "";




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Binding must follow setContentView and precede initView, because the response callbacks
        // and handleData write to the bound views.
        ButterKnife.bind(this);

        initView();
    }


    @Override
    public void initView() {
        super.initView();
        changeTitle("关于我们", true);

        // Sends the loginid and ticket stored in preferences plus the terminal type; the response
        // is delivered to doWork as an AboutUsM holding a list of title/content entries.
        Request<String> mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/userAuth/keywords", RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent,"loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, AboutUsM.class) {
            @Override
            public void doWork(Object json, String msgStr) {
                AboutUsM aboutUsM = (AboutUsM) json;
                handleData(aboutUsM);
            }

            @Override
            public void onFinally(JSONObject json, String code, String msg) {
                super.onFinally(json, code, msg);
                // Only a code of "-1" shows the server message here; other codes add nothing
                // beyond the base listener.
                if (code.equals("-1")) {
                    showToast(msg);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }
        }, true);

    }

    private void handleData(AboutUsM aboutUsM) {
        // Each entry is matched by exact title, and entries with unknown titles are ignored. A
        // repeated title overwrites the earlier value, so the last one wins. getTitle() must not
        // be null because equals is called on it. Example: a list holding only 用户协议 and 常见问题 sets
        // userXY and CJWT and leaves JSRZ, XDXZ, GRXX and SDK empty.
        for (int i = 0; i < aboutUsM.getResultObj().size(); i++) {
            AboutUsM.ResultObjBean bean = aboutUsM.getResultObj().get(i);
            if (bean.getTitle().equals("微信公众号")) {
                tvGongzhonghao.setText(bean.getContent());
            }
            if (bean.getTitle().equals("客服电话")) {
                tvKefuPhone.setText(bean.getContent());
            }
            if (bean.getTitle().equals("商家入驻")) {
                tvJiameng.setText(bean.getContent());
            }
            if (bean.getTitle().equals("用户协议")) {
                userXY = bean.getContent();
            }
            if (bean.getTitle().equals("隐私协议")) {
                YSXY = bean.getContent();
            }
            //"技师入驻协议声明"
            if (bean.getTitle().equals("技师入驻协议声明")) {
                JSRZ = bean.getContent();
            }
            //"下单须知"
            if (bean.getTitle().equals("下单须知")) {
                XDXZ = bean.getContent();
            }
            if (bean.getTitle().equals("个人信息收集清单")) {
                GRXX = bean.getContent();
            }
            if (bean.getTitle().equals("第三方信息共享清单")) {
                SDK = bean.getContent();
            }

            if (bean.getTitle().equals("常见问题")) {
                CJWT = bean.getContent();
            }


        }

        // Only these two rows are hidden when empty; the personal-info, third-party and FAQ rows
        // stay visible whatever GRXX, SDK and CJWT end up holding.
        if (TextUtils.isEmpty(JSRZ)) {
            llJiShiXieYi.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(XDXZ)) {
            llXiaDan.setVisibility(View.GONE);
        }

        // Returning false leaves the long press unconsumed.
        llBlank.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {


                return false;
            }
        });

    }


    /**
     * ButterKnife attaches this handler to every listed id, including ll_yijian, which has no
     * bound field.
     */
    @OnClick({R.id.ll_gongzhonghao, R.id.ll_jiameng, R.id.ll_kefu_phone,
            R.id.ll_xieyi, R.id.ll_yijian, R.id.ll_yinsi, R.id.ll_jishi_xieyi, R.id.ll_xiadan,
            R.id.ll_grxx, R.id.ll_sdk, R.id.ll_changjian})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_xieyi:

                intent = new Intent(baseContent, WebviewActivity.class);
                intent.putExtra("title", "用户协议");
                // The field is read at tap time, so a tap before the response arrives opens the
                // preset link.
                intent.putExtra("url", userXY);
                startActivity(intent);

                break;
            case R.id.ll_yijian:    //诉求与建议

                // isLogin defaults to false when never stored. The else branch writes false
                // explicitly and passes Param.Login as "1" to LoginActivity.
                if (PreferencesUtils.getBoolean(this, "isLogin", false)) {
                    goToActivity(AppealActivity.class);
                } else {
                    PreferencesUtils.putBoolean(baseContent,"isLogin",false);
                    intent = new Intent(baseContent, LoginActivity.class);
                    intent.putExtra(Param.Login,"1");
                    startActivity(intent);
                }

                break;
            case R.id.ll_yinsi:
                intent = new Intent(baseContent, WebviewActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", YSXY);
                startActivity(intent);

                break;
            case R.id.ll_jishi_xieyi:       //技师入驻协议声明

                intent = new Intent(baseContent, WebviewActivity.class);
                intent.putExtra("title", "技师入驻协议声明");
                intent.putExtra("url", JSRZ);
                startActivity(intent);


                break;
            case R.id.ll_xiadan:       //下单须知

                intent = new Intent(baseContent, WebviewActivity.class);
                intent.putExtra("title", "下单须知");
                intent.putExtra("url", XDXZ);
                startActivity(intent);

                break;
            case R.id.ll_grxx:       //个人信息收集清单

                intent = new Intent(baseContent, WebviewActivity.class);
                intent.putExtra("title", "个人信息收集清单");
                intent.putExtra("url", GRXX);
                startActivity(intent);

                break;
            case R.id.ll_sdk:       //第三方信息共享清单

                intent = new Intent(baseContent, WebviewActivity.class);
                intent.putExtra("title", "第三方信息共享清单");
                intent.putExtra("url", SDK);
                startActivity(intent);

                break;

            case R.id.ll_changjian:       //常见问题



                intent = new Intent(baseContent, WebviewActivity.class);
                intent.putExtra("title", "常见问题");
                intent.putExtra("url", CJWT);

                startActivity(intent);

                break;

        }
    }

}
