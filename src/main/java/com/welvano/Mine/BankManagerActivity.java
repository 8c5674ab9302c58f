/*
 * Shows the signed-in user's bank cards in a vertical list, deletes a card when its row's menu
 * view is tapped, and opens AddBankCardActivity from a footer button. onCreate binds the views,
 * builds the adapter over managerMList and only then loads the cards with getAllBankCard, whose
 * callback relies on that adapter through setNewData. Both the list request and the delete request
 * send the login id and ticket saved in PreferencesUtils as headers. Coming back from the add
 * screen with RESULT_OK reloads the whole list from the server instead of inserting the new card
 * locally.
 */
package com.welvano.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Model.AllModel;
import com.welvano.Model.BankListM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.Utils.Param;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.api.BaseUrl;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BankManagerActivity extends BaseActivity {

    @BindView(R.id.rv_bank_manager)
    RecyclerView rvBankManager;

    /**
     * Holds the latest request. Each call to getAllBankCard or deleteBankCard overwrites it, so it
     * refers only to the one started last.
     */
    private Request<String> mRequest;
    /**
     * Backing list for the adapter. getAllBankCard replaces it with the server's list and
     * deleteBankCard removes from it by position; both then hand it back to the adapter through
     * setNewData.
     */
    List<BankListM.ResultObjBean> managerMList = new ArrayList<>();
    BankManagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_manager);
        ButterKnife.bind(this);
        // initView must come first, because the response to getAllBankCard calls
        // adapter.setNewData and needs the adapter to exist.
        initView();
        getAllBankCard();
    }

    @Override
    public void initView() {
        changeTitle("银行卡", true);
        myView();
    }

    @Override
    public void myView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseContent);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvBankManager.setLayoutManager(linearLayoutManager);
        adapter = new BankManagerAdapter(R.layout.item_bank_manager, managerMList);
        rvBankManager.setAdapter(adapter);
        // The footer holds the add button and sits below the card rows, however many cards load,
        // including none.
        adapter.addFooterView(addFootView());
    }
    public View addFootView() {
        View inflate = getLayoutInflater().inflate(R.layout.foot_add_bank_card, null);
        Button btnAdd=inflate.findViewById(R.id.btn_add);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started for a result under Param.addBank, so onActivityResult can recognise this
                // return and reload the list.
                startActivityForResult(new Intent(BankManagerActivity.this, AddBankCardActivity.class), Param.addBank);
            }
        });
        return inflate;
    }

    @Override
    public void setData() {
        super.setData();

    }

    private void getAllBankCard() {
        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/userAuth/getAllBankCard", RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .add("userloginid", PreferencesUtils.getString(baseContent, "loginId"));
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, BankListM.class) {
            @Override
            public void doWork(Object data, String s) {
                BankListM bankListM = (BankListM) data;
                // The list is replaced only when resultObj is present and the code is "000". On
                // any other outcome, the cards already shown stay as they are.
                if (bankListM.getResultObj() != null && s.equals("000")) {
                    managerMList = bankListM.getResultObj();
                    adapter.setNewData(managerMList);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject jsonObject, String resultCode, String message) {
                super.onFinally(jsonObject, resultCode, message);
                // A "-1" code shows the server's message. Other codes show nothing here.
                if (resultCode.equals("-1")) {
                    showToast(message);
                }
            }
        }, true);

    }

    /**
     * Deletes card id on the server. On "000" it removes the entry at postion from the local list.
     * No header view is added, so a row's layout position equals its index in managerMList.
     */
    private void deleteBankCard(String id,int postion){
        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/userAuth/deleteBankCard", RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .add("cardid", id);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, AllModel.class) {
            @Override
            public void doWork(Object data, String s) {

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject jsonObject, String resultCode, String message) {
                super.onFinally(jsonObject, resultCode, message);
                if (resultCode.equals("-1")) {
                    showToast(message);
                }if (resultCode.equals("000")) {
                    // On success the row is removed locally and the server is not asked for the
                    // list again.
                    managerMList.remove(postion);
                    adapter.setNewData(managerMList);
                    showToast("删除成功");
                }
            }
        }, true);

    }
    class BankManagerAdapter extends BaseQuickAdapter<BankListM.ResultObjBean, BaseViewHolder> {


        public BankManagerAdapter(int layoutResId, List<BankListM.ResultObjBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BankListM.ResultObjBean item) {
            String cardnum = item.getCardnum();
            // Only the last four digits are kept for display; for example 6222020200001234 becomes
            // 1234, giving a label such as "Bank(1234)". Numbers of four digits or fewer are shown
            // whole.
            if (cardnum.length() > 4) {
                cardnum = cardnum.substring(cardnum.length() - 4);
            }
            helper.setText(R.id.tv_name,item.getOpenbank()+"("+cardnum+")");
            // The listener is set again each time a row is bound, so a recycled row view always
            // deletes the card it currently shows.
            helper.getView(R.id.right_menu_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout position is read when the click happens, not when the row was
                    // bound.
                    deleteBankCard(item.getId(),helper.getLayoutPosition());
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add, or any other request code, leaves the list untouched.
        if (requestCode==Param.addBank&&resultCode==RESULT_OK){
            getAllBankCard();
        }
    }
}
