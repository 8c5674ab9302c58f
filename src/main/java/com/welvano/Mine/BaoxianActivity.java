/*
 * Insurance screen. It sets the title and shows the back icon, which finishes the activity. Only
 * when the stored isLogin flag is true does it post a request carrying the saved login id and
 * ticket. The parsed resultObj string is then stored in baoxianpng, and a network failure shows a
 * toast.
 */
package com.welvano.Mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Model.BaoxianM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.Utils.PreferencesUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONObject;

public class BaoxianActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.imageView2)
    PhotoView imageView2;
    @BindView(R.id.im_baoxian)
    ImageView imBaoxian;
    private Request<String> mRequest;
    /**
     * Starts empty and is overwritten with the resultObj of a response parsed into BaoxianM.
     */
    String baoxianpng = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baoxian);
        ButterKnife.bind(this);
        changeTitle("我的保险",true);
        // The back icon is made visible explicitly after the title is set up.
        ivBack.setVisibility(View.VISIBLE);
        postData();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
    @Override
    public void postData(){
        // When the user is not logged in, no request is made and baoxianpng stays empty.
        if (PreferencesUtils.getBoolean(this, "isLogin", false)) {
            mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.getBaoxian, RequestMethod.POST);
            mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId")).
                    addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket")).
                    addHeader("loginTerminal", Api.loginTerminal);
            CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, BaoxianM.class) {
                @Override
                public void doWork(Object data, String resultCode) {
                    BaoxianM baxian = (BaoxianM) data;
                    // Only the string is stored here; no view is updated from this callback.
                    baoxianpng = baxian.getResultObj();
                }

                @Override
                public void onFinally(JSONObject jsonObject, String resultCode, String message) {
                    super.onFinally(jsonObject, resultCode, message);
                }

                @Override
                public void onFailed(int what, Response<String> response) {
                    super.onFailed(what, response);
                    showToast("网络君去寻找诗和远方了");
                }
            }, false);
        }
    }
}
