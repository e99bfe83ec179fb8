package com.solritec.highfive.mvp.model.entity;

import com.jalletia.musicring.support.entity.MusicEntityList;

/**
 * One audio file for the player: the local path of a downloaded resource or of a recording.
 */
public class MusicEntity implements MusicEntityList {

    private String path;

    public MusicEntity(String path) {
        this.path = path;
    }

    @Override
    public String getDataSource() {
        return path;
    }
}
