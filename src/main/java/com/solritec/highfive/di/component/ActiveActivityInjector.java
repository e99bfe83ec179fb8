/*
 * Declares one method through which an ActiveActivity is handed over for dependency injection.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.mvp.view.activity.ActiveActivity;

public interface ActiveActivityInjector {
    void inject(ActiveActivity activeActivity);
}
