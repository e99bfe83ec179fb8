/*
 * Holds the view and model that every presenter subclass shares; subclasses read both protected
 * fields directly. detachView nulls view, which is why subclass callbacks test it for null.
 */
package com.solritec.highfive.mvp.presenter.base;

import com.solritec.highfive.mvp.model.contract.base.BaseModel;
import com.solritec.highfive.mvp.view.contract.base.BaseView;

/**
 * description: Presenter基类
 */
public abstract class BasePresenter<V extends BaseView, M extends BaseModel> {
    protected V view;
    protected M model;

    public BasePresenter(V view, M model) {
        this.view = view;
        this.model = model;
    }

    /**
     * Leaves both view and model null.
     */
    public BasePresenter() {
    }

    /**
     * Presenter对视图层进行解引用，防止内存泄漏
     */
    public void detachView() {
        this.view = null;
    }
}
