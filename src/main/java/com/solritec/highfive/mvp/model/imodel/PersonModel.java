package com.solritec.highfive.mvp.model.imodel;

/**
 * The login model as ProfileModule provides it.
 */
public interface PersonModel extends com.solritec.highfive.mvp.model.impl.PersonModel {
}
