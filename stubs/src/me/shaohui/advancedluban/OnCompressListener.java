/* Stand-in for AdvancedLuban's OnCompressListener (library not served): only the members this app calls. */
package me.shaohui.advancedluban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
