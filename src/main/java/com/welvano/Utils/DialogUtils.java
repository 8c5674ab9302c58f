package com.welvano.Utils;

import android.app.Activity;
import android.os.Handler;

import com.welvano.R;
import com.welvano.View.MessageDialog;

public class DialogUtils {
	static MessageDialog dialog;
	/**
	 * Only the latest dialog is held in the static field; each timer dismisses the dialog it
	 * was started for.
	 */
	public static void showDialog(Activity activity, final String info, final int imgId) {
		dialog =new MessageDialog(activity,R.style.MyDialog, new MessageDialog.onBackMessageListener() {
				@Override
				public String backMess() {
					return info;
				}

				@Override
				public int MessImg() {
					return imgId;
				}
			});
			dialog.show();
		final MessageDialog shown = dialog;
		// The handler uses the calling thread's looper, so this must be called from a thread that
		// has one, normally the UI thread.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				shown.dismiss();
			}
		}, 1500);
	}
}
