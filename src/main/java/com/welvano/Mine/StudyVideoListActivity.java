/*
 * Fetches training categories with a POST and shows them in a two-column grid of logo and name.
 * Tapping a category opens StudyVideoActivity with that category in the Intent. The request
 * carries loginId and ticket from preferences plus the terminal header. The listener turns the
 * reply into a StudyVideo and calls doWork, which replaces mListMenu and attaches a new adapter.
 */
package com.welvano.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Model.StudyVideo;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.View.NoScrollRecyclerView;
import com.welvano.api.BaseUrl;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StudyVideoListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_menu)
    NoScrollRecyclerView rvMenu;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Backs the grid adapter. handleData clears and refills it, so a repeated load shows only the
     * latest reply and no duplicates.
     */
    List<StudyVideo.ResultObjBean> mListMenu = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_list_menu_video);
        ButterKnife.bind(this);
        changeTitle("项目培训分类", true);
        api();
    }


    private void api() {
        String httpUrl = BaseUrl.BASEURL + "business/userAuth/training";
        Request<String> request = NoHttp.createStringRequest(httpUrl, RequestMethod.POST);
        // Credentials are read from preferences on each call, so a newer login is used the next
        // time the screen opens.
        String loginId = PreferencesUtils.getString(baseContent, "loginId");
        String ticket = PreferencesUtils.getString(baseContent, "ticket");
        request.addHeader("loginid", loginId);
        request.addHeader("ticket", ticket);
        request.addHeader("loginTerminal", Api.loginTerminal);
        // doWork gets the object already parsed as StudyVideo. onFinally and onFailed call super
        // first, then add their own toasts.
        CallServer.getRequestInstance().add(baseContent, request, new CustomHttpListener(baseContent, true, StudyVideo.class) {
            @Override
            public void doWork(Object o, String s) {
                StudyVideo studyVideo = (StudyVideo) o;
                handleData(studyVideo);
            }

            @Override
            public void onFinally(JSONObject jb, String resultCode, String info) {
                super.onFinally(jb, resultCode, info);
                // resultCode "-1" shows the server's info text as a toast; other codes get only
                // the base listener's handling.
                if (resultCode.equals("-1")) {
                    showToast(info);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                // A network failure shows a fixed toast, and the grid keeps whatever it showed
                // before.
                showToast("网络君去寻找诗和远方了");
            }
        }, true);
    }


    public void handleData(StudyVideo studyVideo) {
        mListMenu.clear();
        // Clearing first makes the list match the latest reply exactly.
        mListMenu.addAll(studyVideo.getResultObj());
        setMenu();
    }


    public void setMenu() {
        // A new layout manager and adapter are built on every load. With two columns, e.g. five
        // categories fill three rows, and the last row has one cell.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false);
        rvMenu.setLayoutManager(layoutManager);
        MenuAdapter menuAdapter = new MenuAdapter(R.layout.item_menu2, mListMenu);
        rvMenu.setAdapter(menuAdapter);
    }

    class MenuAdapter extends BaseQuickAdapter<StudyVideo.ResultObjBean, BaseViewHolder> {

        public MenuAdapter(int layoutResId, List<StudyVideo.ResultObjBean> listMenu) {
            super(layoutResId, listMenu);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, StudyVideo.ResultObjBean item) {
            // Glide loads the logo as a bitmap into the row's iv_image using baseContent. Because
            // rows are recycled, each bind sets both the image and the name.
            Glide.with(baseContent).asBitmap().load(
                    item.getLogo()).into((ImageView) baseViewHolder.getView(R.id.iv_image));
            baseViewHolder.setText(R.id.tv_name, item.getName());
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoActivity(item);
                }
            });
        }
    }

    /**
     * The whole category, including its video list, goes into the Intent under "item", the key
     * StudyVideoActivity reads back with getSerializableExtra.
     */
    public void gotoActivity(StudyVideo.ResultObjBean item) {
        Intent intent = new Intent(StudyVideoListActivity.this, StudyVideoActivity.class);
        intent.putExtra("item", item);
        startActivity(intent);

    }


}
