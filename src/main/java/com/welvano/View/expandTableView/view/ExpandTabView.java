package com.welvano.View.expandTableView.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welvano.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter bar: one tab per title, each owning a panel view. Tapping a tab opens its panel in a
 * drop-down under the bar (tapping the open tab again closes it) and tells the button listener
 * the tab position. Panels that implement ViewBaseAction hear show and hide.
 */
public class ExpandTabView extends LinearLayout {

    private final List<TextView> tabs = new ArrayList<>();
    private List<View> panels = new ArrayList<>();
    private PopupWindow popupWindow;
    private int openPosition = -1;
    private OnButtonClickListener onButtonClickListener;

    public interface OnButtonClickListener {
        void onClick(int position);
    }

    public ExpandTabView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Builds the tabs anew; titles and panels are matched by index.
     */
    public void setValue(ArrayList<String> titles, ArrayList<View> views) {
        // Closes any open panel while the old panel list is still in place, because onPressBack
        // reads it by openPosition.
        onPressBack();
        removeAllViews();
        tabs.clear();
        // Keeps the caller's list itself. A title beyond its size gets a tab that opens nothing.
        panels = views;
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(getResources().getColor(R.color.black));
            tab.setOnClickListener(v -> onTabClick(position));
            // Width 0 with weight 1 shares the bar equally among the tabs.
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            tabs.add(tab);
        }
    }

    private void onTabClick(int position) {
        // Read before onPressBack, which resets openPosition to -1.
        boolean wasOpen = openPosition == position;
        onPressBack();
        // Tapping the open tab only closes it. A position with no panel opens nothing, but the
        // listener still hears the tap.
        if (!wasOpen && position < panels.size()) {
            View panel = panels.get(position);
            // One PopupWindow is created lazily and reused, swapping its content for each panel.
            if (popupWindow == null) {
                popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            popupWindow.setContentView(panel);
            popupWindow.showAsDropDown(this);
            openPosition = position;
            if (panel instanceof ViewBaseAction) {
                ((ViewBaseAction) panel).show();
            }
        }
        // The listener hears every tab tap, whether it opened or closed a panel.
        if (onButtonClickListener != null) {
            onButtonClickListener.onClick(position);
        }
    }

    /**
     * Closes the open panel. Returns true when one was open, so a back press can stop there.
     */
    public boolean onPressBack() {
        if (openPosition < 0) {
            return false;
        }
        // The panel is looked up before openPosition is cleared, so hide reaches the panel that
        // was showing.
        View panel = panels.get(openPosition);
        openPosition = -1;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (panel instanceof ViewBaseAction) {
            ((ViewBaseAction) panel).hide();
        }
        return true;
    }

    /**
     * Title of the tab at position; "" when there is no such tab.
     */
    public String getTitle(int position) {
        if (position < 0 || position >= tabs.size()) {
            return "";
        }
        return tabs.get(position).getText().toString();
    }

    /**
     * Sets the tab's title; a position with no tab is ignored.
     */
    public void setTitle(String title, int position) {
        if (position >= 0 && position < tabs.size()) {
            tabs.get(position).setText(title);
        }
    }

    /**
     * Sets the tab's title and marks it as holding an applied choice (active) or not.
     */
    public void setTitle(String title, int position, boolean active) {
        setTitle(title, position);
        if (position >= 0 && position < tabs.size()) {
            // Red marks a tab holding an applied choice; black is the plain state.
            tabs.get(position).setTextColor(getResources().getColor(active ? R.color.red : R.color.black));
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }
}
