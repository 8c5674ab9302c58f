/*
 * Hosts two child fragments, QiShouFragment and HangYeFragment, in one frame and switches between
 * them with two radio buttons. Each click runs one transaction: it hides the child now shown,
 * recovers children still held by the child fragment manager through their tags, creates and adds
 * the chosen child on first use, and shows it. Every onResume clicks the hangye button, so that
 * child is shown whenever the fragment resumes. Unlike the order fragments, this one inflates its
 * view anew on each onCreateView.
 */
package com.welvano.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welvano.Base.BaseFragment;
import com.welvano.R;

public class PublishFragment extends BaseFragment{
    @BindView(R.id.rb_qishou)
    RadioButton rbQishou;
    @BindView(R.id.rb_hangye)
    RadioButton rbHangye;
    @BindView(R.id.frame_empty)
    FrameLayout frameEmpty;
    /**
     * Both children are created on first selection and tagged so later lookups find them; each
     * stays null until then or until it is recovered from the manager.
     */
    private QiShouFragment qishouFragment;
    private HangYeFragment hangyeFragment;
    /**
     * The child now shown, which is hidden at the start of the next switch.
     */
    public Fragment mFragment;
    private View view;
    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.activity_publish_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("商机");
    }

    @Override
    public void onResume() {
        super.onResume();
        // performClick goes through the bound click listener, so this runs the same switch as a
        // user tap and returns the selection to hangye on each resume.
        rbHangye.performClick();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.rb_qishou,R.id.rb_hangye, })
    public void onViewClicked(View view) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding the current child first leaves the transaction with only the chosen child
        // visible.
        if (mFragment != null) {
            transaction.hide(mFragment);
        }
        // After a restore the manager already holds the children; reuse them by tag.
        if (qishouFragment == null) {
            qishouFragment = (QiShouFragment) fragmentManager.findFragmentByTag("qishou");
            if (qishouFragment != null) {
                transaction.hide(qishouFragment);
            }
        }
        if (hangyeFragment == null) {
            hangyeFragment = (HangYeFragment) fragmentManager.findFragmentByTag("hangye");
            if (hangyeFragment != null) {
                transaction.hide(hangyeFragment);
            }
        }
        // Any other id leaves only the hide steps in the transaction, which is still committed.
        switch (view.getId()) {
            case R.id.rb_qishou:
                if (qishouFragment == null) {
                    qishouFragment = new QiShouFragment();
                    // findFragmentByTag above uses this tag to recover the child after a restore.
                    transaction.add(R.id.frame_empty,qishouFragment,"qishou");
                }
                mFragment = qishouFragment;
                transaction.show(mFragment);
                break;
            case R.id.rb_hangye:
                if (hangyeFragment == null) {
                    hangyeFragment = new HangYeFragment();
                    transaction.add(R.id.frame_empty,hangyeFragment,"hangye");
                }
                mFragment = hangyeFragment;
                transaction.show(mFragment);
                break;
        }
        // commit schedules the hide, add and show steps together, so the switch takes effect as a
        // single change.
        transaction.commit();
    }
}
