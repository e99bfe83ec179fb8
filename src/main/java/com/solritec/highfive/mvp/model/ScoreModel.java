/*
 * Returns the score statistics request from AppApi as it is.
 */
package com.solritec.highfive.mvp.model;

import com.solritec.highfive.mvp.model.contract.IScoreModel;
import com.solritec.highfive.mvp.model.http.AppApi;
import com.jalletia.devring.a_2;

import io.reactivex.Observable;

public class ScoreModel implements IScoreModel {

    @Override
    public Observable getScore() {
        return a_2.j().a(AppApi.class).getScoreStat();
    }
}
