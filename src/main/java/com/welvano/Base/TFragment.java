package com.welvano.Base;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

/**
 * The fragment that BaseFragment builds on (in other versions the IM kit's base fragment); here a
 * plain androidx fragment with a main-thread postDelayed.
 */
public class TFragment extends Fragment {

    /**
     * Bound to the main looper, so posted runnables run on the main thread whatever thread posts
     * them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    protected final void postDelayed(Runnable runnable, long delay) {
        handler.postDelayed(runnable, delay);
    }
}
