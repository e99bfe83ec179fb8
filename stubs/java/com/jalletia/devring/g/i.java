// Stand-in for com.jalletia.devring.g.i, the framework's preconditions helper: a(ref, message) returns
// ref, or throws NullPointerException with the message when ref is null.
package com.jalletia.devring.g;

public class i {

    public static <T> T a(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
