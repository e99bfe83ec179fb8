package com.jalletia.musicring.support.notification;

import android.app.Notification;

import com.jalletia.musicring.support.entity.MusicEntityList;

/**
 * The player's notification-bar controls. MusicPlayer only reaches it through its
 * musicNotification field, which nothing sets, so no notification is ever shown.
 */
public class MusicNotification {

    private int notificationId = 1;

    public int getNotificationId() {
        return notificationId;
    }

    public void updatePlayState(Notification notification, boolean playing, MusicEntityList track) {
    }

    public void notifyStop(Notification notification) {
    }

    public void notifyNext(Notification notification) {
    }

    public void notifyPrevious(Notification notification) {
    }

    public void handleButtonClick(Notification notification, int buttonId) {
    }
}
