/*
 * Loads a magazine's sub-magazine list and downloads one sub-magazine's resources for a
 * SubMagazineView. Both requests go through a_2.j().a with a raw TokenExpiryObserver. The observer
 * casts the Object it receives to HttpResult and treats status 1 as success. The download path
 * works in a fixed order: pick the request, save the returned resources through the model, then
 * start the file downloads and report progress per finished task until the queue ends. detachView
 * also cancels the model's download.
 */
package com.solritec.highfive.mvp.presenter;

import com.solritec.highfive.mvp.model.contract.MagazineResourceModel;
import com.solritec.highfive.mvp.model.entity.res.HttpResult;
import com.solritec.highfive.mvp.model.entity.res.MagazineResourcesRes;
import com.solritec.highfive.mvp.model.entity.res.SubMagazineRes;
import com.solritec.highfive.mvp.model.http.observer.TokenExpiryObserver;
import com.solritec.highfive.mvp.presenter.base.BasePresenter;
import com.solritec.highfive.mvp.view.contract.SubMagazineView;
import com.jalletia.devring.http.support.throwable.HttpThrowable;
import com.liulishuo.okdownload.DownloadContext;
import com.liulishuo.okdownload.DownloadContextListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;

import io.reactivex.Observable;

import java.util.List;

/**
 * description: 子刊列表与子刊资源下载
 */
public class MagazinePresenter extends BasePresenter<SubMagazineView, MagazineResourceModel> {

    public MagazinePresenter(SubMagazineView view, MagazineResourceModel model) {
        super(view, model);
    }

    /**
     * 加载子刊列表
     */
    public void loadSubMagazines(long magazineId, int subMagazineType) {
        // The raw observer delivers Object, so onResult casts to HttpResult and delegates. The
        // List<SubMagazineRes> type in handleResult is unchecked and only fails when the view uses
        // the body.
        com.jalletia.devring.a_2.j().a(model.fetchResources(magazineId, subMagazineType),
                new TokenExpiryObserver() {
                    @Override
                    public void onResult(Object o) {
                        handleResult((HttpResult) o);
                    }

                    public void handleResult(HttpResult<List<SubMagazineRes>> result) {
                        if (view != null) {
                            // Any status other than 1 shows the server's desc instead of the list.
                            if (result.getStatus() == 1) {
                                view.showSubMagazines(result.getBody());
                            } else {
                                view.showError(result.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onGeneralError(HttpThrowable throwable) {
                        if (view != null) {
                            view.showError(throwable.message);
                        }
                    }
                }, com.jalletia.devring.g.j.a(view));
    }

    /**
     * 下载子刊资源: the resources are synchronized into the database (all of them the first time,
     * the changed ones after), then their files are downloaded.
     */
    public void downloadMagazine(final long subItemId, final int subMagazineType) {
        // The request is chosen once, before subscribing. If a local record exists for subItemId,
        // only the changed resources are requested; otherwise the full set is.
        Observable request = model.hasRecord(subItemId)
                ? model.fetchUpdatedResources(subItemId, subMagazineType)
                : model.fetchMagazineResources(subItemId, subMagazineType);
        com.jalletia.devring.a_2.j().a(request,
                new TokenExpiryObserver() {
                    @Override
                    public void onResult(Object o) {
                        handleResult((HttpResult) o);
                    }

                    public void handleResult(HttpResult<MagazineResourcesRes> result) {
                        // A failed status returns early, so nothing is saved and no download
                        // starts.
                        if (result.getStatus() != 1) {
                            if (view != null) {
                                view.showWarning(result.getDesc());
                            }
                            return;
                        }
                        // The save runs before startDownload, which receives only the ids and the
                        // listener, not the fetched body.
                        model.saveResources(result.getBody());
                        if (view != null) {
                            // showEmpty is shown as the downloads begin, and showContent is shown
                            // when queueEnd fires.
                            view.showEmpty();
                        }
                        model.startDownload(subItemId, subMagazineType, new DownloadContextListener() {
                            @Override
                            public void taskEnd(DownloadContext context, DownloadTask task, EndCause cause,
                                                Exception realCause, int remainCount) {
                                // The model records each task's end cause before the pending count
                                // is read for progress.
                                model.onTaskEnd(task, cause);
                                // Progress is finished-so-far over the model's pending total. For
                                // example, a total of 10 with remainCount 3 reports 7 of 10.
                                int total = model.getPendingCount();
                                if (view != null) {
                                    view.updateProgress(total - remainCount, total);
                                }
                            }

                            @Override
                            public void queueEnd(DownloadContext context) {
                                // The cause of each task is not checked here, so the content is
                                // shown once the queue ends, however the tasks ended.
                                if (view != null) {
                                    view.showContent();
                                }
                            }
                        });
                    }

                    @Override
                    public void onGeneralError(HttpThrowable throwable) {
                        if (view != null) {
                            view.showWarning(throwable.message);
                        }
                    }
                }, com.jalletia.devring.g.j.a(view));
    }

    /**
     * The download is stopped with the screen.
     */
    @Override
    public void detachView() {
        super.detachView();
        // Without this, the model's download tasks could keep running after the screen closes.
        model.cancelDownload();
    }
}
