/*
 * Reads the magazine list, a magazine's sub-items and the resource updates of one sub-item from
 * fixed relative paths, and fetches arbitrary files through @Url. The three sync methods call the
 * same synchronize endpoint and differ only in the last-sync-time query parameters they send.
 * downloadFile has no @Streaming, so Retrofit reads the whole body into memory before emitting it.
 */
package com.solritec.highfive.mvp.model.http;

import com.solritec.highfive.mvp.model.entity.res.HttpResult;
import com.solritec.highfive.mvp.model.entity.res.MagazineRes;
import com.solritec.highfive.mvp.model.entity.res.MagazineResourcesRes;
import com.solritec.highfive.mvp.model.entity.res.SubMagazineRes;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Every call returns an Observable over the parsed body. The list calls wrap their payload in HttpResult, so
 * TokenExpiryObserver can check them for status 7011; downloadFile returns the raw ResponseBody.
 */
public interface MagazineApi {

    //杂志接口
    @GET("api/item/list")
    Observable<HttpResult<List<MagazineRes>>> getMagazineList(@Query("year") String year,
                                                              @Query("yearsSortBy") String yearSortBy,
                                                              @Query("monthSortBy") String monthSortBy,
                                                              @Query("pageNum") int pageNum,
                                                              @Query("pageSize") int pageSize);

    /**
     * itemId and modulesType are primitives, so both always appear in the query string.
     */
    @GET("api/item/sub/list")
    Observable<HttpResult<List<SubMagazineRes>>> getSubItemList(@Query("itemId") long itemId,
                                                                 @Query("modulesType") int modulesType);

    @GET("api/item/sub/resources/synchronize")
    Observable<HttpResult<MagazineResourcesRes>> syncMsddResources(@Query("subItemId") long subItemId,
                                                                      @Query("msddLastSyncTime") String msddLastSyncTime,
                                                                      @Query("gsjtLastSyncTime") String gsjtLastSyncTime,
                                                                      @Query("dcrzLastSyncTime") String dcrzLastSyncTime,
                                                                      @Query("gsydLastSyncTime") String gsydLastSyncTime,
                                                                      @Query("dcdzLastSyncTime") String dcdzLastSyncTime,
                                                                      @Query("ldbpLastSyncTime") String ldbpLastSyncTime);

    /**
     * Same endpoint as syncMsddResources, but with the ylxx, dcrz and ispy main and sub times as
     * its parameter set; only dcrz appears in both.
     */
    @GET("api/item/sub/resources/synchronize")
    Observable<HttpResult<MagazineResourcesRes>> syncYlxxResources(@Query("subItemId") long subItemId,
                                                                      @Query("ylxxLastSyncTime") String ylxxLastSyncTime,
                                                                      @Query("dcrzLastSyncTime") String dcrzLastSyncTime,
                                                                      @Query("ispyLastSyncTime") String ispyLastSyncTime,
                                                                      @Query("ispySubLastSyncTime") String ispySubLastSyncTime,
                                                                      @Query("ispy3LastSyncTime") String ispy3LastSyncTime,
                                                                      @Query("ispy3SubLastSyncTime") String ispy3SubLastSyncTime,
                                                                      @Query("ispy4LastSyncTime") String ispy4LastSyncTime,
                                                                      @Query("ispy4SubLastSyncTime") String ispy4SubLastSyncTime);

    /**
     * Sends only subItemId and the hdsp time.
     */
    @GET("api/item/sub/resources/synchronize")
    Observable<HttpResult<MagazineResourcesRes>> syncHdspResources(@Query("subItemId") long subItemId,
                                                                      @Query("hdspLastSyncTime") String hdspLastSyncTime);

    //下载方法
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);
}
