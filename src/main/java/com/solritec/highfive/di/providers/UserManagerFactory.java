/*
 * Serves UserManager to Dagger by delegating to AppModule.createUserManager, with no other
 * dependencies.
 */
package com.solritec.highfive.di.providers;

import com.solritec.highfive.mvp.model.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserManagerFactory implements Factory<UserManager> {
    private final AppModule module;

    public UserManagerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public UserManager get() {
        return provideUserManager();
    }

    /**
     * Returns a new UserManager per call, because the module calls the constructor each time.
     * checkNotNull rejects a null result with NullPointerException and the message.
     */
    public UserManager provideUserManager() {
        return Preconditions.checkNotNull(module.createUserManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static UserManagerFactory create(AppModule module) {
        return new UserManagerFactory(module);
    }
}
