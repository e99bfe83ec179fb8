/*
 * Describes one step in a study list: its name, step type, images for finished and unfinished
 * display, list position and learning state.
 */
package com.solritec.highfive.mvp.model.entity;

public class StudyPart {


    //消息对话
    public static final int STEP_TYPE_MSDD = 1;
    //即时视屏
    public static final int STEP_TYPE_GSJT = 2;
    //动词认知
    public static final int STEP_TYPE_DCRZ = 3;
    //故事游戏
    public static final int STEP_TYPE_GSYD = 4;
    //情智游戏
    public static final int STEP_TYPE_QZYX = 5;
    //育理习惯组
    public static final int STEP_TYPE_YLXX = 6;
    //儿童情智游戏
    public static final int STEP_TYPE_ISPY12 = 7;

    /**
     * The STEP_TYPE_* constants take distinct values from 1 to 10.
     */
    public static final int STEP_TYPE_HDSP = 8;

    public static final int STEP_TYPE_ISPY3 = 9;

    public static final int STEP_TYPE_ISPY4 = 10;
    //已完成
    public static final int STATE_FINISH = 1;
    //学习中
    public static final int STATE_STUDYING = 2;
    //未完成
    public static final int STATE_UNFINISH = 3;

    /**
     * 资源的名字
     */
    String partName;
    /**
     * 已完成的资源图
     */
    int finishResId;
    /**
     * 未完成的资源图
     */
    int unFinishResId;
    /**
     * 当前item的类别
     */
    int stepType;
    /**
     * 当前item的学习状态，取值见STATE_*
     */
    int state;
    /**
     * 当前item的position
     */
    int position;

    /**
     * state is not set here and stays 0, which matches none of STATE_FINISH, STATE_STUDYING or
     * STATE_UNFINISH until setState is called.
     */
    public StudyPart(int stepType, String partName, int finishResId, int unFinishResId, int position) {
        this.finishResId = finishResId;
        this.unFinishResId = unFinishResId;
        this.partName = partName;
        this.stepType = stepType;
        this.position = position;
    }

    /**
     * Returns an empty string instead of null.
     */
    public String getPartName() {
        return partName == null ? "" : partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public int getFinishResId() {
        return finishResId;
    }

    public void setFinishResId(int finishResId) {
        this.finishResId = finishResId;
    }

    public int getUnFinishResId() {
        return unFinishResId;
    }

    public void setUnFinishResId(int unFinishResId) {
        this.unFinishResId = unFinishResId;
    }

    public int getStepType() {
        return stepType;
    }

    /**
     * Accepts any int, including values outside the STEP_TYPE_* range.
     */
    public void setStepType(int stepType) {
        this.stepType = stepType;
    }

    public int getState() {
        return state;
    }

    /**
     * Accepts any int; nothing restricts it to the STATE_* values.
     */
    public void setState(int state) {
        this.state = state;
    }

    public int getPosition() {
        return position;
    }

    /**
     * position changes only through the constructor and this setter.
     */
    public void setPosition(int position) {
        this.position = position;
    }
}
