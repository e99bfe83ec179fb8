/*
 * Queries the GsydResource table for rows whose SubMagazineId equals the given id, sorted
 * ascending by OrderNum, and returns them as a list.
 */
package com.solritec.highfive.mvp.model;

import com.solritec.highfive.mvp.model.contract.GsydResourceModel;
import com.solritec.highfive.mvp.model.db.GsydResourceDao;
import com.solritec.highfive.mvp.model.entity.table.GsydResource;

import java.util.List;

public class GsydResourceModelImpl implements GsydResourceModel {

    @Override
    public List<GsydResource> getGsydResources(long subMagazineId) {
        // Rows with equal OrderNum have no secondary sort key, so this query does not fix their
        // order relative to each other.
        return ((com.jalletia.devring.d.a_2) com.jalletia.devring.a_2.a(GsydResource.class)).queryBuilder()
                .where(GsydResourceDao.Properties.SubMagazineId.eq(subMagazineId))
                .orderAsc(GsydResourceDao.Properties.OrderNum)
                .list();
    }
}
