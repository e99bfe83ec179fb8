package com.jalletia.musicring.support.entity;

/**
 * One track of the player's playlist (the name says list, MusicPlayer keeps a List of them).
 * MusicPlayer reads only where the audio comes from: a file path, a URL or a content:// uri.
 */
public interface MusicEntityList {

    String getDataSource();
}
