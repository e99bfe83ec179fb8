package com.solritec.highfive.mvp.model.contract;

import com.solritec.highfive.mvp.model.contract.base.BaseModel;
import com.solritec.highfive.mvp.model.entity.req.StudyDataReq;
import com.solritec.highfive.mvp.model.entity.table.HdspResource;
import com.solritec.highfive.mvp.model.entity.table.MsddResource;
import com.solritec.highfive.mvp.model.entity.table.QzyxRecord;

import io.reactivex.Observable;

/**
 * The study steps of a sub-issue: its stored videos and records, and the progress and study data sent.
 */
public interface ResourceStudyModel extends BaseModel {

    MsddResource getMsddResource(long subMagazineId);

    HdspResource getHdspResource(long subMagazineId);

    QzyxRecord getQzyxRecord(long subMagazineId);

    void saveQzyxRecord(QzyxRecord qzyxRecord);

    void updateQzyxRecord(QzyxRecord qzyxRecord);

    Observable uploadStudyProgress(long id, int commit);

    Observable uploadStudyData(StudyDataReq studyDataReq);
}
