/*
 * Collects two identifiers, a module type, a score and an audio file, and turns the numeric values
 * into a string map through toMap.
 */
package com.solritec.highfive.mvp.model.entity.req;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ShareReq {


    private long itemId;
    private long subItemId;
    private int modulesType;
    private int score;
    private File audioFile;


    /**
     * Builds a new HashMap on each call with four keys, each value produced by String.valueOf. For
     * example, itemId 42 gives "42", and fields never set give "0". The audio file is not placed
     * in the map.
     */
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        map.put("itemId", String.valueOf(itemId));
        map.put("subItemId", String.valueOf(subItemId));
        map.put("modulesType", String.valueOf(modulesType));
        map.put("score", String.valueOf(score));

        return map;
    }


    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getSubItemId() {
        return subItemId;
    }

    public void setSubItemId(long subItemId) {
        this.subItemId = subItemId;
    }

    public int getModulesType() {
        return modulesType;
    }

    public void setModulesType(int modulesType) {
        this.modulesType = modulesType;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public File getAudioFile() {
        return audioFile;
    }

    public void setAudioFile(File audioFile) {
        this.audioFile = audioFile;
    }
}
