/*
 * A filter panel that inflates view_end and fills two single-column lists, one from
 * filterSexCondition and one from filterTypeCondition. Tapping a row stores its position in
 * shaixuansex or shaixuantype, where -1 means nothing is chosen. The reset button puts both back
 * to -1 and asks each adapter to clear its red highlight. The filter button passes the stored
 * values to the OnBtnListener registered through setOnBtnListener.
 */
package com.welvano.View.expandTableView.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvano.R;
import com.welvano.View.expandTableView.adapter.ViewEndAdapter;
import com.welvano.View.expandTableView.adapter.ViewEndDistanceAdapter;

public class ViewEnd extends RelativeLayout implements ViewBaseAction, View.OnClickListener {
    private Context mContext;
    private View view;
    /**
     * Holds the position of the tapped row in the type list, or -1 when no row is chosen.
     */
    private Integer shaixuantype = -1;
    /**
     * Holds the position of the tapped row in the sex list, or -1 when no row is chosen.
     */
    private Integer shaixuansex = -1;
    private TextView tvEatNum;
    private RecyclerView rvEatNum;
    private TextView tvEatTime;
    private RecyclerView rvEatTime;
    private TextView tvReset;
    private TextView tvFilter;
    private ViewEndAdapter adapterService;
    private ViewEndDistanceAdapter adapterDistance;
    private String shaixuanservice = "";
    private String shaixuandistance = "";

    private OnBtnListener onBtnListener;

    public void setOnBtnListener(OnBtnListener onBtnListener) {
        this.onBtnListener = onBtnListener;
    }

    public interface OnBtnListener {
        /**
         * Arguments arrive in the order: index, service, distance, inducategory, sex, type;
         * onClick fills them in that order.
         */
        void setClickListener(int index, String service, String distance, String inducategory, Integer sex, Integer type);
    }

    public ViewEnd(Context context) {
        super(context);
        init(context);
    }


    public ViewEnd(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public ViewEnd(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Inflating with this as root and attachToRoot true puts the layout's children inside this
        // view, so the later findViewById calls on this can see them.
        view = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_end, this, true);
        this.setBackground(getResources().getDrawable(R.drawable.choosearea_bg_right));
        // initView must come before initData because initData sets layout managers and adapters on
        // the RecyclerViews that initView looks up.
        initView(view);
        initData();
    }

    private void initView(View view){
        tvEatTime = (TextView) view.findViewById(R.id.tv_eat_time);
        rvEatTime = (RecyclerView) view.findViewById(R.id.rv_eat_time);
        tvEatNum = (TextView) view.findViewById(R.id.tv_eat_num);
        rvEatNum = (RecyclerView) view.findViewById(R.id.rv_eat_num);
        //重置按钮
        tvReset = (TextView) findViewById(R.id.tv_reset);
        //筛选按钮
        tvFilter = (TextView) findViewById(R.id.tv_filter);
        tvReset=(TextView)findViewById(R.id.tv_reset);

        tvFilter.setOnClickListener(this);
        tvReset.setOnClickListener(this);
    }

    private void initData(){
        // A GridLayoutManager with a span count of 1 lays the options out as a single vertical
        // column.
        GridLayoutManager mServiceManager = new GridLayoutManager(mContext, 1);
        rvEatTime.setLayoutManager(mServiceManager);
        adapterService = new ViewEndAdapter(mContext, getResources().getStringArray(R.array.filterSexCondition));
        rvEatTime.setAdapter(adapterService);
        adapterService.setOnEItemListener(new ViewEndAdapter.OnEItemClickListener() {
            @Override
            public void eItemClickListerer(Integer position, String content) {
                // Only the row position is kept, so tapping the first sex option sets shaixuansex
                // to 0; the label is dropped.
                shaixuansex = position;
            }
        });

        GridLayoutManager mDistanceManager = new GridLayoutManager(mContext, 1);
        rvEatNum.setLayoutManager(mDistanceManager);
        adapterDistance = new ViewEndDistanceAdapter(mContext, getResources().getStringArray(R.array.filterTypeCondition));
        rvEatNum.setAdapter(adapterDistance);
        adapterDistance.setOnEItemListener(new ViewEndDistanceAdapter.OnEItemClickListener() {
            @Override
            public void eItemClickListerer(int position, String content) {
                // Stores the tapped position, so the third type option sets shaixuantype to 2.
                shaixuantype = position;
            }
        });
    }

    public void setVisible(boolean isFood) {
        // Passing false changes nothing; it does not hide views that are already visible.
        if(isFood){
            tvEatTime.setVisibility(VISIBLE);
            rvEatTime.setVisibility(VISIBLE);
            tvEatNum.setVisibility(VISIBLE);
            rvEatNum.setVisibility(VISIBLE);
        }
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {
    }


    public interface OnSelectListener {
        void getValue(String service, String distance);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            /*
             * 重置所有条件
             * */
            case R.id.tv_reset:
                // Resetting clears the stored values and the red highlight in both lists, so the
                // next filter tap reports -1 for sex and type.
                shaixuanservice = "";
                shaixuandistance = "";
                shaixuansex = -1;
                shaixuantype = -1;
                if (adapterDistance != null) {
                    adapterDistance.setNone();
                }
                if (adapterService != null) {
                    adapterService.setNone();
                }
                break;
            /*
             * 执行筛选
             * */
            case R.id.tv_filter:
                Log.i("viewends", "onClick: " + shaixuanservice + "--" + shaixuandistance);
                // onBtnListener is called without a null check and must be set first. The distance
                // argument gets shaixuandistance and the inducategory argument gets
                // shaixuanservice. For example, after picking sex row 1 and type row 0, this calls
                // setClickListener(2, "", "", "", 1, 0).
                onBtnListener.setClickListener(2, "", shaixuandistance, shaixuanservice,shaixuansex,shaixuantype);
                break;
            default:
                break;
        }

    }
}
