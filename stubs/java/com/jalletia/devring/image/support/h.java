// Stand-in for com.jalletia.devring.image.support.h, the framework's image load options: a(boolean)
// crops to a circle, a(int) is the image shown while loading, b(int) the image shown on failure,
// c(int) the corner radius in pixels.
package com.jalletia.devring.image.support;

public class h {

    private boolean circle;
    private int loadingResId;
    private int errorResId;
    private int roundRadius;

    public h a(boolean circle) {
        this.circle = circle;
        return this;
    }

    public h a(int loadingResId) {
        this.loadingResId = loadingResId;
        return this;
    }

    public h b(int errorResId) {
        this.errorResId = errorResId;
        return this;
    }

    public h c(int roundRadius) {
        this.roundRadius = roundRadius;
        return this;
    }

    public boolean isCircle() {
        return circle;
    }

    public int getLoadingResId() {
        return loadingResId;
    }

    public int getErrorResId() {
        return errorResId;
    }

    public int getRoundRadius() {
        return roundRadius;
    }
}
