/*
 * Shows a message with a status icon, both taken from the callback given to the constructor and
 * read once when the dialog's content is created. The callback must therefore return its final
 * values before the dialog is first shown. Taps outside do not close it, and the title bar is
 * removed.
 */
package com.welvano.View;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvano.R;

public class MessageDialog extends Dialog {

    private TextView tv_message;//消息文字
    private ImageView loader;//显示状态
    private onBackMessageListener listener;//自定义接口用于修改消息和状态图标
    //自定义接口
    public interface onBackMessageListener{
        public String backMess();
         /**
          * The return value goes to setImageResource, so it must be a drawable resource id.
          */
         int MessImg();
    }
    //有参数构造函数
    public MessageDialog(Context context, onBackMessageListener backMess) {
        super(context);
        setCanceledOnTouchOutside(false);
        // Window features must be requested before setContentView, which runs later in onCreate,
        // so it is done here in the constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        listener = backMess;
    }

    public MessageDialog(Context context, int theme, onBackMessageListener backMess) {
        super(context, theme);
        setCanceledOnTouchOutside(false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        listener = backMess;
    }

    protected MessageDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);


    }
    //创建对话框
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_dialog);
        tv_message = (TextView) findViewById(R.id.tv_message);
        loader = (ImageView) findViewById(R.id.loader);
        // The message and icon are read only here, so values the callback returns after creation
        // do not reach the views.
        tv_message.setText(listener.backMess()); //修改消息文字
        loader.setImageResource(listener.MessImg());//修改消息状态图标
    }
}
