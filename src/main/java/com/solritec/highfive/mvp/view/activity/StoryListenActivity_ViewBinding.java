/*
 * Binds StoryListenActivity's pager and book-bottom image and routes clicks on iv_right to its
 * no-argument onClick, all on top of the inherited base binding. unbind clears these fields and
 * detaches the listener before calling the base unbind.
 */
package com.solritec.highfive.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solritec.highfive.R;
import com.solritec.highfive.mvp.view.widget.FlipViewPager;

public class StoryListenActivity_ViewBinding extends HfBaseActivity_ViewBinding {
  private StoryListenActivity target;

  private View viewRight;

  public StoryListenActivity_ViewBinding(StoryListenActivity target, View source) {
    // The base binding runs first, so inherited views are bound before this class's fields.
    super(target, source);

    this.target = target;

    View view;
    target.mFvpListen = Utils.findRequiredViewAsType(source, R.id.fvp_listen, "field 'mFvpListen'", FlipViewPager.class);
    target.mIvBookBottom = Utils.findRequiredViewAsType(source, R.id.iv_book_bottom, "field 'mIvBookBottom'", ImageView.class);
    // iv_right gets only a click listener here; the view is kept in viewRight so unbind can detach
    // it.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClick takes no view, so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    StoryListenActivity target = this.target;
    // Nulling this.target makes a second unbind throw above instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFvpListen = null;
    target.mIvBookBottom = null;

    // Detaching drops the listener that holds target before the base unbind runs.
    viewRight.setOnClickListener(null);
    viewRight = null;

    super.unbind();
  }
}
