/*
 * Wires the password-login screen's views to LoginPwdActivity. The constructor looks up each view
 * in source and stores four of them in the activity's fields. It routes clicks from four views to
 * the activity's single onClick and resolves two colors into int fields. unbind reverses that
 * work: it nulls the activity fields and detaches every listener, and it may run only once per
 * binding.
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
import com.solritec.highfive.mvp.view.widget.LoginBgLayout;

public class LoginPwdActivity_ViewBinding implements Unbinder {
  private LoginPwdActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener. Back and help are not
   * stored on the activity, so these fields are the only handles to those two views.
   */
  private View viewBtnNext;

  private View viewTvForgetPwd;

  private View viewIvBack;

  private View viewIvHelp;

  public LoginPwdActivity_ViewBinding(final LoginPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    viewBtnNext = view;
    // All four clickable views share target.onClick, which must branch on v.getId(). The
    // debouncing listener drops a second tap that arrives right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'mTvForgetPwd' and method 'onClick'");
    target.mTvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'mTvForgetPwd'", TextView.class);
    viewTvForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLbl = Utils.findRequiredViewAsType(source, R.id.lbl_login, "field 'mLbl'", LoginBgLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_help, "method 'onClick'");
    viewIvHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // Both colors come from the root view's context. They are plain ints, so unbind has nothing to
    // clear for them.
    Context context = source.getContext();
    target.mColorGray = ContextCompat.getColor(context, R.color.black2_tran_33);
    target.mColorBlack = ContextCompat.getColor(context, R.color.black2);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the activity's fields can still be cleared after
    // this.target is nulled. A second unbind call hits the null check and throws.
    LoginPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnNext = null;
    target.mEtPwd = null;
    target.mTvForgetPwd = null;
    target.mLbl = null;

    // Removing the listeners stops the views from holding anonymous classes that capture the
    // activity.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewTvForgetPwd.setOnClickListener(null);
    viewTvForgetPwd = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvHelp.setOnClickListener(null);
    viewIvHelp = null;
  }
}
