/*
 * Holds one IspyResource row plus a lazily loaded list of its IspySubResource children. The plain
 * fields behave as a mutable bean; the child list is fetched on first access through the
 * DaoSession that __setDaoSession must have stored beforehand. The query passes this entity's id,
 * and the result is cached in the entity, so later calls return the same list without touching the
 * database. An entity that never received a session fails on that first access rather than
 * returning an empty list.
 */
package com.solritec.highfive.mvp.model.entity.table;

import com.solritec.highfive.mvp.model.db.DaoSession;
import com.solritec.highfive.mvp.model.db.IspySubResourceDao;

import org.greenrobot.greendao.DaoException;

import java.util.Date;
import java.util.List;

/**
 * IspyResource 表，子资源见 IspySubResource
 */
public class IspyResource {
    /**
     * Boxed id, null until set; it is also the key passed to the child query, so a null id there
     * means no owning row is identified.
     */
    private Long id;
    /**
     * Primitive long: it and magazineId default to 0 under the no-arg constructor.
     */
    private long subMagazineId;
    private long magazineId;
    private String title;
    private String imageUrl;
    private String imagePath;
    private String audioUrl;
    private String audioPath;
    /**
     * Stored and returned by reference, so outside mutation of the Date shows here.
     */
    private Date updateTime;
    /** 按 orderNum 升序的子资源，首次读取时加载 */
    private List<IspySubResource> listIspySubResources;
    /**
     * Transient, so Java serialization skips it; within this class it is assigned only by
     * __setDaoSession.
     */
    private transient DaoSession daoSession;

    public IspyResource(Long id, long subMagazineId, long magazineId, String title, String imageUrl, String imagePath, String audioUrl, String audioPath, Date updateTime) {
        this.id = id;
        this.subMagazineId = subMagazineId;
        this.magazineId = magazineId;
        this.title = title;
        this.imageUrl = imageUrl;
        this.imagePath = imagePath;
        this.audioUrl = audioUrl;
        this.audioPath = audioPath;
        this.updateTime = updateTime;
    }

    public IspyResource() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getSubMagazineId() {
        return this.subMagazineId;
    }

    public void setSubMagazineId(long subMagazineId) {
        this.subMagazineId = subMagazineId;
    }

    public long getMagazineId() {
        return this.magazineId;
    }

    public void setMagazineId(long magazineId) {
        this.magazineId = magazineId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImagePath() {
        return this.imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getAudioUrl() {
        return this.audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getAudioPath() {
        return this.audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public Date getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * To-many: IspySubResource.foreignKey = id. Loaded on first call and then kept; the entity must
     * have been loaded through IspyResourceDao (which attaches the session).
     */
    public List<IspySubResource> getListIspySubResources() {
        // Null means not loaded yet; an empty result list is non-null and so is kept rather than
        // re-queried.
        if (listIspySubResources == null) {
            if (daoSession == null) {
                // Reached only while nothing is cached; once the list is cached, a missing or
                // later-cleared session no longer matters.
                throw new DaoException("Entity is detached from DAO context");
            }
            IspySubResourceDao targetDao = daoSession.getIspySubResourceDao();
            // The query runs outside the lock, so two threads may both query; the re-check below
            // keeps only the first list stored.
            List<IspySubResource> listIspySubResourcesNew = targetDao._queryIspyResource_ListIspySubResources(id);
            synchronized (this) {
                // Second check under the lock: a thread that lost the race discards its own
                // result, so all callers end up sharing one list.
                if (listIspySubResources == null) {
                    listIspySubResources = listIspySubResourcesNew;
                }
            }
        }
        // Returns the cached list itself, so changes a caller makes to it persist for every later
        // call on this entity.
        return listIspySubResources;
    }

    /** called by IspyResourceDao.attachEntity */
    public void __setDaoSession(DaoSession daoSession) {
        // Storing the session here is what enables the lazy load above; passing null later does
        // not clear an already cached list.
        this.daoSession = daoSession;
    }
}
