/*
 * Serves two share-related tasks. It reads the DcrzResource rows of one sub-magazine from the
 * local database, ordered by OrderNum ascending. It also uploads a share to the server through
 * AppApi.addShareInfo. The two methods share no state.
 */
package com.solritec.highfive.mvp.model;

import com.solritec.highfive.mvp.model.impl.ShareModel;
import com.solritec.highfive.mvp.model.db.DcrzResourceDao;
import com.solritec.highfive.mvp.model.entity.req.ShareReq;
import com.solritec.highfive.mvp.model.entity.table.DcrzResource;
import com.solritec.highfive.mvp.model.http.AppApi;
import com.jalletia.devring.DevRing;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DcrzResourceModel implements ShareModel {

    @Override
    public List<DcrzResource> getDcrzResources(long subMagazineId) {
        return ((com.jalletia.devring.d.a_2) DevRing.a(DcrzResource.class)).queryBuilder()
                .where(DcrzResourceDao.Properties.SubMagazineId.eq(subMagazineId))
                .orderAsc(DcrzResourceDao.Properties.OrderNum)
                .list();
    }

    @Override
    public Observable uploadShare(ShareReq share) {
        MediaType mediaType = MediaType.parse("multipart/form-data");
        // Stays null when the share has no audio file, so addShareInfo then receives null for the
        // audio part.
        RequestBody audioRequestBody = null;
        if (share.getAudioFile() != null) {
            // The audio file is sent with the multipart/form-data media type parsed above, next to
            // the share's fields from toMap.
            audioRequestBody = RequestBody.create(mediaType, share.getAudioFile());
        }
        return DevRing.j().a(AppApi.class).addShareInfo(
                share.toMap(),
                audioRequestBody,
                ""
        );
    }
}
