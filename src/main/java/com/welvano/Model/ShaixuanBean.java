/*
 * One selectable filter option with an int id, a name and a checked flag that starts false.
 */
package com.welvano.Model;

import com.welvano.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One filter option of ShaixuanDialogFragment, built from an {id, name} row.
 */
public class ShaixuanBean {

    private int id;
    private String name;
    private boolean checked;

    /**
     * Both icon getters return fixed drawables whatever the checked state is, so callers choose
     * between them with isChecked.
     */
    public int getCheckedIcon() {
        return R.drawable.checkbox_true;
    }

    public int getUnCheckedIcon() {
        return R.drawable.checkbox_false;
    }

    /**
     * One option per row of {id, name}, e.g. {"1", "排行选项1"}.
     */
    public static List<ShaixuanBean> getLiveTypeList(String[][] rows) {
        List<ShaixuanBean> list = new ArrayList<>();
        for (String[] row : rows) {
            ShaixuanBean bean = new ShaixuanBean();
            // Each row needs at least two entries, and its first must parse as an int, or the
            // method throws. For example, {{"2", "B"}} gives one unchecked bean with id 2 and name
            // "B". An empty array yields an empty list, and duplicate ids are kept.
            bean.id = Integer.parseInt(row[0]);
            bean.name = row[1];
            list.add(bean);
        }
        return list;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
