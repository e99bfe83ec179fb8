/*
 * Connects AddChildActivity's annotated fields to the views found in source and sends clicks on
 * the avatar, next, back and birthday views to its onClick, each through a debouncing listener. It
 * also fills the two colours and the birthday hint string from resources. unbind reverses this: it
 * nulls the fields and removes the four listeners, and it can run only once.
 */
package com.solritec.highfive.mvp.view.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solritec.highfive.R;

public class AddChildActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; null after unbind.
   */
  private AddChildActivity target;

  /**
   * These view references exist only so unbind can remove their listeners; back and birthday have
   * no field on the activity.
   */
  private View viewIvAvatar;

  private View viewBtnNext;

  private View viewIvBack;

  private View viewLlBirthday;

  public AddChildActivity_ViewBinding(final AddChildActivity target, View source) {
    this.target = target;

    View view;
    // A view missing from source, or of another class, fails here rather than later as a null or
    // cast error.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    // A single lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onClick'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    viewIvAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'mRgSex'", RadioGroup.class);
    target.mRbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'mRbMale'", RadioButton.class);
    target.mRbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'mRbFemale'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onClick'");
    viewLlBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // Colours are resolved through ContextCompat so the lookup also works on older platform
    // versions.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mColorGray = ContextCompat.getColor(context, R.color.black2_tran_33);
    target.mColorBlack = ContextCompat.getColor(context, R.color.black2);
    target.mStrHintBirthday = res.getString(R.string.hint_birthday);
  }

  @Override
  public void unbind() {
    AddChildActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; the local copy still lets the lines below null the activity's fields.
    this.target = null;

    target.mEtName = null;
    target.mTvBirthday = null;
    target.mIvAvatar = null;
    target.mBtnNext = null;
    target.mRgSex = null;
    target.mRbMale = null;
    target.mRbFemale = null;

    // Removing the listeners stops these views from calling onClick on the unbound activity.
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlBirthday.setOnClickListener(null);
    viewLlBirthday = null;
  }
}
