/*
 * Shows the nearby-users screen as a single chat fragment placed in frame_empty, with the base
 * class's dialog shown first when the saved login flag is false. onCreate binds the views and sets
 * the title, then uses one transaction to hide any fragment held in mFragment. It then reuses a
 * ChatFragmentNew already in the frame or adds a new one, and shows it.
 */
package com.welvano.Mine;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvano.Base.BaseActivity;
import com.welvano.Fragment.ChatFragmentNew;
import com.welvano.R;
import com.welvano.Utils.PreferencesUtils;

/**
 * 附近好友
 */
public class NearByFriendListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_by_friend_list);
        ButterKnife.bind(this);
        changeTitle("附近用户",true);
        // The isLogin flag defaults to false, so a missing preference counts as logged out and
        // brings up the inherited dialog.
        if (!PreferencesUtils.getBoolean(this,"isLogin",false)){
            dialog.show();
        }
        // The manager and transaction are kept in fields, and every hide, add and show below goes
        // through this single transaction.
        manager=getSupportFragmentManager();
        mTransaction=manager.beginTransaction();

        if (mFragment!=null){
            mTransaction.hide(mFragment);
        }
        // The chat fragment is added to frame_empty only if the frame does not already hold one
        // (for example, one restored after recreation); otherwise the existing one is shown.
        Fragment restored = manager.findFragmentById(R.id.frame_empty);
        if (restored instanceof ChatFragmentNew){
            chatFragment = (ChatFragmentNew) restored;
        }
        if (chatFragment == null){
            chatFragment = new ChatFragmentNew();
            mTransaction.add(R.id.frame_empty, chatFragment);
        }
        // mFragment records which fragment is currently shown, so that a later pass can hide it
        // before showing another.
        mFragment = chatFragment;
        mTransaction.show(mFragment);
        // commit only schedules the transaction, so the fragment is attached after onCreate has
        // returned.
        mTransaction.commit();
    }

    Fragment mFragment;
    private ChatFragmentNew chatFragment;
    FragmentManager manager = null;
    FragmentTransaction mTransaction = null;
}
