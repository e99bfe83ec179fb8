/*
 * Keeps the media resources of one magazine sub-item in step with the server and on local storage.
 * fetchMagazineResources asks for a full sync. fetchUpdatedResources instead sends, for each
 * resource kind, the newest update time stored locally. saveResources writes either response into
 * the local tables and records the sub-item. startDownload reads those rows and binds a task for
 * each image or audio file whose stored path is empty or names no existing file; onTaskEnd writes
 * each finished file's path back onto the row carried in the task's tags. pendingCount,
 * contextBuilder, cacheDir and downloadContext hold the state of the latest run, and each
 * startDownload call replaces it.
 */
package com.solritec.highfive.mvp.model;

import android.text.TextUtils;

import com.solritec.highfive.app.App;
import com.solritec.highfive.mvp.model.contract.MagazineResourceModel;
import com.solritec.highfive.mvp.model.db.DcdzResourceDao;
import com.solritec.highfive.mvp.model.db.DcrzResourceDao;
import com.solritec.highfive.mvp.model.db.GsjtResourceDao;
import com.solritec.highfive.mvp.model.db.GsydResourceDao;
import com.solritec.highfive.mvp.model.db.HdspResourceDao;
import com.solritec.highfive.mvp.model.db.IspyResourceDao;
import com.solritec.highfive.mvp.model.db.IspySubResourceDao;
import com.solritec.highfive.mvp.model.db.LdbpResourceDao;
import com.solritec.highfive.mvp.model.db.MsddResourceDao;
import com.solritec.highfive.mvp.model.db.YlxxResourceDao;
import com.solritec.highfive.mvp.model.entity.res.DcdzResourceRes;
import com.solritec.highfive.mvp.model.entity.res.DcrzResourceRes;
import com.solritec.highfive.mvp.model.entity.res.GsjtResourceRes;
import com.solritec.highfive.mvp.model.entity.res.GsydResourceRes;
import com.solritec.highfive.mvp.model.entity.res.HdspResourceRes;
import com.solritec.highfive.mvp.model.entity.res.HttpResult;
import com.solritec.highfive.mvp.model.entity.res.Ispy3ResourceRes;
import com.solritec.highfive.mvp.model.entity.res.Ispy4ResourceRes;
import com.solritec.highfive.mvp.model.entity.res.IspyResourceRes;
import com.solritec.highfive.mvp.model.entity.res.IspySubResourceRes;
import com.solritec.highfive.mvp.model.entity.res.LdbpResourceRes;
import com.solritec.highfive.mvp.model.entity.res.MagazineResourcesRes;
import com.solritec.highfive.mvp.model.entity.res.MsddResourceRes;
import com.solritec.highfive.mvp.model.entity.res.YlxxResourceRes;
import com.solritec.highfive.mvp.model.entity.table.DcdzResource;
import com.solritec.highfive.mvp.model.entity.table.DcrzResource;
import com.solritec.highfive.mvp.model.entity.table.GsjtResource;
import com.solritec.highfive.mvp.model.entity.table.GsydResource;
import com.solritec.highfive.mvp.model.entity.table.HdspResource;
import com.solritec.highfive.mvp.model.entity.table.IspyResource;
import com.solritec.highfive.mvp.model.entity.table.IspySubResource;
import com.solritec.highfive.mvp.model.entity.table.LdbpResource;
import com.solritec.highfive.mvp.model.entity.table.MsddResource;
import com.solritec.highfive.mvp.model.entity.table.ResourceRecord;
import com.solritec.highfive.mvp.model.entity.table.YlxxResource;
import com.solritec.highfive.mvp.model.http.MagazineApi;
import com.solritec.highfive.util.TimeUtil;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.jalletia.devring.a_2;
import com.jalletia.devring.g.b;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @package: com.solritec.highfive.mvp.model
 * @说明: 杂志资源Model
 */
public class MagazineResourceModelImpl implements MagazineResourceModel {

  /**
   * Number of tasks bound by the latest startDownload call. It is reset to 0 at the start of each
   * call, so 0 means nothing was queued.
   */
  private int pendingCount;
  /**
   * Parent folder of the current run's files. For step 1 it is what e.a returns for the story
   * resource path and the sub-item id; for step 2 the game resource path is used instead.
   */
  private File cacheDir;
  /**
   * Queue builder of the current run. Tasks are bound to it while startDownload scans rows, and it
   * is built into a context only when pendingCount is above zero.
   */
  private com.liulishuo.okdownload.DownloadContext.Builder contextBuilder;
  /**
   * Context of the last run that actually started. cancelDownload stops it, and a run that queues
   * nothing leaves it unchanged.
   */
  private com.liulishuo.okdownload.DownloadContext downloadContext;
  /**
   * Fixed early date sent in place of a stored update time. It is used for every kind in a full
   * sync and for any kind with no local rows in an incremental sync.
   */
  private String defaultTime = "2000-01-01 00:00:00";

  /**
   * Requests the sub-item list of item itemId for the given type through the MagazineApi returned
   * by a_2.j().a. Nothing is read from or written to the local tables.
   */
  @Override
  public Observable fetchResources(long itemId, int type) {
    return a_2.j().a(MagazineApi.class)
        .getSubItemList(itemId, type);
  }

  /**
   * Full sync for one step: every time argument is defaultTime, whatever is already stored. Step 1
   * uses the six-time call, step 2 the eight-time call and step 3 the single video time. Any other
   * step leaves observable null, so the caller receives null rather than an Observable.
   */
  @Override
  public Observable fetchMagazineResources(long subItemId, int step) {
    Observable<HttpResult<MagazineResourcesRes>> observable = null;
    switch (step) {
      case 1:
        observable =
            a_2.j()
                .a(MagazineApi.class)
                .syncMsddResources(subItemId, defaultTime, defaultTime, defaultTime, defaultTime,
                    defaultTime, defaultTime);
        break;

      case 2:
        // Eight baseline times, matching the eight time parameters of syncYlxxResources.
        observable = a_2.j()
            .a(MagazineApi.class)
            .syncYlxxResources(subItemId, defaultTime, defaultTime, defaultTime, defaultTime,
                defaultTime, defaultTime, defaultTime, defaultTime);
        break;

      case 3:
        observable = a_2.j().a(MagazineApi.class).syncHdspResources(subItemId, defaultTime);
        break;
    }
    return observable;
  }

