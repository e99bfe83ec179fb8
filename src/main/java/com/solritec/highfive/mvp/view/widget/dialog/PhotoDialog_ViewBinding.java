/*
 * Looks up PhotoDialog's three buttons by id in a source view and assigns them to its fields;
 * unbind nulls them, and only once.
 */
package com.solritec.highfive.mvp.view.widget.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solritec.highfive.R;

public class PhotoDialog_ViewBinding implements Unbinder {
  private PhotoDialog target;

  public PhotoDialog_ViewBinding(PhotoDialog target, View source) {
    this.target = target;

    // A missing id, or a view that is not a Button, makes findRequiredViewAsType fail with the
    // field named in the message.
    target.mBtnCamera = Utils.findRequiredViewAsType(source, R.id.btn_camera, "field 'mBtnCamera'", Button.class);
    target.mBtnAlbum = Utils.findRequiredViewAsType(source, R.id.btn_album, "field 'mBtnAlbum'", Button.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
  }

  @Override
  public void unbind() {
    PhotoDialog target = this.target;
    // Calling unbind a second time throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnCamera = null;
    target.mBtnAlbum = null;
    target.mBtnCancel = null;
  }
}
