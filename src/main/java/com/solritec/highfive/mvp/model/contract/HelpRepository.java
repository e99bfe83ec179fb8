package com.solritec.highfive.mvp.model.contract;

/**
 * The help model as HelpModule provides it.
 */
public interface HelpRepository extends com.solritec.highfive.mvp.model.impl.HelpModel {
}
