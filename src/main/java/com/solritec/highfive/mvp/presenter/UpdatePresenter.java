/*
 * Checks the server for a newer app version, downloads the APK through the model, keeps a record
 * of downloaded packages and starts the system installer. checkUpdate compares the installed
 * version code with the server's. For type 1 or 2 it calls onUpdateAvailable or onUpdateForced,
 * and passes a file downloaded earlier when one for a new enough version is still on disk.
 * installApk and onInstallPermissionResult depend on apkFile and updateType, so a check, a cached
 * file or a finished download must come first. detachView cancels any running download.
 */
package com.solritec.highfive.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.solritec.highfive.app.App;
import com.solritec.highfive.mvp.model.entity.res.CheckUpdateRes;
import com.solritec.highfive.mvp.model.entity.res.HttpResult;
import com.solritec.highfive.mvp.model.entity.table.UpdateApk;
import com.solritec.highfive.mvp.model.http.observer.TokenExpiryObserver;
import com.solritec.highfive.mvp.model.imodel.UpdateModel;
import com.solritec.highfive.mvp.presenter.base.BasePresenter;
import com.solritec.highfive.mvp.view.contract.UpdateView;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.jalletia.devring.http.support.throwable.HttpThrowable;

import java.io.File;
import java.util.List;

public class UpdatePresenter extends BasePresenter<UpdateView, UpdateModel> {

    /**
     * The package to install. It is set when checkUpdate finds a usable cached file or when a
     * download completes with a view attached. installApk does nothing while it is null.
     */
    File apkFile;
    /**
     * Stays 0 until a check returns status 1. installApk and onInstallPermissionResult read it to
     * decide whether to make the extra call used for forced updates.
     */
    int updateType = 0; //1-普通升级， 2-强制升级

    public UpdatePresenter(UpdateView view, UpdateModel model) {
        super(view, model);
    }

