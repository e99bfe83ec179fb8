/*
 * Connects BattleResultDialog's avatar, tip and confirm fields to views in a layout, and unbind
 * nulls them again, at most once.
 */
package com.solritec.highfive.mvp.view.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solritec.highfive.R;

public class BattleResultDialog_ViewBinding implements Unbinder {
  private BattleResultDialog target;

  public BattleResultDialog_ViewBinding(BattleResultDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    BattleResultDialog target = this.target;
    // Guards against unbinding twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvTip = null;
    target.mBtnConfirm = null;
  }
}
