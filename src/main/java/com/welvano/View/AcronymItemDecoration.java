/*
 * Groups consecutive RecyclerView items by the text the callback gives for each position, and
 * draws a grey header strip with that text above every group's first item. getItemOffsets reserves
 * the strip height above group starts and onDraw paints those strips. onDrawOver pins the current
 * group's header to the top and pushes it upward as the next group arrives. All three decide where
 * groups start through isFirstInGroup.
 */
package com.welvano.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvano.Utils.DpUtil;

public class AcronymItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 分割线画笔
     */
    private Paint paint;
    /**
     * 字母画笔
     */
    private TextPaint textPaint;
    /**
     * 字母画笔的字体度量
     */
    private Paint.FontMetrics fontMetrics;
    /**
     * 每个分割线的高度
     */
    private int itemDecorationHeight;
    /**
     * 文本到边框的左边距
     */
    private float itemDecorationPadding;
    /**
     * 回调接口
     */
    private ObtainTextCallback callback;
    /**
     * 屏幕宽度
     */
    private int wight;
    /**
     * 文本的rect
     */
    private Rect textRect = new Rect();

    public interface ObtainTextCallback {
        /**
         * 获取文本
         *
         * @param position 当前条目所在位置
         * @return 操作它的子类必须给出适当的文本
         */
        String getText(int position);
    }

    /**
     * Sizes are converted from dp once; strips span the display width, not the list's own width.
     */
    public AcronymItemDecoration(Context context, ObtainTextCallback obtainTextCallback) {
        wight = context.getResources().getDisplayMetrics().widthPixels;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setColor(Color.parseColor("#f6f6f6"));
        itemDecorationHeight = DpUtil.dp2px(25);
        itemDecorationPadding = DpUtil.dp2px(15);
        this.callback = obtainTextCallback;

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(DpUtil.dp2px(14));
        fontMetrics = new Paint.FontMetrics();
        // Metrics are read once for the 14dp text size and reused for every baseline calculation.
        textPaint.getFontMetrics(fontMetrics);
    }


    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            // The strip fills the gap that getItemOffsets left above the child, so it ends exactly
            // at the child's top.
            int top = view.getTop() - itemDecorationHeight;
            int bottom = top + itemDecorationHeight;
            int childAdapterPosition = parent.getChildAdapterPosition(view);
            if (childAdapterPosition == RecyclerView.NO_POSITION) continue;
            String text = callback.getText(childAdapterPosition);
            textPaint.getTextBounds(text, 0, text.length(), textRect);
            if (isFirstInGroup(childAdapterPosition)) {
                //1.通过矩形,画出矩形区域->背景
                c.drawRect(0, top, wight, bottom, paint);
                //2.画文本
                //目标：基线的位置
                //测量文本的高度：fontMetrics.bottom  - fontMetrics.top
                float mHeight = fontMetrics.bottom - fontMetrics.top;
                // Centers the text height in the strip: a 75px strip with 57px of text gives
                // offset 9, so the baseline sits at bottom minus descent minus 9.
                float offset = (itemDecorationHeight - mHeight) / 2;
                c.drawText(text, itemDecorationPadding, bottom - fontMetrics.descent - offset, textPaint);
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        //1.拿到view
        View view = parent.getChildAt(0);
        // Child 0 is the topmost visible item; with no children nothing is pinned.
        if (view == null) return;
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        if (childAdapterPosition == RecyclerView.NO_POSITION) return;
        String text = callback.getText(childAdapterPosition);
        //需求：是否显示悬浮标签
        if (view.getBottom() <= itemDecorationHeight && isFirstInGroup(childAdapterPosition + 1)) {
            // Reached when that item's bottom has risen within the strip height and the next
            // position opens a group; the strip then ends at that bottom, e.g. bottom 30px with a
            // 75px strip draws 0 to 30 and lifts the text by 45px, so the next header seems to
            // push it away.
            c.drawRect(0, 0, wight, view.getBottom(), paint);
            float mHeight = fontMetrics.bottom - fontMetrics.top;
            float offset = (itemDecorationHeight - mHeight) / 2;
            c.drawText(text, itemDecorationPadding, view.getBottom() - fontMetrics.descent - offset, textPaint);
        } else {
            //第一条内容不能绘制
            if (childAdapterPosition == 0) return;
            //画布还是满屏
            c.drawRect(0, 0, wight, itemDecorationHeight, paint);
            // Otherwise a full strip stays pinned at the top, except at position 0, whose header
            // onDraw already paints above the item.
            float mHeight = fontMetrics.bottom - fontMetrics.top;
            float offset = (itemDecorationHeight - mHeight) / 2;
            c.drawText(text, itemDecorationPadding, itemDecorationHeight - fontMetrics.descent - offset, textPaint);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //判断是哪个条目，该条目是否需要设置间隔
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        if (childAdapterPosition == RecyclerView.NO_POSITION) return;
        // Only group starts get top space, which is exactly where onDraw paints its strips.
        if (isFirstInGroup(childAdapterPosition)) {
            outRect.top = itemDecorationHeight;
        }
    }

    /**
     * 是否是一组中的第一个
     *
     * @param childAdapterPosition Item的位置
     * @return 如果是第一个就返回true,否则就返回false
     */
    private boolean isFirstInGroup(int childAdapterPosition) {
        // Position 0 always starts a group; a later position starts one when its text differs from
        // the previous position's, e.g. texts A, A, B mark positions 0 and 2.
        if (childAdapterPosition == 0) {
            return true;
        }
        String text = callback.getText(childAdapterPosition - 1);
        String text2 = callback.getText(childAdapterPosition);
        // A null text on either side counts as the same group, so no header space or strip is
        // added.
        if (text == null || text2 == null) {
            return false;
        } else {
            return !text.equals(text2);
        }
    }
}
