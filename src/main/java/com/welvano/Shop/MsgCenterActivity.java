/*
 * Shows the locally stored messages and red-packet notices for the logged-in user, with the last
 * stored entry first, and sends each tap to the matching detail screen. onCreate reads the JSON
 * list kept in preferences under HongBaoOrMsgList, drops entries that belong to other login ids,
 * writes the filtered list back and gives it to MsgCenterAdapter in reverse. dataList is held in
 * display order. Each removal flips it back to stored order for saving, then flips it again for
 * display, so preferences and screen stay in step.
 */
package com.welvano.Shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welvano.Base.BaseActivity;
import com.welvano.Mine.HongBaoReceiveDetailActivity;
import com.welvano.Model.MsgAndHongBaoData;
import com.welvano.Order.buy.HaveRiderOrderBuyerActivity;
import com.welvano.Order.buy.ShopConsumptionActivity;
import com.welvano.Order.sell.HaveRiderOrderSellerActivity;
import com.welvano.Order.sell.ShopConsumptionSellerActivity;
import com.welvano.R;
import com.welvano.ShangPu.detail.WaiMai_ShopDetailsActivity;
import com.welvano.Shop.adapter.MsgCenterAdapter;
import com.welvano.Utils.MsgCenterDao;
import com.welvano.Utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MsgCenterActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    MsgCenterDao msgCenterDao;
    MsgCenterAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_title_recyclerview);
        ButterKnife.bind(this);

        changeTitle("消息中心", true);

        // Opening this screen sets the stored xiaoXiCount value to -1.
        PreferencesUtils.putInt(MsgCenterActivity.this, "xiaoXiCount", -1);

        if (msgCenterDao == null) {
            msgCenterDao = MsgCenterDao.getInstance(this, "xiaoxizhongxin");
        }
        final Gson gson = new Gson();

        String HongBaoOrMsgList = PreferencesUtils.getString(this, "HongBaoOrMsgList");
        // A missing or empty preference yields an empty list instead of being parsed.
        if (TextUtils.isEmpty(HongBaoOrMsgList)) {
            dataList = new ArrayList<>();
        } else {
            dataList = gson.fromJson(HongBaoOrMsgList, new TypeToken<List<MsgAndHongBaoData>>() {
            }.getType());
        }
        String loginId = PreferencesUtils.getString(this, "loginId", "");
        // 只保留当前登录用户的消息
        for (int i = 0; i < dataList.size(); i++) {
            // After a removal, i steps back so the element that shifted into slot i is checked
            // too: in [x, y, z] where only z matches, x and y are both removed and z stays.
            if (!loginId.equals(dataList.get(i).getLoginId())) {
                dataList.remove(i);
                i--;
            }
        }
        // The filtered list is saved back, so other users' entries are gone from preferences once
        // this screen has opened.
        PreferencesUtils.putString(getApplicationContext(), "HongBaoOrMsgList", gson.toJson(dataList));

        adapter = new MsgCenterAdapter(MsgCenterActivity.this, dataList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);

        // Reversed for display: stored [a, b, c] shows as c, b, a, and click positions refer to
        // this reversed order.
        Collections.reverse(dataList);
        adapter.updateData(dataList);

        // 按类型处理点击：1 红包，2 店铺，3 买家订单，4 卖家订单，5 删除消息
        adapter.setOnItemClickListener(new MsgCenterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(List<MsgAndHongBaoData> list, int position, int type) {
                if (type == 2) {
                    // A store tap passes the entry's id as shopid with an empty userindustry; the
                    // message stays in the list.
                    Intent intent = new Intent(MsgCenterActivity.this, WaiMai_ShopDetailsActivity.class);
                    intent.putExtra("shopid", list.get(position).getId());
                    intent.putExtra("userindustry", "");
                    startActivity(intent);
                } else if (type == 1) {

                    Intent intent = new Intent();

                    // Admin-sent packets open the receive detail screen and others open the packet
                    // message screen; both get the entry's id as hongbaoId, and the message is
                    // kept.
                    if (list.get(position).isAdminSend()) {
                        intent.setClass(baseContent, HongBaoReceiveDetailActivity.class);
                    } else {
                        intent.setClass(baseContent, HongBaoMsgActivity.class);
                    }
                    intent.putExtra("hongbaoId", list.get(position).getId());
                    startActivity(intent);
                } else if (type == 3) {
                    Intent intent = new Intent();
                    intent.putExtra("orderId", list.get(position).getOrderid());
                    // An isrider value of "0" selects the in-shop consumption screen; any other
                    // value selects the rider order screen.
                    if (list.get(position).getIsrider().equals("0")) {
                        intent.setClass(MsgCenterActivity.this, ShopConsumptionActivity.class);
                    } else {
                        intent.setClass(MsgCenterActivity.this, HaveRiderOrderBuyerActivity.class);
                    }
                    // The tapped message is removed before the screen opens. With display [c, b,
                    // a], tapping position 0 drops c, the list is reversed to [a, b] for saving
                    // and back to [b, a] for the adapter.
                    dataList.remove(position);
                    Collections.reverse(dataList);
                    PreferencesUtils.putString(getApplicationContext(), "HongBaoOrMsgList", gson.toJson(dataList));

                    Collections.reverse(dataList);
                    adapter.updateData(dataList);
                    startActivity(intent);
                } else if (type == 4) {

                    Intent intent = new Intent();
                    intent.putExtra("orderId", list.get(position).getOrderid());
                    // As for buyer orders, "0" picks the in-shop consumption screen and any other
                    // value picks the rider order screen, here on the seller side.
                    if (list.get(position).getIsrider().equals("0")) {
                        intent.setClass(MsgCenterActivity.this, ShopConsumptionSellerActivity.class);
                    } else {
                        intent.setClass(MsgCenterActivity.this, HaveRiderOrderSellerActivity.class);
                    }
                    // Same remove, save and redisplay sequence as for buyer orders, after which
                    // the seller screen opens.
                    dataList.remove(position);
                    Collections.reverse(dataList);
                    PreferencesUtils.putString(getApplicationContext(), "HongBaoOrMsgList", gson.toJson(dataList));
                    Collections.reverse(dataList);
                    adapter.updateData(dataList);
                    startActivity(intent);
                } else if (type == 5) {
                    // Deletion only: the message is removed, the list is saved in stored order and
                    // shown again reversed.
                    dataList.remove(position);
                    Collections.reverse(dataList);
                    PreferencesUtils.putString(getApplicationContext(), "HongBaoOrMsgList", gson.toJson(dataList));

                    Collections.reverse(dataList);
                    adapter.updateData(dataList);
                }
            }
        });
    }

    /**
     * Replaced in onCreate by the parsed and filtered list, which is then kept in display order.
     */
    List<MsgAndHongBaoData> dataList = new ArrayList<>();

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

}
