/*
 * Wires MessageListActivity from a MessageListModule alone. The module's view and model factories
 * supply the presenter factory, each result is cached by DoubleCheck, and inject() sets the
 * presenter on the activity.
 */
package com.solritec.highfive.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import com.solritec.highfive.di.provider.MessageListModelFactory;
import com.solritec.highfive.di.provider.MessageListModule;
import com.solritec.highfive.di.provider.MessageListPresenterFactory;
import com.solritec.highfive.di.provider.MessageListViewFactory;
import com.solritec.highfive.mvp.model.contract.MessageListModel;
import com.solritec.highfive.mvp.presenter.MessageListPresenter;
import com.solritec.highfive.mvp.view.activity.MessageListActivity;
import com.solritec.highfive.mvp.view.activity.base.BaseActivityMembersInjector;
import com.solritec.highfive.mvp.view.contract.MessageListView;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class DaggerMessageListComponent implements MessageListInjector {
    private Provider<MessageListView> viewProvider;
    private Provider<MessageListModel> modelProvider;
    private Provider<MessageListPresenter> presenterProvider;

    private DaggerMessageListComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Assigned first because the presenter factory below takes this provider as an argument; a
        // later assignment would leave that factory holding null.
        this.viewProvider =
                DoubleCheck.provider(
                        MessageListViewFactory.create(builder.messageListModule));

        this.modelProvider =
                DoubleCheck.provider(MessageListModelFactory.create(builder.messageListModule));

        // With DoubleCheck, the presenter is built at the first presenterProvider.get() and then
        // reused, so two activities injected by one component share it.
        this.presenterProvider =
                DoubleCheck.provider(
                        MessageListPresenterFactory.create(
                                builder.messageListModule, viewProvider, modelProvider));
    }

    /**
     * Delegates to injectMembers and drops its return value.
     */
    @Override
    public void inject(MessageListActivity activity) {
        injectMembers(activity);
    }

    private MessageListActivity injectMembers(MessageListActivity instance) {
        BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private MessageListModule messageListModule;

        private Builder() {
        }

        /**
         * The only check is that setMessageListModule was called; otherwise IllegalStateException
         * names MessageListModule.
         */
        public MessageListInjector build() {
            if (messageListModule == null) {
                throw new IllegalStateException(MessageListModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerMessageListComponent(this);
        }

        /**
         * Null fails here with NullPointerException; the setter returns this so calls can be
         * chained.
         */
        public Builder setMessageListModule(MessageListModule messageListModule) {
            this.messageListModule = checkNotNull(messageListModule);
            return this;
        }
    }
}
