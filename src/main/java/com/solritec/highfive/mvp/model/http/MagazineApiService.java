package com.solritec.highfive.mvp.model.http;

import com.solritec.highfive.mvp.model.entity.res.HttpResult;
import com.solritec.highfive.mvp.model.entity.res.MagazineResourcesRes;
import com.solritec.highfive.mvp.model.entity.res.SubMagazineRes;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The sub item and resource calls of MagazineApi under the names MagazineResourceModelImpl uses.
 */
public interface MagazineApiService {

    /**
     * Both values go out as query parameters unchanged; the long itemId is written in decimal.
     */
    @GET("api/item/sub/list")
    Observable<HttpResult<List<SubMagazineRes>>> getResources(@Query("itemId") long itemId,
                                                                 @Query("modulesType") int modulesType);

    @GET("api/item/sub/resources/synchronize")
    Observable<HttpResult<MagazineResourcesRes>> getStepOneResources(@Query("subItemId") long subItemId,
                                                                      @Query("msddLastSyncTime") String msddLastSyncTime,
                                                                      @Query("gsjtLastSyncTime") String gsjtLastSyncTime,
                                                                      @Query("dcrzLastSyncTime") String dcrzLastSyncTime,
                                                                      @Query("gsydLastSyncTime") String gsydLastSyncTime,
                                                                      @Query("dcdzLastSyncTime") String dcdzLastSyncTime,
                                                                      @Query("ldbpLastSyncTime") String ldbpLastSyncTime);

    /**
     * Same endpoint as getStepOneResources; dcrzLastSyncTime is in both parameter sets.
     */
    @GET("api/item/sub/resources/synchronize")
    Observable<HttpResult<MagazineResourcesRes>> getStepTwoResources(@Query("subItemId") long subItemId,
                                                                      @Query("ylxxLastSyncTime") String ylxxLastSyncTime,
                                                                      @Query("dcrzLastSyncTime") String dcrzLastSyncTime,
                                                                      @Query("ispyLastSyncTime") String ispyLastSyncTime,
                                                                      @Query("ispySubLastSyncTime") String ispySubLastSyncTime,
                                                                      @Query("ispy3LastSyncTime") String ispy3LastSyncTime,
                                                                      @Query("ispy3SubLastSyncTime") String ispy3SubLastSyncTime,
                                                                      @Query("ispy4LastSyncTime") String ispy4LastSyncTime,
                                                                      @Query("ispy4SubLastSyncTime") String ispy4SubLastSyncTime);

    /**
     * Smallest variant: only the subItemId and a single timestamp are sent.
     */
    @GET("api/item/sub/resources/synchronize")
    Observable<HttpResult<MagazineResourcesRes>> getStepThreeResources(@Query("subItemId") long subItemId,
                                                                      @Query("hdspLastSyncTime") String hdspLastSyncTime);
}
