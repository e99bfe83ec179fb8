/*
 * Requests one page of records by passing the page number to AppApi.getPushInfo and returning its
 * Observable unchanged.
 */
package com.solritec.highfive.mvp.model;

import com.solritec.highfive.mvp.model.contract.ReadingRecordContract;
import com.solritec.highfive.mvp.model.http.AppApi;
import com.jalletia.devring.DevRing;

import io.reactivex.Observable;

public class ReadingRecordModel implements ReadingRecordContract {

    @Override
    public Observable getReadingRecords(int page) {
        return DevRing.j().a(AppApi.class).getPushInfo(page);
    }
}
