package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.view.contract.CourseView;

/**
 * Returns the CourseView stored in UserCenterModule, so every get gives back the instance passed
 * to the module's constructor.
 */
public final class UserCenterViewFactory implements dagger.internal.Factory<CourseView> {

    private final UserCenterModule module;

    @Override
    public CourseView get() {
        return provide();
    }

    public UserCenterViewFactory(UserCenterModule module) {
        this.module = module;
    }

    public CourseView provide() {
        // A module constructed with a null view fails here with a NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static UserCenterViewFactory create(UserCenterModule module) {
        return new UserCenterViewFactory(module);
    }

}
