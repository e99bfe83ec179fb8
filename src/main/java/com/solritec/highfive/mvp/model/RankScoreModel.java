/*
 * Builds the ranking and score requests for the ranking screen, with getRankAndScore combining the
 * ranking and score statistics into one result.
 */
package com.solritec.highfive.mvp.model;

import com.solritec.highfive.mvp.model.contract.IRankScoreModel;
import com.solritec.highfive.mvp.model.entity.res.HttpResult;
import com.solritec.highfive.mvp.model.entity.res.RankRes;
import com.solritec.highfive.mvp.model.entity.res.ScoreRes;
import com.solritec.highfive.mvp.model.http.AppApi;
import com.jalletia.devring.a_2;

import io.reactivex.functions.BiFunction;
import io.reactivex.Observable;

public class RankScoreModel implements IRankScoreModel {


    @Override
    public Observable getRankAndScore() {
       // merges the score statistics into the rank result
       return Observable.zip(
                a_2.j().a(AppApi.class).getRankStat(),
                a_2.j().a(AppApi.class).getScoreStat(),
                new BiFunction<HttpResult<RankRes>, HttpResult<ScoreRes>, HttpResult<RankRes>>() {

                    @Override
                    public HttpResult<RankRes> apply(HttpResult<RankRes> rankResHttpResult, HttpResult<ScoreRes> scoreResHttpResult) throws Exception {
                        // A null body from either response throws here, and RxJava sends that
                        // exception to the subscriber as an error.
                        ScoreRes scoreRes = scoreResHttpResult.getBody();
                        RankRes rankRes = rankResHttpResult.getBody();
                        // Copies four score values into the ranking body and returns the ranking
                        // wrapper, so subscribers receive a single HttpResult<RankRes>.
                        rankRes.setTodayScore(scoreRes.getDailyScore());
                        rankRes.setTodayRank(scoreRes.getDailyRanking());
                        rankRes.setMonthRank(scoreRes.getMonthlyRanking());
                        rankRes.setTotalRank(scoreRes.getOverallRanking());
                        return rankResHttpResult;
                    }
                }
        );
    }

    @Override
    public Observable fetchRankPage(int loadPosition) {
        // loadPosition is passed unchanged to commitPraise, and that Observable is returned as it
        // is.
        return a_2.j().a(AppApi.class).commitPraise(loadPosition);
    }
}
