// Stand-in for com.jalletia.devring.f.b.a_2, the framework's runtime-permission callback, called once
// per permission: a = granted, b = denied (may be asked again), c = denied with "don't ask again".
package com.jalletia.devring.f.b;

public interface a_2 {

    void a(String permission);

    void b(String permission);

    void c(String permission);
}
