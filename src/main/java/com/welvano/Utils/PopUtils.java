/*
 * Shows full-screen, focusable PopupWindows that close on the Back key. addPop anchors the popup
 * to another view through showPpw, and addGravityPop places it by gravity within the root's
 * window. Each method makes the root view focusable before attaching a key listener, because a
 * view that cannot take focus never receives key events, so Back would not close the popup. The
 * caller gets back the PopupWindow it must dismiss itself.
 */
package com.welvano.Utils;

import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.welvano.R;

public class PopUtils {

    /**
     * isClickCanDel decides whether a touch outside the popup's content closes it. The bottom
     * animation style is always applied here.
     */
    public static PopupWindow addPop(View root, View showView, boolean isClickCanDel) {

        // Both focus calls are needed so the root can hold focus in touch mode and receive the
        // Back key listened for below.
        root.setFocusable(true);
        root.setFocusableInTouchMode(true);

        PopupWindow popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置此参数获得焦点，否则无法点击
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(isClickCanDel);
        popupWindow.setAnimationStyle(R.style.pop_bottom_anim);

        // Consumes only the Back key (returning true) and leaves every other key unhandled.
        root.setOnKeyListener((view, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                popupWindow.dismiss();
                return true;
            }
            return false;
        });

        showPpw(popupWindow, showView);

        // 这个很重要
        popupWindow.update();

        return popupWindow;
    }


    /**
     * Places the popup relative to root's own window by gravity instead of under an anchor view.
     * Outside touches never close it, and only Gravity.BOTTOM gets the bottom animation.
     */
    public static PopupWindow addGravityPop(View root, int gravity) {

        root.setFocusable(true);
        root.setFocusableInTouchMode(true);

        PopupWindow popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);

        if (gravity == Gravity.BOTTOM) {
            popupWindow.setAnimationStyle(R.style.pop_bottom_anim);
        }

        root.setOnKeyListener((view, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                popupWindow.dismiss();
                return true;
            }
            return false;
        });

        // Root is both the popup content and the token view, so it must already belong to a window
        // when this runs.
        popupWindow.showAtLocation(root, gravity, 0, 0);

        return popupWindow;
    }


    /**
     * Below API 24 the popup drops down from the view. From API 24 on it is shown at the view's
     * top-left screen coordinates, shifted 2 pixels down. For example, an anchor at (0, 300)
     * places the popup at (0, 302).
     */
    public static void showPpw(PopupWindow ppw, View view) {
        if (Build.VERSION.SDK_INT < 24) {
            ppw.showAsDropDown(view);
        } else {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            ppw.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] + 2);
        }
    }

}