  /**
   * Incremental sync: for each kind in the step, the rows of subItemId are read newest first and
   * the first row's UpdateTime is formatted by TimeUtil and sent. If saveResources has not stored
   * anything for the sub-item, every time falls back to defaultTime and the request matches
   * fetchMagazineResources. An unknown step returns null.
   */
  @Override
  public Observable fetchUpdatedResources(long subItemId, int step) {
    Observable<HttpResult<MagazineResourcesRes>> observable = null;
    switch (step) {
      case 1:
        // Each query filters by SubMagazineId and sorts by UpdateTime descending, so get(0) is the
        // latest stored row of that kind for this sub-item.
        List<MsddResource> msddResources =
            ((com.jalletia.devring.d.a_2) a_2.a(MsddResource.class))
                .queryBuilder()
                .where(MsddResourceDao.Properties.SubMagazineId.eq(subItemId))
                .orderDesc(MsddResourceDao.Properties.UpdateTime)
                .list();
        List<GsjtResource> gsjtResources =
            ((com.jalletia.devring.d.a_2) a_2.a(GsjtResource.class))
                .queryBuilder()
                .where(GsjtResourceDao.Properties.SubMagazineId.eq(subItemId))
                .orderDesc(GsjtResourceDao.Properties.UpdateTime)
                .list();
        List<DcrzResource> dcrzResources =
            ((com.jalletia.devring.d.a_2) a_2.a(DcrzResource.class))
                .queryBuilder()
                .where(DcrzResourceDao.Properties.SubMagazineId.eq(subItemId))
                .orderDesc(DcrzResourceDao.Properties.UpdateTime)
                .list();
        List<GsydResource> gsydResources =
            ((com.jalletia.devring.d.a_2) a_2.a(GsydResource.class))
                .queryBuilder()
                .where(GsydResourceDao.Properties.SubMagazineId.eq(subItemId))
                .orderDesc(GsydResourceDao.Properties.UpdateTime)
                .list();
        List<DcdzResource> dcdzResources =
            ((com.jalletia.devring.d.a_2) a_2.a(DcdzResource.class))
                .queryBuilder()
                .where(DcdzResourceDao.Properties.SubMagazineId.eq(subItemId))
                .orderDesc(DcdzResourceDao.Properties.UpdateTime)
                .list();
        List<LdbpResource> ldbpResources =
            ((com.jalletia.devring.d.a_2) a_2.a(LdbpResource.class))
                .queryBuilder()
                .where(LdbpResourceDao.Properties.SubMagazineId.eq(subItemId))
                .orderDesc(LdbpResourceDao.Properties.UpdateTime)
                .list();
        // get(0) is read only when b.a is false for the list; otherwise defaultTime is used.
        // Example: rows updated at 10:00 and 12:00 come back with the 12:00 row first, and its
        // formatted time becomes msddUpdateTime.
        String msddUpdateTime =
            !b.a(msddResources) ? TimeUtil.formatDateTime(msddResources.get(0).getUpdateTime()) : defaultTime;
        String gsjtUpdateTime =
            !b.a(gsjtResources) ? TimeUtil.formatDateTime(gsjtResources.get(0).getUpdateTime()) : defaultTime;
        String dcrzUpdateTime =
            !b.a(dcrzResources) ? TimeUtil.formatDateTime(dcrzResources.get(0).getUpdateTime()) : defaultTime;
        String gsydUpdateTime =
            !b.a(gsydResources) ? TimeUtil.formatDateTime(gsydResources.get(0).getUpdateTime()) : defaultTime;
        String dcdzUpdateTime =
            !b.a(dcdzResources) ? TimeUtil.formatDateTime(dcdzResources.get(0).getUpdateTime()) : defaultTime;
        String ldbpUpdateTime =
            !b.a(ldbpResources) ? TimeUtil.formatDateTime(ldbpResources.get(0).getUpdateTime()) : defaultTime;

        // The six times are passed in the same order as the queries above: msdd, gsjt, dcrz, gsyd,
        // dcdz, ldbp.
        observable =
            a_2.j()
                .a(MagazineApi.class)
                .syncMsddResources(subItemId, msddUpdateTime, gsjtUpdateTime, dcrzUpdateTime,
                    gsydUpdateTime, dcdzUpdateTime, ldbpUpdateTime);
        break;

      case 2:
        List<YlxxResource> ylxxResources =
            ((com.jalletia.devring.d.a_2) a_2.a(YlxxResource.class))
                .queryBuilder()
                .where(YlxxResourceDao.Properties.SubMagazineId.eq(subItemId))
                .orderDesc(YlxxResourceDao.Properties.UpdateTime)
                .list();
        // Dcrz rows are read again here, so the dcrz time goes out in both the step 1 and the step
        // 2 request.
        List<DcrzResource> dcrzList =
            ((com.jalletia.devring.d.a_2) a_2.a(DcrzResource.class))
                .queryBuilder()
                .where(DcrzResourceDao.Properties.SubMagazineId.eq(subItemId))
                .orderDesc(DcrzResourceDao.Properties.UpdateTime)
                .list();
        List<IspyResource> ispyResources =
            ((com.jalletia.devring.d.a_2) a_2.a(IspyResource.class))
                .queryBuilder()
                .where(IspyResourceDao.Properties.SubMagazineId.eq(subItemId))
                .orderDesc(IspyResourceDao.Properties.UpdateTime)
                .list();

        String ylxxTime =
            !b.a(ylxxResources) ? TimeUtil.formatDateTime(ylxxResources.get(0).getUpdateTime()) : defaultTime;
        String dcrzTime =
            !b.a(dcrzList) ? TimeUtil.formatDateTime(dcrzList.get(0).getUpdateTime()) : defaultTime;
        // poTime becomes the newest IspyResource update time, and ispyTime the newest update among
        // that parent's sub-rows. Both stay defaultTime when there is no usable IspyResource list.
        // ispyTime also stays defaultTime when the newest parent's sub-row list fails the b.a
        // check.
        String poTime = defaultTime, ispyTime = defaultTime;
        if (!b.a(ispyResources)) {
          poTime = TimeUtil.formatDateTime(ispyResources.get(0).getUpdateTime());
          // Sub-rows are matched by ForeignKey against the id of the newest parent only, so
          // sub-rows of older parents never affect ispyTime.
          List<IspySubResource> ispySubResources =
              ((com.jalletia.devring.d.a_2) a_2.a(IspySubResource.class))
                  .queryBuilder()
                  .where(IspySubResourceDao.Properties.ForeignKey.eq(ispyResources.get(0).getId()))
                  .orderDesc(IspySubResourceDao.Properties.UpdateTime)
                  .list();
          if (!b.a(ispySubResources)) {
            ispyTime = TimeUtil.formatDateTime(ispySubResources.get(0).getUpdateTime());
          }
        }

        // The poTime and ispyTime pair is repeated for the last three time pairs, so all three
        // carry identical values. Example: with no Ispy rows stored, the call carries ylxxTime,
        // dcrzTime and then six copies of defaultTime.
        observable =
            a_2.j()
                .a(MagazineApi.class)
                .syncYlxxResources(subItemId, ylxxTime, dcrzTime, poTime, ispyTime, poTime,
                    ispyTime, poTime, ispyTime);
        break;

      case 3:
        // time stays defaultTime unless b.a is false for hdspList, in which case the newest video
        // row's time replaces it.
        String time = defaultTime;
        List<HdspResource> hdspList =
            ((com.jalletia.devring.d.a_2) a_2.a(HdspResource.class))
                .queryBuilder()
                .where(HdspResourceDao.Properties.SubMagazineId.eq(subItemId))
                .orderDesc(HdspResourceDao.Properties.UpdateTime)
                .list();
        if (!b.a(hdspList)) {
          time = TimeUtil.formatDateTime(hdspList.get(0).getUpdateTime());
        }

        observable = a_2.j().a(MagazineApi.class).syncHdspResources(subItemId, time);
        break;
    }
    return observable;
  }

