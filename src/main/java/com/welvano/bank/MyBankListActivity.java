/*
 * Lists the user's bound bank cards in a RecyclerView, fetched from business/user/getBankCards
 * with the stored login id and ticket. The list reloads on pull-to-refresh, after a card is added
 * and after a card is unbound. Adding is refused while exactly one card is listed; otherwise
 * AddBankCardActivity starts under request code 100, and a RESULT_OK reply triggers a reload. Each
 * row shows the bank name, a masked number and an asset logo whose vibrant colour tints the row,
 * and its delete button leads to business/user/deleteBankCard with an MD5-hashed trade password.
 * When started with extra "from" set to "select_card", tapping a row returns that card under
 * "data" with result code 101.
 */
package com.welvano.bank;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Model.AllModel;
import com.welvano.Model.BankCardListM;
import com.welvano.Model.BankCardM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.Utils.Md5Util;
import com.welvano.Utils.PaletteHelper;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.Utils.Utils;
import com.welvano.api.BaseUrl;
import com.welvano.interfaces.CommonCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class MyBankListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.card_count)
    TextView tvCardCount;
    @BindView(R.id.add_card)
    TextView tvAddCard;
    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    Unbinder unbinder;

    private IAdapter adapter;
    /**
     * Backs the adapter at first and is later replaced by the list the server returns; initData
     * empties it before each fetch, and the add-card limit checks its size.
     */
    List<BankCardM.BankCard> mList = new ArrayList<>();

    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.activity_bank_list);
        unbinder = ButterKnife.bind(this);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("银行卡");
        ivBack.setOnClickListener(v -> {
            finish();
        });
        // The adapter is built over mList, so the empty view set below shows until a fetch returns
        // cards.
        adapter = new IAdapter(R.layout.item_bank_card,mList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        View view = View.inflate(this, R.layout.layout_empty_view, null);
        TextView textView = ((TextView) view.findViewById(R.id.textView));
        textView.setText("暂未绑定银行卡");
        adapter.setEmptyView(view);
        // Only pull-to-refresh is used; onLoadMore stays empty because loading more is turned off
        // here.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(600) hides the refresh header after 600 ms whether or not
                // initData's request has returned.
                initData();
                refreshlayout.finishRefresh(600);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }
        });

        // The size==1 check blocks only a list of exactly one card; an empty or null list, or two
        // or more cards, still opens the add screen, whose request code 100 is matched in
        // onActivityResult.
        tvAddCard.setOnClickListener(v -> {
            if (mList!=null&&mList.size()==1){
                showToast("目前只可绑定一张银行卡，如需更换请先解绑");
                return;
            }
            startActivityForResult(new Intent(this,AddBankCardActivity.class),100);
        });
        initData();
    }
    /**
     * Shows the waitDialog, empties mList, then POSTs; rows and card count change only in doWork
     * on code "000", and the dialog is dismissed in onFinally.
     */
    private void initData(){
        waitDialog.show();
        if (mList!=null){
            mList.clear();
        }
        Request request = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/user/getBankCards", RequestMethod.POST);
        request.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .add("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        CallServer.getRequestInstance().add(baseContent, request, new CustomHttpListener(baseContent, true, BankCardListM.class) {
            @Override
            public void doWork(Object object, String hintInfo) {
                BankCardListM resultObj= (BankCardListM) object;
                // On "000" with two cards returned, mList becomes that list, the adapter shows
                // both rows and the count reads "（共2张）"; a null list skips both updates.
                if (resultObj.getResultCode().equals("000")){
                    mList=resultObj.getResultObj();
                    if (mList!=null){
                        adapter.setNewData(mList);
                        tvCardCount.setText(String.format(Locale.CHINA,"（共%d张）",mList.size()));
                    }
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String resultCode, String resultMsg) {
                super.onFinally(jsonObject, resultCode, resultMsg);
                // Only "-1" shows the server message here; other codes just dismiss the dialog.
                if (resultCode.equals("-1")){
                    showToast(resultMsg);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
               showToast("网络君去寻找诗和远方了");
            }
        }, true);
    }

    /**
     * Sends the card id and the trade password as its MD5 hash from Md5Util; on "000" it shows a
     * toast and reloads through initData, and on any other code it shows resultMsg.
     */
    private void unBindCard(String cardId,String password){
        waitDialog.show();
        Request request = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/user/deleteBankCard", RequestMethod.POST);
        request.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .add("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .add("cardid",cardId)
                .add("tradepwd", Md5Util.md5Encode(password));
        CallServer.getRequestInstance().add(baseContent, request, new CustomHttpListener(baseContent, true, AllModel.class) {
            @Override
            public void doWork(Object object, String hintInfo) {

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject jsonObject, String resultCode, String resultMsg) {
                super.onFinally(jsonObject, resultCode, resultMsg);
                if ("000".equals(resultCode)){
                    showToast("解绑成功");
                    initData();
                }else{
                    showToast(resultMsg);
                }
                waitDialog.dismiss();
            }
        }, true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when AddBankCardActivity, started with code 100, reports RESULT_OK; backing
        // out of that screen changes nothing.
        if (requestCode==100&&resultCode==RESULT_OK){
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Binds one BankCard per row; item_bank_card must provide the icon, root, card_name, card_num
     * and delete views used below.
     */
    class IAdapter extends BaseQuickAdapter<BankCardM.BankCard, BaseViewHolder>{

        IAdapter(int layoutResId, @Nullable List<BankCardM.BankCard> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final BankCardM.BankCard bankCard) {
            // The logo is loaded from assets by the card's openid, for example openid X loads
            // bank_icon/X.jpg. When no bitmap comes back, the row keeps its default icon and
            // background.
            Bitmap cardIcon=Utils.loadAssetBitmap(MyBankListActivity.this,"bank_icon/"+bankCard.getOpenid()+".jpg");
            if (cardIcon!=null) {
                helper.setImageBitmap(R.id.icon, cardIcon);
                // Palette works asynchronously. If it finds a vibrant swatch, the row's root gets
                // a background in that colour with 10dp rounded corners; otherwise the background
                // stays as it was.
                PaletteHelper.getPaletteColor(cardIcon, new Palette.PaletteAsyncListener() {
                    @Override
                    public void onGenerated(Palette palette) {
                        Palette.Swatch vibrant = palette.getVibrantSwatch();
                        if (vibrant!=null){
                            ViewGroup layout = helper.getView(R.id.root);
                            GradientDrawable drawable=new GradientDrawable();
                            drawable.setCornerRadius(SizeUtils.dp2px(10));
                            drawable.setColor(vibrant.getRgb());
                            layout.setBackground(drawable);
                        }
                    }
                });
            }
            helper.setText(R.id.card_name,bankCard.getOpenbank());
            // cardnum needs at least four characters. For 6222000011112233 the row shows
            // **********2233, always ten asterisks whatever the real length.
            String cardName=bankCard.getCardnum().substring(bankCard.getCardnum().length()-4);//获取卡号后4位
            helper.setText(R.id.card_num,"**********"+cardName);
            // The dialog's callback carries the entered password; an empty one is ignored, and any
            // other one triggers unBindCard with this card's id.
            helper.getView(R.id.delete).setOnClickListener(v -> {
                UnBindCardDialog dialog=new UnBindCardDialog(MyBankListActivity.this);
                dialog.setData(bankCard.getOpenbank(),bankCard.getCardnum());
                dialog.showAtLocation(Gravity.BOTTOM,0,0);
                dialog.setCallback(new CommonCallback<String>() {
                    @Override
                    public void callback(String data) {
                        if (TextUtils.isEmpty(data)){
                            return;
                        }
                        unBindCard(bankCard.getId(),data);
                    }
                });
            });
            // Row taps do nothing unless the launching intent has from=select_card; then the card
            // goes back as the "data" extra with result code 101, not RESULT_OK, and the screen
            // closes.
            helper.getView(R.id.root).setOnClickListener(v -> {
                if (getIntent()!=null&&"select_card".equals(getIntent().getStringExtra("from"))){
                    Intent intent=new Intent();
                    intent.putExtra("data",bankCard);
                    setResult(101,intent);
                    finish();
                }
            });
        }
    }
}
