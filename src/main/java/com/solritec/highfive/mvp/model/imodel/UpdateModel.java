package com.solritec.highfive.mvp.model.imodel;

import com.solritec.highfive.mvp.model.contract.base.BaseModel;
import com.solritec.highfive.mvp.model.entity.res.CheckUpdateRes;
import com.solritec.highfive.mvp.model.entity.table.UpdateApk;

import java.util.List;

import io.reactivex.Observable;

/**
 * The version check (api/app/versionUpgrade/1), the APK download and the downloaded APKs kept in
 * the database: UpdatePresenter's model.
 */
public interface UpdateModel extends BaseModel {

    Observable checkUpdate();

    UpdateApk getLatestUpdateApk();

    List<UpdateApk> getUpdateApks();

    void saveUpdateApk(UpdateApk updateApk);

    void clearUpdateApks();

    void downloadApk(CheckUpdateRes res, com.liulishuo.okdownload.core.listener.DownloadListener1 listener);

    void cancelDownload();
}
