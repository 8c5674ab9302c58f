/*
 * Presents four generated filter options as a cancelable list in a full-width window pinned to the
 * bottom, with the option whose id matches the "checkedId" argument pre-marked. A tap closes the
 * dialog and then hands the chosen item to the callback from setCallback; onActivityCreated builds
 * the rows and onDestroy drops the callback.
 */
package com.welvano.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvano.Adapter.ShaixuanAdapter;
import com.welvano.Model.ShaixuanBean;
import com.welvano.R;
import com.welvano.interfaces.CommonCallback;
import com.welvano.interfaces.OnItemClickListener;

public class ShaixuanDialogFragment extends AbsDialogFragment implements OnItemClickListener<ShaixuanBean> {

    private RecyclerView mRecyclerView;
    private ShaixuanAdapter mAdapter;
    /**
     * Optional; when null a tap only dismisses the dialog.
     */
    private CommonCallback<ShaixuanBean> mCallback;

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
        // Returns before the adapter is created, so a fragment shown without arguments lists
        // nothing.
        if (bundle == null) {
            return;
        }

        // 0 when the key is missing; the generated ids run from 1 to 4, so 0 selects none of them.
        int checkedId = bundle.getInt("checkedId", 0);
        String[][] items = new String[4][2];
        for (int i = 0; i < 4; i++) {
        for (int j = 0; j < 2; j++) {
            // Column 0 is the id text and column 1 a label with the same number: i = 3 gives {"4",
            // prefix + "4"}.
            items[i][j] = j == 0 ? String.valueOf(i + 1) : "筛选选项" + (i + 1);
           }
        }

        mAdapter = new ShaixuanAdapter(mContext, checkedId, items);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(ShaixuanBean bean, int position) {
        // Closes before reporting; the callback still receives the bean even though the dialog is
        // already dismissing.
        dismiss();
        if (mCallback != null) {
            mCallback.callback(bean);
        }
    }

    public void setCallback(CommonCallback<ShaixuanBean> callback) {
        mCallback = callback;
    }

    @Override
    public void onDestroy() {
        mCallback = null;
        super.onDestroy();
    }
}
