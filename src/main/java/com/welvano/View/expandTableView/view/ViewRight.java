package com.welvano.View.expandTableView.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welvano.Constans;
import com.welvano.Model.SelEvent;
import com.welvano.Utils.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Sort panel: the smart-sort options cached under Constans.CITY_FILTER as a JSON list of
 * {"name", "value"}. A pick goes to the select listener when one is set (the shop list);
 * otherwise it is posted as a SelEvent of sort type 1 carrying the option's value and, as title,
 * its name (the technician lists).
 */
public class ViewRight extends LinearLayout implements ViewBaseAction {

    private final List<String> values = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private OnSelectListener onSelectListener;

    public interface OnSelectListener {
        void getValue(String value, String showText);
    }

    public ViewRight(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        // Read once at construction. With no cached options the list is empty and nothing can be
        // picked.
        String json = PreferencesUtils.getString(context, Constans.CITY_FILTER);
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // optString turns a missing key into "", so values and names stay aligned by
                    // position.
                    values.add(item.optString("value"));
                    names.add(item.optString("name"));
                }
            } catch (JSONException e) {
                // Malformed JSON keeps the options read before the error, and the panel still
                // builds.
                e.printStackTrace();
            }
        }
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> select(position));
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void select(int position) {
        // A set listener takes precedence; the event is posted only when there is none.
        if (onSelectListener != null) {
            onSelectListener.getValue(values.get(position), names.get(position));
        } else {
            // The first argument 1 marks a sort pick. The two trailing empty strings are passed as
            // they stand.
            SelEvent event = new SelEvent(1, values.get(position), "", "");
            event.title = names.get(position);
            // Goes to every subscriber on the default EventBus.
            EventBus.getDefault().post(event);
        }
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
