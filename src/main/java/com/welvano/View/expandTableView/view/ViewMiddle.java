/*
 * Builds its rows once, in the constructor, so a later change to the cached areas shows only in a
 * newly built panel. The four distances always come first and the areas follow, so positions 0 to
 * 3 are distances and 4 onward are areas. If the cache is not a JSON array, only the distances are
 * shown. If an element is not an object, the areas read before it are kept.
 */
package com.welvano.View.expandTableView.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welvano.Constans;
import com.welvano.Utils.PreferencesUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Nearby panel ("附近" tab): the distances 1, 3, 5 and 10 千米 (value "3千米" and so on, which
 * callers read as a radius), then the city's areas cached under Constans.CITY_SP_KEY as a JSON
 * list of {"name", "areacode"} (value is the area code). A pick reports the value and the name
 * to show.
 */
public class ViewMiddle extends LinearLayout implements ViewBaseAction {

    /**
     * Each distance string serves as both the reported value and the shown name.
     */
    private static final String[] DISTANCES = {"1千米", "3千米", "5千米", "10千米"};

    private final List<String> values = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private OnSelectListener onSelectListener;

    public interface OnSelectListener {
        void getValue(String value, String showText);
    }

    public ViewMiddle(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        for (String distance : DISTANCES) {
            values.add(distance);
            names.add(distance);
        }
        // A missing or empty cache string skips parsing and leaves only the four distance rows.
        String json = PreferencesUtils.getString(context, Constans.CITY_SP_KEY);
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // optString yields "" for a missing key, so an area without "areacode" reports
                    // the value "".
                    values.add(item.optString("areacode"));
                    names.add(item.optString("name"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ListView listView = new ListView(context);
        // The adapter wraps names directly. Neither list changes after construction, so it never
        // needs notifying.
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (onSelectListener != null) {
                // With two cached areas, a tap on position 5 reports the second area's code and
                // name, since 5 minus the four distances is index 1.
                onSelectListener.getValue(values.get(position), names.get(position));
            }
        });
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }
}