  /**
   * Writes one sync response into the local tables, then records the sub-item. A section is
   * skipped, and its table left as it was, when its object is null or its list fails the b.a
   * check. Rows are written with empty strings or nulls in most local path slots. Rows with an
   * empty path are queued again by the next startDownload.
   */
  @Override
  public void saveResources(MagazineResourcesRes magazineResRes) {
    // Both ids come from the response envelope and are stamped on every row below; child entries
    // in the lists do not supply their own.
    long subItemId = Long.valueOf(magazineResRes.getSubItemId());
    long itemId = Long.valueOf(magazineResRes.getItemId());

    // The msdd object is upserted as it arrives. It has no local path field, and startDownload
    // never queries this table.
    if (magazineResRes.getMsddResource() != null) {
      MsddResourceRes msddResourceRes = magazineResRes.getMsddResource();
      MsddResource msddResource =
          new MsddResource(
              msddResourceRes.getId(),
              subItemId,
              itemId,
              msddResourceRes.getVideoUrl(),
              TimeUtil.parseDateTime(msddResourceRes.getUpdatedTime()));
      a_2.a(MsddResource.class).insertOrReplaceOne(msddResource);
    }

    // Entries with version 1 are upserted; any other version puts the id on the delete list.
    // Example: ids 5, 6, 7 with versions 1, 0, 1 upsert 5 and 7 and delete 6.
    if (!b.a(magazineResRes.getGsjtList())) {
      List<GsjtResource> insertOrReplaceList = new ArrayList<>();
      List<Long> deleteList = new ArrayList<>();
      for (GsjtResourceRes gsjtResourceRes : magazineResRes.getGsjtList()) {
        if (gsjtResourceRes.getVersion() != 1) {
          deleteList.add(gsjtResourceRes.getId());
          continue;
        }
        // The empty strings after the image URL and the audio URL fill the fields that
        // startDownload checks as image and audio paths. An upserted row therefore has both files
        // queued on the next run.
        GsjtResource gsjtResource =
            new GsjtResource(
                gsjtResourceRes.getId(),
                subItemId,
                itemId,
                gsjtResourceRes.getSortOrder(),
                gsjtResourceRes.getContentEn(),
                gsjtResourceRes.getImgUrl(),
                "",
                gsjtResourceRes.getAudioUrl(),
                "",
                TimeUtil.parseDateTime(gsjtResourceRes.getUpdatedTime()));
        insertOrReplaceList.add(gsjtResource);
      }
      // The delete runs after the upsert. An id listed once with version 1 and again with another
      // version therefore ends up deleted.
      a_2.a(GsjtResource.class).insertOrReplaceSome(insertOrReplaceList);
      a_2.a(GsjtResource.class).deleteSomeByKeys(deleteList);
    }

    if (!b.a(magazineResRes.getDcrzList())) {
      List<DcrzResource> insertOrReplaceList = new ArrayList<>();
      List<Long> deleteList = new ArrayList<>();

      for (DcrzResourceRes dcrzResourceRes : magazineResRes.getDcrzList()) {
        if (dcrzResourceRes.getVersion() != 1) {
          deleteList.add(dcrzResourceRes.getId());
          continue;
        }
        // Dcrz rows carry up to four audio URLs, each followed by an empty string. startDownload
        // binds every non-empty one as its own task, tagged with its index from 1 to 4.
        DcrzResource dcrzResource =
            new DcrzResource(
                dcrzResourceRes.getId(),
                subItemId,
                itemId,
                dcrzResourceRes.getSortOrder(),
                dcrzResourceRes.getContentEn(),
                dcrzResourceRes.getAnswer(),
                dcrzResourceRes.getImgUrl(),
                "",
                dcrzResourceRes.getAudioUrl(),
                "",
                TimeUtil.parseDateTime(dcrzResourceRes.getUpdatedTime()),
                dcrzResourceRes.getAudioUrl2(),
                "",
                dcrzResourceRes.getAudioUrl3(),
                "",
                dcrzResourceRes.getAudioUrl4(),
                "");
        insertOrReplaceList.add(dcrzResource);
      }
      a_2.a(DcrzResource.class).insertOrReplaceSome(insertOrReplaceList);
      a_2.a(DcrzResource.class).deleteSomeByKeys(deleteList);
    }

    // Same version rule as the sections above: version 1 upserts, any other version deletes by id
    // once the upserts are done.
    if (!b.a(magazineResRes.getGsydList())) {
      List<GsydResource> insertOrReplaceList = new ArrayList<>();
      List<Long> deleteList = new ArrayList<>();
      for (GsydResourceRes gsydResourceRes : magazineResRes.getGsydList()) {
        if (gsydResourceRes.getVersion() != 1) {
          deleteList.add(gsydResourceRes.getId());
          continue;
        }
        GsydResource gsydResource =
            new GsydResource(
                gsydResourceRes.getId(),
                subItemId,
                itemId,
                gsydResourceRes.getSortOrder(),
                gsydResourceRes.getContentEn(),
                gsydResourceRes.getContentCn(),
                gsydResourceRes.getImgUrl(),
                "",
                gsydResourceRes.getAudioUrl(),
                "",
                TimeUtil.parseDateTime(gsydResourceRes.getUpdatedTime()));
        insertOrReplaceList.add(gsydResource);
      }
      a_2.a(GsydResource.class).insertOrReplaceSome(insertOrReplaceList);
      a_2.a(GsydResource.class).deleteSomeByKeys(deleteList);
    }

    if (!b.a(magazineResRes.getDcdzList())) {
      List<DcdzResource> insertOrReplaceList = new ArrayList<>();
      List<Long> deleteList = new ArrayList<>();

      for (DcdzResourceRes dcdzResourceRes : magazineResRes.getDcdzList()) {
        if (dcdzResourceRes.getVersion() != 1) {
          deleteList.add(dcdzResourceRes.getId());
          continue;
        }
        DcdzResource dcdzResource =
            new DcdzResource(
                dcdzResourceRes.getId(),
                subItemId,
                itemId,
                dcdzResourceRes.getSortOrder(),
                dcdzResourceRes.getContentEn(),
                dcdzResourceRes.getAnswer(),
                dcdzResourceRes.getImgUrl(),
                "",
                dcdzResourceRes.getAudioUrl(),
                "",
                TimeUtil.parseDateTime(dcdzResourceRes.getUpdatedTime()));
        insertOrReplaceList.add(dcdzResource);
      }
      a_2.a(DcdzResource.class).insertOrReplaceSome(insertOrReplaceList);
      a_2.a(DcdzResource.class).deleteSomeByKeys(deleteList);
    }

    // Ldbp entries carry only an audio URL and its empty path, so startDownload binds at most one
    // audio task per row.
    if (!b.a(magazineResRes.getLdbpList())) {
      List<LdbpResource> insertOrReplaceList = new ArrayList<>();
      List<Long> deleteList = new ArrayList<>();

      for (LdbpResourceRes ldbpResourceRes : magazineResRes.getLdbpList()) {
        if (ldbpResourceRes.getVersion() != 1) {
          deleteList.add(ldbpResourceRes.getId());
          continue;
        }
        LdbpResource ldbpResource =
            new LdbpResource(
                ldbpResourceRes.getId(),
                subItemId,
                itemId,
                ldbpResourceRes.getSortOrder(),
                ldbpResourceRes.getContentEn(),
                ldbpResourceRes.getAudioUrl(),
                "",
                TimeUtil.parseDateTime(ldbpResourceRes.getUpdatedTime()));
        insertOrReplaceList.add(ldbpResource);
      }
      a_2.a(LdbpResource.class).insertOrReplaceSome(insertOrReplaceList);
      a_2.a(LdbpResource.class).deleteSomeByKeys(deleteList);
    }

    if (!b.a(magazineResRes.getYlxxList())) {
      List<YlxxResource> insertOrReplaceList = new ArrayList<>();
      List<Long> deleteList = new ArrayList<>();

      for (YlxxResourceRes ylxxResourceRes : magazineResRes.getYlxxList()) {
        if (ylxxResourceRes.getVersion() != 1) {
          deleteList.add(ylxxResourceRes.getId());
          continue;
        }
        YlxxResource ylxxResource =
            new YlxxResource(
                ylxxResourceRes.getId(),
                subItemId,
                itemId,
                ylxxResourceRes.getSortOrder(),
                ylxxResourceRes.getContentEn(),
                ylxxResourceRes.getImgUrl(),
                "",
                ylxxResourceRes.getAudioUrl(),
                "",
                TimeUtil.parseDateTime(ylxxResourceRes.getUpdatedTime()));
        insertOrReplaceList.add(ylxxResource);
      }
      a_2.a(YlxxResource.class).insertOrReplaceSome(insertOrReplaceList);
      a_2.a(YlxxResource.class).deleteSomeByKeys(deleteList);
    }

    // The parent row is written only when its image URL is non-null, but its sub-resource list is
    // processed either way. The parent's id is passed to every sub-row, and fetchUpdatedResources
    // later matches sub-rows to a parent by that id through ForeignKey.
    if (magazineResRes.getIspyResource() != null) {
      IspyResourceRes ispyResourceRes = magazineResRes.getIspyResource();
      if (magazineResRes.getIspyResource().getImgUrl() != null) {
        IspyResource ispyResource =
            new IspyResource(
                ispyResourceRes.getId(),
                subItemId,
                itemId,
                ispyResourceRes.getTitle(),
                ispyResourceRes.getImgUrl(),
                "",
                ispyResourceRes.getPromptAudioUrl(),
                "",
                TimeUtil.parseDateTime(ispyResourceRes.getUpdatedTime()));
        a_2.a(IspyResource.class).insertOrReplaceOne(ispyResource);
      }
      List<IspySubResourceRes> ispySubResourceList = ispyResourceRes.getIspySubResourceList();
      if (!b.a(ispySubResourceList)) {
        List<IspySubResource> insertOrReplaceList = new ArrayList<>();
        List<Long> deleteList = new ArrayList<>();
        for (IspySubResourceRes ispySubResourceRes : ispySubResourceList) {
          if (ispySubResourceRes.getVersion() != 1) {
            deleteList.add(ispySubResourceRes.getId());
            continue;
          }
          // The four nulls fill the second set of coordinates and size, which only the ispy4
          // section supplies.
          IspySubResource ispySubResource =
              new IspySubResource(
                  ispySubResourceRes.getId(),
                  ispySubResourceRes.getSortOrder(),
                  ispySubResourceRes.getXaxis(),
                  ispySubResourceRes.getYaxis(),
                  ispySubResourceRes.getWidth(),
                  ispySubResourceRes.getHeight(),
                  null,
                  null,
                  null,
                  null,
                  ispySubResourceRes.getImgUrl(),
                  "",
                  ispySubResourceRes.getAudioUrl(),
                  "",
                  TimeUtil.parseDateTime(ispySubResourceRes.getUpdatedTime()),
                  ispyResourceRes.getId());
          insertOrReplaceList.add(ispySubResource);
        }
        a_2.a(IspySubResource.class).insertOrReplaceSome(insertOrReplaceList);
        a_2.a(IspySubResource.class).deleteSomeByKeys(deleteList);
      }
    }

    // Ispy3 data goes into the same IspyResource and IspySubResource tables as the first set. An
    // entry with an id already stored replaces that row.
    if (magazineResRes.getIspy3Resource() != null) {
      Ispy3ResourceRes ispy3ResourceRes = magazineResRes.getIspy3Resource();
      if (magazineResRes.getIspy3Resource().getImgUrl() != null) {
        IspyResource ispyResource =
            new IspyResource(
                ispy3ResourceRes.getId(),
                subItemId,
                itemId,
                ispy3ResourceRes.getTitle(),
                ispy3ResourceRes.getImgUrl(),
                "",
                ispy3ResourceRes.getPromptAudioUrl(),
                "",
                TimeUtil.parseDateTime(ispy3ResourceRes.getUpdatedTime()));
        a_2.a(IspyResource.class).insertOrReplaceOne(ispyResource);
      }
      // This set's sub-resources come from getIspy3SubResourceList, but they are built into the
      // same IspySubResource rows with this parent's id.
      List<IspySubResourceRes> ispy3SubResourceList = ispy3ResourceRes.getIspy3SubResourceList();
      if (!b.a(ispy3SubResourceList)) {
        List<IspySubResource> insertOrReplaceList = new ArrayList<>();
        List<Long> deleteList = new ArrayList<>();
        for (IspySubResourceRes ispySubResourceRes : ispy3SubResourceList) {
          if (ispySubResourceRes.getVersion() != 1) {
            deleteList.add(ispySubResourceRes.getId());
            continue;
          }
          IspySubResource ispySubResource =
              new IspySubResource(
                  ispySubResourceRes.getId(),
                  ispySubResourceRes.getSortOrder(),
                  ispySubResourceRes.getXaxis(),
                  ispySubResourceRes.getYaxis(),
                  ispySubResourceRes.getWidth(),
                  ispySubResourceRes.getHeight(),
                  null,
                  null,
                  null,
                  null,
                  ispySubResourceRes.getImgUrl(),
                  "",
                  ispySubResourceRes.getAudioUrl(),
                  "",
                  TimeUtil.parseDateTime(ispySubResourceRes.getUpdatedTime()),
                  ispy3ResourceRes.getId());
          insertOrReplaceList.add(ispySubResource);
        }
        a_2.a(IspySubResource.class).insertOrReplaceSome(insertOrReplaceList);
        a_2.a(IspySubResource.class).deleteSomeByKeys(deleteList);
      }
    }

    // Handled like ispy3, except that sub-rows also carry the second coordinates and size.
    if (magazineResRes.getIspy4Resource() != null) {
      Ispy4ResourceRes ispy4ResourceRes = magazineResRes.getIspy4Resource();
      if (magazineResRes.getIspy4Resource().getImgUrl() != null) {
        IspyResource ispyResource =
            new IspyResource(
                ispy4ResourceRes.getId(),
                subItemId,
                itemId,
                ispy4ResourceRes.getTitle(),
                ispy4ResourceRes.getImgUrl(),
                "",
                ispy4ResourceRes.getPromptAudioUrl(),
                "",
                TimeUtil.parseDateTime(ispy4ResourceRes.getUpdatedTime()));
        a_2.a(IspyResource.class).insertOrReplaceOne(ispyResource);
      }
      List<IspySubResourceRes> ispy4SubResourceList = ispy4ResourceRes.getIspy4SubResourceList();
      if (!b.a(ispy4SubResourceList)) {
        List<IspySubResource> insertOrReplaceList = new ArrayList<>();
        List<Long> deleteList = new ArrayList<>();
        for (IspySubResourceRes ispySubResourceRes : ispy4SubResourceList) {
          if (ispySubResourceRes.getVersion() != 1) {
            deleteList.add(ispySubResourceRes.getId());
            continue;
          }
          // In the slot after the sub image URL this section passes "noResource" instead of an
          // empty string. Because that value is non-empty, startDownload re-queues the image only
          // when new File of the stored value does not exist.
          IspySubResource ispySubResource =
              new IspySubResource(
                  ispySubResourceRes.getId(),
                  ispySubResourceRes.getSortOrder(),
                  ispySubResourceRes.getXaxis(),
                  ispySubResourceRes.getYaxis(),
                  ispySubResourceRes.getWidth(),
                  ispySubResourceRes.getHeight(),
                  ispySubResourceRes.getXaxis2(),
                  ispySubResourceRes.getYaxis2(),
                  ispySubResourceRes.getWidth2(),
                  ispySubResourceRes.getHeight2(),
                  ispySubResourceRes.getImgUrl(),
                  "noResource",
                  ispySubResourceRes.getAudioUrl(),
                  "",
                  TimeUtil.parseDateTime(ispySubResourceRes.getUpdatedTime()),
                  ispy4ResourceRes.getId());
          insertOrReplaceList.add(ispySubResource);
        }
        a_2.a(IspySubResource.class).insertOrReplaceSome(insertOrReplaceList);
        a_2.a(IspySubResource.class).deleteSomeByKeys(deleteList);
      }
    }

    // The video row is upserted as it arrives. fetchUpdatedResources step 3 reads its UpdateTime
    // back as the next sync time.
    if (magazineResRes.getHdspResource() != null) {
      HdspResourceRes hdspResourceRes = magazineResRes.getHdspResource();
      HdspResource hdspResource =
          new HdspResource(
              hdspResourceRes.getId(),
              subItemId,
              itemId,
              hdspResourceRes.getVideoUrl(),
              TimeUtil.parseDateTime(hdspResourceRes.getUpdatedTime()));
      a_2.a(HdspResource.class).insertOrReplaceOne(hdspResource);
    }
    // 增加记录
    ResourceRecord record =
        new ResourceRecord(
            subItemId,
            itemId,
            magazineResRes.getTitle(),
            magazineResRes.getCoverThumb(),
            magazineResRes.getStep());
    // Written last and unconditionally, so even a response that carries no resources produces a
    // record with its title, cover and step.
    a_2.a(ResourceRecord.class).insertOrReplaceOne(record);
  }

