/*
 * Requests one page of collection-style records from the getMyBonus endpoint and merges them into
 * myCollectionList, which the inner MyCollectionAdapter renders as rows with an icon, a name, a
 * nickname and a date. initDatas builds the paging parameters from pageNo and a fixed page size of
 * 20. It then applies the response either by appending (load-more) or by replacing the list
 * (refresh). onCreate only sets the content view.
 */
package com.welvano.Mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Base.BaseActivity;
import com.welvano.Model.MyCollectionData;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.Utils.TimeUtil;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyBonusActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Mode codes for initDatas; onNext compares against their literal values, 0 for appending and
     * 1 for replacing.
     */
    private static final int LoadMore = 0;
    private static final int Refresh = 1;
    private MyCollectionAdapter adapter;
    View view;
    /**
     * One-based page index sent as pageNo; it is read when the request map is built, so it must be
     * set before initDatas is called.
     */
    int pageNo = 1;
    List<MyCollectionData.ResultObjBean> myCollectionList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manager);
    }

    private void initDatas(final int type) {
        Map<String, String> map = new HashMap<>();
        // Falls back to an empty login id when none is stored in preferences.
        map.put("userloginid", PreferencesUtils.getString(this, "loginId", ""));
        map.put("pageNo", pageNo + "");
        map.put("pageSize", "20");
        mCompositeSubscription.add(retrofitService.getMyBonus(CommonUtil.getHeardsMap(MyBonusActivity.this), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyCollectionData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the list and pageNo are left as they were.
                        Logger.d(e.toString());
                    }

                    @Override
                    public void onNext(MyCollectionData resultObjBeans) {
                        // Only a result code of "000" changes the list; any other code leaves both
                        // the list and the adapter untouched.
                        if ("000".equals(resultObjBeans.getResultCode())) {
                            if (resultObjBeans.getResultObj() != null) {
                                List<MyCollectionData.ResultObjBean> list = resultObjBeans.getResultObj();
                                // Example: with 20 rows shown, a load-more page of 20 grows the
                                // list to 40, while a refresh page of 20 replaces them, leaving
                                // 20.
                                if (type == 0) {
                                    myCollectionList.addAll(list);
                                } else if (type == 1) {
                                    myCollectionList.clear();
                                    myCollectionList.addAll(list);
                                }
                            } else {
                                // A null result on refresh empties the list and shows the empty
                                // view, but on load-more it keeps the rows already shown.
                                if (type == 1) {
                                    myCollectionList.clear();
                                    adapter.setEmptyView(view);
                                }
                            }
                            // Notifies whatever adapter the RecyclerView holds, so the change only
                            // shows if that adapter was built on this same myCollectionList
                            // instance.
                            recyclerview.getAdapter().notifyDataSetChanged();
                        }
                    }
                }));
    }

    class MyCollectionAdapter extends BaseQuickAdapter<MyCollectionData.ResultObjBean, BaseViewHolder> {

        public MyCollectionAdapter(int layoutResId, @Nullable List<MyCollectionData.ResultObjBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyCollectionData.ResultObjBean item) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.deer);

            // Type "1" rows get a fixed local image; every other type loads the item's own url,
            // with the deer image as placeholder while it loads.
            if (item.getType().equals("1")) {
                Glide.with(mContext)
                        .load(R.mipmap.wenjianjia_shoucang)
                        .apply(options)
                        .into((ImageView) helper.getView(R.id.iv_collection));
            } else {
                Glide.with(mContext)
                        .load(item.getUrl())
                        .apply(options)
                        .into((ImageView) helper.getView(R.id.iv_collection));
            }

            helper.setText(R.id.tv_content, item.getName())
                    .setText(R.id.tv_name, item.getNickname())
                    .setText(R.id.tv_time, TimeUtil.getDateTimeString(item.getUpdate_date(), "yyyy-MM-dd"));
        }


    }
}
