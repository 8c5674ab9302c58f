/*
 * Feeds a ListView from two lists, values and names, that are filled together so that one index
 * names one row in both. The adapter is built on the names list itself, so clearing and refilling
 * both lists and then calling notifyDataSetChanged updates the rows in place. A row tap looks up
 * both lists at the tapped position.
 */
package com.welvano.View.expandTableView.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welvano.Model.SecondListData;

import java.util.ArrayList;
import java.util.List;

/**
 * Category panel ("全部" tab): "全部" (value "") followed by the shop categories given to
 * setItemsVaule. A pick reports the category id as value and its name as the text to show.
 */
public class ViewLeft extends LinearLayout implements ViewBaseAction {

    /**
     * Row ids, parallel to names: index 0 is "" for "全部", then one category id per item in the
     * order given.
     */
    private final List<String> values = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private OnSelectListener onSelectListener;

    public interface OnSelectListener {
        void getValue(String value, String showText);
    }

    public ViewLeft(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        ListView listView = new ListView(context);
        // An ArrayAdapter given a List keeps that list as its data, so later changes to names show
        // up after notifyDataSetChanged.
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (onSelectListener != null) {
                // With two categories there are three rows, and a tap on position 2 sends the
                // second category's id and name. A tap made before a listener is set is dropped.
                onSelectListener.getValue(values.get(position), names.get(position));
            }
        });
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Passing null gives the single "全部" row until real categories arrive.
        setItemsVaule(null);
    }

    /**
     * Replaces every row. A null or empty list still leaves the "全部" row first.
     */
    public void setItemsVaule(List<SecondListData.ResultObjBean> items) {
        values.clear();
        names.clear();
        values.add("");
        names.add("全部");
        if (items != null) {
            for (SecondListData.ResultObjBean item : items) {
                values.add(item.getId());
                names.add(item.getName());
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Both hooks do nothing. ExpandTabView calls them when this panel opens or closes.
     */
    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }
}