  /**
   * 开始下载
   */
  @Override
  public void startDownload(long subItemId, int step, com.liulishuo.okdownload.DownloadContextListener listener) {
    // Resetting here makes the count describe this call only; each bind below adds one. Step 1
    // scans the story kinds and step 2 the game kinds. Any other step binds nothing, so the
    // listener gets queueEnd(null) at once.
    pendingCount = 0;
    List<GsjtResource> gsjtList = null;
    List<DcrzResource> dcrzList = null;
    List<YlxxResource> ylxxList = null;
    List<GsydResource> gsydList = null;
    List<DcdzResource> dcdzList = null;
    List<LdbpResource> ldbpList = null;
    List<IspyResource> pictureObservationList = null;

    // 任务标签: 1 = 资源对象, 2 = 类型(11 图片, 12 音频), 3 = 音频序号
    switch (step) {
      case 1:
        cacheDir = com.jalletia.devring.g.e.a(App.appComponent.getAppConfigHelper().getStoryResourcePath(),
            String.valueOf(subItemId));

        // A new QueueSet with cacheDir as parent path is committed on each step 1 or step 2 call,
        // so tasks bound in an earlier call are not carried into this one.
        contextBuilder = new com.liulishuo.okdownload.DownloadContext.QueueSet().setParentPathFile(cacheDir).commit();

        // These queries need no order, unlike those in fetchUpdatedResources, because every row is
        // checked.
        gsjtList = ((com.jalletia.devring.d.a_2) a_2.a(GsjtResource.class))
            .queryBuilder()
            .where(GsjtResourceDao.Properties.SubMagazineId.eq(subItemId))
            .list();
        dcrzList = ((com.jalletia.devring.d.a_2) a_2.a(DcrzResource.class))
            .queryBuilder()
            .where(DcrzResourceDao.Properties.SubMagazineId.eq(subItemId))
            .list();
        gsydList = ((com.jalletia.devring.d.a_2) a_2.a(GsydResource.class))
            .queryBuilder()
            .where(GsydResourceDao.Properties.SubMagazineId.eq(subItemId))
            .list();
        dcdzList = ((com.jalletia.devring.d.a_2) a_2.a(DcdzResource.class))
            .queryBuilder()
            .where(DcdzResourceDao.Properties.SubMagazineId.eq(subItemId))
            .list();
        ldbpList = ((com.jalletia.devring.d.a_2) a_2.a(LdbpResource.class))
            .queryBuilder()
            .where(LdbpResourceDao.Properties.SubMagazineId.eq(subItemId))
            .list();

        // 过滤数据，没下载的再添加
        for (GsjtResource gsjtResource : gsjtList) {
          // A file is queued when its stored path is empty or names no existing file; a file that
          // is present is skipped. Tag 1 holds the row object itself, and tag 2 is 11 for an image
          // and 12 for audio. onTaskEnd reads both.
          if (TextUtils.isEmpty(gsjtResource.getImagePath()) || !new File(
              gsjtResource.getImagePath())
              .exists()) {
            // 存在集合中，并且只下载image、audio
            contextBuilder.bind(gsjtResource.getImageUrl())
                .addTag(1, gsjtResource)
                .addTag(2, 11);
            pendingCount++;
          }
          if (TextUtils.isEmpty(gsjtResource.getAudioPath()) || !new File(
              gsjtResource.getAudioPath())
              .exists()) {
            contextBuilder.bind(gsjtResource.getAudioUrl())
                .addTag(1, gsjtResource)
                .addTag(2, 12);
            pendingCount++;
          }
        }
        for (DcrzResource dcrzResource : dcrzList) {
          if (TextUtils.isEmpty(dcrzResource.getImagePath()) || !new File(
              dcrzResource.getImagePath())
              .exists()) {
            // 存在集合中，并且只下载image、audio
            contextBuilder.bind(dcrzResource.getImageUrl())
                .addTag(1, dcrzResource)
                .addTag(2, 11);
            pendingCount++;
          }
          // Each dcrz audio URL must be non-empty before its path is checked; tag 3 records which
          // of the four slots the file fills. Example: a row with audioUrl and audioUrl3 set and
          // no stored paths adds two tasks, tagged 3 = 1 and 3 = 3.
          if (!TextUtils.isEmpty(dcrzResource.getAudioUrl()) && (TextUtils.isEmpty(
              dcrzResource.getAudioPath()) || !new File(dcrzResource.getAudioPath())
              .exists())) {
            contextBuilder.bind(dcrzResource.getAudioUrl())
                .addTag(1, dcrzResource)
                .addTag(2, 12)
                .addTag(3, 1);
            pendingCount++;
          }
          if (!TextUtils.isEmpty(dcrzResource.getAudioUrl2()) && (TextUtils.isEmpty(
              dcrzResource.getAudioPath2()) || !new File(dcrzResource.getAudioPath2())
              .exists())) {
            contextBuilder.bind(dcrzResource.getAudioUrl2())
                .addTag(1, dcrzResource)
                .addTag(2, 12)
                .addTag(3, 2);
            pendingCount++;
          }
          if (!TextUtils.isEmpty(dcrzResource.getAudioUrl3()) && (TextUtils.isEmpty(
              dcrzResource.getAudioPath3()) || !new File(dcrzResource.getAudioPath3())
              .exists())) {
            contextBuilder.bind(dcrzResource.getAudioUrl3())
                .addTag(1, dcrzResource)
                .addTag(2, 12)
                .addTag(3, 3);
            pendingCount++;
          }
          if (!TextUtils.isEmpty(dcrzResource.getAudioUrl4()) && (TextUtils.isEmpty(
              dcrzResource.getAudioPath4()) || !new File(dcrzResource.getAudioPath4())
              .exists())) {
            contextBuilder.bind(dcrzResource.getAudioUrl4())
                .addTag(1, dcrzResource)
                .addTag(2, 12)
                .addTag(3, 4);
            pendingCount++;
          }
        }
        for (GsydResource gsydResource : gsydList) {
          if (TextUtils.isEmpty(gsydResource.getImagePath()) || !new File(
              gsydResource.getImagePath())
              .exists()) {
            // 存在集合中，并且只下载image、audio
            contextBuilder.bind(gsydResource.getImageUrl())
                .addTag(1, gsydResource)
                .addTag(2, 11);
            pendingCount++;
          }
          if (TextUtils.isEmpty(gsydResource.getAudioPath()) || !new File(
              gsydResource.getAudioPath())
              .exists()) {
            contextBuilder.bind(gsydResource.getAudioUrl())
                .addTag(1, gsydResource)
                .addTag(2, 12);
            pendingCount++;
          }
        }
        for (DcdzResource dcdzResource : dcdzList) {
          if (TextUtils.isEmpty(dcdzResource.getImagePath()) || !new File(
              dcdzResource.getImagePath())
              .exists()) {
            // 存在集合中，并且只下载image、audio
            contextBuilder.bind(dcdzResource.getImageUrl())
                .addTag(1, dcdzResource)
                .addTag(2, 11);
            pendingCount++;
          }
          if (TextUtils.isEmpty(dcdzResource.getAudioPath()) || !new File(
              dcdzResource.getAudioPath())
              .exists()) {
            contextBuilder.bind(dcdzResource.getAudioUrl())
                .addTag(1, dcdzResource)
                .addTag(2, 12);
            pendingCount++;
          }
        }
        // Ldbp rows have no image, so only tag 12 tasks are bound for them.
        for (LdbpResource ldbpResource : ldbpList) {
          if (TextUtils.isEmpty(ldbpResource.getAudioPath()) || !new File(
              ldbpResource.getAudioPath())
              .exists()) {
            contextBuilder.bind(ldbpResource.getAudioUrl())
                .addTag(1, ldbpResource)
                .addTag(2, 12);
            pendingCount++;
          }
        }
        break;

      case 2:
        // Step 2 uses the game resource path instead of the story path. Dcrz rows are scanned here
        // as well, so their files are queued in either step.
        cacheDir = com.jalletia.devring.g.e.a(App.appComponent.getAppConfigHelper().getGameResourcePath(),
            String.valueOf(subItemId));

        contextBuilder = new com.liulishuo.okdownload.DownloadContext.QueueSet().setParentPathFile(cacheDir).commit();

        dcrzList = ((com.jalletia.devring.d.a_2) a_2.a(DcrzResource.class))
            .queryBuilder()
            .where(DcrzResourceDao.Properties.SubMagazineId.eq(subItemId))
            .list();
        ylxxList = ((com.jalletia.devring.d.a_2) a_2.a(YlxxResource.class))
            .queryBuilder()
            .where(YlxxResourceDao.Properties.SubMagazineId.eq(subItemId))
            .list();
        // Only parent rows are queried. Their sub-resources are reached through
        // getListIspySubResources on each parent.
        pictureObservationList = ((com.jalletia.devring.d.a_2) a_2.a(IspyResource.class))
            .queryBuilder()
            .where(IspyResourceDao.Properties.SubMagazineId.eq(subItemId))
            .list();
        // 过滤数据，没下载的再添加
        for (DcrzResource dcrzResource : dcrzList) {
          if (TextUtils.isEmpty(dcrzResource.getImagePath()) || !new File(
              dcrzResource.getImagePath())
              .exists()) {
            // 存在集合中，并且只下载image、audio
            contextBuilder.bind(dcrzResource.getImageUrl())
                .addTag(1, dcrzResource)
                .addTag(2, 11);
            pendingCount++;
          }
          if (!TextUtils.isEmpty(dcrzResource.getAudioUrl()) && (TextUtils.isEmpty(
              dcrzResource.getAudioPath()) || !new File(dcrzResource.getAudioPath())
              .exists())) {
            contextBuilder.bind(dcrzResource.getAudioUrl())
                .addTag(1, dcrzResource)
                .addTag(2, 12)
                .addTag(3, 1);
            pendingCount++;
          }
          if (!TextUtils.isEmpty(dcrzResource.getAudioUrl2()) && (TextUtils.isEmpty(
              dcrzResource.getAudioPath2()) || !new File(dcrzResource.getAudioPath2())
              .exists())) {
            contextBuilder.bind(dcrzResource.getAudioUrl2())
                .addTag(1, dcrzResource)
                .addTag(2, 12)
                .addTag(3, 2);
            pendingCount++;
          }
          if (!TextUtils.isEmpty(dcrzResource.getAudioUrl3()) && (TextUtils.isEmpty(
              dcrzResource.getAudioPath3()) || !new File(dcrzResource.getAudioPath3())
              .exists())) {
            contextBuilder.bind(dcrzResource.getAudioUrl3())
                .addTag(1, dcrzResource)
                .addTag(2, 12)
                .addTag(3, 3);
            pendingCount++;
          }
          if (!TextUtils.isEmpty(dcrzResource.getAudioUrl4()) && (TextUtils.isEmpty(
              dcrzResource.getAudioPath4()) || !new File(dcrzResource.getAudioPath4())
              .exists())) {
            contextBuilder.bind(dcrzResource.getAudioUrl4())
                .addTag(1, dcrzResource)
                .addTag(2, 12)
                .addTag(3, 4);
            pendingCount++;
          }
        }
        for (YlxxResource ylxxResource : ylxxList) {
          if (TextUtils.isEmpty(ylxxResource.getImagePath()) || !new File(
              ylxxResource.getImagePath())
              .exists()) {
            // 存在集合中，并且只下载image、audio
            contextBuilder.bind(ylxxResource.getImageUrl())
                .addTag(1, ylxxResource)
                .addTag(2, 11);
            pendingCount++;
          }
          if (TextUtils.isEmpty(ylxxResource.getAudioPath()) || !new File(
              ylxxResource.getAudioPath())
              .exists()) {
            contextBuilder.bind(ylxxResource.getAudioUrl())
                .addTag(1, ylxxResource)
                .addTag(2, 12);
            pendingCount++;
          }
        }

        for (IspyResource item : pictureObservationList) {
          if (TextUtils.isEmpty(item.getImagePath()) || !new File(item.getImagePath())
              .exists()) {
            // 存在集合中，并且只下载image、audio
            contextBuilder.bind(item.getImageUrl())
                .addTag(1, item)
                .addTag(2, 11);
            pendingCount++;
          }
          if (TextUtils.isEmpty(item.getAudioPath()) || !new File(
              item.getAudioPath())
              .exists()) {
            contextBuilder.bind(item.getAudioUrl())
                .addTag(1, item)
                .addTag(2, 12);
            pendingCount++;
          }
          // The image check for each sub-resource runs first. The audio check that follows skips
          // only the audio task, so a sub-resource whose audio already exists still gets its
          // missing image queued.
          for (IspySubResource item2 : item.getListIspySubResources()) {
            if (TextUtils.isEmpty(item2.getImagePath()) || !new File(item2.getImagePath())
                .exists()) {
              // 存在集合中，并且只下载image、audio
              contextBuilder.bind(item2.getImageUrl())
                  .addTag(1, item2)
                  .addTag(2, 11);
              pendingCount++;
            }
            // The audio task is bound unless the stored path is non-empty and its file exists.
            // Unlike the dcrz audio checks, the audio URL is not tested for emptiness here.
            if (!TextUtils.isEmpty(item2.getAudioPath()) && new File(
                item2.getAudioPath())
                .exists()) {
              continue;
            }
            contextBuilder.bind(item2.getAudioUrl())
                .addTag(1, item2)
                .addTag(2, 12);
            pendingCount++;
          }
        }
        break;

      default:
        break;
    }

    // Only a non-empty queue gets the listener and a built context, and startOnSerial runs its
    // tasks one after another. With nothing pending, queueEnd is called directly with a null
    // context, so the listener must accept null; downloadContext keeps its previous value.
    if (pendingCount > 0) {
      contextBuilder.setListener(listener);
      downloadContext = contextBuilder.build();
      downloadContext.startOnSerial(null);
    } else {
      listener.queueEnd(null);
    }
  }

