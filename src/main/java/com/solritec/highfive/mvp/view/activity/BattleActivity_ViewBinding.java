/*
 * Adds the word and read battle button clicks to the bindings of HfBaseActivity_ViewBinding,
 * sending both to BattleActivity.onClick through debouncing listeners.
 */
package com.solritec.highfive.mvp.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solritec.highfive.R;

public class BattleActivity_ViewBinding extends HfBaseActivity_ViewBinding {
  private BattleActivity target;

  private View viewBtnWordBattle;

  private View viewBtnReadBattle;

  public BattleActivity_ViewBinding(final BattleActivity target, View source) {
    // The parent binds its shared views before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_word_battle, "method 'onClick'");
    viewBtnWordBattle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_read_battle, "method 'onClick'");
    viewBtnReadBattle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here, before reaching the parent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBtnWordBattle.setOnClickListener(null);
    viewBtnWordBattle = null;
    viewBtnReadBattle.setOnClickListener(null);
    viewBtnReadBattle = null;

    // Parent cleanup runs last, after this class has removed its own listeners.
    super.unbind();
  }
}
