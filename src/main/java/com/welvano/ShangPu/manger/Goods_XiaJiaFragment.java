/*
 * Loads goods from the getUnSaleGoods endpoint into a checkable RecyclerView and sends chosen ids
 * to the goodsPutAway endpoint, either one row at a time or as a checked batch. The list mData is
 * shared with the adapter, so every refill followed by notifyDataSetChanged redraws the rows. It
 * is reloaded on each resume and when the page becomes visible. The header checkbox and the row
 * checkboxes both write the check flag stored on each item, which the batch button later reads.
 * After a put-away answered with code "000", the list is reloaded and a HaveGoodsManagerEvent is
 * posted on EventBus. Rows also open AddOrEditGoodsActivity for editing.
 */
package com.welvano.ShangPu.manger;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Api;
import com.welvano.Base.BaseFragment;
import com.welvano.Model.HaveGoodsManagerEvent;
import com.welvano.Model.PutAwayGoodsM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.api.BaseUrl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class Goods_XiaJiaFragment extends BaseFragment {

    @BindView(R.id.rl_shangJiaGoods)
    RecyclerView rlShangJiaGoods;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout smartrefreshLayout;
    /**
     * Replaced on each onCreateView and released in onDestroyView, so the bound view fields are
     * only valid between those two calls.
     */
    Unbinder unbinder;
    /**
     * Holds only the latest request; each call to getUnSaleGoods or goodsPutAway overwrites it.
     */
    private Request<String> mRequest;
    /**
     * The same list instance is handed to the adapter, so changing it here and then notifying the
     * adapter is how rows update; each item carries its own check flag.
     */
    private List<PutAwayGoodsM.ResultObjBean> mData = new ArrayList<>();
    @BindView(R.id.rb_chose)
    CheckBox rbChose;
    @BindView(R.id.tv_piLiangShangJia)
    TextView tvPiLiangShangJia;
    private XiaJiaGoodsAdapter xiaJiaGoodsAdapter;

    public Goods_XiaJiaFragment() {
    }

    /**
     * Attaches an empty arguments bundle; nothing in this class reads arguments.
     */
    public static Goods_XiaJiaFragment newInstance() {
        Goods_XiaJiaFragment fragment = new Goods_XiaJiaFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inflated once and kept, so later onCreateView calls return the same view and bind it again.
     */
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null)
            view = inflater.inflate(R.layout.fragment_goods__xia_jia, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Pull-to-refresh and load-more are both off; the list reloads only from onResume,
        // visibility changes and a successful put-away.
        smartrefreshLayout.setEnableLoadMore(false);
        smartrefreshLayout.setEnableRefresh(false);
        // Kept across view recreation, so a new view reattaches the same adapter and list.
        if (xiaJiaGoodsAdapter == null)
            xiaJiaGoodsAdapter = new XiaJiaGoodsAdapter(mData);
        rlShangJiaGoods.setAdapter(xiaJiaGoodsAdapter);
        rlShangJiaGoods.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getUnSaleGoods();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may mark the page visible before the fragment is attached; onResume loads then.
        if (isVisibleToUser && getActivity() != null) {
            getUnSaleGoods();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * The header checkbox copies its new state to every item; the batch button collects the
     * checked ids.
     */
    @OnClick({R.id.rb_chose, R.id.tv_piLiangShangJia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_chose:
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setCheck(rbChose.isChecked());
                }
                xiaJiaGoodsAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_piLiangShangJia:
                // Built as a comma list: checked ids 12 and 15 give "12,15,", and the trailing
                // comma is cut before sending, leaving "12,15".
                String goodsIds = "";
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).isCheck())
                        goodsIds += mData.get(i).getId() + ",";
                }
                // Returning on an empty selection also keeps the substring below from being called
                // with end index -1.
                if (CommonUtil.isEmpty(goodsIds)) {
                    Toast.makeText(getActivity(), "请选择要上架的商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                goodsPutAway(goodsIds.substring(0, goodsIds.length() - 1));
                break;
        }
    }

    private void getUnSaleGoods() {
        // Sends the stored loginId and ticket plus the terminal as headers, as every request in
        // this class does.
        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "/business/userShopManager/getUnSaleGoods", RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(getActivity(), "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(getActivity(), "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        CallServer.getRequestInstance().add(
                getActivity(),
                mRequest,
                new CustomHttpListener(getActivity(), true, PutAwayGoodsM.class) {
                    @Override
                    public void doWork(Object object, String message) {
                        // Only a "000" message replaces the list; any other result leaves the
                        // current rows unchanged.
                        if (message.equals("000")) {
                            PutAwayGoodsM events = (PutAwayGoodsM) object;
                            mData.clear();
                            mData.addAll(events.getResultObj());
                            xiaJiaGoodsAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        super.onFailed(what, response);

                    }

                    @Override
                    public void onFinally(JSONObject jsonObject, String code, String msg) {
                        super.onFinally(jsonObject, code, msg);

                    }
                }, false);
    }


    /**
     * goodsId is either one row's id or the comma-separated batch; both go in goodsArr with type
     * "0".
     */
    private void goodsPutAway(String goodsId) {
        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "/business/userShopManager/goodsPutAway", RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(getActivity(), "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(getActivity(), "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        mRequest.add("goodsArr", goodsId);
        mRequest.add("type","0");
        CallServer.getRequestInstance().add(
                getActivity(),
                mRequest,
                new CustomHttpListener(getActivity(), false, String.class) {
                    @Override
                    public void doWork(Object object, String message) {

                    }

                    @Override
                    public void onFinally(JSONObject jsonObject, String code, String msg) {
                        super.onFinally(jsonObject, code, msg);
                        // Success is judged here by code "000": the list is refetched so the rows
                        // match the server, and HaveGoodsManagerEvent is posted for any EventBus
                        // subscriber.
                        if (code.equals("000")) {
                            Toast.makeText(getActivity(), "上架成功", Toast.LENGTH_SHORT).show();
                            getUnSaleGoods();
                            EventBus.getDefault().post(new HaveGoodsManagerEvent());
                        }

                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        super.onFailed(what, response);

                    }

                }, false);
    }

    /**
     * Renders each item of mData with its name, price, stock, image, a check box, a put-away
     * button and an edit button.
     */
    public class XiaJiaGoodsAdapter extends BaseQuickAdapter<PutAwayGoodsM.ResultObjBean, BaseViewHolder> {

        public XiaJiaGoodsAdapter(List<PutAwayGoodsM.ResultObjBean> list) {
            super(R.layout.item_goods_guanli_xiajia, list);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final PutAwayGoodsM.ResultObjBean item) {
            helper.setText(R.id.tv_goodsName, item.getGoodsname())
                    .setText(R.id.tv_price, item.getPresentprice());
            // A rest count of "-1" is shown as a fixed text label instead of the number.
            if (item.getRestcount().equals("-1"))
                helper.setText(R.id.tv_kuCun, "无限");
            else
                helper.setText(R.id.tv_kuCun, item.getRestcount());

            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.deer);
            // The placeholder image shows until Glide has loaded goodspic.
            Glide.with(getActivity())
                    .load(item.getGoodspic())
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.iv_goodsImage));
            CheckBox rb_chose = helper.getView(R.id.rb_chose);
            // The checked state comes from the item flag rather than the recycled view, so reused
            // rows show the right state.
            rb_chose.setChecked(item.isCheck());
            rb_chose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles the flag at this row's layout position, then turns the header on
                    // only if every item is checked: with 3 rows and 2 checked, checking the third
                    // turns it on, and unchecking any row turns it off.
                    if (item.isCheck())
                        mData.get(helper.getLayoutPosition()).setCheck(false);
                    else
                        mData.get(helper.getLayoutPosition()).setCheck(true);
                    boolean allChose = true;
                    for (int i = 0; i < mData.size(); i++) {
                        if (!mData.get(i).isCheck())
                            allChose = false;
                    }
                    rbChose.setChecked(allChose);
                    // A full refresh reruns convert, so every row redraws from the updated flags.
                    notifyDataSetChanged();
                }
            });
            helper.getView(R.id.tv_xiajia).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends only this row's id and ignores the current selection.
                    goodsPutAway(item.getId());
                }
            });
            helper.getView(R.id.tv_bianJi).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The edit screen receives the goods id under "goodsid".
                    Intent intent = new Intent(getActivity(), AddOrEditGoodsActivity.class);
                    intent.putExtra("goodsid", item.getId());
                    startActivity(intent);
                }
            });

        }
    }
}
