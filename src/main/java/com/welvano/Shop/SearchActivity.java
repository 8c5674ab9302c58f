/*
 * Searches shops by name within the industry passed as "industryid", near the location held in
 * Constans. The search button trims the input, rejects empty text and calls search. Its response
 * replaces the contents of mData, which the adapter renders. Tapping a result opens the shop
 * detail screen with that shop's id and the same industry.
 */
package com.welvano.Shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.welvano.Base.BaseActivity;
import com.welvano.Constans;
import com.welvano.Model.SearchData;
import com.welvano.R;
import com.welvano.ShangPu.detail.WaiMai_ShopDetailsActivity;
import com.welvano.Utils.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 搜索商家：按输入的店名在当前行业（"industryid"）下搜索，点结果进入店铺详情
 */
public class SearchActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;

    /**
     * Sent with each search and forwarded to the detail screen as "userindustry".
     */
    private String industryid;
    /**
     * The same list instance the adapter holds; search changes it in place and then notifies.
     */
    private List<SearchData.ResultObjBean> mData = new ArrayList<>();
    private SearchAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        industryid = getIntent().getStringExtra("industryid");
        adapter = new SearchAdapter(mData);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        rvSearch.setAdapter(adapter);
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // Trimmed first, so surrounding spaces are never sent and the empty check sees the
                // trimmed text.
                String keyword = etSearch.getText().toString().trim();
                if (CommonUtil.isEmpty(keyword)) {
                    showToast("请输入搜索内容");
                    return;
                }
                search(keyword);
                break;
        }
    }

    private void search(String keyword) {
        Map<String, String> map = new HashMap<>();
        map.put("shopname", keyword);
        map.put("industryid", industryid);
        // Coordinates are read from Constans at request time.
        map.put("lat", Constans.lat);
        map.put("lng", Constans.lng);
        waitDialog.show();
        mCompositeSubscription.add(retrofitService.searchAll(CommonUtil.getHeardsMap(this), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.toString());
                        // A network error only logs and dismisses the dialog; the previous results
                        // stay on screen.
                        waitDialog.dismiss();
                    }

                    @Override
                    public void onNext(SearchData searchData) {
                        waitDialog.dismiss();
                        // Cleared on every response, including server-reported failures, so old
                        // results never stay under a new query.
                        mData.clear();
                        if ("000".equals(searchData.getResultCode()) && searchData.getResultObj() != null) {
                            mData.addAll(searchData.getResultObj());
                            // A "000" code with an empty list shows a no-data toast. A null
                            // resultObj falls to the else branch and shows the server message.
                            if (mData.isEmpty()) {
                                showToast("暂无数据");
                            }
                        } else {
                            showToast(searchData.getMessage());
                        }
                        // Runs in every branch, so the cleared or refilled list is always redrawn.
                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * Binds a shop's logo, name, rating, monthly sales, starting price, distance and address into
     * item_search_shop.
     */
    class SearchAdapter extends BaseQuickAdapter<SearchData.ResultObjBean, BaseViewHolder> {

        public SearchAdapter(List<SearchData.ResultObjBean> data) {
            super(R.layout.item_search_shop, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final SearchData.ResultObjBean item) {
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.deer);
            Glide.with(mContext).load(item.getShopheadpic()).apply(options).into((ImageView) helper.getView(R.id.iv_shopHead));
            helper.setText(R.id.tv_shopName, item.getShopname())
                    .setText(R.id.tv_starLevel, item.getStarlevel())
                    .setText(R.id.tv_sales, "月售" + item.getSales())
                    .setText(R.id.tv_startPrice, "起送¥" + item.getStartingprice())
                    .setText(R.id.tv_distance, item.getDestance())
                    .setText(R.id.tv_shopAddress, item.getAddress());
            // The listener is set again on each bind, so it always captures the item currently
            // bound to that row.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SearchActivity.this, WaiMai_ShopDetailsActivity.class);
                    intent.putExtra("shopid", item.getShopid());
                    intent.putExtra("userindustry", industryid);
                    startActivity(intent);
                }
            });
        }
    }
}
