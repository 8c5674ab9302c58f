/*
 * Lists the goods returned by the getPutAwayGoods endpoint and lets the user send one or several
 * of them to the goodsPutAway endpoint. onCreateView binds the views and attaches an adapter over
 * the shared mData list. The list is reloaded on every resume, whenever the page becomes visible,
 * and after each successful goodsPutAway call. A header checkbox and per-row checkboxes both write
 * the check flag on mData entries. The batch action gathers the flagged ids into one
 * comma-separated string.
 */
package com.welvano.ShangPu.manger;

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

public class Goods_ShangJiaFragment extends BaseFragment {

    /**
     * Set on every onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.rl_shangJiaGoods)
    RecyclerView rlShangJiaGoods;
    @BindView(R.id.rb_chose)
    CheckBox rbChose;
    @BindView(R.id.tv_piLiangXiaJia)
    TextView tvPiLiangXiaJia;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout smartrefreshLayout;
    /**
     * Kept across view recreation, so the layout is inflated only the first time onCreateView
     * runs.
     */
    private View view;
    /**
     * Replaced by each request method; only the latest request is referenced.
     */
    private Request<String> mRequest;

    private ShangJiaGoodsAdapter shangJiaGoodsAdapter;
    /**
     * The same list instance backs the adapter for the fragment's whole life, so it is mutated in
     * place and never reassigned.
     */
    private List<PutAwayGoodsM.ResultObjBean> mData = new ArrayList<>();
    /**
     * Becomes true once views and adapter exist, so a visibility hint that arrives before
     * onCreateView does not start a load whose callback would touch a null adapter.
     */
    private boolean uiIsOk =false;

