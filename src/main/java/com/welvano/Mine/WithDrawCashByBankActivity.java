/*
 * Shows the withdrawal screen: the account balance, a list of bank cards to pick from, an amount
 * field and a payment-password popup that sends the withdrawal. On start, initView queues
 * toAppDeposite to load the balance and cards, then myView builds the list adapter; the response
 * handler calls adapter.setNewData, so it relies on myView having run first. mList, the selected
 * bankCardBean and the adapter are shared by the load handler, the row click handler and the
 * submit path. Submitting needs an amount and a selected card, then opens SelectPopupWindow, whose
 * completed password triggers AppDepositeMoney.
 */
package com.welvano.Mine;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.MainActivity;
import com.welvano.Model.MessageEvent;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.EventType;
import com.welvano.Utils.Md5Util;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.View.WaitDialog;
import com.welvano.api.BaseUrl;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yzf.keyboardlibrary.popwindow.SelectPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 提现中心
 */
public class WithDrawCashByBankActivity extends BaseActivity implements SelectPopupWindow.OnPopWindowClickListener, SelectPopupWindow.OnForgetPasswordClickListener {


    @BindView(R.id.tv_balance_money)
    TextView tvBalanceMoney;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.rv_bank_list)
    RecyclerView rvBankList;
    /**
     * The card list shown in the list; toAppDeposite reassigns it to the server list so that the
     * row click handler clears the flags on the cards currently displayed.
     */
    List<BankListM.ResultObjBean.BankCardListBean> mList = new ArrayList<>();

    /**
     * Holds the most recently built request; the load and the withdrawal each overwrite it.
     */
    private Request<String> mRequest;
    private SelectPopupWindow menuWindow;
    BankListAdapter adapter;
    String balance;
    /**
     * The card chosen by tapping a row; it stays null until a tap, and btn_commit refuses to
     * continue while it is null.
     */
    BankListM.ResultObjBean.BankCardListBean bankCardBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw_cash_bybank);
        ButterKnife.bind(this);
        baseContent = this;
        waitDialog = new WaitDialog(this);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        changeTitle("提现中心", true);
        // The activity itself is the text watcher, so onTextChanged below drives the commit button
        // state.
        etMoney.addTextChangedListener(this);
        // The balance and card request is queued before myView creates the adapter that its
        // response fills.
        toAppDeposite();
        myView();
    }

    @OnClick({R.id.tv_all_withdraw, R.id.btn_commit})
    public void onViewClicked(View view) {
        // Both values are read before the switch, though each case uses only one of them.
        String total = tvBalanceMoney.getText().toString().trim();
        String money = etMoney.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_all_withdraw:
                // The balance is parsed from the text shown in tvBalanceMoney, as set by
                // toAppDeposite, not from the balance field.
                if (Double.parseDouble(total) <= 0) {
                    showToast("可用余额不足");
                    return;
                }
                // Copying the full balance into the amount field also fires onTextChanged, which
                // enables the commit button.
                etMoney.setText(total);
                break;
            case R.id.btn_commit:
                if (TextUtils.isEmpty(money)) {
                    showToast("请输入提现金额");
                    return;
                }
                if (bankCardBean == null) {
                    showToast("请选择提现卡");
                    return;
                }
                // Amount and card are both present here; the amount itself is not compared with
                // the balance before the popup opens.
                setPay();
                break;
        }
    }

    public void setPay() {
        // Closing the popup with its close image leaves the flow entirely, going to MainActivity
        // and finishing this screen.
        menuWindow = new SelectPopupWindow(this, this, "-1", this, new SelectPopupWindow.OnImageColseClickListener() {
            @Override
            public void onImageColseClickListener() {
                goToActivity(MainActivity.class);
                finish();
            }
        });
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Height hidden below the visible frame, usually by the soft keyboard; e.g. a decor height
        // of 1920 and a visible bottom of 1200 give 720, so the popup is lifted 720px to sit above
        // the keyboard.
        int heightDifference = getWindow().getDecorView().getHeight() - rect.bottom;
        menuWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, heightDifference);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        super.onTextChanged(charSequence, i, i1, i2);
        // A blank or whitespace-only amount trims to empty, which shows the light orange style and
        // makes the button unclickable.
        if (TextUtils.isEmpty(etMoney.getText().toString().trim())) {
            btnCommit.setBackgroundResource(R.drawable.rec_round_light_orange_6px);
            btnCommit.setClickable(false);
        } else {
            btnCommit.setBackgroundResource(R.drawable.rec_round_orange_6px);
            btnCommit.setClickable(true);
        }
    }

    @Override
    public void myView() {
        super.myView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseContent);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvBankList.setLayoutManager(layoutManager);
        adapter = new BankListAdapter(R.layout.item_bank_list, mList);
        rvBankList.setAdapter(adapter);
    }

    @Override
    public void onPopWindowClickListener(String payPwdStr, boolean isAllComplete) {
        // The password is sent only once every digit has been entered; partial input is ignored.
        if (isAllComplete) {
            AppDepositeMoney(payPwdStr);
        }
    }

    @Override
    public void onForgetPasswordClickListener() {
        // Opens the screen for setting the payment password and closes both the popup and this
        // screen.
        startActivity(new Intent(this, SetPayPwdActivity.class));
        menuWindow.dismiss();
        finish();
    }

    //提现
    private void AppDepositeMoney(String payPwdStr) {
        // Sends the chosen card id, the amount text as typed (untrimmed) and the MD5 of the
        // payment password, with the login id and ticket stored in preferences as headers.
        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/money/AppDepositeMoney", RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .add("cardid", bankCardBean.getId())
                .add("depositmoney", etMoney.getText().toString())
                .add("paypassword", Md5Util.md5Encode(payPwdStr));
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, false, String.class) {
            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            // Left empty because the result is handled in onFinally from the response code.
            @Override
            public void doWork(Object o, String code) {

            }

            @Override
            public void onFinally(JSONObject obj, String code, String msg) {
                super.onFinally(obj, code, msg);
                // Code "000" means success: a Login_Update_UI event is posted so other screens can
                // refresh, and this screen closes; any other code clears the amount, which also
                // disables the commit button.
                if ("000".equals(code)) {
                    showToast("提现成功");
                    EventBus.getDefault().post(new MessageEvent(EventType.Login_Update_UI));
                    finish();
                } else {
                    showToast("提现失败");
                    etMoney.setText("");
                }
            }
        }, true);
    }

    //加载余额和银行卡列表
    private void toAppDeposite() {
        // Sends only the login headers; the response is parsed into BankListM, which carries the
        // balance and the user's bank cards.
        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/money/toAppDeposite", RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, BankListM.class) {
            @Override
            public void doWork(Object o, String code) {
                BankListM m = (BankListM) o;
                // Nothing is updated unless the code is "000" and resultObj is present; a null
                // card list leaves the adapter's current data in place.
                if (code.equals("000") && m.getResultObj() != null) {
                    mList = m.getResultObj().getBankCardList();
                    if (mList!=null){
                        adapter.setNewData(mList);
                    }
                    balance = m.getResultObj().getBalance();
                    // An empty balance keeps whatever tvBalanceMoney already shows.
                    if (!CommonUtil.isEmpty(balance)) {
                        tvBalanceMoney.setText(balance);
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject arg0, String code, String msg) {
                super.onFinally(arg0, code, msg);
                // Code "-1" shows the server's message to the user.
                if (code.equals("-1")) {
                    showToast(msg);
                }
            }
        }, true);
    }

    /**
     * Draws one row per card with the bank name and a tick, and keeps at most one card selected.
     */
    class BankListAdapter extends BaseQuickAdapter<BankListM.ResultObjBean.BankCardListBean, BaseViewHolder> {
        public BankListAdapter(int layoutResId, List<BankListM.ResultObjBean.BankCardListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BankListM.ResultObjBean.BankCardListBean item) {
              helper.setText(R.id.tv_name, item.getOpenbank());
              // setGone with true shows the tick and with false removes it, so only rows whose
              // isCheck is set show it.
              if (item.isCheck()) {
                helper.setGone(R.id.iv_select, true);
                } else {
                helper.setGone(R.id.iv_select, false);
             }
            // The header view is hidden on the first row only.
            if (helper.getLayoutPosition() == 0)
                helper.setGone(R.id.view_header, false);
            helper.itemView.setOnClickListener(v -> {
                // Clearing every card before marking this one keeps the selection single;
                // notifyDataSetChanged then redraws all rows so the old tick disappears.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setCheck(false);
                }
                item.setCheck(true);
                bankCardBean = item;
                notifyDataSetChanged();
            });
        }
    }

    /**
     * Model of the toAppDeposite response; its class is passed to CustomHttpListener, and doWork
     * casts the parsed result back to it.
     */
    private class BankListM {


        private String resultCode;
        private String message;
        private ResultObjBean resultObj;

        public String getResultCode() {
            return resultCode;
        }

        public void setResultCode(String resultCode) {
            this.resultCode = resultCode;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public ResultObjBean getResultObj() {
            return resultObj;
        }

        public void setResultObj(ResultObjBean resultObj) {
            this.resultObj = resultObj;
        }

        /**
         * The payload: balance as a string and the list of cards.
         */
        public class ResultObjBean {

            private String balance;
            private List<BankCardListBean> bankCardList;

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public List<BankCardListBean> getBankCardList() {
                return bankCardList;
            }

            public void setBankCardList(List<BankCardListBean> bankCardList) {
                this.bankCardList = bankCardList;
            }

            /**
             * One bank card; openbank is the name shown in the row, id is sent as cardid on
             * withdrawal, and isCheck holds the selection state the adapter toggles.
             */
            public class BankCardListBean {
                private boolean isCheck;
                private String id;
                private String openname;
                private String openbank;
                private long create_date;
                private String cardnum;
                private String usertype;
                private String loginid;

                public boolean isCheck() {
                    return isCheck;
                }

                public void setCheck(boolean check) {
                    isCheck = check;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getOpenname() {
                    return openname;
                }

                public void setOpenname(String openname) {
                    this.openname = openname;
                }

                public String getOpenbank() {
                    return openbank;
                }

                public void setOpenbank(String openbank) {
                    this.openbank = openbank;
                }

                public long getCreate_date() {
                    return create_date;
                }

                public void setCreate_date(long create_date) {
                    this.create_date = create_date;
                }

                public String getCardnum() {
                    return cardnum;
                }

                public void setCardnum(String cardnum) {
                    this.cardnum = cardnum;
                }

                public String getUsertype() {
                    return usertype;
                }

                public void setUsertype(String usertype) {
                    this.usertype = usertype;
                }

                public String getLoginid() {
                    return loginid;
                }

                public void setLoginid(String loginid) {
                    this.loginid = loginid;
                }
            }
        }
    }


}
