/*
 * Reads the LdbpResource rows for one sub-magazine id from the local database. The query orders
 * them by OrderNum ascending, so callers receive them in order-number sequence.
 */
package com.solritec.highfive.mvp.model;

import com.solritec.highfive.mvp.model.contract.LdbpResourceContract;
import com.solritec.highfive.mvp.model.db.LdbpResourceDao;
import com.solritec.highfive.mvp.model.entity.table.LdbpResource;
import com.jalletia.devring.DevRing;

import java.util.List;

public class LdbpResourceModel implements LdbpResourceContract {

    @Override
    public List<LdbpResource> getLdbpResources(long subMagazineId) {
        return ((com.jalletia.devring.d.a_2) DevRing.a(LdbpResource.class)).queryBuilder()
                .where(LdbpResourceDao.Properties.SubMagazineId.eq(subMagazineId))
                .orderAsc(LdbpResourceDao.Properties.OrderNum)
                .list();
    }
}
