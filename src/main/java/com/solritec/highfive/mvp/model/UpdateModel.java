/*
 * Manages app updates. checkUpdate asks the server, and the UpdateApk table keeps installer
 * records read back by version code. downloadApk fetches an installer with okdownload into the
 * folder from getUpdateApkPath. The task is kept in a field so cancelDownload can stop the one
 * started last.
 */
package com.solritec.highfive.mvp.model;

import com.solritec.highfive.app.App;
import com.solritec.highfive.mvp.model.contract.UpdateContract;
import com.solritec.highfive.mvp.model.db.UpdateApkDao;
import com.solritec.highfive.mvp.model.entity.res.CheckUpdateRes;
import com.solritec.highfive.mvp.model.entity.table.UpdateApk;
import com.solritec.highfive.mvp.model.http.AppApi;
import com.jalletia.devring.DevRing;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;

import java.util.List;

import io.reactivex.Observable;

public class UpdateModel implements UpdateContract {

    /**
     * Null until the first downloadApk call, and replaced on every later one.
     */
    private DownloadTask downloadTask;

    @Override
    public Observable checkUpdate() {
        return DevRing.j().a(AppApi.class).checkUpdate();
    }

    @Override
    public UpdateApk getLatestUpdateApk() {
        // Rows are sorted by VersionCode descending, so index 0 is the record with the highest
        // version code.
        List<UpdateApk> list = ((com.jalletia.devring.d.a_2) DevRing.a(UpdateApk.class)).queryBuilder()
                .orderDesc(UpdateApkDao.Properties.VersionCode).list();
        return com.jalletia.devring.g.b.a(list)?null:list.get(0);
    }

    @Override
    public List<UpdateApk> getUpdateApks() {
        List<UpdateApk> list = ((com.jalletia.devring.d.a_2) DevRing.a(UpdateApk.class)).queryBuilder()
                .orderDesc(UpdateApkDao.Properties.VersionCode).list();
        return com.jalletia.devring.g.b.a(list)?null:list;
    }

    @Override
    public void saveUpdateApk(UpdateApk updateApk) {
        ((com.jalletia.devring.d.a_2) DevRing.a(UpdateApk.class)).insertOrReplaceOne(updateApk);
    }

    @Override
    public void clearUpdateApks() {
        ((com.jalletia.devring.d.a_2) DevRing.a(UpdateApk.class)).deleteAll();
    }

    @Override
    public void downloadApk(final CheckUpdateRes res, final com.liulishuo.okdownload.core.listener.DownloadListener1 listener) {
        // Progress callbacks arrive at most every 500 ms, and a file that is already fully
        // downloaded is fetched again rather than skipped.
        downloadTask = new DownloadTask.Builder(res.getAppUrl(),
                App.appComponent.getAppConfigHelper().getUpdateApkPath(),
                res.getFileName())
                .setMinIntervalMillisCallbackProcess(500)
                .setPassIfAlreadyCompleted(false)
                .build();
        com.liulishuo.okdownload.core.breakpoint.BreakpointInfo info = StatusUtil.getCurrentInfo(downloadTask);
        // When earlier partial progress exists, the listener gets it at once, for example 4 MB of
        // 10 MB, before the task is queued.
        if (info != null) {
            listener.progress(downloadTask, info.getTotalOffset(),info.getTotalLength());
        }
        downloadTask.enqueue(listener);
    }

    @Override
    public void cancelDownload() {
        if(downloadTask!=null)
            downloadTask.cancel();
    }
}
