package com.solritec.highfive.mvp.model.contract;

import com.solritec.highfive.mvp.model.imodel.BattleReadModel;

/**
 * The battle-read model as ApiModule provides it.
 */
public interface ReadingModel extends BattleReadModel {
}
