/*
 * Lists the visited shops for the login id that was read once at creation, using the HistoryDao
 * for the "history" table. The list is read at creation, read again in onRestart and read again
 * after each delete. Each time, the result goes to the adapter and decides whether the empty label
 * shows. The adapter's click callback carries a tag that picks between opening the shop and
 * deleting the record.
 */
package com.welvano.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvano.Base.BaseActivity;
import com.welvano.Mine.adapter.HistoricalRecordsAdapter;
import com.welvano.Model.HisNameBean;
import com.welvano.R;
import com.welvano.ShangPu.detail.WaiMai_ShopDetailsActivity;
import com.welvano.Utils.HistoryDao;
import com.welvano.Utils.PreferencesUtils;

import java.util.List;

/**
 * 浏览记录: the shops this login has opened, newest first and grouped by day, read from the local
 * history table the shop page writes. A row opens the shop again; its menu deletes the row.
 */
public class HistoricalRecordsActivity extends BaseActivity {

    /**
     * The same table name is used for the DAO instance and for every query and delete.
     */
    private static final String TABLE = "history";

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private HistoryDao historyDao;
    private HistoricalRecordsAdapter adapter;
    private String loginId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historical_records);
        ButterKnife.bind(this);
        changeTitle("浏览记录", true);
        // The default is an empty string, so the DAO is never given a null login id.
        loginId = PreferencesUtils.getString(this, "loginId", "");
        historyDao = HistoryDao.getInstance(this, TABLE);
        adapter = new HistoricalRecordsAdapter(this, historyDao.getHistory(TABLE, loginId));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener((itemView, data, position, tag) -> {
            HisNameBean bean = data.get(position);
            // Tag 0 opens the shop, and any other tag deletes the record.
            if (tag == 0) {
                Intent intent = new Intent(this, WaiMai_ShopDetailsActivity.class);
                intent.putExtra("shopid", bean.getShopid());
                intent.putExtra("userindustry", bean.getUserindustry());
                startActivity(intent);
            } else {
                // The record is deleted by login id and shop id, and then the whole list is read
                // again instead of removing one row from the adapter.
                historyDao.deleteHistory(TABLE, loginId, bean.getShopid());
                refresh();
            }
        });
        // The first list isn't kept in a field, so the empty check uses the adapter's item count.
        showEmpty(adapter.getItemCount() == 0);
    }

    /**
     * Coming back from a shop moves it to the top, so the list is read again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        refresh();
    }

    private void refresh() {
        List<HisNameBean> list = historyDao.getHistory(TABLE, loginId);
        adapter.updateData(list);
        showEmpty(list.isEmpty());
    }

    private void showEmpty(boolean empty) {
        tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