  /**
   * Returns the count bound by the latest startDownload: 0 before any call, for an unknown step,
   * or when every file already exists.
   */
  @Override
  public int getPendingCount() {
    return pendingCount;
  }

  /**
   * Handles the end of one task. Only COMPLETED and SAME_TASK_BUSY update a row. For any other
   * cause the stored path stays as it was, so the file is queued again on the next startDownload.
   */
  @Override
  public void onTaskEnd(com.liulishuo.okdownload.DownloadTask task, EndCause cause) {
    if (cause == EndCause.COMPLETED || cause == EndCause.SAME_TASK_BUSY) {
      // Stays empty for SAME_TASK_BUSY with an empty URL, and the row is then updated with that
      // empty path.
      String filePath = "";
      if (cause == EndCause.COMPLETED) {
        filePath = task.getFile().getAbsolutePath();
      } else {
        String url = task.getUrl();
        if (!TextUtils.isEmpty(url)) {
          // With SAME_TASK_BUSY, the path is rebuilt from the parent folder and the URL's last
          // segment, slash included. Example: parent /data/res/42 and a URL ending in /b.mp3 give
          // /data/res/42/b.mp3.
          filePath = task.getParentFile().getAbsolutePath() + url.substring(url.lastIndexOf("/"));
        }
      }

      // Tag 1 is the same row object that startDownload bound. Paths set by earlier tasks of that
      // row are already on it, so each updateOne writes them all together.
      Object object = task.getTag(1);
      // startDownload sets tag 2 on every task it binds, so this unboxing cast always finds 11 or
      // 12.
      int tag = (int) task.getTag(2);

      if (object instanceof GsjtResource) {
        GsjtResource resource = (GsjtResource) object;
        if (tag == 11) {
          resource.setImagePath(filePath);
        } else if (tag == 12) {
          resource.setAudioPath(filePath);
        }
        a_2.a(GsjtResource.class).updateOne(resource);
      } else if (object instanceof DcrzResource) {
        DcrzResource resource = (DcrzResource) object;
        if (tag == 11) {
          resource.setImagePath(filePath);
        } else if (tag == 12) {
          // Tag 3 is set only on dcrz audio tasks; its value from 1 to 4 selects which audio path
          // receives the file.
          switch ((int) task.getTag(3)) {
            case 1:
              resource.setAudioPath(filePath);
              break;
            case 2:
              resource.setAudioPath2(filePath);
              break;
            case 3:
              resource.setAudioPath3(filePath);
              break;
            case 4:
              resource.setAudioPath4(filePath);
              break;
          }
        }
        a_2.a(DcrzResource.class).updateOne(resource);
      } else if (object instanceof GsydResource) {
        GsydResource resource = (GsydResource) object;
        if (tag == 11) {
          resource.setImagePath(filePath);
        } else if (tag == 12) {
          resource.setAudioPath(filePath);
        }
        a_2.a(GsydResource.class).updateOne(resource);
      } else if (object instanceof DcdzResource) {
        DcdzResource resource = (DcdzResource) object;
        if (tag == 11) {
          resource.setImagePath(filePath);
        } else if (tag == 12) {
          resource.setAudioPath(filePath);
        }
        a_2.a(DcdzResource.class).updateOne(resource);
      } else if (object instanceof LdbpResource) {
        // Ldbp tasks carry only tag 12, so only the audio path can change. The row is written
        // after the tag check either way.
        LdbpResource resource = (LdbpResource) object;
        if (tag == 12) {
          resource.setAudioPath(filePath);
        }
        a_2.a(LdbpResource.class).updateOne(resource);
      } else if (object instanceof YlxxResource) {
        YlxxResource resource = (YlxxResource) object;
        if (tag == 11) {
          resource.setImagePath(filePath);
        } else if (tag == 12) {
          resource.setAudioPath(filePath);
        }
        a_2.a(YlxxResource.class).updateOne(resource);
      } else if (object instanceof IspyResource) {
        // Parent rows and sub-resource rows are told apart by their class: parent tasks land here,
        // and sub-resource tasks land in the next branch.
        IspyResource resource = (IspyResource) object;
        if (tag == 11) {
          resource.setImagePath(filePath);
        } else if (tag == 12) {
          resource.setAudioPath(filePath);
        }
        a_2.a(IspyResource.class).updateOne(resource);
      } else if (object instanceof IspySubResource) {
        IspySubResource resource = (IspySubResource) object;
        if (tag == 11) {
          resource.setImagePath(filePath);
        } else if (tag == 12) {
          resource.setAudioPath(filePath);
        }
        a_2.a(IspySubResource.class).updateOne(resource);
      }
    }
  }

  /**
   * Stops the context of the last run that started. Nothing happens if no run has started, and a
   * run that queued nothing leaves the earlier context as the one stopped.
   */
  @Override
  public void cancelDownload() {
    if (downloadContext != null) downloadContext.stop();
  }

  /**
   * True when a ResourceRecord loads for subId. saveResources writes such a record on every call.
   */
  @Override
  public boolean hasRecord(long subId) {
    return a_2.a(ResourceRecord.class).loadOne(subId) != null;
  }
}
