/*
 * Queries the GsjtResource table for rows whose SubMagazineId equals the given id, sorted
 * ascending by OrderNum, and returns them as a list.
 */
package com.solritec.highfive.mvp.model;

import com.solritec.highfive.mvp.model.contract.GsjtResourceModel;
import com.solritec.highfive.mvp.model.db.GsjtResourceDao;
import com.solritec.highfive.mvp.model.entity.table.GsjtResource;

import java.util.List;

/**
 * 故事剧场model实现
 */

public class GsjtResourceModelImpl implements GsjtResourceModel {

    @Override
    public List<GsjtResource> getGsjtResources(long subMagazineId) {
        // Rows with equal OrderNum have no secondary sort key, so this query does not fix their
        // order relative to each other.
        return ((com.jalletia.devring.d.a_2) com.jalletia.devring.a_2.a(GsjtResource.class)).queryBuilder()
                .where(GsjtResourceDao.Properties.SubMagazineId.eq(subMagazineId))
                .orderAsc(GsjtResourceDao.Properties.OrderNum)
                .list();
    }
}
