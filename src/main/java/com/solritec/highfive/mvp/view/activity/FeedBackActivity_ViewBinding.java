/*
 * Binds FeedBackActivity's feedback list, input box and submit button to the layout, sends submit
 * clicks to the activity's onClick, and resolves two colors into int fields. The base binding
 * binds the superclass's views first. unbind() clears this class's fields and listener, then calls
 * the base unbind, and it may run only once.
 */
package com.solritec.highfive.mvp.view.activity;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solritec.highfive.R;

public class FeedBackActivity_ViewBinding extends HfBaseActivity_ViewBinding {
    private FeedBackActivity target;

    private View viewSubmit;

    public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRvFeedback = Utils.findRequiredViewAsType(source, R.id.rv_feedback, "field 'mRvFeedback'", RecyclerView.class);
        target.mEtFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'mEtFeedback'", EditText.class);
        View view;
        // One lookup feeds both the field and the click listener. The description string goes into
        // the exception thrown when btn_submit is missing from the layout.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        viewSubmit = view;
        // ButterKnife's debouncing listener drops a second click that comes before the first one
        // is handled, so onClick does not fire twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Colors are read once, at bind time, from the view's context. They are plain ints, so
        // unbind() does not reset them.
        Context context = source.getContext();
        target.mColorGray = ContextCompat.getColor(context, R.color.black2_tran_33);
        target.mColorBlack = ContextCompat.getColor(context, R.color.black2);
    }

    @Override
    public void unbind() {
        FeedBackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvFeedback = null;
        target.mEtFeedback = null;
        target.mBtnSubmit = null;

        viewSubmit.setOnClickListener(null);
        viewSubmit = null;

        super.unbind();
    }
}
