// Stand-in for com.jalletia.devring.image.support.g, the framework's image-load callback: a(result)
// with the loaded image, a(Throwable) when it could not be loaded. Called on the main thread.
package com.jalletia.devring.image.support;

public interface g<T> {

    void a(T result);

    void a(Throwable throwable);
}
