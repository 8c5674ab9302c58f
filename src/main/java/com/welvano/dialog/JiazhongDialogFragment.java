/*
 * Shows a cancelable list of four fixed add-time options in a window anchored to the bottom, marks
 * the option whose id matches the "checkedId" argument, and hands the tapped item to a
 * caller-supplied callback before closing. The list is filled in onActivityCreated from the
 * fragment arguments, setCallback supplies the receiver of the choice, and onDestroy drops that
 * receiver.
 */
package com.welvano.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvano.Adapter.JishiaddtimeAdapter;
import com.welvano.Model.JishiaddtimeBean;
import com.welvano.R;
import com.welvano.interfaces.CommonCallback;
import com.welvano.interfaces.OnItemClickListener;

public class JiazhongDialogFragment extends AbsDialogFragment implements OnItemClickListener<JishiaddtimeBean> {

    private RecyclerView mRecyclerView;
   private JishiaddtimeAdapter mAdapter;
    /**
     * Receives the tapped item; while it is null a tap only closes the dialog.
     */
    private CommonCallback<JishiaddtimeBean> mCallback;

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_jishiaddtime;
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
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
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
        // Without arguments the RecyclerView keeps its layout manager but never gets an adapter,
        // so it shows nothing.
        if (bundle == null) {
            return;
        }

        // A missing key gives 0, and the ids generated below start at 1, so 0 matches none of
        // them.
        int checkedId = bundle.getInt("checkedId", 0);


        String jishiaddtiemstr[]={"15分钟/20元","30分钟/40元","45分钟/60元","60分钟/80元"};
        String[][] items = new String[jishiaddtiemstr.length][2];
        // Each row is {id, label}: column 0 is the 1-based position as text and column 1 the label
        // from the array, so i = 2 gives {"3", third label}.
        for (int i = 0; i < jishiaddtiemstr.length; i++) {
            for (int j = 0; j < 2; j++) {
                items[i][j] = j == 0 ? String.valueOf(i + 1) : jishiaddtiemstr[i];
            }
        }

        mAdapter = new JishiaddtimeAdapter(mContext, checkedId, items);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(JishiaddtimeBean bean, int position) {
        // Dismisses first, then reports the choice, so the callback runs while the dialog is
        // already closing.
        dismiss();
        if (mCallback != null) {
            mCallback.callback(bean);
        }
    }

    public void setCallback(CommonCallback<JishiaddtimeBean> callback) {
        mCallback = callback;
    }

    @Override
    public void onDestroy() {
        mCallback = null;
        super.onDestroy();
    }
}
