package com.solritec.highfive.mvp.model.contract;

/**
 * The score model as mvp.model.ScoreModel implements it.
 */
public interface IScoreModel extends ScoreModel {
}
