/*
 * Connects HomeActivity's fields and clicks to its layout, then releases them. The constructor
 * looks up each required view from source and assigns it to the activity field. It routes five
 * clickable views to target.onClick through debouncing listeners and reads mBuyTip from resources.
 * unbind clears the same fields and listeners, then calls the base class unbind.
 */
package com.solritec.highfive.mvp.view.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.solritec.highfive.R;
import com.solritec.highfive.mvp.view.widget.magazine.MagazineRecyclerView;

public class HomeActivity_ViewBinding extends HfBaseActivity_ViewBinding {
  /**
   * Set to null in unbind, which marks the bindings as cleared.
   */
  private HomeActivity target;

  /**
   * Kept only so that unbind can remove their click listeners.
   */
  private View viewAvatar;
  private View viewCourseSource;
  private View viewTodayStudy;
  private View viewRank;
  private View viewMall;

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mLavBg = Utils.findRequiredViewAsType(source, R.id.lav_bg, "field 'mLavBg'", LottieAnimationView.class);
    target.mRvMagazine = Utils.findRequiredViewAsType(source, R.id.rv_magazine, "field 'mRvMagazine'", MagazineRecyclerView.class);
    // The avatar is both a field and a click source, so the same view is assigned to the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onClick'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    viewAvatar = view;
    // Each click passes through DebouncingOnClickListener before reaching the shared onClick
    // switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mIvPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'mIvPoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_today_study, "method 'onClick'");
    viewTodayStudy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rank, "method 'onClick'");
    viewRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mall, "method 'onClick'");
    viewMall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_course_source, "method 'onClick'");
    viewCourseSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mBuyTip = res.getString(R.string.not_buy_magazine);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second call to unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLavBg = null;
    target.mRvMagazine = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvDate = null;
    target.mIvPoint = null;

    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewTodayStudy.setOnClickListener(null);
    viewTodayStudy = null;
    viewRank.setOnClickListener(null);
    viewRank = null;
    viewMall.setOnClickListener(null);
    viewMall = null;
    viewCourseSource.setOnClickListener(null);
    viewCourseSource = null;

    // The parent bindings are released only after this class has cleared its own.
    super.unbind();
  }
}