    public static Goods_ShangJiaFragment newInstance() {
        Goods_ShangJiaFragment fragment = new Goods_ShangJiaFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_goods__shang_jia, container, false);
        }
        unbinder = ButterKnife.bind(this, view);
        // The adapter is built once over mData; a recreated view reattaches the same adapter and
        // keeps the loaded rows.
        if(shangJiaGoodsAdapter==null){
            shangJiaGoodsAdapter = new ShangJiaGoodsAdapter(mData);
        }
        rlShangJiaGoods.setAdapter(shangJiaGoodsAdapter);
        rlShangJiaGoods.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Pull-to-refresh and load-more are both turned off, so loads start only from lifecycle
        // calls and actions.
        smartrefreshLayout.setEnableLoadMore(false);
        smartrefreshLayout.setEnableRefresh(false);
        uiIsOk = true;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume so that changes made on other screens show up here.
        getPutAwayGoods();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser&&uiIsOk){
            getPutAwayGoods();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    //获取当前登录用户店铺下全部已上架商品信息
    private void getPutAwayGoods() {
        // Auth headers are read from preferences on every call; the response is parsed into
        // PutAwayGoodsM before doWork runs.
        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "/business/userShopManager/getPutAwayGoods"
                , RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(getActivity(), "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(getActivity(), "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        CallServer.getRequestInstance().add(getActivity(), mRequest, new CustomHttpListener(getActivity(), true,
                PutAwayGoodsM.class) {
            @Override
            public void doWork(Object t, String code) {
                // Only a "000" code replaces the rows; any other code leaves the current list as
                // it was.
                if(code.equals("000")){
                    PutAwayGoodsM putAwayGoodsM = (PutAwayGoodsM) t;
                    mData.clear();
                    mData.addAll(putAwayGoodsM.getResultObj());
                    shangJiaGoodsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
            }

            @Override
            public void onFinally(JSONObject json, String code, String message) {
                super.onFinally(json, code, message);
            }
        }, false);
    }

    @OnClick({R.id.rb_chose, R.id.tv_piLiangXiaJia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_chose:
                // Select-all copies the header checkbox state onto every entry; on an empty list
                // nothing changes.
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setCheck(rbChose.isChecked());
                }
                shangJiaGoodsAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_piLiangXiaJia:
                // Builds the ids with a trailing comma, e.g. checked ids 3 and 7 give "3,7,", and
                // the substring below trims it to "3,7".
                String  ids="";
                for (int i = 0; i < mData.size(); i++) {
                    if(mData.get(i).isCheck()){
                        ids+=mData.get(i).getId()+",";
                    }
                }

                // The string is empty exactly when no entry is checked, so a toast is shown
                // instead of a request.
                if(CommonUtil.isEmpty(ids)){
                    Toast.makeText(getActivity(),"请选择要下架的商品",Toast.LENGTH_SHORT).show();
                }else {
                    goodsPutAway(ids.substring(0,ids.length()-1));
                }
                break;
        }
    }

    //选择商品进行下架操作
    private void goodsPutAway(String id) {
        // Serves both the single-row button (one id) and the batch action (joined ids), always
        // with type "1".
        mRequest= NoHttp.createStringRequest(BaseUrl.BASEURL+ "/business/userShopManager/goodsPutAway"
                ,RequestMethod.POST);
        mRequest.addHeader("loginid",PreferencesUtils.getString(getActivity(),"loginId"));
        mRequest.addHeader("ticket",PreferencesUtils.getString(getActivity(),"ticket"));
        mRequest.addHeader("loginTerminal",Api.loginTerminal);
        mRequest.add("goodsArr",id);
        mRequest.add("type","1");
        CallServer.getRequestInstance().add(getActivity(), mRequest, new CustomHttpListener(getActivity(), false,
                String.class) {
            @Override
            public void doWork(Object t, String code) {

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
            }

            @Override
            public void onFinally(JSONObject json, String code, String message) {
                super.onFinally(json, code, message);
                // Success is checked in onFinally because doWork is empty here; the list is
                // reloaded and HaveGoodsManagerEvent is posted so subscribers refresh too.
                if(code.equals("000")){
                    Toast.makeText(getActivity(),"下架成功",Toast.LENGTH_SHORT).show();
                    getPutAwayGoods();
                    //刷新管理页面
                    EventBus.getDefault().post(new HaveGoodsManagerEvent());
                }
            }
        },false);
    }

    /**
     * An inner class, so rows can reach mData, the header checkbox and goodsPutAway on the
     * fragment.
     */
    public class ShangJiaGoodsAdapter extends BaseQuickAdapter<PutAwayGoodsM.ResultObjBean, BaseViewHolder> {
        public ShangJiaGoodsAdapter(List<PutAwayGoodsM.ResultObjBean> data) {
            super(R.layout.item_goods_guanli_shangjia, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PutAwayGoodsM.ResultObjBean item) {
            helper.setText(R.id.tv_goodsName, item.getGoodsname())
                    .setText(R.id.tv_price, item.getPresentprice());
            // A rest count of "-1" is shown as fixed text instead of a number.
            if(item.getRestcount().equals("-1")){
                helper.setText(R.id.tv_kuCun,"无限");
            }else {
                helper.setText(R.id.tv_kuCun, item.getRestcount());
            }
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.deer);
            Glide.with(getActivity()).load(item.getGoodspic()).apply(options).into((ImageView) helper.getView(R.id.iv_goodsImage));
            CheckBox checkBox = helper.getView(R.id.rb_chose);
            // Checkbox state is reapplied on each bind because row views are recycled.
            checkBox.setChecked(item.isCheck());
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the flag on the mData entry at the row's current layout position.
                    if(item.isCheck()){
                        mData.get(helper.getLayoutPosition()).setCheck(false);
                    }else {
                        mData.get(helper.getLayoutPosition()).setCheck(true);
                    }

                    //记录是否全部选中
                    boolean isAllChoice=true;
                    // The header box ends up checked only if every entry is checked; an empty list
                    // would leave it true.
                    for (int i = 0; i < mData.size(); i++) {
                       if(mData.get(i).isCheck()==false){
                           isAllChoice=false;
                       }
                    }
                    rbChose.setChecked(isAllChoice);
                    // Rebinds all rows so the checkboxes match the updated flags.
                    notifyDataSetChanged();
                }
            });
            helper.getView(R.id.tv_xiajia).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goodsPutAway(item.getId());
                }
            });

        }
    }
}
