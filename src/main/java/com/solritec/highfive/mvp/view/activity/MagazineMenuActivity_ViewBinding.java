/*
 * Extends the base binding. super binds the views declared by HfBaseActivity, and then this class
 * binds mTvActivity and the three menu entries to MagazineMenuActivity.onClick. unbind clears this
 * class's own field and listeners first and calls super.unbind last.
 */
package com.solritec.highfive.mvp.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solritec.highfive.R;
import com.ruffian.library.RTextView;

public class MagazineMenuActivity_ViewBinding extends HfBaseActivity_ViewBinding {
  private MagazineMenuActivity target;

  private View viewTvStory;

  private View viewTvActivity;

  private View viewTvGame;

  public MagazineMenuActivity_ViewBinding(final MagazineMenuActivity target, View source) {
    // The base binding reads its views from the same source view before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // tv_activity is both a field and a click target, so a single lookup serves both roles.
    // castView throws if that view is not an RTextView.
    view = Utils.findRequiredView(source, R.id.tv_activity, "field 'mTvActivity' and method 'onClick'");
    target.mTvActivity = Utils.castView(view, R.id.tv_activity, "field 'mTvActivity'", RTextView.class);
    viewTvActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_story, "method 'onClick'");
    viewTvStory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_game, "method 'onClick'");
    viewTvGame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MagazineMenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvActivity = null;

    viewTvActivity.setOnClickListener(null);
    viewTvActivity = null;
    viewTvStory.setOnClickListener(null);
    viewTvStory = null;
    viewTvGame.setOnClickListener(null);
    viewTvGame = null;

    // The base bindings are released only after this class has cleared its own references.
    super.unbind();
  }
}
