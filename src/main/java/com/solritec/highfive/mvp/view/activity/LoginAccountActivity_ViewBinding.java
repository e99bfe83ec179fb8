/*
 * Binds LoginAccountActivity's Next button, account field, country label and two colors from the
 * inflated layout. Clicks on btn_next, tv_country_code and iv_help go to target.onClick, and a
 * long press on iv_logo goes to changeUrl. Each view with a listener is kept in its own field so
 * unbind can detach it, and unbind throws if called a second time.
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

public class LoginAccountActivity_ViewBinding implements Unbinder {
  private LoginAccountActivity target;

  private View nextClickView;
  private View countryClickView;
  private View helpClickView;
  private View logoLongClickView;

  public LoginAccountActivity_ViewBinding(LoginAccountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'mTvCountryCode' and method 'onClick'");
    target.mTvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'mTvCountryCode'", TextView.class);
    countryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_help, "method 'onClick'");
    helpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The long-press listener is not debounced, and changeUrl's result is returned unchanged, so
    // its true value tells Android the press was consumed.
    view = Utils.findRequiredView(source, R.id.iv_logo, "method 'changeUrl'");
    logoLongClickView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.changeUrl();
      }
    });

    // Both colors are stored before the constructor returns, so the activity can use them as plain
    // ints.
    Context context = source.getContext();
    target.mColorGray = ContextCompat.getColor(context, R.color.black2_tran_33);
    target.mColorBlack = ContextCompat.getColor(context, R.color.black2);
  }

  @Override
  public void unbind() {
    LoginAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With no parent binding, clearing these fields and listeners is the whole teardown.
    this.target = null;

    target.mBtnNext = null;
    target.mEtAccount = null;
    target.mTvCountryCode = null;

    nextClickView.setOnClickListener(null);
    nextClickView = null;
    countryClickView.setOnClickListener(null);
    countryClickView = null;
    helpClickView.setOnClickListener(null);
    helpClickView = null;
    // The logo holds a long-click listener, not a click listener, so that is the one removed to
    // release the captured target.
    logoLongClickView.setOnLongClickListener(null);
    logoLongClickView = null;
  }
}
