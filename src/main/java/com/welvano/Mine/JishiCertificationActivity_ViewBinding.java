/*
 * Binds the certification activity's views by id and wires two of them to the activity's click
 * handler; unbind later releases all of them. The constructor fills each target field and keeps
 * the two clickable views so their listeners can be removed. unbind nulls the target fields and
 * detaches the listeners, and it may be called only once per binding.
 */
package com.welvano.Mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.R;

public class JishiCertificationActivity_ViewBinding implements Unbinder {
    /**
     * Not null between construction and the first unbind; setting it to null is how a second
     * unbind is detected.
     */
    private JishiCertificationActivity target;

    /**
     * The two clickable views are kept here only so that unbind can remove their listeners.
     */
    private View view2131297336;
    private View view2131296394;

    /**
     * Searches the whole window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    public JishiCertificationActivity_ViewBinding(JishiCertificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public JishiCertificationActivity_ViewBinding(final JishiCertificationActivity target, View source) {
        this.target = target;

        View view;
        // If a view with this id is missing, or has a different type, Butter Knife throws an
        // exception naming the field in the description string.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.etJishiname = Utils.findRequiredViewAsType(source, R.id.et_jishiName, "field 'etJishiname'", EditText.class);
        target.radioGroupSex = Utils.findRequiredViewAsType(source, R.id.radioGroup_sex, "field 'radioGroupSex'", RadioGroup.class);
        target.radioNan = Utils.findRequiredViewAsType(source, R.id.radio_nan, "field 'radioNan'", RadioButton.class);
        target.radioNv = Utils.findRequiredViewAsType(source, R.id.radio_nv, "field 'radioNv'", RadioButton.class);
        target.etJishiMobile = Utils.findRequiredViewAsType(source, R.id.et_jishiMobile, "field 'etJishiMobile'", EditText.class);
        target.etJishiNianxian = Utils.findRequiredViewAsType(source, R.id.et_jishiNianxian, "field 'etJishiNianxian'", EditText.class);
        target.radioGroupJianqua = Utils.findRequiredViewAsType(source, R.id.radioGroup_jianqua, "field 'radioGroupJianqua'", RadioGroup.class);
        target.radioQuanzhi = Utils.findRequiredViewAsType(source, R.id.radio_quanzhi, "field 'radioQuanzhi'", RadioButton.class);
        target.radioJianzhi = Utils.findRequiredViewAsType(source, R.id.radio_jianzhi, "field 'radioJianzhi'", RadioButton.class);
        target.etJishiJianli = Utils.findRequiredViewAsType(source, R.id.et_jishiJianli, "field 'etJishiJianli'", EditText.class);
        // The lookup and the cast are separate because this view also gets a listener; the
        // description names both the field and the method so a failure points at either one.
        view = Utils.findRequiredView(source, R.id.iv_shop_businessLicencePic, "field 'ivShopBusinessLicencePic' and method 'onViewClicked'");
        target.ivShopBusinessLicencePic = Utils.castView(view, R.id.iv_shop_businessLicencePic, "field 'ivShopBusinessLicencePic'", ImageView.class);
        view2131297336 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still pending, so quick double taps reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etJishiAge = Utils.findRequiredViewAsType(source, R.id.et_jishiAge, "field 'etJishiAge'", EditText.class);
        // The commit button uses the same handler as the licence image; onViewClicked tells them
        // apart by view id.
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", TextView.class);
        view2131296394 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        JishiCertificationActivity target = this.target;
        // Calling unbind a second time fails here instead of silently dereferencing cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.etJishiname = null;
        target.radioGroupSex = null;
        target.radioNan = null;
        target.radioNv = null;
        target.etJishiMobile = null;
        target.etJishiNianxian = null;
        target.radioGroupJianqua = null;
        target.radioQuanzhi = null;
        target.radioJianzhi = null;
        target.etJishiJianli = null;
        target.ivShopBusinessLicencePic = null;
        target.etJishiAge = null;
        target.btnCommit = null;

        // Removing the listeners ends the views' references to the target activity through the
        // anonymous listener classes.
        view2131297336.setOnClickListener(null);
        view2131297336 = null;
        view2131296394.setOnClickListener(null);
        view2131296394 = null;
    }
}
