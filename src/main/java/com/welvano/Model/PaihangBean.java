/*
 * One selectable ranking option with an int id, a name and a checked flag that starts false.
 */
package com.welvano.Model;

import com.welvano.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One ranking option of PaihangDialogFragment, built from an {id, name} row.
 */
public class PaihangBean {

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
    public static List<PaihangBean> getLiveTypeList(String[][] rows) {
        List<PaihangBean> list = new ArrayList<>();
        for (String[] row : rows) {
            PaihangBean bean = new PaihangBean();
            // Each row must have at least two entries, and its first must parse as an int.
            // Otherwise parseInt or the index throws and no list is returned. For example, {{"3",
            // "A"}} gives one unchecked bean with id 3 and name "A". An empty array gives an empty
            // list, and duplicate ids are kept.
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
