/*
 * Serves the study screens from two sources. Three lookups fetch a single MsddResource,
 * HdspResource or QzyxRecord row for a sub-magazine id from local tables, two methods write
 * QzyxRecord rows, and two methods build AppApi calls for step progress and study details. Each
 * lookup queries by SubMagazineId with no ordering and returns the first row or null.
 */
package com.solritec.highfive.mvp.model;

import com.solritec.highfive.mvp.model.contract.ResourceStudyModel;
import com.solritec.highfive.mvp.model.db.HdspResourceDao;
import com.solritec.highfive.mvp.model.db.MsddResourceDao;
import com.solritec.highfive.mvp.model.db.QzyxRecordDao;
import com.solritec.highfive.mvp.model.entity.req.StudyDataReq;
import com.solritec.highfive.mvp.model.entity.table.HdspResource;
import com.solritec.highfive.mvp.model.entity.table.MsddResource;
import com.solritec.highfive.mvp.model.entity.table.QzyxRecord;
import com.solritec.highfive.mvp.model.http.AppApi;
import com.jalletia.devring.g.b;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * description: 学习资源model实现类
 */

public class ResourceStudyModelImpl implements ResourceStudyModel {

    @Override
    public MsddResource getMsddResource(long subMagazineId) {
        // Stays null unless b.a(list) returns false, so callers must handle null. With no
        // ordering, if several rows share the id, the database decides which one is at index 0.
        MsddResource result = null;
        List<MsddResource> list = ((com.jalletia.devring.d.a_2) com.jalletia.devring.a_2.a(MsddResource.class)).queryBuilder()
                .where(MsddResourceDao.Properties.SubMagazineId.eq(subMagazineId)).list();
        if (!b.a(list)) {
            result = list.get(0);
        }
        return result;
    }

    @Override
    public HdspResource getHdspResource(long subMagazineId) {
        // Same first-row-or-null lookup as getMsddResource, run against the HdspResource table.
        HdspResource result = null;
        List<HdspResource> list = ((com.jalletia.devring.d.a_2) com.jalletia.devring.a_2.a(HdspResource.class)).queryBuilder()
                .where(HdspResourceDao.Properties.SubMagazineId.eq(subMagazineId)).list();
        if (!b.a(list)) {
            result = list.get(0);
        }
        return result;
    }

    @Override
    public QzyxRecord getQzyxRecord(long subMagazineId) {
        // Same first-row-or-null lookup, against the table that saveQzyxRecord and
        // updateQzyxRecord write to.
        QzyxRecord result = null;
        List<QzyxRecord> list = ((com.jalletia.devring.d.a_2) com.jalletia.devring.a_2.a(QzyxRecord.class)).queryBuilder()
                .where(QzyxRecordDao.Properties.SubMagazineId.eq(subMagazineId)).list();
        if (!b.a(list)) {
            result = list.get(0);
        }
        return result;
    }

    @Override
    public void saveQzyxRecord(QzyxRecord qzyxRecord) {
        com.jalletia.devring.a_2.a(QzyxRecord.class).insertOrReplaceOne(qzyxRecord);
    }

    @Override
    public void updateQzyxRecord(QzyxRecord qzyxRecord) {
        com.jalletia.devring.a_2.a(QzyxRecord.class).updateOne(qzyxRecord);
    }

    @Override
    public Observable uploadStudyProgress(long id, int commit) {
        return com.jalletia.devring.a_2.j().a(AppApi.class)
                .commitStepProgress(id, commit);
    }

    @Override
    public Observable uploadStudyData(StudyDataReq studyDataReq) {
        // 创建要上传服务器的文件
        RequestBody imgBody = null;
        // When getFile() is null, imgBody stays null and commitLearnDetail still receives it.
        // Otherwise the file becomes a body typed multipart/form-data, and the other fields travel
        // as studyDataReq.toMap().
        if (studyDataReq.getFile() != null) {
            imgBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                    studyDataReq.getFile());
        }
        return com.jalletia.devring.a_2.j().a(AppApi.class)
                .commitLearnDetail(studyDataReq.toMap(), imgBody, "");
    }
}
