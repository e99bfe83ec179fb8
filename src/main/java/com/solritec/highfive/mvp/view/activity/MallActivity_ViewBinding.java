/*
 * Binds MallActivity's title TextView and WebView and routes the back and close controls to its
 * onClick. It also fills the @BindColor field mColor from resources. unbind nulls the two view
 * fields and detaches both listeners, and a second unbind throws IllegalStateException.
 */
package com.solritec.highfive.mvp.view.activity;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solritec.highfive.R;

public class MallActivity_ViewBinding implements Unbinder {
  private MallActivity target;

  private View viewTvBack;

  private View viewTvClose;

  public MallActivity_ViewBinding(final MallActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // findRequiredViewAsType both looks up and casts the view, throwing if the id is missing or
    // the view has the wrong type.
    target.mWvMall = Utils.findRequiredViewAsType(source, R.id.wv_mall, "field 'mWvMall'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    viewTvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // mColor is resolved inside the binding constructor, which is why MallActivity can use it
    // right after ButterKnife.bind returns.
    Context context = source.getContext();
    target.mColor = ContextCompat.getColor(context, R.color.black_1a);
  }

  @Override
  public void unbind() {
    MallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    // Once mWvMall is null, an onDestroy that runs after unbind skips its WebView teardown block.
    target.mWvMall = null;

    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvClose.setOnClickListener(null);
    viewTvClose = null;
  }
}
