/*
 * Binds SubMagazineListActivity's sub-magazine RecyclerView on top of the base activity binding
 * and clears it again in unbind.
 */
package com.solritec.highfive.mvp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.solritec.highfive.R;

public class SubMagazineListActivity_ViewBinding extends HfBaseActivity_ViewBinding {
    private SubMagazineListActivity activity;

    public SubMagazineListActivity_ViewBinding(SubMagazineListActivity activity, View source) {
        super(activity, source);

        this.activity = activity;

        // Fields
        activity.mRvSubMagazine = Utils.findRequiredViewAsType(source, R.id.rv_sub_magazine, "field 'mRvSubMagazine'",
                RecyclerView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws IllegalStateException; this field is nulled before the base class
        // unbinds its own fields.
        SubMagazineListActivity activity = this.activity;
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.activity = null;

        // Fields
        activity.mRvSubMagazine = null;

        super.unbind();
    }
}
