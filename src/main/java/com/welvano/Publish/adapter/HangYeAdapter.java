/*
 * Binds a list of posts to RecyclerView rows, each showing the poster's avatar, nickname, creation
 * date, distance and text, up to three pictures taken from a comma-separated string, and one tag
 * view per comma-separated industry name. Tapping a row reads the stored "isLogin" flag. When it
 * is false, a one-button dialog is shown; it is built once in the constructor and shared by every
 * row, and its button opens LoginActivity. Otherwise HangYeDetailActivity opens with the row's
 * orderid. Tapping a picture hands the whole picture list and its index to the image viewer.
 */
package com.welvano.Publish.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.welvano.Login.LoginActivity;
import com.welvano.Model.HangYeM;
import com.welvano.Publish.HangYeDetailActivity;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.Param;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.View.ImageViewDialog;

import java.util.ArrayList;
import java.util.List;

public class HangYeAdapter extends RecyclerView.Adapter<HangYeAdapter.ViewHolder> {

    private Context context;
    /**
     * Backing list, replaced as a whole by updateData; it must not be null, because getItemCount
     * reads its size.
     */
    private List<HangYeM.ResultObjBean> bean;

    /**
     * Created once in the constructor and reused by every row whose tap finds the user not logged
     * in.
     */
    private NormalDialog dialog;


