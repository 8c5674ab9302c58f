package com.welvano.Mine;

import android.os.Bundle;

import com.welvano.Base.BaseActivity;
import com.welvano.Fragment.ShareJishiListFragment;
import com.welvano.R;

/**
 * 商家后台 for a technician agent (MineFragment opens it when isjishiagent is "1"): the promotion
 * income records, shown by ShareJishiListFragment.
 */
public class ShareJishiListNewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_jishi_list_new);
        changeTitle("推广收益", true);
        // After a recreation, the fragment manager restores the fragment itself; adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_content, new ShareJishiListFragment())
                    .commit();
        }
    }
}
