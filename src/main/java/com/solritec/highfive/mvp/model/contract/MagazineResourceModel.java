/*
 * Joins network fetches of an issue's resource lists with storing a response and running its
 * downloads through okdownload. Finished tasks report back through onTaskEnd, which drives the
 * pending count.
 */
package com.solritec.highfive.mvp.model.contract;

import com.solritec.highfive.mvp.model.contract.base.BaseModel;
import com.solritec.highfive.mvp.model.entity.res.MagazineResourcesRes;

import io.reactivex.Observable;

/**
 * Sub-issues of an issue and the download of a sub-issue's resources.
 */
public interface MagazineResourceModel extends BaseModel {

    /**
     * itemId identifies an issue; the sub-issue calls below take subItemId and a step.
     */
    Observable fetchResources(long itemId, int type);

    Observable fetchMagazineResources(long subItemId, int step);

    Observable fetchUpdatedResources(long subItemId, int step);

    void saveResources(MagazineResourcesRes magazineResRes);

    /**
     * Progress and completion reach the caller through the okdownload listener.
     */
    void startDownload(long subItemId, int step, com.liulishuo.okdownload.DownloadContextListener listener);

    int getPendingCount();

    void onTaskEnd(com.liulishuo.okdownload.DownloadTask task, com.liulishuo.okdownload.core.cause.EndCause cause);

    void cancelDownload();

    boolean hasRecord(long subId);
}
