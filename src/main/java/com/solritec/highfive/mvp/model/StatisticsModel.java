/*
 * Makes two server calls. getProgress forwards page and role_id to AppApi.getPushMessages, and
 * getStatistics returns the Observable from AppApi.markAllPushRead; neither builds a URL or body.
 */
package com.solritec.highfive.mvp.model;

import com.solritec.highfive.mvp.model.contract.StatisticsContract;
import com.solritec.highfive.mvp.model.http.AppApi;
import com.jalletia.devring.DevRing;

import io.reactivex.Observable;

public class StatisticsModel implements StatisticsContract {


    @Override
    public Observable getProgress(int page, int role_id) {
        return DevRing.j().a(AppApi.class).getPushMessages(page, role_id);
    }

    @Override
    public Observable getStatistics() {
        return DevRing.j().a(AppApi.class).markAllPushRead();
    }
}
