/*
 * Holds a total score, a daily score, and daily, monthly and overall rankings as five ints. There
 * is no constructor beyond the default, so every value starts at 0 until its setter runs. No
 * setter checks the range of what it stores.
 */
package com.solritec.highfive.mvp.model.entity.res;

public class ScoreRes {
    private int totalScore;
    private int dailyScore;
    private int dailyRanking;
    private int monthlyRanking;
    private int overallRanking;

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public int getDailyScore() {
        return dailyScore;
    }

    public void setDailyScore(int dailyScore) {
        this.dailyScore = dailyScore;
    }

    public int getDailyRanking() {
        return dailyRanking;
    }

    public void setDailyRanking(int dailyRanking) {
        this.dailyRanking = dailyRanking;
    }

    public int getMonthlyRanking() {
        return monthlyRanking;
    }

    public void setMonthlyRanking(int monthlyRanking) {
        this.monthlyRanking = monthlyRanking;
    }

    public int getOverallRanking() {
        return overallRanking;
    }

    public void setOverallRanking(int overallRanking) {
        this.overallRanking = overallRanking;
    }
}
