/*
 * Gives the study screens local sub-magazine resources and QzyxRecord rows, and sends study
 * progress, study data and study time to the server. The getters and record methods pass straight
 * through to the model on the caller's thread. The three upload methods each hand a model
 * Observable and a TokenExpiryObserver to a_2.j().a, and they differ only in what reaches the
 * ScoreView. loadResource returns its flag through setRefreshing on status 1, submitStudyData
 * shows content or a warning, and addStudyTime reports nothing.
 */
package com.solritec.highfive.mvp.presenter;

import com.solritec.highfive.mvp.model.contract.ResourceStudyModel;
import com.solritec.highfive.mvp.model.entity.req.StudyDataReq;
import com.solritec.highfive.mvp.model.entity.res.HttpResult;
import com.solritec.highfive.mvp.model.entity.table.HdspResource;
import com.solritec.highfive.mvp.model.entity.table.MsddResource;
import com.solritec.highfive.mvp.model.entity.table.QzyxRecord;
import com.solritec.highfive.mvp.model.http.observer.TokenExpiryObserver;
import com.solritec.highfive.mvp.presenter.base.BasePresenter;
import com.solritec.highfive.mvp.view.contract.ScoreView;
import com.jalletia.devring.http.support.throwable.HttpThrowable;

/**
 * description: 子刊学习环节数据交互处理层
 */
public class StudyDataPresenter extends BasePresenter<ScoreView, ResourceStudyModel> {

    public StudyDataPresenter(ScoreView view, ResourceStudyModel model) {
        super(view, model);
    }

    /**
     * A plain pass-through with no caching or null handling of its own; whatever the model returns
     * for the id is returned as is.
     */
    public MsddResource getMsddResource(long subMagazineId) {
        return model.getMsddResource(subMagazineId);
    }

    public HdspResource getHdspResource(long subMagazineId) {
        return model.getHdspResource(subMagazineId);
    }

    public QzyxRecord getQzyxRecord(long subMagazineId) {
        return model.getQzyxRecord(subMagazineId);
    }

    /**
     * Synchronous save straight to the model; the caller decides when the record is ready to
     * store.
     */
    public void saveQzyxRecord(QzyxRecord qzyxRecord) {
        model.saveQzyxRecord(qzyxRecord);
    }

    /**
     * Writes the record's finish flags back (the callers set them first).
     */
    public void deleteQzyxRecord(QzyxRecord qzyxRecord) {
        model.updateQzyxRecord(qzyxRecord);
    }

    /**
     * 更新环节进度; the flag is handed back to the view with the success.
     */
    public void loadResource(long subMagazineId, int stepType, final boolean flag) {
        // The flag is final so the anonymous observer can capture it. It is not sent with the
        // request; it only comes back to the view on success.
        com.jalletia.devring.a_2.j().a(model.uploadStudyProgress(subMagazineId, stepType),
                new TokenExpiryObserver() {
                    @Override
                    public void onResult(Object o) {
                        HttpResult result = (HttpResult) o;
                        if (view != null) {
                            // Status 1 counts as success; any other status shows the response's
                            // desc as an error, and the flag is not passed back.
                            if (result.getStatus() == 1) {
                                view.setRefreshing(flag);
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
     * 提交学习数据
     */
    public void submitStudyData(StudyDataReq req) {
        // Uses the same upload call as addStudyTime, but here both failure paths reach the view as
        // warnings rather than errors.
        com.jalletia.devring.a_2.j().a(model.uploadStudyData(req),
                new TokenExpiryObserver() {
                    @Override
                    public void onResult(Object o) {
                        HttpResult result = (HttpResult) o;
                        if (view != null) {
                            if (result.getStatus() == 1) {
                                view.showContent();
                            } else {
                                view.showWarning(result.getDesc());
                            }
                        }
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
     * 提交学习时长; the screen is not told of the answer.
     */
    public void addStudyTime(StudyDataReq req) {
        // Sends the same request as submitStudyData. Only onGeneralError is overridden, and it is
        // empty, so a failure is dropped silently.
        com.jalletia.devring.a_2.j().a(model.uploadStudyData(req),
                new TokenExpiryObserver() {
                    @Override
                    public void onGeneralError(HttpThrowable throwable) {
                    }
                }, com.jalletia.devring.g.j.a(view));
    }
}
