/*
 * Connects ChangePhoneActivity's annotated fields, its click handler and its two colors to the
 * views in source, and undoes this in unbind. Three views are stored in fields and also forward
 * clicks to onClick. The back image only forwards clicks, so it is held here in viewIvBack and not
 * on the activity. This class has no parent binding, so unbind ends without a super call, and a
 * second unbind throws IllegalStateException.
 */
package com.solritec.highfive.mvp.view.activity;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solritec.highfive.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
    private ChangePhoneActivity target;

    private View viewTvCountryCode;
    private View viewBtnVerify;
    private View viewBtnSubmit;
    private View viewIvBack;

    public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target, View source) {
        this.target = target;

        View view;
        // The country code text is both a field and a click target, so the lookup is split into a
        // find and a cast.
        view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'mTvCountryCode' and method 'onClick'");
        target.mTvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'mTvCountryCode'", TextView.class);
        viewTvCountryCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The EditTexts get no listener here; the activity adds their TextWatcher itself in
        // initListeners.
        target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
        target.mEtVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'mEtVerify'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_verify, "field 'mBtnVerify' and method 'onClick'");
        target.mBtnVerify = Utils.castView(view, R.id.btn_verify, "field 'mBtnVerify'", Button.class);
        viewBtnVerify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // No field is set for the back image; onClick recognises it by R.id.iv_back alone.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // These fill the @BindColor ints that the activity uses to gray out or enable the submit
        // button.
        Context context = source.getContext();
        target.mColorGray = ContextCompat.getColor(context, R.color.black2_tran_33);
        target.mColorBlack = ContextCompat.getColor(context, R.color.black2);
    }

    @Override
    public void unbind() {
        ChangePhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The TextWatchers added by the activity are not removed here; only the references are
        // cleared.
        target.mTvCountryCode = null;
        target.mEtAccount = null;
        target.mEtVerify = null;
        target.mBtnVerify = null;
        target.mBtnSubmit = null;

        // Removing the listeners breaks the link from each view back to the activity through the
        // anonymous listener classes.
        viewTvCountryCode.setOnClickListener(null);
        viewTvCountryCode = null;
        viewBtnVerify.setOnClickListener(null);
        viewBtnVerify = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
