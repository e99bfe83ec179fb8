/*
 * Attaches Butter Knife click handlers for the entry screen. Four views found in source all
 * forward their clicks to LoginRegisterActivity.onClick, and no activity fields are assigned. The
 * view references are held only so unbind can detach the listeners, and unbind throws if it is
 * called a second time.
 */
package com.solritec.highfive.mvp.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solritec.highfive.R;

public class LoginRegisterActivity_ViewBinding implements Unbinder {
  private LoginRegisterActivity target;

  private View viewBtnLogin;

  private View viewBtnRegister;

  private View viewXieyi;

  private View viewZhengce;

  public LoginRegisterActivity_ViewBinding(final LoginRegisterActivity target, View source) {
    this.target = target;

    View view;
    // This throws if btn_login is missing, so the layout must contain all four ids for binding to
    // succeed.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    viewBtnLogin = view;
    // The listener captures the constructor's final target parameter, not the field. Nulling the
    // field in unbind therefore does not release the activity; removing the listener does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi, "method 'onClick'");
    viewXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhengce, "method 'onClick'");
    viewZhengce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // No local copy of target is taken because this binding assigns no activity fields that would
    // need clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewXieyi.setOnClickListener(null);
    viewXieyi = null;
    viewZhengce.setOnClickListener(null);
    viewZhengce = null;
  }
}
