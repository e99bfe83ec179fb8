package com.solritec.highfive.mvp.model.http.observer;

/**
 * Observer of the enveloped (HttpResult) business calls: the same as TokenExpiryObserver, whose
 * 7011 check it keeps; subclasses override onResult and onGeneralError.
 */
public abstract class HttpResultObserver<T> extends TokenExpiryObserver<T> {
}
