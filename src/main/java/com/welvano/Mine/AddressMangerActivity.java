/*
 * Shows the signed-in user's saved addresses, fetched through retrofitService, and lets the user
 * add, edit, delete or pick one. Each load in initDatas builds a fresh adapter and touch helper
 * and wires the click and swipe listeners to the list from that response. A finished swipe deletes
 * the row's address on the server, and success calls initDatas again. A RESULT_OK from the
 * add/edit screen also triggers a reload. The addressId field carries the swiped row's id from the
 * start of the swipe to its completion.
 */
package com.welvano.Mine;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.welvano.Base.BaseActivity;
import com.welvano.Model.AddressList;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.Param;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 地址管理
 */
public class AddressMangerActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private AddressListAdapter adapter;
    /**
     * Read from the launching intent and false when the extra is absent; when true, tapping a row
     * returns it to the caller as "selectData" with RESULT_OK and closes this screen, otherwise
     * row taps do nothing.
     */
    private boolean comefromTiJiaoDingDan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manager);
        ButterKnife.bind(this);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvTitle.setText("我的地址");
        ivBack.setOnClickListener(v -> AddressMangerActivity.this.finish());
        tvRight.setText("新增地址");
        tvRight.setTextColor(getResources().getColor(R.color.white));
        tvRight.setOnClickListener(v -> {
            // Uses the same Param.addAddress request code as the edit path, so onActivityResult
            // reloads the list after either an add or an edit.
            startActivityForResult(new Intent(AddressMangerActivity.this, AddAddressActivity.class), Param.addAddress);
        });
        comefromTiJiaoDingDan = getIntent().getBooleanExtra("comefromTiJiaoDingDan", false);
        initDatas();
    }

    /**
     * Requests the list with the header map from CommonUtil.getHeardsMap on the io scheduler and
     * delivers it on the main thread; the subscription goes into mCompositeSubscription alongside
     * the delete requests.
     */
    private void initDatas() {
        mCompositeSubscription.add(retrofitService.getAddressList(CommonUtil.getHeardsMap(AddressMangerActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<AddressList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load is only logged: the adapter from the previous load stays
                        // on screen, and on the first load the RecyclerView keeps no adapter.
                        Logger.d(e.toString());
                    }

                    @Override
                    public void onNext(AddressList data) {

                        // The adapter wraps data.getResultObj(), and the listeners below index
                        // that same list by position to find the row's bean.
                        adapter = new AddressListAdapter(R.layout.item_address, data.getResultObj());
                        // The library callback turns ItemTouchHelper swipe gestures into adapter
                        // removals and OnItemSwipeListener calls.
                        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
                        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
                        // Another ItemTouchHelper is attached to the same RecyclerView on every
                        // reload; the previous one is detached first.
                        if (mItemTouchHelper != null) {
                            mItemTouchHelper.attachToRecyclerView(null);
                        }
                        mItemTouchHelper = itemTouchHelper;
                        itemTouchHelper.attachToRecyclerView(recyclerview);
                        // 开启滑动删除
                        adapter.enableSwipeItem();
                        adapter.setOnItemSwipeListener(new OnItemSwipeListener() {

                            @Override
                            public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {
                                // Captures the id when the swipe starts, because onItemSwiped below
                                // reads this field rather than its own pos; pos indexes the list
                                // fetched in this onNext.
                                addressId = data.getResultObj().get(pos).getAddressid();

                            }

                            @Override
                            public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {
                                Logger.d(pos + "clear");
                                // Runs when the swipe gesture ends; deletion happens only in
                                // onItemSwiped, once the swipe has completed.
                            }

                            @Override
                            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
                                // Sends the id captured in onItemSwipeStart; if the delete
                                // succeeds, delData reloads the whole list from the server.
                                delData(addressId);
                            }

                            @Override
                            public void onItemSwipeMoving(Canvas c, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
                            }
                        });
                        // The layout manager and adapter are replaced on every reload, so scroll
                        // position is not kept across a delete or an add.
                        recyclerview.setLayoutManager(new LinearLayoutManager(AddressMangerActivity.this));
                        recyclerview.setAdapter(adapter);
                        // convert registers only iv_edit_address as a child click target, so this
                        // opens the editor prefilled with the row as "addressData"; the cast
                        // requires ResultObjBean to be Parcelable.
                        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent = new Intent(AddressMangerActivity.this, AddAddressActivity.class);
                                intent.putExtra("addressData", (Parcelable) data.getResultObj().get(position));
                                startActivityForResult(intent, Param.addAddress);
                            }

                        });
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if (comefromTiJiaoDingDan) {
                                    Intent intent = new Intent();
                                    intent.putExtra("selectData", (Parcelable) data.getResultObj().get(position));
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            }

                        });
                        // The adapter shows this view in place of rows when the fetched list is
                        // empty.
                        View inflate = View.inflate(AddressMangerActivity.this, R.layout.layout_empty_view, null);
                        TextView textView = inflate.findViewById(R.id.textView);
                        textView.setText("您暂时还没有收货地址");
                        adapter.setEmptyView(inflate);
                    }
                }));
    }

    /**
     * Item-draggable base adapter, needed so ItemDragAndSwipeCallback can remove rows on swipe.
     */
    class AddressListAdapter extends BaseItemDraggableAdapter<AddressList.ResultObjBean, BaseViewHolder> {

        public AddressListAdapter(int layoutResId, List<AddressList.ResultObjBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddressList.ResultObjBean item) {
            // A sex value of "0" shows 男 and any other value shows 女; getSex() must be non-null
            // because equals is called on it.
            helper.setText(R.id.tv_address, item.getAddress())
                    .setText(R.id.tv_xing, item.getName())
                    .setText(R.id.tv_bie, item.getSex().equals("0") ? "男" : "女")
                    .setText(R.id.tv_phone, item.getPhoneNumber())
                    .addOnClickListener(R.id.iv_edit_address);
        }
    }

    /**
     * Posts the id as "addressid" with the same headers; on success it toasts and reloads, while a
     * failed delete shows nothing and leaves the list unchanged.
     */
    private void delData(String address) {
        Map<String, String> map = new HashMap<>();
        map.put("addressid", address);
        mCompositeSubscription.add(retrofitService.delAddressList(CommonUtil.getHeardsMap(this), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseBody data) {
                        showToast("删除成功");
                        initDatas();
                    }
                }));
    }

    /**
     * Set by onItemSwipeStart and read by onItemSwiped; null until the first swipe.
     */
    private String addressId;

    /**
     * Holds the helper attached by the latest load so the next load can detach it before attaching
     * its own.
     */
    private ItemTouchHelper mItemTouchHelper;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add or edit returns a result other than RESULT_OK, so the list is not
        // refetched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Param.addAddress:
                    initDatas();
                    break;
            }
        }
    }
}
