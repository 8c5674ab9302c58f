/*
 * Presents a list of LocalAddressData as a bottom-anchored, full-width picker and reports the
 * chosen entry to its host. newInstenst stores the list and an int type in the arguments, and
 * onCreate reads them back. onAttach, which runs before onCreateDialog, takes the host context as
 * the Callback. onCreateDialog inflates dialog_signin and fills its RecyclerView with entry names;
 * a tap passes the entry's name, id and the type to the Callback before dismissing. The Callback
 * reference is dropped in onDestroy.
 */
package com.welvano.View;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.Model.LocalAddressData;
import com.welvano.R;

import java.util.ArrayList;
import java.util.List;

public class ViewDialogFragment extends DialogFragment {

    private String cityName;
    private String cityCode;
    private int type;
    private Callback callback;
    private ArrayList<LocalAddressData> dataList=new ArrayList<>();

    public void show(FragmentManager manager) {
        show(manager, "ViewDialogFragment");
    }

    /**
     * The type is returned unchanged in Callback.onClick, so one host can tell apart pickers
     * created with different type values.
     */
    public static ViewDialogFragment newInstenst(ArrayList<LocalAddressData> citys,int type) {
        ViewDialogFragment fragment = new ViewDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("dataList", citys);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as with a plain constructor, the list stays empty and type stays 0.
        if (getArguments() != null) {
            dataList = getArguments().getParcelableArrayList("dataList");
            type=getArguments().getInt("type");
        }
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_signin, null);
        builder.setView(view);
        // The list and its tap handler are wired up only when a Callback is set; otherwise the
        // dialog shows the layout without entries.
        if (callback != null) {
            TextView tvCancel = view.findViewById(R.id.tv_cancel);
            TextView tvCommit = view.findViewById(R.id.tv_commit);
            RecyclerView recycleView = view.findViewById(R.id.recycleView);
            ViewDialogAdapter adapter = new ViewDialogAdapter(android.R.layout.simple_list_item_1, dataList);
            recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recycleView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position indexes dataList, the same list the adapter was built on, so it
                    // matches the tapped row.
                    cityName = dataList.get(position).getName();
                    cityCode = dataList.get(position).getId();
                    callback.onClick(cityName, cityCode, type);
                    ViewDialogFragment.this.dismiss();
                }
            });
        }
        AlertDialog dialog = builder.create();
        // Gravity and width are applied to the created dialog's window attributes, anchoring it to
        // the bottom edge across the full width.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;//显示在底部
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度为屏幕
        window.setAttributes(lp);
        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement Callback fails immediately with a
        // RuntimeException naming that context.
        if (context instanceof Callback) {
            callback = (Callback) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement Callback");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing it keeps the destroyed fragment from holding on to the host.
        callback = null;
    }

    public interface Callback {
        void onClick(String cityName,String cityCode,int type);
    }

    /**
     * Binds each entry's name into text1 of the platform simple_list_item_1 row.
     */
    public class ViewDialogAdapter extends BaseQuickAdapter<LocalAddressData, BaseViewHolder> {

        public ViewDialogAdapter(int layoutResId, @Nullable List<LocalAddressData> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LocalAddressData item) {
            helper.setText(android.R.id.text1, item.getName());
        }
    }
}
