/*
 * Supplies SpeechEvaluator objects by passing the injected Context to
 * AppModule.createSpeechEvaluator, which creates the evaluator and applies its language, encoding,
 * silence, timeout and audio settings.
 */
package com.solritec.highfive.di.providers;

import android.content.Context;

import com.iflytek.cloud.SpeechEvaluator;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpeechEvaluatorFactory implements Factory<SpeechEvaluator> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public SpeechEvaluatorFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SpeechEvaluator get() {
        return provideSpeechEvaluator();
    }

    /**
     * Each call runs the module method again, so SpeechEvaluator.createEvaluator is invoked and
     * every parameter is set anew before the result is checked. A null result throws
     * NullPointerException with the message.
     */
    public SpeechEvaluator provideSpeechEvaluator() {
        return Preconditions.checkNotNull(module.createSpeechEvaluator(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SpeechEvaluatorFactory create(AppModule module, Provider<Context> contextProvider) {
        return new SpeechEvaluatorFactory(module, contextProvider);
    }
}
