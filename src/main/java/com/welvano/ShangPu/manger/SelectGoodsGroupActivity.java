/*
 * Shows the shop's goods groups fetched from queryShopGroupInfo and returns the one the user taps.
 * The caller passes the current group's id as "classid". After loading, the group with that id is
 * pre-checked. Tapping a group name finishes the activity with result code -1 and the group's id
 * and name as "classid" and "groupname" extras.
 */
package com.welvano.ShangPu.manger;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Model.ShopGoodsGroupM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.api.BaseUrl;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SelectGoodsGroupActivity extends BaseActivity {

    @BindView(R.id.rl_goodsGroup)
    RecyclerView rlGoodsGroup;
    /**
     * Shared with the adapter; doWork refills it and marks the current group.
     */
    private List<ShopGoodsGroupM.ResultObjBean> mData = new ArrayList<>();
    private GoodsGroupAdapter goodsGroupAdapter;
    private Request<String> mRequest;
    /**
     * Becomes null in onCreate if the intent has no "classid" extra, hence the null check when
     * marking.
     */
    private String classid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_goods_group);
        ButterKnife.bind(this);
        changeTitle("选择商品分组", true);
        classid = getIntent().getStringExtra("classid");
        goodsGroupAdapter = new GoodsGroupAdapter(mData);
        rlGoodsGroup.setAdapter(goodsGroupAdapter);
        rlGoodsGroup.setLayoutManager(new LinearLayoutManager(this));
        queryShopGroupInfo();
    }

    private void queryShopGroupInfo() {
        mRequest = NoHttp.createStringRequest(BaseUrl.BASEURL + "/business/userShopManager/queryShopGroupInfo", RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(this, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(this, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        CallServer.getRequestInstance().add(
                this,
                mRequest,
                new CustomHttpListener(this, true, ShopGoodsGroupM.class) {
                    @Override
                    public void doWork(Object object, String message) {

                        // Only a "000" message replaces the list; other results keep the current
                        // rows.
                        if (message.equals("000")) {
                            ShopGoodsGroupM bean = (ShopGoodsGroupM) object;
                            mData.clear();
                            mData.addAll(bean.getResultObj());
                            // Marks each group whose id equals classid; if no id matches, no group
                            // is checked.
                            for (int i = 0; i < mData.size(); i++) {
                                if (classid != null && classid.equals(mData.get(i).getId())) {
                                    mData.get(i).setCheck(true);
                                }
                            }
                            goodsGroupAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFinally(JSONObject jsonObject, String code, String msg) {
                        super.onFinally(jsonObject, code, msg);

                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        super.onFailed(what, response);

                    }

                }, false);
    }


    /**
     * Each row shows "name(goodsNum)" and a checkbox that reflects the check flag. The checkbox
     * has no listener, so a group is picked only by tapping its name.
     */
    public class GoodsGroupAdapter extends BaseQuickAdapter<ShopGoodsGroupM.ResultObjBean, BaseViewHolder> {
        public GoodsGroupAdapter(List<ShopGoodsGroupM.ResultObjBean> list) {
            super(R.layout.item_goods_guanli_group, list);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final ShopGoodsGroupM.ResultObjBean item) {
            TextView tv_groupName = helper.getView(R.id.tv_groupName);
            CheckBox rbChose = helper.getView(R.id.rb_chose);
            rbChose.setChecked(item.isCheck());
            helper.setText(R.id.tv_groupName, item.getName() + "(" + item.getGoodsNum() + ")");
            tv_groupName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("classid", item.getId());
                    intent.putExtra("groupname", item.getName());
                    // -1 equals Activity.RESULT_OK; the result carries the tapped group regardless
                    // of which one was pre-checked.
                    setResult(-1, intent);
                    finish();
                }
            });
        }
    }
}
