/* Stand-in for qrcodelibrary's ViewfinderView (library not served): only the members this app calls. */
package com.bj.qrcodelibrary;

import android.content.Context;

public final class ViewfinderView {
    private ViewfinderView() {
    }

    /** dp to whole pixels for the context's screen density. */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
