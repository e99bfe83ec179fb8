/*
 * Reads the stored resources of one sub-magazine from the local database, sorted by their
 * OrderNum.
 */
package com.solritec.highfive.mvp.model;

import com.solritec.highfive.mvp.model.contract.YlxxResourceModel;
import com.solritec.highfive.mvp.model.db.YlxxResourceDao;
import com.solritec.highfive.mvp.model.entity.table.YlxxResource;
import com.jalletia.devring.a_2;

import java.util.List;

public class ResourceModel implements YlxxResourceModel {

    @Override
    public List<YlxxResource> getResourcesByMagazine(long magazineId) {
        // Keeps only rows whose SubMagazineId equals magazineId and sorts them in ascending
        // OrderNum.
        return ((com.jalletia.devring.d.a_2) a_2.a(YlxxResource.class)).queryBuilder()
                .where(YlxxResourceDao.Properties.SubMagazineId.eq(magazineId))
                .orderAsc(YlxxResourceDao.Properties.OrderNum)
                .list();
    }
}
