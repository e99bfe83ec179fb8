// Stand-in for com.jalletia.devring.a.a.f, the framework's base-activity interface. j_() is the
// event-bus flag: an activity returning true is registered with EventBus when created and
// unregistered when destroyed (see a.RingLifecycleCallbacks). d() is the fragment flag, which
// nothing here reads.
package com.jalletia.devring.a.a;

public interface f {

    boolean j_();

    boolean d();
}
