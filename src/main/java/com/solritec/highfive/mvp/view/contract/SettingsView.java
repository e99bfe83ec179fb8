/*
 * Reports error text, or tells the view that saving has finished.
 */
package com.solritec.highfive.mvp.view.contract;

import com.solritec.highfive.mvp.view.contract.base.BaseView;

public interface SettingsView extends BaseView {
    void showError(String message);

    void onSaveFinished();
}
