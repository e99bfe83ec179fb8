/*
 * Supplies one Observable: getAppVersion returns whatever AppApi's getTodayStudy builds, called
 * with no arguments.
 */
package com.solritec.highfive.mvp.model;

import com.solritec.highfive.mvp.model.contract.TodayStudyModel;
import com.solritec.highfive.mvp.model.http.AppApi;

import io.reactivex.Observable;

/**
 * description: 版本更新数据交互层实现类
 */

public class VersionModelImpl implements TodayStudyModel {

    @Override
    public Observable getAppVersion() {
        return com.jalletia.devring.a_2.j().a(AppApi.class)
                .getTodayStudy();
    }
}
