/*
 * Holds six integer style values: the four edge values, a corner radius and a border width. Every
 * setter returns this, so values can be set in one chained expression.
 */
package com.solritec.highfive.mvp.view.widget.magazine;

public class MagazineStyle {

    private int left;
    private int top;
    private int right;
    private int bottom;
    private int radius;
    private int borderWidth;

    /**
     * left has a setter but no getter.
     */
    public MagazineStyle setLeft(int left) {
        this.left = left;
        return this;
    }

    public int getTop() {
        return top;
    }

    public MagazineStyle setTop(int top) {
        this.top = top;
        return this;
    }

    public int getRight() {
        return right;
    }

    public MagazineStyle setRight(int right) {
        this.right = right;
        return this;
    }

    public int getBottom() {
        return bottom;
    }

    public MagazineStyle setBottom(int bottom) {
        this.bottom = bottom;
        return this;
    }

    public int getRadius() {
        return radius;
    }

    public MagazineStyle setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public MagazineStyle setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        return this;
    }
}