    public void checkUpdate() {
        com.jalletia.devring.a_2.j().a(
                model.checkUpdate(),
                new TokenExpiryObserver<HttpResult<CheckUpdateRes>>() {

                    @Override
                    public void onResult(HttpResult<CheckUpdateRes> checkUpdateRes) {
                        if (null != view) {
                            if (checkUpdateRes.getStatus() == 1) {
                                UpdateApk updateApk = model.getLatestUpdateApk();
                                CheckUpdateRes envelope = checkUpdateRes.getBody();
                                // Integer.valueOf throws NumberFormatException when the server's
                                // version string is null or not numeric.
                                int code = App.appComponent.getAppConfigHelper().getVersionCode();
                                int versionCode = Integer.valueOf(envelope.getVersionCode());
                                int type = envelope.getType();
                                // updateType is stored before the version comparison, so a reply
                                // for an equal or older version still changes it.
                                updateType = type;
                                // Example: installed code 12, server code 15, type 1. A cached
                                // record with code 15 whose file exists gives
                                // onUpdateAvailable(file, envelope). A record with code 14, or a
                                // missing file, gives onUpdateAvailable(null, envelope).
                                if (code < versionCode) {
                                    if (type == 1) {
                                        if (updateApk != null && updateApk.getVersionCode() >= versionCode && new File(updateApk.getApkPath()).exists()) {
                                            apkFile = new File(updateApk.getApkPath());
                                            view.onUpdateAvailable(apkFile, envelope);
                                        } else {
                                            view.onUpdateAvailable(null, envelope);
                                        }
                                    } else if (type == 2) {
                                        if (updateApk != null && updateApk.getVersionCode() >= versionCode && new File(updateApk.getApkPath()).exists()) {
                                            apkFile = new File(updateApk.getApkPath());
                                            view.onUpdateForced(apkFile, envelope);
                                        } else {
                                            view.onUpdateForced(null, envelope);
                                        }
                                    } else if (type == 0) {
                                        view.onCheckFinished();
                                    }
                                } else {
                                    view.onCheckFinished();
                                }
                            } else {
                                // A non-1 status and a thrown error both go to showError3, not
                                // showError.
                                view.showError3(checkUpdateRes.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onGeneralError(HttpThrowable throwable) {
                        if (null != view) {
                            view.showError3(throwable.message);
                        }
                    }

                },
                com.jalletia.devring.g.j.a(view));
    }

    /**
     * Of the listener callbacks, only progress and taskEnd act. Start, retry and connection events
     * are ignored.
     */
    public void startDownload(final CheckUpdateRes updateRes) {
        model.downloadApk(
                updateRes,
                new com.liulishuo.okdownload.core.listener.DownloadListener1() {

                    @Override
                    public void taskStart(com.liulishuo.okdownload.DownloadTask task, com.liulishuo.okdownload.core.listener.assist.Listener1Assist.Listener1Model info) {

                    }

                    @Override
                    public void retry(com.liulishuo.okdownload.DownloadTask task, ResumeFailedCause cause) {

                    }

                    @Override
                    public void connected(com.liulishuo.okdownload.DownloadTask task, int blockIndex, long currentBlockOffset, long blockSpeed) {

                    }

                    @Override
                    public void progress(com.liulishuo.okdownload.DownloadTask task, long currentOffset, long totalLength) {
                        if (null != view) {
                            // The raw byte offset and total length are passed through, so the view
                            // works out the percentage itself.
                            view.updateDownloadProgress(currentOffset, totalLength);
                        }
                    }

                    @Override
                    public void taskEnd(com.liulishuo.okdownload.DownloadTask task, EndCause cause, Exception realCause, com.liulishuo.okdownload.core.listener.assist.Listener1Assist.Listener1Model model) {
                        // Only a COMPLETED end records and offers the file. Any other cause
                        // reports null to the view and leaves the stored packages as they were.
                        if (cause == EndCause.COMPLETED) {
                            //清空原有包, 保存新包路径
                            List<UpdateApk> updateApks = UpdatePresenter.this.model.getUpdateApks();
                            if (updateApks != null) {
                                for (UpdateApk updateApk : updateApks) {
                                    File file = new File(updateApk.getApkPath());
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                }
                            }
                            // Records are cleared after the old files are deleted and before the
                            // new record is saved, so only the new package remains recorded.
                            UpdatePresenter.this.model.clearUpdateApks();
                            // Long.valueOf throws NumberFormatException for a non-numeric version
                            // string, so the record would not be saved in that case.
                            UpdatePresenter.this.model.saveUpdateApk(new UpdateApk(Long.valueOf(updateRes.getVersionCode()), task.getFile().getAbsolutePath()));
                            //提示安装
                            if (null != view) {
                                // apkFile is assigned only while a view exists. A download that
                                // finishes with no view is recorded but does not become
                                // installable through installApk.
                                apkFile = task.getFile();
                                view.onDownloaded(apkFile);
                            }
                        } else {
                            if (null != view) {
                                view.onDownloaded(null);
                            }
                        }
                    }
                }
        );
    }

    public void cancelDownload() {
        model.cancelDownload();
    }

    /**
     * Does nothing until apkFile is set. The view's context must be an Activity, because the
     * permission branch casts it to one.
     */
    public void installApk() {
        if (null != apkFile) {
            Context context = view.getContext();
            // From Android 8.0, installing needs the unknown-sources permission. Without it, the
            // settings screen opens with request code 100 and this call returns. Installation then
            // resumes in onInstallPermissionResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean b = context.getPackageManager().canRequestPackageInstalls();
                if (!b) {
                    //跳转到允许安装未知应用
                    Uri packageURI = Uri.parse("package:" + context.getPackageName());
                    Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", packageURI);
                    ((Activity) context).startActivityForResult(intent, 100);
                    return;
                }
            }

            // The intent gets NEW_TASK and VIEW here, then goes with apkFile and the APK MIME type
            // to a helper before it is started.
            final Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);

            com.jalletia.devring.g.e.a(
                    context,
                    intent,
                    apkFile,
                    "application/vnd.android.package-archive",
                    true
            );

            context.startActivity(intent);
            // For a forced update, the extra call runs straight after the installer is started.
            if (updateType == 2) {
                //开启强制升级，退出应用
                com.jalletia.devring.a_2.l().d();
            }
        }
    }

    /**
     * Reacts only to request code 100, the code installApk uses for the settings screen. Other
     * request codes are ignored.
     */
    public void onInstallPermissionResult(int requestCode, int resultCode) {
        if (requestCode == 100) {
            // The settings screen gives no result when the user just goes back, so the permission
            // itself decides then.
            boolean granted = resultCode == Activity.RESULT_OK
                    || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && null != view
                    && view.getContext().getPackageManager().canRequestPackageInstalls());
            // When permission is still missing, the message text is passed on. A forced update
            // also makes the same extra call as in installApk, while a normal update just stops
            // here.
            if (!granted) {
                com.jalletia.devring.f.c.b.a("需授权安装权限才可正常更新");
                if (updateType == 2) {
                    //开启强制升级，退出应用
                    com.jalletia.devring.a_2.l().d();
                }
            } else {
                // installApk checks canRequestPackageInstalls again, so a granted result goes
                // straight to the installer.
                installApk();
            }
        }
    }

    /**
     * The parent detach runs first, then any running download is cancelled, so a download does not
     * keep running after the screen is gone.
     */
    @Override
    public void detachView() {
        super.detachView();
        UpdatePresenter.this.cancelDownload();
    }
}
