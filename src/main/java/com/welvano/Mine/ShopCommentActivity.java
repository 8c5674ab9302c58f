/*
 * Loads comments on the user's shop once, in onCreate, with no refresh or paging, so at most the
 * first ten appear. getComments sends the header map from CommonUtil.getHeardsMap through
 * retrofitService on the io scheduler and handles the answer on the main thread. The subscription
 * is added to the base mCompositeSubscription. The adapter binds the avatar, name, time, text and
 * star rating of each comment.
 */
package com.welvano.Mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Base.BaseActivity;
import com.welvano.Model.ShopCommentData;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 店铺评价: the first page of comments on the signed-in user's shop, like the technician's own
 * comment screen.
 */
public class ShopCommentActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private ShopCommentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_comment);
        ButterKnife.bind(this);
        changeTitle("店铺评价", true);
        adapter = new ShopCommentAdapter(R.layout.item_shop_comment, new ArrayList<>());
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        View empty = View.inflate(this, R.layout.layout_empty_view, null);
        ((TextView) empty.findViewById(R.id.textView)).setText("暂无评价");
        adapter.setEmptyView(empty);
        getComments();
    }

    private void getComments() {
        Map<String, String> maps = new HashMap<>();
        // The page is fixed at 1 and the size at 10; nothing requests later pages.
        maps.put("pageNo", "1");
        maps.put("pageSize", "10");
        mCompositeSubscription.add(retrofitService.getShopComments(CommonUtil.getHeardsMap(this), maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopCommentData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors are only logged, so the list stays on its empty view with no
                        // message to the user.
                        Logger.d(throwable.toString());
                    }

                    @Override
                    public void onNext(ShopCommentData data) {
                        // Rows are replaced only when the code is "000" and both resultObj and
                        // commentlist are present; any other answer leaves the list unchanged.
                        if ("000".equals(data.getResultCode()) && data.getResultObj() != null
                                && data.getResultObj().getCommentlist() != null) {
                            adapter.setNewData(data.getResultObj().getCommentlist());
                        }
                    }
                }));
    }

    class ShopCommentAdapter extends BaseQuickAdapter<ShopCommentData.ResultObjBean.CommentlistBean, BaseViewHolder> {

        ShopCommentAdapter(int layoutResId, List<ShopCommentData.ResultObjBean.CommentlistBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopCommentData.ResultObjBean.CommentlistBean item) {
            // The deer image shows while the avatar is loading.
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.deer);
            Glide.with(ShopCommentActivity.this).load(item.getUserlogo()).apply(options).into((ImageView) helper.getView(R.id.iv_avatar));
            helper.setText(R.id.tv_name, item.getUsername())
                    .setText(R.id.tv_time, item.getCreateDate())
                    .setText(R.id.tv_content, item.getComment());
            MaterialRatingBar ratingBar = helper.getView(R.id.rating);
            // A missing star count shows no stars instead of failing the row.
            ratingBar.setRating(TextUtils.isEmpty(item.getStarnum()) ? 0 : Float.parseFloat(item.getStarnum()));
        }
    }
}
