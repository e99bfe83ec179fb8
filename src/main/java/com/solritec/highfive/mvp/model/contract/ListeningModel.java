package com.solritec.highfive.mvp.model.contract;

import com.solritec.highfive.mvp.model.imodel.BattleWordModel;

/**
 * The battle-word model as ListeningModule provides it.
 */
public interface ListeningModel extends BattleWordModel {
}
