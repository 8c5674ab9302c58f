/*
 * Adapts a fixed array of tag strings to an AdapterView, with each position read from the same
 * index of the array. getView builds and styles a centred, single-line TextView only when no cell
 * is passed in for reuse, then sets its text.
 */
package com.welvano.Adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvano.R;

/**
 * Grid of a technician's tags, one text cell per tag.
 */
public class JishiTagAdapter extends BaseAdapter {

    private Context context;
    /**
     * Read directly by position, and getCount returns its length, so it must be set and not null
     * before the adapter is attached.
     */
    private String[] tags;

    public JishiTagAdapter(Context context, String[] tags) {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public int getCount() {
        return tags.length;
    }

    @Override
    public Object getItem(int position) {
        return tags[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        // A reused cell already has its gravity, line mode and colour, so only a new cell is
        // styled and every cell gets new text.
        if (textView == null) {
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            textView.setTextColor(context.getResources().getColor(R.color.bottom_base_new));
        }
        textView.setText(tags[position]);
        return textView;
    }
}
