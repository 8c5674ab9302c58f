/*
 * Binds each comment of a circle post into item_comment_circle, one row per CommentListBean.
 * CircleAdapter creates a fresh instance with a post's comment list every time it binds that post.
 */
package com.welvano.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Model.AdCircleData;
import com.welvano.R;

import java.util.List;

public class CirCleCommentAdapter extends BaseQuickAdapter<AdCircleData.ResultObjBean.CommentListBean, BaseViewHolder> {

    CirCleCommentAdapter(List<AdCircleData.ResultObjBean.CommentListBean> data) {
        super(R.layout.item_comment_circle, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdCircleData.ResultObjBean.CommentListBean item) {
        // Both views start with the nickname and a colon, and the comment view repeats it before
        // the content, so nickname A with content "hi" shows "A: " and "A: hi".
        helper.setText(R.id.tv_name, item.getNickname() + ": ")
                .setText(R.id.tv_comment, item.getNickname() + ": " + item.getContent());
    }
}
