/*
 * Shows a cancelable list of four generated ranking options in a full-width window at the bottom
 * of the screen, pre-marks the option whose id equals the "checkedId" argument, and passes the
 * tapped item to the callback set through setCallback, closing itself first. Rows are built in
 * onActivityCreated, and onDestroy releases the callback.
 */
package com.welvano.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvano.Adapter.PaihangAdapter;
import com.welvano.Model.PaihangBean;
import com.welvano.R;
import com.welvano.interfaces.CommonCallback;
import com.welvano.interfaces.OnItemClickListener;

public class PaihangDialogFragment extends AbsDialogFragment implements OnItemClickListener<PaihangBean> {

    private RecyclerView mRecyclerView;
    private PaihangAdapter mAdapter;
    private CommonCallback<PaihangBean> mCallback;

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_type;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Only the width is forced here; the height keeps whatever value the window attributes
        // already hold.
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRecyclerView = mRootView.findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));


        //数据
        Bundle bundle = getArguments();
        // With no arguments the RecyclerView is configured but no adapter is attached, so the list
        // stays empty.
        if (bundle == null) {
            return;
        }

        // Defaults to 0 when absent, which none of the generated ids (1 to 4) equals.
        int checkedId = bundle.getInt("checkedId", 0);
        String[][] items = new String[4][2];
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 2; j++) {
                // Row i becomes {i+1 as text, fixed prefix + (i+1)}; for i = 0 that is {"1",
                // prefix + "1"}, so the id and the label number always agree.
                items[i][j] = j == 0 ? String.valueOf(i + 1) : "排行选项" + (i + 1);
            }
        }

        mAdapter = new PaihangAdapter(mContext, checkedId, items);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(PaihangBean bean, int position) {
        dismiss();
        if (mCallback != null) {
            mCallback.callback(bean);
        }
    }

    public void setCallback(CommonCallback<PaihangBean> callback) {
        mCallback = callback;
    }

    @Override
    public void onDestroy() {
        // Cleared before super so the fragment no longer references the caller's callback once it
        // is destroyed.
        mCallback = null;
        super.onDestroy();
    }
}
