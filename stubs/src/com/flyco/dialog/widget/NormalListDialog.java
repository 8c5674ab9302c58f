/* Stand-in for FlycoDialog's NormalListDialog (library not served): only the members this app calls. */
package com.flyco.dialog.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.LayoutAnimationController;

import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.widget.internal.BaseMenuDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A list of choices in the middle of the screen. */
public class NormalListDialog extends BaseMenuDialog<NormalListDialog> {
    /**
     * Null until set, so items do not animate, while FlycoDialog animates them by default.
     */
    private LayoutAnimationController mLac;

    public NormalListDialog(Context context, String[] items) {
        super(context, Arrays.asList(items));
        widthScale(0.8f);
    }

    public NormalListDialog(Context context, ArrayList<DialogMenuItem> items) {
        super(context, names(items));
        widthScale(0.8f);
    }

    private static List<String> names(List<DialogMenuItem> items) {
        List<String> names = new ArrayList<>();
        for (DialogMenuItem item : items) {
            names.add(item.operName);
        }
        return names;
    }

    @Override
    public View onCreateView() {
        View root = super.onCreateView();
        mLv.setLayoutAnimation(mLac);
        return root;
    }

    /** The animation the list items come in with; null for none. */
    public NormalListDialog layoutAnimation(LayoutAnimationController lac) {
        mLac = lac;
        return this;
    }
}
