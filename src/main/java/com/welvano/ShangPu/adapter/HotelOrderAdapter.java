package com.welvano.ShangPu.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvano.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per booked room: the guest label (tv_name, e.g. "入住人1") and a name field (et_name).
 * Typed names are kept per row.
 */
public class HotelOrderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final String[] names;

    public HotelOrderAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
        // Sized once from the list at construction. Positions index it, so the list must keep this
        // length.
        names = new String[data.size()];
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
        EditText etName = helper.getView(R.id.et_name);
        // A recycled row still carries the previous row's watcher in its tag. Removing it first
        // stops the setText below from writing into that row's slot.
        Object oldWatcher = etName.getTag();
        if (oldWatcher instanceof TextWatcher) {
            etName.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        int position = helper.getLayoutPosition();
        // Set before the new watcher is added, so restoring a name does not trigger a write.
        etName.setText(names[position]);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                names[position] = s.toString().trim();
            }
        };
        etName.addTextChangedListener(watcher);
        etName.setTag(watcher);
    }

    /**
     * The guest names in room order, or an empty list while any room still has no name.
     */
    public ArrayList<String> getEtName() {
        ArrayList<String> result = new ArrayList<>();
        for (String name : names) {
            // Any missing name makes the result empty, so callers can treat an empty list as "not
            // every room named".
            if (TextUtils.isEmpty(name)) {
                return new ArrayList<>();
            }
            result.add(name);
        }
        return result;
    }
}
