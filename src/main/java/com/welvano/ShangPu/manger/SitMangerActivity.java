/*
 * Shows a shop's hall and room seats that are free at a chosen time and lets the user pick seats
 * from them, then hands the choice back to the screen that opened it. onCreate sets a default time
 * and calls getSeatList, whose response rebuilds both five-column grids and their SeatModle lists.
 * Seat clicks toggle a flag on the SeatModle, mirror the raw bean into backHellList or
 * backRoomList, and refresh the summary through getSeatIdAndName. Picking a new time calls
 * getSeatList again, which drops the earlier selection. Commit rebuilds the id and name strings,
 * refuses an empty choice, and returns them with result code 102.
 */
package com.welvano.ShangPu.manger;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Base.BaseActivity;
import com.welvano.Model.SeatData;
import com.welvano.Model.SeatModle;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SitMangerActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.recyclerview1)
    RecyclerView recyclerview1;
    @BindView(R.id.recyclerview2)
    RecyclerView recyclerview2;
    @BindView(R.id.tv_commit)
    Button tvCommit;
    /**
     * Assigned just before show, so it is set whenever the scroll listener calls it.
     */
    TimePickerView pvTime1;
    private SeatAdapter adapter1;
    private SeatAdapter adapter2;
    /**
     * Display models for the two grids; each selection flag lives here and is what
     * getSeatIdAndName reads.
     */
    private List<SeatModle> hellList1 = new ArrayList<>();
    private List<SeatModle> roomList1 = new ArrayList<>();
    private String shopId;
    private String seatName;
    private String seatId;
    /**
     * The meal time as "yyyy-MM-dd HH:mm"; it is sent as "subtime" and starts every summary line.
     */
    private String mTime;

    /**
     * Raw beans of the selected seats, returned as extras; cleared on every response, since the
     * seat models they match are rebuilt then.
     */
    private ArrayList<SeatData.ResultObjBean.DelifoodHallBean> backHellList = new ArrayList<>();
    private ArrayList<SeatData.ResultObjBean.DelifoodRoomBean> backRoomList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_order);
        ButterKnife.bind(this);
        shopId = getIntent().getStringExtra("shopId");
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("预约订座");
        // Default party size; it is only read as text when a summary is built and is not checked.
        etNum.setText("2");
        // Must be set before getSeatList, which refuses to send a request while mTime is empty.
        mTime = TimeUtil.getNowDateTime("yyyy-MM-dd HH:mm");
        tvTime.setText(mTime);
        getSeatList();
    }

    private void getSeatList() {
        // Only the time picker can change mTime, so this guard covers an empty result from
        // TimeUtil.
        if (TextUtils.isEmpty(mTime)){
            showToast("请选择用餐时间");
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("shopid", shopId);
        param.put("subtime", mTime);
        // The request runs on the IO scheduler and onNext runs on the main thread, so it may touch
        // the views; the subscription is kept in the base activity's composite subscription.
        mCompositeSubscription.add(
                retrofitService.getAllSeat(CommonUtil.getHeardsMap(this), param)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<SeatData>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(SeatData data) {
                                final List<SeatData.ResultObjBean.DelifoodHallBean> hellList = data.getResultObj().getDelifoodHall();
                                final List<SeatData.ResultObjBean.DelifoodRoomBean> roomList = data.getResultObj().getDelifoodRoom();
                                // A new response replaces both SeatModle lists, so selections made
                                // on the old lists no longer exist.
                                backHellList.clear();
                                backRoomList.clear();
                                //大厅
                                hellList1 = new ArrayList<>();
                                // With an empty hall list adapter1 is cleared, so no click listener
                                // below is attached to an adapter from an earlier response.
                                if (hellList.size() > 0) {
                                    // Builds one SeatModle per bean in the same order, so a grid
                                    // position indexes both hellList1 and hellList.
                                    for (int i = 0; i < hellList.size(); i++) {
                                        SeatModle seatModle = new SeatModle();
                                        seatModle.setId(hellList.get(i).getId());
                                        seatModle.setRegion(hellList.get(i).getRegion());
                                        seatModle.setSeatcount(hellList.get(i).getSeatcount());
                                        seatModle.setSeatnum(hellList.get(i).getSeatnum());
                                        seatModle.setShopid(hellList.get(i).getShopid());
                                        seatModle.setStatus(hellList.get(i).getStatus());
                                        seatModle.setRemarks(hellList.get(i).getRemarks());
                                        hellList1.add(seatModle);
                                    }
                                    adapter1 = new SeatAdapter(R.layout.item_seat, hellList1);
                                    LinearLayoutManager layoutManager1 = new LinearLayoutManager(SitMangerActivity.this);
                                    layoutManager1.setOrientation(OrientationHelper.HORIZONTAL);
                                    // Five seats per row; for example 12 hall seats fill rows of
                                    // 5, 5 and 2.
                                    GridLayoutManager gridLayoutManager1 = new GridLayoutManager(SitMangerActivity.this, 5);
                                    recyclerview1.setLayoutManager(gridLayoutManager1);
                                    recyclerview1.setAdapter(adapter1);
                                } else {
                                    adapter1 = null;
                                    recyclerview1.setAdapter(null);
                                }
                                //包厢
                                roomList1 = new ArrayList<>();
                                // Mirrors the hall branch for private rooms, filling roomList1 and
                                // adapter2.
                                if (roomList.size() > 0) {
                                    for (int i = 0; i < roomList.size(); i++) {
                                        SeatModle seatModle = new SeatModle();
                                        seatModle.setId(roomList.get(i).getId());
                                        seatModle.setRegion(roomList.get(i).getRegion());
                                        seatModle.setSeatcount(roomList.get(i).getSeatcount());
                                        seatModle.setSeatnum(roomList.get(i).getSeatnum());
                                        seatModle.setShopid(roomList.get(i).getShopid());
                                        seatModle.setStatus(roomList.get(i).getStatus());
                                        seatModle.setRemarks(roomList.get(i).getRemarks());
                                        roomList1.add(seatModle);
                                    }
                                    adapter2 = new SeatAdapter(R.layout.item_seat, roomList1);
                                    LinearLayoutManager layoutManager1 = new LinearLayoutManager(SitMangerActivity.this);
                                    layoutManager1.setOrientation(OrientationHelper.HORIZONTAL);
                                    GridLayoutManager gridLayoutManager1 = new GridLayoutManager(SitMangerActivity.this, 5);
                                    recyclerview2.setLayoutManager(gridLayoutManager1);
                                    recyclerview2.setAdapter(adapter2);
                                } else {
                                    adapter2 = null;
                                    recyclerview2.setAdapter(null);
                                }
                                if (adapter1 != null) {
                                    // Only tv_seat_num is registered as a clickable child in
                                    // convert, so only a tap on the seat number reaches this
                                    // listener.
                                    adapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                        @Override
                                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                            // Toggles the seat. The bean put into backHellList
                                            // comes from the hellList of this same response, so
                                            // remove finds the object that add stored.
                                            if (hellList1.get(position).isIfSelect()) {
                                                hellList1.get(position).setIfSelect(false);
                                                backHellList.remove(hellList.get(position));
                                            } else {
                                                hellList1.get(position).setIfSelect(true);
                                                backHellList.add(hellList.get(position));
                                            }
                                            // Rebinds every row, so convert repaints the tapped
                                            // seat orange or dark.
                                            adapter1.notifyDataSetChanged();
                                            getSeatIdAndName();
                                            // For example, party "2" with seats A1 and A3 selected
                                            // gives mTime, two tabs, "2人", two tabs and "A1,A3,".
                                            tvAll.setText(mTime + "\t\t" + etNum.getText().toString() + "人\t\t" + seatName);
                                        }
                                    });
                                }
                                if (adapter2 != null) {
                                    adapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                        @Override
                                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                            // Same toggle for rooms, indexing roomList1 and
                                            // roomList in parallel.
                                            if (roomList1.get(position).isIfSelect()) {
                                                roomList1.get(position).setIfSelect(false);
                                                backRoomList.remove(roomList.get(position));
                                            } else {
                                                roomList1.get(position).setIfSelect(true);
                                                backRoomList.add(roomList.get(position));
                                            }
                                            adapter2.notifyDataSetChanged();
                                            getSeatIdAndName();
                                            tvAll.setText(mTime + "\t\t" + etNum.getText().toString() + "人\t\t" + seatName);
                                        }
                                    });
                                }
                            }
                        })
        );
    }

    /**
     * Joins ids and seat numbers of every selected seat, hall first and then rooms, each followed
     * by a comma; with nothing selected both strings are empty, which the commit check relies on.
     * Before the first response both lists are empty, so both strings are empty.
     */
    private void getSeatIdAndName() {
        StringBuilder idBuff = new StringBuilder();
        StringBuilder nameBuff = new StringBuilder();
        // Hall seats are read before rooms, in grid order.
        for (int j = 0; j < hellList1.size(); j++) {
            if (hellList1.get(j).isIfSelect()) {
                idBuff.append(hellList1.get(j).getId()).append(",");
                nameBuff.append(hellList1.get(j).getSeatnum()).append(",");
            }
        }
        for (int j = 0; j < roomList1.size(); j++) {
            if (roomList1.get(j).isIfSelect()) {
                idBuff.append(roomList1.get(j).getId()).append(",");
                nameBuff.append(roomList1.get(j).getSeatnum()).append(",");
            }
        }
        // For example, hall ids 7 and 9 and room id 12 selected give "7,9,12,", with a trailing
        // comma.
        seatId = idBuff.toString();
        seatName = nameBuff.toString();
    }

    /**
     * Grid adapter shared by both seat lists; selection is read from each SeatModle, not kept in
     * the adapter.
     */
    class SeatAdapter extends BaseQuickAdapter<SeatModle, BaseViewHolder> {

        public SeatAdapter(int layoutResId, List<SeatModle> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SeatModle item) {
            // Hides the delete icon of the shared item layout and makes the seat number the
            // clickable child.
            helper.setText(R.id.tv_seat_num, item.getSeatnum())
                    .setVisible(R.id.iv_del_seat, false)
                    .addOnClickListener(R.id.tv_seat_num);
            // Orange marks a selected seat and dark text an unselected one; the click listeners
            // call notifyDataSetChanged after a toggle to refresh these colors.
            if (item.isIfSelect()) {
                helper.setTextColor(R.id.tv_seat_num, getResources().getColor(R.color.orange));
            } else {
                helper.setTextColor(R.id.tv_seat_num, getResources().getColor(R.color.black_darker));
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // Recomputed here so that seatId matches the current lists, for example after a
                // new time reloaded the seats and nothing has been clicked since.
                getSeatIdAndName();
                if (TextUtils.isEmpty(seatId)) {
                    showToast("预约座位不能为空");
                    return;
                }

                // The caller reads the extras "seatid", "msg", "time", "hellList" and "roomList";
                // "msg" uses the same format as the summary line.
                Intent intent = new Intent();
                intent.putExtra("seatid", seatId);
                intent.putExtra("msg", mTime + "\t\t" + etNum.getText().toString() + "人\t\t" + seatName);
                intent.putExtra("time", mTime);
                intent.putExtra("hellList", backHellList);
                intent.putExtra("roomList", backRoomList);
                setResult(102, intent);
                finish();
                break;
            case R.id.tv_time:
                // Taken once when the picker opens; it is both the lower bound and the time the
                // picker snaps back to.
                final Date date = new Date();
                final Calendar termCal = Calendar.getInstance();
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                int y = CommonUtil.transferDataToYear(date);
                int m = CommonUtil.transferDataToMonth(date);
                int d = CommonUtil.transferDataToDay(date);
                int h = CommonUtil.transferDataToHour(date);
                int f = CommonUtil.transferDataToMinute(date);
                // Calendar months count from zero, hence m - 1; the range runs from the minute the
                // picker opened to the same minute ten years later.
                startDate.set(y, m - 1, d, h, f);
                endDate.set(y + 10, m - 1, d, h, f);
                termCal.setTime(date);
                final TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {    //选中事件回调
                        // Storing the time before calling getSeatList makes the new request use
                        // it; the summary is reset without seat names because that request
                        // replaces the lists.
                        mTime = TimeUtil.getDateTimeString(date, "yyyy-MM-dd HH:mm");
                        tvAll.setText(mTime + "\t\t" + etNum.getText().toString() + "\t\t人");
                        tvTime.setText(mTime);
                        getSeatList();
                    }
                }).setDate(termCal)
                        .setRangDate(startDate, endDate)
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .setType(new boolean[]{false, true, true, true, true, false});

                // Snap the picker back to now when a past time is scrolled to
                timePickerBuilder.setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date selected) {
                        // Compares milliseconds, so any minute before the opening time counts as
                        // past.
                        if (date.getTime() > selected.getTime()) {
                            // Resets both the shown picker and the builder, so the picker's date
                            // goes back to termCal as well.
                            pvTime1.setDate(termCal);
                            timePickerBuilder.setDate(termCal);
                        }
                    }
                });
                pvTime1 = timePickerBuilder.build();
                pvTime1.show();
                break;
        }
    }
}
