/* Stand-in for FlycoDialog's MaterialDialog (library not served): only the members this app calls. */
package com.flyco.dialog.widget;

import android.content.Context;

import com.flyco.dialog.widget.internal.BaseAlertDialog;

/** An alert dialog: title, message and up to three buttons. */
public class MaterialDialog extends BaseAlertDialog<MaterialDialog> {
    public MaterialDialog(Context context) {
        super(context);
    }
}
