/*
 * Shows the comments given to the logged-in user as a list. It first reads a stored login flag. If
 * the flag is set, it requests the first page of comments and binds them with an adapter whose
 * rows each nest a four-column grid of rating tags. If the flag is not set, it shows a
 * non-cancelable dialog whose only button clears the flag and opens the login screen. A third
 * adapter shows image thumbnails that open an image viewer over the whole list.
 */
package com.welvano.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.welvano.Base.BaseActivity;
import com.welvano.Login.LoginActivity;
import com.welvano.Model.JishiCommentData;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.Param;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.View.ImageViewDialog;
import com.welvano.View.MoreTextView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JishiCommentActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recyclerview2)
    RecyclerView recyclerview2;

    /**
     * Built in onCreate before initDatas runs, because initDatas may show it when the login flag
     * is not set.
     */
    private NormalDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jishi_comment);
        ButterKnife.bind(this);
        changeTitle("我的评价", true);



        dialog = new NormalDialog(JishiCommentActivity.this);
        BounceTopEnter mBasIn = new BounceTopEnter();

        // Together with setCanceledOnTouchOutside(false), this means the dialog can only be closed
        // through its single button.
        dialog.setCancelable(false);
        dialog.isTitleShow(true)
                .btnNum(1)
                .btnText("去登录")
                .content("世界很大  上车才能去看看")
                .contentGravity(Gravity.CENTER)
                .showAnim(mBasIn);
        dialog.setCanceledOnTouchOutside(false);
        // The button stores isLogin as false before starting LoginActivity, passing "2" under
        // Param.Login.
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                PreferencesUtils.putBoolean(JishiCommentActivity.this, "isLogin", false);
                Intent intent = new Intent(JishiCommentActivity.this, LoginActivity.class);
                intent.putExtra(Param.Login, "2");
                startActivity(intent);
            }
        });
        // Must run after the dialog is configured, since the not-logged-in branch shows it.
        initDatas();


    }

    private void initDatas() {
        // The default is false when the key was never stored, so a first launch shows the login
        // dialog.
        boolean isLogin = PreferencesUtils.getBoolean(JishiCommentActivity.this, "isLogin", false);
        if (isLogin) {


            Map<String, String> maps = new HashMap<String, String>();
            // Only page 1 with 10 items is requested; nothing in this activity asks for further
            // pages.
            maps.put("pageNo", "1");
            maps.put("pageSize", "10");
            mCompositeSubscription.add(
                    retrofitService.getJishiComments(CommonUtil.getHeardsMap(this), maps)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<JishiCommentData>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    // Errors are only logged, so after a failed request the list
                                    // has no adapter and no empty view.
                                    Logger.d(throwable.toString());
                                }

                                @Override
                                public void onNext(JishiCommentData order) {
                                    // A new adapter is built for each response, and the empty
                                    // layout is shown when the returned comment list has no items.
                                    View empty = View.inflate(JishiCommentActivity.this, R.layout.layout_empty_view, null);
                                    JishiCommentAdapter shopOrderAdapter = new JishiCommentAdapter(R.layout.item_comment, order.getResultObj().getCommentlist());
                                    shopOrderAdapter.setEmptyView(empty);
                                    recyclerview2.setAdapter(shopOrderAdapter);


                                }
                            })
            );
        } else {
            dialog.show();
        }

    }

    /**
     * Binds one comment per row: avatar, name, dates, text, service fields, star rating and a
     * nested grid of rating tags.
     */
    class JishiCommentAdapter extends BaseQuickAdapter<JishiCommentData.ResultObjBean.CommentlistBean, BaseViewHolder> {

        public JishiCommentAdapter(int layoutResId, List<JishiCommentData.ResultObjBean.CommentlistBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, JishiCommentData.ResultObjBean.CommentlistBean item) {

            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.deer);

            // The placeholder image is shown while the avatar loads.
            Glide.with(JishiCommentActivity.this).load(item.getUserlogo()).apply(options).into((ImageView) helper.getView(R.id.iv_shop_avatar));

            helper.setText(R.id.tv_name, item.getUsername())
                    .setText(R.id.tv_time, item.getCreateDate());

            MoreTextView moreTextView = helper.getView(R.id.tv_content);
            TextView tv_service = helper.getView(R.id.tv_service_name);
            TextView tv_project_name = helper.getView(R.id.tv_service_project);
            TextView tv_service_time = helper.getView(R.id.tv_service_time);

            moreTextView.setText(item.getComment());
            tv_service.setText(item.getServicename());
            tv_project_name.setText(item.getProjectname());
            tv_service_time.setText(item.getCreatetime());

            MaterialRatingBar materialRatingBar = helper.getView(R.id.rating);
            // Converts starnum to the float the rating bar takes, e.g. a starnum of 4.5 becomes a
            // rating of 4.5.
            float ratting = Float.valueOf(item.getStarnum()).floatValue();
            materialRatingBar.setRating(ratting);

            RecyclerView recyclerView_mark = helper.getView(R.id.recyclerview3);

            recyclerView_mark.setVisibility(View.VISIBLE);
            // Every bind creates a new layout manager and a new tag adapter, so a recycled row
            // never keeps the tags of an earlier comment.
            GridLayoutManager layoutManager = new GridLayoutManager(JishiCommentActivity.this, 4);
            recyclerView_mark.setLayoutManager(layoutManager);


            JishiMarkAdapter markAdapter = new JishiMarkAdapter(R.layout.item_comment_mark, item.getRatetag());
            recyclerView_mark.setAdapter(markAdapter);


        }
    }

    class JishiMarkAdapter extends BaseQuickAdapter<JishiCommentData.ResultObjBean.CommentlistBean.RatetagBean, BaseViewHolder> {

        public JishiMarkAdapter(int layoutResId, List<JishiCommentData.ResultObjBean.CommentlistBean.RatetagBean> data) {
            super(layoutResId, data);
        }

        public JishiMarkAdapter(List<JishiCommentData.ResultObjBean.CommentlistBean.RatetagBean> data) {
            super(data);
        }

        @Override
        protected void convert(BaseViewHolder helper, JishiCommentData.ResultObjBean.CommentlistBean.RatetagBean item) {

            // Label and count are joined with no separator, e.g. label "friendly" with count 3
            // shows "friendly3".
            helper.setText(R.id.textview_mark, item.getLabel() + item.getCount());
        }
    }

    /**
     * Shows one image per cell from a list of URLs; the layout is fixed to item_shopcommont_image
     * whatever layoutResId is passed in.
     */
    class JishiMarkAdapter3 extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * Keeps the whole URL list so a tap can open the viewer with every image, not only the
         * tapped one.
         */
        private List<String> mData = new ArrayList<String>();

        public JishiMarkAdapter3(int layoutResId, List<String> data) {
            super(R.layout.item_shopcommont_image, data);
            mData = data;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {


            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.deer);
            Glide.with(mContext).load(item).apply(options).into((ImageView) helper.getView(R.id.img_tian));

            helper.getView(R.id.img_tian).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the full list and the tapped cell's layout position to the image
                    // viewer dialog.
                    new ImageViewDialog(JishiCommentActivity.this, mData, helper.getLayoutPosition());
                }
            });

        }
    }


}
