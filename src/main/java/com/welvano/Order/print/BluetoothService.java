package com.welvano.Order.print;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * Stand-in for the Bluetooth receipt-printer service (no printer is reachable here): only the
 * members the seller order screens call. It never connects, so the handler is told "no
 * connection", getState() stays 0 and whatever is written is dropped.
 */
public class BluetoothService {
    // msg.what values the seller screens' handlers read
    private static final int MESSAGE_STATE_CHANGE = 1;
    private static final int MESSAGE_TOAST = 5;
    // msg.arg1 of MESSAGE_STATE_CHANGE: 0 is no connection (3 would be connected)
    private static final int STATE_NONE = 0;

    private final Handler mHandler;
    private int mState = STATE_NONE;

    public BluetoothService(Context context, Handler handler) {
        mHandler = handler;
    }

    public int getState() {
        return mState;
    }

    /**
     * No printer link can be opened, so the attempt is reported as failed at once.
     */
    public void connect(BluetoothDevice device) {
        Message toast = mHandler.obtainMessage(MESSAGE_TOAST);
        Bundle bundle = new Bundle();
        bundle.putString("toast", "无法连接打印机");
        toast.setData(bundle);
        mHandler.sendMessage(toast);
        mState = STATE_NONE;
        mHandler.obtainMessage(MESSAGE_STATE_CHANGE, mState, -1).sendToTarget();
    }

    /**
     * Ends the printer link; there is none here, so only the state is reset.
     */
    public void stop() {
        mState = STATE_NONE;
    }

    /**
     * Never connected, so there is no stream to send the bytes to.
     */
    public void write(byte[] out) {
    }

    // ESC a n: alignment of the lines written after it (0 left, 1 centre, 2 right)
    public void printLeft() {
        write(new byte[]{0x1b, 0x61, 0x00});
    }

    public void printCenter() {
        write(new byte[]{0x1b, 0x61, 0x01});
    }

    public void printRight() {
        write(new byte[]{0x1b, 0x61, 0x02});
    }
}
