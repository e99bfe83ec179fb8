/*
 * Callbacks for checking and downloading an update: download progress as long current and total
 * values, the end of a check, a forced or an optional update each passed with its File and
 * CheckUpdateRes, the downloaded File, and a Context the presenter can use.
 */
package com.solritec.highfive.mvp.view.contract;

import android.content.Context;

import com.solritec.highfive.mvp.model.entity.res.CheckUpdateRes;
import com.solritec.highfive.mvp.view.contract.base.BaseView;

import java.io.File;

public interface UpdateView extends BaseView {
    void showError3(String message);

    void updateDownloadProgress(long current, long total);

    void onCheckFinished();

    void onUpdateForced(File file, CheckUpdateRes update);

    void onUpdateAvailable(File file, CheckUpdateRes update);

    void onDownloaded(File file);

    Context getContext();

}
