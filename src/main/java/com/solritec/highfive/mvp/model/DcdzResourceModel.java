/*
 * Reads the DcdzResource rows for one sub-magazine id from the local database. The query sorts
 * them by OrderNum ascending, so callers get them in order-number sequence.
 */
package com.solritec.highfive.mvp.model;

import com.solritec.highfive.mvp.model.contract.DcdzResourceContract;
import com.solritec.highfive.mvp.model.db.DcdzResourceDao;
import com.solritec.highfive.mvp.model.entity.table.DcdzResource;
import com.jalletia.devring.DevRing;

import java.util.List;

public class DcdzResourceModel implements DcdzResourceContract {

    @Override
    public List<DcdzResource> getDcdzResources(long subMagazineId) {
        return ((com.jalletia.devring.d.a_2) DevRing.a(DcdzResource.class)).queryBuilder()
                .where(DcdzResourceDao.Properties.SubMagazineId.eq(subMagazineId))
                .orderAsc(DcdzResourceDao.Properties.OrderNum)
                .list();
    }
}
