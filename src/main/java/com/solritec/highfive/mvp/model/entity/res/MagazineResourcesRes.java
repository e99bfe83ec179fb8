/*
 * Holds one magazine sub item's content. This includes ids, title, cover, step and update time as
 * strings; difficulty, word, sentence and time counts; and a set of resource objects and resource
 * lists. Every string getter turns null into an empty string, while the resource objects and lists
 * are returned exactly as stored and may be null. A caller therefore needs null checks only on the
 * list and resource getters.
 */
package com.solritec.highfive.mvp.model.entity.res;

import java.util.List;

public class MagazineResourcesRes {


    /**
     * Ids are kept as strings, unlike the long ids in ShareReq, so converting between the two
     * needs explicit parsing.
     */
    private String itemId;
    private String subItemId;
    private String coverThumb;
    private String title;
    /**
     * Plain ints that stay 0 when never set; their getters neither substitute nor check a value.
     */
    private int difficulty;
    private int words;
    private int sentences;
    private int time;
    private String step;
    /**
     * Some resources are held as single objects and the others as lists. Each may be null and a
     * list may also be empty, so callers check both before indexing.
     */
    private MsddResourceRes msddResource;
    private List<GsjtResourceRes> gsjtList;
    private List<DcrzResourceRes> dcrzList;
    private List<GsydResourceRes> gsydList;
    private List<DcdzResourceRes> dcdzList;
    private List<LdbpResourceRes> ldbpList;
    private List<YlxxResourceRes> ylxxList;
    private IspyResourceRes ispyResource;
    private HdspResourceRes hdspResource;
    private Ispy3ResourceRes ispy3Resource;
    private Ispy4ResourceRes ispy4Resource;

    public String getSubItemId() {
        return subItemId == null ? "" : subItemId;
    }

    public void setSubItemId(String subItemId) {
        this.subItemId = subItemId;
    }

    public String getItemId() {
        return itemId == null ? "" : itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverThumb() {
        return coverThumb == null ? "" : coverThumb;
    }

    public void setCoverThumb(String coverThumb) {
        this.coverThumb = coverThumb;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public int getWords() {
        return words;
    }

    public void setWords(int words) {
        this.words = words;
    }

    public int getSentences() {
        return sentences;
    }

    public void setSentences(int sentences) {
        this.sentences = sentences;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * Null becomes "", so an absent step reads the same as an empty one.
     */
    public String getStep() {
        return step == null ? "" : step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getUpdatedTime() {
        return updatedTime == null ? "" : updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    /**
     * Declared after its accessors; field order has no effect, and the getter above already
     * returns "" for null.
     */
    private String updatedTime;

    public MsddResourceRes getMsddResource() {
        return msddResource;
    }

    public void setMsddResource(MsddResourceRes msddResource) {
        this.msddResource = msddResource;
    }

    /**
     * Returns the stored list itself, so changes made through it, such as add or remove, show up
     * in this object too.
     */
    public List<GsjtResourceRes> getGsjtList() {
        return gsjtList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes by the caller are
     * visible here.
     */
    public void setGsjtList(List<GsjtResourceRes> gsjtList) {
        this.gsjtList = gsjtList;
    }

    public List<DcrzResourceRes> getDcrzList() {
        return dcrzList;
    }

    public void setDcrzList(List<DcrzResourceRes> dcrzList) {
        this.dcrzList = dcrzList;
    }

    public List<GsydResourceRes> getGsydList() {
        return gsydList;
    }

    public void setGsydList(List<GsydResourceRes> gsydList) {
        this.gsydList = gsydList;
    }

    public List<DcdzResourceRes> getDcdzList() {
        return dcdzList;
    }

    public void setDcdzList(List<DcdzResourceRes> dcdzList) {
        this.dcdzList = dcdzList;
    }

    public List<LdbpResourceRes> getLdbpList() {
        return ldbpList;
    }

    public void setLdbpList(List<LdbpResourceRes> ldbpList) {
        this.ldbpList = ldbpList;
    }

    public List<YlxxResourceRes> getYlxxList() {
        return ylxxList;
    }

    public void setYlxxList(List<YlxxResourceRes> ylxxList) {
        this.ylxxList = ylxxList;
    }

    public IspyResourceRes getIspyResource() {
        return ispyResource;
    }

    public void setIspyResource(IspyResourceRes ispyResource) {
        this.ispyResource = ispyResource;
    }

    public HdspResourceRes getHdspResource() {
        return hdspResource;
    }

    public void setHdspResource(HdspResourceRes hdspResource) {
        this.hdspResource = hdspResource;
    }

    public Ispy3ResourceRes getIspy3Resource() {
        return ispy3Resource;
    }

    public void setIspy3Resource(Ispy3ResourceRes ispy3Resource) {
        this.ispy3Resource = ispy3Resource;
    }

    /**
     * Returned as stored; null when the resource was never set.
     */
    public Ispy4ResourceRes getIspy4Resource() {
        return ispy4Resource;
    }

    public void setIspy4Resource(Ispy4ResourceRes ispy4Resource) {
        this.ispy4Resource = ispy4Resource;
    }
}
