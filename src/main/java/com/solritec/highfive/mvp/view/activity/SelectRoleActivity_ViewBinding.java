/*
 * Connects SelectRoleActivity's views to its fields and click handler, and undoes that on unbind.
 * The constructor finds nine views by id inside source and casts the eight that back fields. Each
 * of the nine gets a DebouncingOnClickListener that forwards the view to target.onClick, and each
 * is also kept in a private field here. It resolves the black2 color once. unbind clears the
 * target's view fields, detaches every listener and may run only once.
 */
package com.solritec.highfive.mvp.view.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solritec.highfive.R;

public class SelectRoleActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how a second unbind is detected.
   */
  private SelectRoleActivity target;

  /**
   * Each clicked view is kept here as well as on the target, so unbind can still detach its
   * listener after the target's fields are cleared.
   */
  private View viewMom;

  private View viewDad;

  private View viewYeye;

  private View viewNainai;

  private View viewWaigong;

  private View viewWaipo;

  private View viewOther;

  private View viewNext;

  private View viewBack;

  public SelectRoleActivity_ViewBinding(SelectRoleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_mom, "field 'mIvMom' and method 'onClick'");
    target.mIvMom = Utils.castView(view, R.id.iv_mom, "field 'mIvMom'", ImageView.class);
    viewMom = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely, then
    // passes the view on. target.onClick tells the views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dad, "field 'mIvDad' and method 'onClick'");
    target.mIvDad = Utils.castView(view, R.id.iv_dad, "field 'mIvDad'", ImageView.class);
    viewDad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yeye, "field 'mIvYeye' and method 'onClick'");
    target.mIvYeye = Utils.castView(view, R.id.iv_yeye, "field 'mIvYeye'", ImageView.class);
    viewYeye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nainai, "field 'mIvNainai' and method 'onClick'");
    target.mIvNainai = Utils.castView(view, R.id.iv_nainai, "field 'mIvNainai'", ImageView.class);
    viewNainai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_waigong, "field 'mIvWaigong' and method 'onClick'");
    target.mIvWaigong = Utils.castView(view, R.id.iv_waigong, "field 'mIvWaigong'", ImageView.class);
    viewWaigong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_waipo, "field 'mIvWaipo' and method 'onClick'");
    target.mIvWaipo = Utils.castView(view, R.id.iv_waipo, "field 'mIvWaipo'", ImageView.class);
    viewWaipo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_other, "field 'mIvOther' and method 'onClick'");
    target.mIvOther = Utils.castView(view, R.id.iv_other, "field 'mIvOther'", ImageView.class);
    viewOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    // The next button is cast to Button rather than ImageView, since the activity changes its text
    // and text color.
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Back has no field on the activity and only a click handler, so the view is kept only in
    // viewBack.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // The color is resolved from source's context once, at bind time, and stored as a plain int.
    target.mColorBlack = ContextCompat.getColor(source.getContext(), R.color.black2);
  }

  @Override
  public void unbind() {
    // A local copy is needed because this.target is nulled before the target's fields are cleared.
    SelectRoleActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; mColorBlack is a primitive and is left as it is.
    target.mIvMom = null;
    target.mIvDad = null;
    target.mIvYeye = null;
    target.mIvNainai = null;
    target.mIvWaigong = null;
    target.mIvWaipo = null;
    target.mIvOther = null;
    target.mBtnNext = null;

    // Removing each listener drops the anonymous classes that hold target, so the views no longer
    // reach the activity.
    viewMom.setOnClickListener(null);
    viewMom = null;
    viewDad.setOnClickListener(null);
    viewDad = null;
    viewYeye.setOnClickListener(null);
    viewYeye = null;
    viewNainai.setOnClickListener(null);
    viewNainai = null;
    viewWaigong.setOnClickListener(null);
    viewWaigong = null;
    viewWaipo.setOnClickListener(null);
    viewWaipo = null;
    viewOther.setOnClickListener(null);
    viewOther = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
