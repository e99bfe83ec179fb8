/*
 * Wires MessageDetailActivity from a MessageModule. View and model providers feed the presenter
 * provider, all cached by DoubleCheck, and inject() hands the single presenter to the activity
 * through the base-activity injector.
 */
package com.solritec.highfive.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import com.solritec.highfive.di.provider.MessageModelFactory;
import com.solritec.highfive.di.provider.MessageModule;
import com.solritec.highfive.di.provider.MessagePresenterFactory;
import com.solritec.highfive.di.provider.MessageViewFactory;
import com.solritec.highfive.mvp.model.contract.MessageModel;
import com.solritec.highfive.mvp.presenter.MessagePresenter;
import com.solritec.highfive.mvp.view.activity.MessageDetailActivity;
import com.solritec.highfive.mvp.view.activity.base.BaseActivityMembersInjector;
import com.solritec.highfive.mvp.view.contract.MessageView;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class DaggerMessageDetailComponent implements MessageDetailInjector {
    /**
     * Used only as inputs to the presenter factory; no view or model is injected directly.
     */
    private Provider<MessageView> viewProvider;
    private Provider<MessageModel> modelProvider;
    private Provider<MessagePresenter> presenterProvider;

    private DaggerMessageDetailComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.viewProvider =
                DoubleCheck.provider(
                        MessageViewFactory.create(builder.messageDetailModule));

        this.modelProvider =
                DoubleCheck.provider(MessageModelFactory.create(builder.messageDetailModule));

        // Must follow the two assignments above, because those provider fields are read at this
        // moment and passed to the factory.
        this.presenterProvider =
                DoubleCheck.provider(
                        MessagePresenterFactory.create(
                                builder.messageDetailModule, viewProvider, modelProvider));
    }

    @Override
    public void inject(MessageDetailActivity activity) {
        injectMembers(activity);
    }

    /**
     * Returns the same activity it was given; inject() ignores the value.
     */
    private MessageDetailActivity injectMembers(MessageDetailActivity instance) {
        BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private MessageModule messageDetailModule;

        private Builder() {
        }

        /**
         * Rejects a builder whose module was never set, throwing IllegalStateException that names
         * MessageModule.
         */
        public MessageDetailInjector build() {
            if (messageDetailModule == null) {
                throw new IllegalStateException(MessageModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerMessageDetailComponent(this);
        }

        /**
         * checkNotNull makes a null module throw NullPointerException at once; a second call
         * overwrites the first.
         */
        public Builder setMessageDetailModule(MessageModule messageDetailModule) {
            this.messageDetailModule = checkNotNull(messageDetailModule);
            return this;
        }
    }
}
