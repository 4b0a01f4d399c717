/*
 * Binds the certification form's views onto its activity after the base bindings, and releases
 * them on unbind. The constructor resolves three text inputs, two row containers, two labels and a
 * finish button by id. Each lookup is required, so a layout that lacks any of these ids fails when
 * binding runs instead of leaving a null field behind.
 */
package com.xy.zs.xingye.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class CertificationMsgActivity_ViewBinding<T extends CertificationMsgActivity> extends BaseActivity2_ViewBinding<T> {

    public CertificationMsgActivity_ViewBinding(T target, Finder finder, Object source) {
        // The base constructor runs first, so the shared title-bar views are bound before this
        // class adds its own.
        super(target, finder, source);

        target.et_name = finder.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_com = finder.findRequiredViewAsType(source, R.id.et_com, "field 'et_com'", EditText.class);
        target.rl_post = finder.findRequiredViewAsType(source, R.id.rl_post, "field 'rl_post'", RelativeLayout.class);
        target.tv_post = finder.findRequiredViewAsType(source, R.id.tv_post, "field 'tv_post'", TextView.class);
        target.tv_job = finder.findRequiredViewAsType(source, R.id.tv_job, "field 'tv_job'", TextView.class);
        target.rl_job = finder.findRequiredViewAsType(source, R.id.rl_job, "field 'rl_job'", RelativeLayout.class);
        target.bt_finish = finder.findRequiredViewAsType(source, R.id.bt_finish, "field 'bt_finish'", Button.class);
    }

    @Override
    public void unbind() {
        // Target is held in a local before super.unbind so these fields can still be cleared after
        // the base class has unbound.
        T target = this.target;

        super.unbind();

        target.et_name = null;
        target.et_phone = null;
        target.et_com = null;
        target.rl_post = null;
        target.tv_post = null;
        target.tv_job = null;
        target.rl_job = null;
        target.bt_finish = null;
    }
}
