// Stand-in for com.jalletia.devring.e.a.b, the framework's component (returned by a_2.b()); the
// app's DbComponentImpl reads the Application from it through b().
package com.jalletia.devring.e.a;

import android.app.Application;

public interface b {

    Application b();
}
