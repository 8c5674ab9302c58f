/*
 * Holds one checkable option (an int id, a name and a checked flag) and the drawables for its two
 * states. getLiveTypeList builds the options from string rows, and each option starts unchecked.
 */
package com.welvano.Model;

import com.welvano.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One add-time option of the add-time dialog.
 */
public class JishiaddtimeBean {

    private int id;
    private String name;
    private boolean checked;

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

    public int getCheckedIcon() {
        return R.drawable.checkbox_true;
    }

    public int getUnCheckedIcon() {
        return R.drawable.checkbox_false;
    }

    /**
     * Builds one option per row of {id, name}, e.g. {"1", "15分钟/20元"}.
     */
    public static List<JishiaddtimeBean> getLiveTypeList(String[][] rows) {
        List<JishiaddtimeBean> list = new ArrayList<>();
        for (String[] row : rows) {
            JishiaddtimeBean bean = new JishiaddtimeBean();
            // Throws NumberFormatException if the id text is not an integer, and
            // ArrayIndexOutOfBoundsException if a row has fewer than two entries. Either exception
            // aborts the whole list.
            bean.id = Integer.parseInt(row[0]);
            bean.name = row[1];
            list.add(bean);
        }
        return list;
    }
}
