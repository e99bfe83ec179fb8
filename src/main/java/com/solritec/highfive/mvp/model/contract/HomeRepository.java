package com.solritec.highfive.mvp.model.contract;

import com.solritec.highfive.mvp.model.impl.HomeModel;

/**
 * The home model as the home module provides it.
 */
public interface HomeRepository extends HomeModel {
}
