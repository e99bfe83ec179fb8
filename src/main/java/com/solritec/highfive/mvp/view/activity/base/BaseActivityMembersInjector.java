/*
 * Sets the presenter of any BaseActivity through a static generic method. Its type parameter ties
 * the presenter to the activity's own P, so passing a presenter of a mismatched type fails to
 * compile.
 */
package com.solritec.highfive.mvp.view.activity.base;

import com.solritec.highfive.mvp.presenter.base.BasePresenter;

import dagger.MembersInjector;

public final class BaseActivityMembersInjector<P extends BasePresenter> implements MembersInjector<BaseActivity<P>> {

    @Override
    public void injectMembers(BaseActivity<P> instance) {
        // The presenter is set through the static inject method.
    }

    public static <P extends BasePresenter> void injectPresenter(BaseActivity<P> instance, P presenter) {
        instance.presenter = presenter;
    }
}
