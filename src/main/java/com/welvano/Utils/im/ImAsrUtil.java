/*
 * Keeps an AsrCallback that callers register and release drops; the constructor, start and stop
 * have empty bodies.
 */
package com.welvano.Utils.im;

import android.content.Context;

public class ImAsrUtil {
    private String mJsonString;

    public interface AsrCallback {
        void onResult(String result);
    }

    private AsrCallback mCallback;

    public ImAsrUtil(Context context) {
    }

   public void setAsrCallback(AsrCallback callback) {
        this.mCallback = callback;
   }

   public void start(){

   }

   public void stop(){

   }

   public void release(){
        // Dropping the reference lets whatever holds the callback be collected.
        mCallback = null;
   }
}
