/*
 * Renders a feed of circle posts, building each row from one ResultObjBean: avatar, name, time,
 * text, view count, a photo grid, a liked-by line and a nested comment list. The photo grid uses a
 * CircleImgAdapter and the comment list a CirCleCommentAdapter, and both are created anew on every
 * bind rather than reused. Taps on the delete label and the avatar go to listeners that the host
 * registers through the two setters, and these must be set before the user can tap. The like icon
 * is routed through the base adapter's child-click mechanism instead.
 */
package com.welvano.Adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Model.AdCircleData;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.TimeUtil;
import com.welvano.View.ImageViewDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CircleAdapter extends BaseQuickAdapter<AdCircleData.ResultObjBean, BaseViewHolder> {
    /**
     * Set through setDeleteClickListener and called with the post id when the delete label is
     * tapped.
     */
    private OnDeleteClickListener onDeleteClickListener;
    /**
     * Set through setImageClickListener and called with the poster's login id when the avatar is
     * tapped.
     */
    private OnImageClickListener onImageClickListener;

    public CircleAdapter(List<AdCircleData.ResultObjBean> data) {
        super(R.layout.item_new_circle, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AdCircleData.ResultObjBean item) {
        // The deer placeholder shows until Glide finishes loading the avatar URL with the size
        // query appended.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.deer);
        Glide.with(mContext)
                .load(item.getHeadimg() + "?imageView2/0/w/200/h/200")
                .apply(requestOptions)
                .into((ImageView) helper.getView(R.id.iv_avatar));
        RecyclerView picRecyclerView = helper.getView(R.id.recyclerview);
        // An empty or missing imgurl hides the grid entirely, so no child adapter is built for
        // posts without photos.
        if (!TextUtils.isEmpty(item.getImgurl())) {
            picRecyclerView.setVisibility(View.VISIBLE);
            // imgurl holds comma-separated URLs: "a,b,c" gives three cells in one row of the
            // three-column grid, and a fourth URL would start a second row.
            final String[] strings = item.getImgurl().split(",");
            CircleImgAdapter mAdapter = new CircleImgAdapter(Arrays.asList(strings));
            picRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            picRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The dialog is given the whole URL list and the tapped index, and the adapter
                    // keeps no reference to it afterwards.
                    ImageViewDialog imageViewDialog = new ImageViewDialog(mContext, Arrays.asList(strings), position);
                }
            });
        } else {
            picRecyclerView.setVisibility(View.GONE);
        }

        // Registers the like icon as a child view, so a tap reaches the base adapter's
        // OnItemChildClickListener with this row's position.
        helper.addOnClickListener(R.id.iv_like_comment);//点赞
        helper.getView(R.id.tv_content).setVisibility(TextUtils.isEmpty(item.getContent()) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_delete, "删除")
                .setText(R.id.tv_time, TimeUtil.getTimeShowString(item.getCreate_date(), true))
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_look_num, String.valueOf(item.getWatch()));
        // Only posts whose isPersion equals "1" show the delete label. Other posts use INVISIBLE,
        // which keeps the label's space so the row layout does not shift.
        if ("1".equals(item.getIsPersion())) {
            helper.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_delete).setVisibility(View.INVISIBLE);
        }
        // The listener is reinstalled on every bind, so a recycled row reports the id of the post
        // it currently shows.
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDeleteClickListener.onItemClick(item.getId());
            }
        });
        helper.getView(R.id.iv_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onImageClickListener.onItemClick(item.getLoginid());
            }
        });

        // The comment-and-like block shows when either list has entries, so getUserlist and
        // getCommentList must be non-null here.
        helper.getView(R.id.ll_comment).setVisibility(item.getUserlist().size() > 0||item.getCommentList().size()>0 ? View.VISIBLE : View.GONE);//是否显示评论点赞区域
        helper.getView(R.id.tv_like_str).setVisibility(item.getUserlist().size() > 0 ? View.VISIBLE : View.GONE);//是否显示点赞人
        // Collects the likers' nicknames in list order and turns them into the single text of the
        // liked-by line through CommonUtil.listToString.
        int size = item.getUserlist().size();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            list.add(item.getUserlist().get(i).getNickname());
        }
        helper.setText(R.id.tv_like_str, CommonUtil.listToString(list));
        RecyclerView commentRecyclerView = helper.getView(R.id.recyclerview1);
        commentRecyclerView.setVisibility(item.getCommentList().size() > 0 ? View.VISIBLE : View.GONE);//是否显示评论列表
        // The nested list is only built when there are comments. Otherwise the RecyclerView is
        // just hidden above.
        if (item.getCommentList().size() > 0) {
            CirCleCommentAdapter commentAdapter = new CirCleCommentAdapter(item.getCommentList());
            //создаем вертикальный LinearLayoutManager
            LinearLayoutManager llm = new LinearLayoutManager(mContext);
            commentRecyclerView.setLayoutManager(llm);
            commentRecyclerView.setAdapter(commentAdapter);
        }
    }

    public void setDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public void setImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    /**
     * Receives item.getId(), the post id, whatever the parameter is named.
     */
    public interface OnDeleteClickListener {
        void onItemClick(String position);
    }

    public interface OnImageClickListener {
        void onItemClick(String loginid);
    }
}
