/*
 * Finds the IspyResource stored for a sub-magazine id in the local database. It gives back the
 * first row the query returns, and null instead of an empty result when none match.
 */
package com.solritec.highfive.mvp.model;

import com.solritec.highfive.mvp.model.contract.IspyResourceStoreContract;
import com.solritec.highfive.mvp.model.db.IspyResourceDao;
import com.solritec.highfive.mvp.model.entity.table.IspyResource;
import com.jalletia.devring.DevRing;

import java.util.List;

public class IspyResourceStore implements IspyResourceStoreContract {

    @Override
    public IspyResource getIspyResource(long subMagazineId) {
        List<IspyResource> ispyResources = ((com.jalletia.devring.d.a_2) DevRing.a(IspyResource.class)).queryBuilder()
                .where(IspyResourceDao.Properties.SubMagazineId.eq(subMagazineId))
                .list();
        return ispyResources.isEmpty() ? null : ispyResources.get(0);
    }
}
