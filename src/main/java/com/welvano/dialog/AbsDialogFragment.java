package com.welvano.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialog fragments. It builds the dialog with the subclass's style, inflates
 * its layout into mRootView (ready for onActivityCreated), makes it cancellable (back press and
 * outside touch) as canCancel says, and lets the subclass set the window's size, position and
 * animation.
 */
public abstract class AbsDialogFragment extends DialogFragment {

    protected Context mContext;
    protected View mRootView;

    protected abstract int getDialogStyle();

    protected abstract int getLayoutId();

    protected abstract boolean canCancel();

    protected abstract void setWindowAttributes(Window window);

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The host activity. It is also the context for inflating the layout and for the dialog
        // itself.
        mContext = getActivity();
        // With no parent, the root's layout params are dropped, so its size comes from
        // setWindowAttributes.
        mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        Dialog dialog = new Dialog(mContext, getDialogStyle());
        dialog.setContentView(mRootView);
        // The fragment's flag governs back press; the dialog's flag governs outside touch. Both
        // follow canCancel.
        setCancelable(canCancel());
        dialog.setCanceledOnTouchOutside(canCancel());
        // Runs after setContentView, so the subclass sizes a window that already holds the layout.
        setWindowAttributes(dialog.getWindow());
        return dialog;
    }
}
