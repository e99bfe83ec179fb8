/*
 * Connects an ActiveActivity to its layout. The constructor stores the country-code text, the
 * three input fields and both buttons in the activity's fields, sends taps on four views to its
 * onClick and reads two colors. unbind() undoes this exactly once.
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

public class ActiveActivity_ViewBinding implements Unbinder {
  private ActiveActivity target;

  /**
   * The four clickable views are held only so unbind() can remove their listeners.
   */
  private View viewCountryCode;

  private View viewVerify;

  private View viewSubmit;

  private View viewBack;

  public ActiveActivity_ViewBinding(final ActiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks this id, so a removed
    // id breaks binding at once instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'mTvCountryCode' and method 'onClick'");
    target.mTvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'mTvCountryCode'", TextView.class);
    viewCountryCode = view;
    // The debouncing listener drops a tap that arrives before the previous one is handled, so a
    // double tap calls onClick once. Each listener passes the tapped view, which is how onClick
    // can tell the four apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'mEtVerify'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_verify, "field 'mBtnVerify' and method 'onClick'");
    target.mBtnVerify = Utils.castView(view, R.id.btn_verify, "field 'mBtnVerify'", Button.class);
    viewVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back icon gets no field in the activity, only the click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    Context context = source.getContext();
    target.mColorGray = ContextCompat.getColor(context, R.color.black2_tran_33);
    target.mColorBlack = ContextCompat.getColor(context, R.color.black2);
  }

  @Override
  public void unbind() {
    ActiveActivity target = this.target;
    // A second unbind() finds target null and throws, so unbind must run once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCountryCode = null;
    target.mEtAccount = null;
    target.mEtVerify = null;
    target.mEtPwd = null;
    target.mBtnVerify = null;
    target.mBtnSubmit = null;

    // Removing the listeners stops the views from holding handlers that capture the activity.
    viewCountryCode.setOnClickListener(null);
    viewCountryCode = null;
    viewVerify.setOnClickListener(null);
    viewVerify = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
