/*
 * Looks up each of the activity's bound views by id through the Finder and assigns it to the
 * matching field, after the base class has bound its own views. unbind sets those same fields back
 * to null, so the activity keeps no references to the views. The field list here must match the
 * @BindView fields in ElectricPayActivity.
 */
package com.xy.zs.xingye.activity.life;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class ElectricPayActivity_ViewBinding<T extends ElectricPayActivity> extends BaseActivity2_ViewBinding<T> {

    public ElectricPayActivity_ViewBinding(T target, Finder finder, Object source) {
        // The base binding runs first, so the shared title views are set before this screen's
        // fields.
        super(target, finder, source);

        // findRequiredViewAsType fails when an id is missing or its view has the wrong type; the
        // quoted field name is used in that failure message.
        target.mRecycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.bt_sure = finder.findRequiredViewAsType(source, R.id.bt_sure, "field 'bt_sure'", Button.class);
        target.tv_input_type = finder.findRequiredViewAsType(source, R.id.tv_input_type, "field 'tv_input_type'", TextView.class);
        target.tv_query = finder.findRequiredViewAsType(source, R.id.tv_query, "field 'tv_query'", TextView.class);
        target.tv_time = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.rl = finder.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.mTvPaymentAccount = finder.findRequiredViewAsType(source, R.id.tv_payment_account, "field 'mTvPaymentAccount'", TextView.class);
        target.mTvResidualElectricity = finder.findRequiredViewAsType(source, R.id.tv_residual_electricity, "field 'mTvResidualElectricity'", TextView.class);
        target.mTvLastLookupTime = finder.findRequiredViewAsType(source, R.id.tv_last_lookup_time, "field 'mTvLastLookupTime'", TextView.class);
        target.mTvRemind = finder.findRequiredViewAsType(source, R.id.tv_remind, "field 'mTvRemind'", TextView.class);
        target.mTvRemarks = finder.findRequiredViewAsType(source, R.id.tv_remarks, "field 'mTvRemarks'", TextView.class);
        target.et_remark = finder.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    }

    @Override
    public void unbind() {
        // The target is held in a local before super.unbind runs, so the clearing below does not
        // depend on the base binding's state.
        ElectricPayActivity target = this.target;

        super.unbind();

        target.mRecycler = null;
        target.bt_sure = null;
        target.tv_input_type = null;
        target.tv_query = null;
        target.tv_time = null;
        target.rl = null;
        target.mTvPaymentAccount = null;
        target.mTvResidualElectricity = null;
        target.mTvLastLookupTime = null;
        target.mTvRemind = null;
        target.mTvRemarks = null;
        target.et_remark = null;
    }

}
