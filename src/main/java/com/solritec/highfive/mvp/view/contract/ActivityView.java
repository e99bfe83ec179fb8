/*
 * Lets a presenter reach the Android Activity behind the view.
 */
package com.solritec.highfive.mvp.view.contract;

import android.app.Activity;

import com.solritec.highfive.mvp.view.contract.base.BaseView;

public interface ActivityView extends BaseView {

    Activity getActivity();
}
