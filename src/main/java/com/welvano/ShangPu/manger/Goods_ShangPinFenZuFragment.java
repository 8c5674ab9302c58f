/*
 * Shows the shop's goods groups, lets the user create a group by name and delete groups that hold
 * no goods. The list comes from queryShopGroupInfo and is reloaded on resume, when the page
 * becomes visible, when it is un-hidden, and after each successful add or delete. Two dialogs are
 * built once in initQueRenDialog: a name-entry dialog that calls addShopGroup, and a confirm
 * dialog that calls deleteShopGroup. The row's delete icon stores that row's id in groupId before
 * opening the confirm dialog, and deleteShopGroup reads it from there. Successful changes also
 * post HaveGoodsManagerEvent.
 */
package com.welvano.ShangPu.manger;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Api;
import com.welvano.Base.BaseFragment;
import com.welvano.Model.HaveGoodsManagerEvent;
import com.welvano.Model.ShopGoodsGroupM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.View.QueRenDialog;
import com.welvano.View.ShuRuQueRenDialog;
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

/**
 * Loads can start from onResume, setUserVisibleHint and onHiddenChanged, so one screen change may
 * send more than one query.
 */
public class Goods_ShangPinFenZuFragment extends BaseFragment {

    Unbinder unbinder;

    @BindView(R.id.tv_addFenZu)
    TextView tvAddFenZu;
    @BindView(R.id.rl_shangJiaGoods)
    RecyclerView rlShangJiaGoods;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout smartrefreshLayout;
    private View view;

    //提示确认dialog
    private Button btnDialogNo, btnDialogYes;
    private TextView tvDialogTital;
    /**
     * Confirm dialog for deletion; its Yes button calls deleteShopGroup.
     */
    private QueRenDialog queRenDialog;

    //输入分组名称dialog
    private ShuRuQueRenDialog shuRuQueRenDialog;
    /**
     * Text field of the name-entry dialog; its content is sent as groupName.
     */
    private EditText etJiaoYiMa;
    private TextView tvShuoMing, tvTital;
    private Button btnShuRuDialogNo, btnShuRuDialogYes;

    private Request<String> mRequest;
    private FenZuGoodsAdapter fenZuGoodsAdapter;
    private List<ShopGoodsGroupM.ResultObjBean> mData = new ArrayList<>();
    private boolean uiIsOk =false;
    /**
     * Id of the group chosen for deletion; set by a row's delete icon just before the confirm
     * dialog opens, then read by deleteShopGroup.
     */
    private String groupId="";