    public HangYeAdapter(Context context, List<HangYeM.ResultObjBean> b) {
        this.bean = b;
        this.context = context;
        dialog = new NormalDialog(context);
        // Together with setCanceledOnTouchOutside(false) below, this leaves the button as the only
        // way to close the dialog.
        dialog.setCancelable(false);

        BounceTopEnter bas_in = new BounceTopEnter();
        dialog.isTitleShow(true)
                .btnNum(1)
                .btnText("去登录")
                .content("世界很大  上车才能去看看")
                .contentGravity(Gravity.CENTER)
                .showAnim(bas_in)
        ;
        dialog.setCanceledOnTouchOutside(false);

        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                PreferencesUtils.putBoolean(context, "isLogin", false);
                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtra(Param.Login, "1");
                context.startActivity(intent);
            }
        });
    }

    /**
     * Keeps the given list reference rather than copying it, and redraws every row because no
     * finer change is reported.
     */
    public void updateData(List<HangYeM.ResultObjBean> mDataList) {
        this.bean = mDataList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_hang_ye, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login state is read from preferences at tap time, so a login made after binding
                // takes effect without rebinding.
                if (!PreferencesUtils.getBoolean(context, "isLogin", false)) {
                    dialog.show();
                } else {
                    Intent intent = new Intent(context, HangYeDetailActivity.class);
                    intent.putExtra("orderid", bean.get(position).getOrderid());
                    context.startActivity(intent);
                }
            }
        });

        // Each picture passes its own index, 0 to 2, which matches the order the pictures are
        // loaded below, so the viewer starts on the tapped one.
        holder.iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImageDialog(bean.get(position).getOrderpicutre(), 0);
            }
        });

        holder.iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImageDialog(bean.get(position).getOrderpicutre(), 1);
            }
        });

        holder.iv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImageDialog(bean.get(position).getOrderpicutre(), 2);
            }
        });

        holder.tvName.setText(bean.get(position).getNickname() + "");
        holder.tvTime.setText(bean.get(position).getCreateDate());
        holder.tvDistance.setText(bean.get(position).getDestance() + "");
        holder.tvContent.setText(bean.get(position).getOrdertext() + "");

        // The same placeholder fills the avatar and picture views while Glide loads them.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.deer);
        Glide.with(context).load(bean.get(position).getHeadimg()).apply(options).into(holder.ivHeadImg);
        // Each branch sets visibility explicitly because a recycled holder may still carry another
        // post's state. For "a.jpg,b.jpg" the split gives two entries: the first two views load
        // them and the third becomes INVISIBLE, which keeps its space so the others don't shift. A
        // string of only commas splits to an empty array and hides the whole picture row.
        if (!CommonUtil.isEmpty(bean.get(position).getOrderpicutre())) {
            String[] ss = stringToArray(bean.get(position).getOrderpicutre());
            if (ss.length > 0) {
                holder.iv1.setVisibility(View.VISIBLE);
                Glide.with(context).load(ss[0]).apply(options).into(holder.iv1);
                holder.llImage.setVisibility(View.VISIBLE);
            } else {
                holder.llImage.setVisibility(View.GONE);
            }
            if (ss.length > 1) {
                holder.iv2.setVisibility(View.VISIBLE);
                Glide.with(context).load(ss[1]).apply(options).into(holder.iv2);
            } else {
                holder.iv2.setVisibility(View.INVISIBLE);
            }
            if (ss.length > 2) {
                holder.iv3.setVisibility(View.VISIBLE);
                Glide.with(context).load(ss[2])
                        .apply(options)
                        .into(holder.iv3);
            } else {
                holder.iv3.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.llImage.setVisibility(View.GONE);
        }

        // clear tags left over from a recycled item
        holder.llIndustryName.removeAllViews();
        if (bean.get(position).getIndustryname() != null) {
            // Each comma-separated name becomes its own tag, so "food,travel" adds "#food" and
            // "#travel". Padding and margins are raw pixels, while the text size of 13 is in sp.
            String[] ss = bean.get(position).getIndustryname().split(",");
            if (ss.length > 0) {
                for (int j = 0; j < ss.length; j++) {
                    TextView textView = new TextView(context);
                    textView.setText("#" + ss[j]);
                    textView.setPadding(10, 5, 10, 5);
                    textView.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(10, 0, 0, 0);
                    textView.setLayoutParams(params);
                    textView.setBackground(context.getResources().getDrawable(R.drawable.rec_round_line_gray_6x));
                    textView.setTextColor(context.getResources().getColor(R.color.gray));
                    textView.setTextSize(13);
                    holder.llIndustryName.addView(textView);
                }
            }
        }
    }

    /**
     * String.split drops trailing empty entries, so "a,b," gives two elements and "," gives none.
     * The argument must not be null.
     */
    private String[] stringToArray(String s) {
        return s.split(",");
    }

    @Override
    public int getItemCount() {
        return bean.size();
    }


    /**
     * Holds the row's views, looked up once when the row is inflated so binding doesn't search the
     * view tree again.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivHeadImg;
        private TextView tvName;
        private TextView tvTime;
        private TextView tvDistance;
        private TextView tvContent;

        private ImageView iv1;
        private ImageView iv2;
        private ImageView iv3;

        private LinearLayout llIndustryName;
        private LinearLayout llImage;

        public ViewHolder(View view) {
            super(view);
            ivHeadImg = (ImageView) view.findViewById(R.id.iv_head_img);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvDistance = (TextView) view.findViewById(R.id.tv_distance);
            tvContent = (TextView) view.findViewById(R.id.tv_content);

            iv1 = (ImageView) view.findViewById(R.id.iv1);
            iv2 = (ImageView) view.findViewById(R.id.iv2);
            iv3 = (ImageView) view.findViewById(R.id.iv3);

            llIndustryName = (LinearLayout) view.findViewById(R.id.ll_IndustryName);
            llImage = (LinearLayout) view.findViewById(R.id.ll_Image);
        }
    }

    /**
     * Shows the comma-separated image urls in a viewer, starting at the given index.
     */
    private void showImageDialog(String urls, int index) {
        // A picture string of only commas gives no entries, and then no viewer is created.
        // Otherwise the entries are copied in order into a list, so for "a,b,c" and index 1 the
        // viewer gets [a, b, c] positioned at b.
        String[] ss = stringToArray(urls);
        List<String> list = new ArrayList<String>();
        if (ss == null || ss.length <= 0) {

        } else {
            for (int j = 0; j < ss.length; j++) {
                list.add(ss[j]);
            }

            ImageViewDialog dialog = new ImageViewDialog(context, list, index);
        }
    }

}
