package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.view.contract.UpdateView;

public final class UpdateViewFactory implements a.a.b {
    private final UserCenterModule module;

    @Override
    public Object b() {
        return provide();
    }

    public UpdateViewFactory(UserCenterModule module) {
        this.module = module;
    }

    public UpdateView provide() {
        // This relies on the module's cast, so a view that is not an UpdateView fails here on the
        // first call.
        return a.a.d.a(module.getUpdateView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static UpdateViewFactory create(UserCenterModule module) {
        return new UpdateViewFactory(module);
    }
}