    public static Goods_ShangPinFenZuFragment newInstance() {
        Goods_ShangPinFenZuFragment fragment = new Goods_ShangPinFenZuFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Covers show/hide fragment transactions, which trigger neither onResume nor a visibility
     * hint.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            queryShopGroupInfo();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_goods__shang_pin_fen_zu, container, false);
        }
        unbinder = ButterKnife.bind(this, view);
        smartrefreshLayout.setEnableLoadMore(false);
        smartrefreshLayout.setEnableRefresh(false);
        if(fenZuGoodsAdapter==null){
            fenZuGoodsAdapter = new FenZuGoodsAdapter(mData);
        }
        rlShangJiaGoods.setAdapter(fenZuGoodsAdapter);
        rlShangJiaGoods.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Dialogs are created after the view exists; the null checks inside make repeat calls from
        // later onCreateView runs do nothing.
        initQueRenDialog();
        uiIsOk = true;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        queryShopGroupInfo();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser&&uiIsOk){
            queryShopGroupInfo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Builds each dialog at most once and wires its buttons. Both dialogs can only be closed by
     * their buttons, since cancel and outside touch are disabled. The entry field is never
     * cleared, so reopening the name dialog shows the last text typed.
     */
    private void initQueRenDialog() {
        if (shuRuQueRenDialog == null) {
            shuRuQueRenDialog = new ShuRuQueRenDialog(getActivity());
            etJiaoYiMa = (EditText) shuRuQueRenDialog.getCustomView().findViewById(R.id.et_jiaoYiMa);
            tvShuoMing = (TextView) shuRuQueRenDialog.getCustomView().findViewById(R.id.tv_dialogShuoMing);
            // The explanation line of the shared dialog layout is hidden for name entry.
            tvShuoMing.setVisibility(View.GONE);
            tvTital = (TextView) shuRuQueRenDialog.getCustomView().findViewById(R.id.tv_dialogTital);
            tvTital.setText("新建分组");
            etJiaoYiMa.setHint("请输入分组名称（4字以内）");
            // Caps the group name at 4 characters as it is typed, matching the hint.
            etJiaoYiMa.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            btnShuRuDialogYes = (Button) shuRuQueRenDialog.getCustomView().findViewById(R.id.btn_dialogYes);
            btnShuRuDialogNo = (Button) shuRuQueRenDialog.getCustomView().findViewById(R.id.btn_dialogNo);
            btnShuRuDialogYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty name shows a toast and keeps the dialog open; otherwise the dialog
                    // closes before the request is sent.
                    if(CommonUtil.isEmpty(etJiaoYiMa.getText().toString())){
                        Toast.makeText(getActivity(),"请输入分组名称",Toast.LENGTH_SHORT).show();
                    }else {
                        shuRuQueRenDialog.dismiss();
                        addShopGroup(etJiaoYiMa.getText().toString());
                    }
                }
            });
            btnShuRuDialogNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shuRuQueRenDialog.dismiss();
                }
            });
            shuRuQueRenDialog.setCancelable(false);
            shuRuQueRenDialog.setCanceledOnTouchOutside(false);
        }

        if (queRenDialog == null) {
            queRenDialog = new QueRenDialog(getActivity());
            tvDialogTital = (TextView) queRenDialog.getCustomView().findViewById(R.id.tv_dialogTital);
            tvDialogTital.setText("确定要删除吗？");
            btnDialogYes = (Button) queRenDialog.getCustomView().findViewById(R.id.btn_dialogYes);
            btnDialogNo = (Button) queRenDialog.getCustomView().findViewById(R.id.btn_dialogNo);
            btnDialogYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes first, then deletes the group whose id is currently in groupId.
                    queRenDialog.dismiss();
                    deleteShopGroup();
                }
            });
            btnDialogNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    queRenDialog.dismiss();
                }
            });
            queRenDialog.setCancelable(false);
            queRenDialog.setCanceledOnTouchOutside(false);
        }
    }

    //增加商品分组
    private void addShopGroup(String groupName) {
        // Posts the entered groupName with the same auth headers used by every request in this
        // class.
        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "/business/userShopManager/addShopGroup"
                , RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(getActivity(), "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(getActivity(), "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        mRequest.add("groupName",groupName);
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
                // On "000", posts HaveGoodsManagerEvent and reloads the groups. The server message
                // is shown as a toast whatever the code.
                if(code.equals("000")){
                    //刷新管理页面
                    EventBus.getDefault().post(new HaveGoodsManagerEvent());
                    queryShopGroupInfo();
                }
                Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
            }
        },false);
    }

    //查询商铺下全部分组信息
    private void queryShopGroupInfo() {
        // The response is parsed into ShopGoodsGroupM; rows are swapped in place only on code
        // "000".
        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "/business/userShopManager/queryShopGroupInfo"
                , RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(getActivity(), "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(getActivity(), "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        CallServer.getRequestInstance().add(getActivity(), mRequest, new CustomHttpListener(getActivity(), true,
                ShopGoodsGroupM.class) {
            @Override
            public void doWork(Object t, String code) {
                if (code.equals("000")) {
                    ShopGoodsGroupM shopGoodsGroupM = (ShopGoodsGroupM) t;
                    // clear plus addAll keeps the list instance the adapter holds.
                    mData.clear();
                    mData.addAll(shopGoodsGroupM.getResultObj());
                    fenZuGoodsAdapter.notifyDataSetChanged();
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

    @OnClick(R.id.tv_addFenZu)
    public void onViewClicked() {
        // The dialog exists only after onCreateView has run initQueRenDialog.
        if (shuRuQueRenDialog != null) {
            shuRuQueRenDialog.show();
        }
    }

    //删除分组
    private void deleteShopGroup(){
        // Sends whatever groupId holds; it stays empty until a row's delete icon has been tapped.
        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "/business/userShopManager/deleteShopGroup"
                , RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(getActivity(), "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(getActivity(), "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        mRequest.add("groupId",groupId);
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
                // On "000", posts HaveGoodsManagerEvent and reloads the list; the server message
                // is toasted in every case.
                if(code.equals("000")){
                    //刷列表
                    EventBus.getDefault().post(new HaveGoodsManagerEvent());
                    queryShopGroupInfo();
                }
                Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
            }
        },false);
    }

    /**
     * An inner class, so its click handlers can set groupId and open the fragment's confirm
     * dialog.
     */
    public class FenZuGoodsAdapter extends BaseQuickAdapter<ShopGoodsGroupM.ResultObjBean, BaseViewHolder> {
        public FenZuGoodsAdapter(List<ShopGoodsGroupM.ResultObjBean> data) {
            super(R.layout.item_goods_guanli_fenzu, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopGoodsGroupM.ResultObjBean item) {
            // Label joins name and goods count, e.g. a group "A" with 3 goods reads "A(3)".
            helper.setText(R.id.tv_groupName, item.getName()+"("+item.getGoodsNum()+")");
            // The delete icon is offered only when the group's goods count is zero or less.
            if(item.getGoodsNum()>0){
                helper.setVisible(R.id.iv_deleteGroup,false);
            }else {
                helper.setVisible(R.id.iv_deleteGroup,true);
            }
            helper.getView(R.id.iv_deleteGroup).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (queRenDialog != null) {
                        // groupId is set before show so the confirm button acts on this row's
                        // group.
                        groupId = item.getId();
                        queRenDialog.show();
                    }
                }
            });

        }
    }
}
