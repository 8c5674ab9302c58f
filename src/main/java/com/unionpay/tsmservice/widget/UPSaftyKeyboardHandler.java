/*
 * Routes Handler messages to the keyboard's optional listeners, skipping any listener that is
 * null. On the hide message the listener runs before the keyboard's own onKeyboardHidden step.
 */
package com.unionpay.tsmservice.widget;

import android.os.Handler;
import android.os.Message;

final class UPSaftyKeyboardHandler implements Handler.Callback {
    final UPSaftyKeyboard keyboard;

    UPSaftyKeyboardHandler(UPSaftyKeyboard uPSaftyKeyboard) {
        this.keyboard = uPSaftyKeyboard;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // 0: keyboard shown, 1: keyboard hidden, 2: editor content changed
        switch (msg.what) {
            case 0:
                if (this.keyboard.showListener != null) {
                    this.keyboard.showListener.onShow();
                }
                return true;
            case 1:
                if (this.keyboard.hideListener != null) {
                    this.keyboard.hideListener.onHide();
                }
                this.keyboard.onKeyboardHidden();
                return true;
            case 2:
                if (this.keyboard.editorChangedListener != null) {
                    // The state is stored only when a listener is set, so without one the field
                    // keeps its old value.
                    this.keyboard.editorState = msg.arg1;
                    this.keyboard.editorChangedListener.onEditorChanged(this.keyboard.editorState);
                }
                return true;
            default:
                // Returning false for unknown codes lets the Handler fall back to its own
                // handleMessage.
                return false;
        }
    }
}
