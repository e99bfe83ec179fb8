/*
 * Holds ranking results: a list of praised ids, a list of per-entry statistics, today's score, and
 * today's, month's and total ranks. Each RankingStatListBean entry carries a name and portrait
 * url, scores, an audio url, a module type, likes, a title, a year-month string and a public
 * status. The list getters return the stored lists as they are, and the string getters return null
 * when nothing was set.
 */
package com.solritec.highfive.mvp.model.entity.res;

import java.util.List;

public class RankRes {
    /**
     * Holds boxed Integer values, so an element may be null. Comparing two elements with ==
     * compares references once values fall outside the small-value cache, so equals is needed.
     */
    private List<Integer> praisedIdList;
    private List<RankingStatListBean> rankingStatList;
    private int todayScore;
    /**
     * The ranks and today's score are ints that default to 0 when never set, which a caller cannot
     * tell apart from a real zero.
     */
    private int todayRank;
    private int monthRank;
    private int totalRank;

    public List<Integer> getPraisedIdList() {
        return praisedIdList;
    }

    public void setPraisedIdList(List<Integer> praisedIdList) {
        this.praisedIdList = praisedIdList;
    }

    public List<RankingStatListBean> getRankingStatList() {
        return rankingStatList;
    }

    public void setRankingStatList(List<RankingStatListBean> rankingStatList) {
        this.rankingStatList = rankingStatList;
    }

    public int getTodayScore() {
        return todayScore;
    }

    public void setTodayScore(int todayScore) {
        this.todayScore = todayScore;
    }

    public int getTodayRank() {
        return todayRank;
    }

    public void setTodayRank(int todayRank) {
        this.todayRank = todayRank;
    }

    public int getMonthRank() {
        return monthRank;
    }

    public void setMonthRank(int monthRank) {
        this.monthRank = monthRank;
    }

    public int getTotalRank() {
        return totalRank;
    }

    public void setTotalRank(int totalRank) {
        this.totalRank = totalRank;
    }


    /**
     * A static nested class, so entries can be created without an outer RankRes instance.
     */
    public static class RankingStatListBean {

        private String realName;
        private String headPortraitUrl;
        private int id;
        private int totalScore;
        private int lastReviewsScore;
        private String audioUrl;
        private int modulesType;
        private String yearsMonth;
        /**
         * The only field with a non-default starting value: canLike is true until
         * setCanLike(false) is called, whereas likes and the other ints start at 0.
         */
        private boolean canLike = true;
        /**
         * A plain int count whose setter has no lower bound, so any value, including a negative
         * one, is stored as given.
         */
        private int likes;
        private String title;
        /**
         * Stored as an int code with no check in its setter.
         */
        private int publicStatus;

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getHeadPortraitUrl() {
            return headPortraitUrl;
        }

        public void setHeadPortraitUrl(String headPortraitUrl) {
            this.headPortraitUrl = headPortraitUrl;
        }

        public int getPublicStatus() {
            return publicStatus;
        }

        public void setPublicStatus(int publicStatus) {
            this.publicStatus = publicStatus;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }

        public int getLastReviewsScore() {
            return lastReviewsScore;
        }

        public void setLastReviewsScore(int lastReviewsScore) {
            this.lastReviewsScore = lastReviewsScore;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public int getLikes() {
            return likes;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }

        public int getModulesType() {
            return modulesType;
        }

        public void setModulesType(int modulesType) {
            this.modulesType = modulesType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getYearsMonth() {
            return yearsMonth;
        }

        public void setYearsMonth(String yearsMonth) {
            this.yearsMonth = yearsMonth;
        }


        public boolean isCanLike() {
            return canLike;
        }

        public void setCanLike(boolean canLike) {
            this.canLike = canLike;
        }
    }
}
