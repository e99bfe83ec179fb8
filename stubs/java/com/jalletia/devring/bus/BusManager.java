// Stand-in for the event-bus manager of com.jalletia.devring (returned by a_2.e()): c(event) posts
// the event on the default EventBus, which the App sets up with the app's subscriber index.
package com.jalletia.devring.bus;

import org.greenrobot.eventbus.EventBus;

public class BusManager {

    public void c(Object event) {
        EventBus.getDefault().post(event);
    }
}
