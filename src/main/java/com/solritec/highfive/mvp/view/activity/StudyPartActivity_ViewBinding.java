/*
 * Binds StudyPartActivity's step menu RecyclerView on top of the base activity binding and clears
 * it again in unbind.
 */
package com.solritec.highfive.mvp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.solritec.highfive.R;

public class StudyPartActivity_ViewBinding extends HfBaseActivity_ViewBinding {
    private StudyPartActivity activity;

    public StudyPartActivity_ViewBinding(StudyPartActivity activity, View source) {
        super(activity, source);

        this.activity = activity;

        // Fields
        activity.mRvStoryMenu = Utils.findRequiredViewAsType(source, R.id.rv_story_menu, "field 'mRvStoryMenu'",
                RecyclerView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws IllegalStateException; this field is nulled before the base class
        // unbinds its own fields.
        StudyPartActivity activity = this.activity;
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.activity = null;

        // Fields
        activity.mRvStoryMenu = null;

        super.unbind();
    }
}
