/*
 * A TextView that renders an HTML string with images and tappable links. setHtmlFromString builds
 * the spanned text with an HtmlImageGetter tied to this view, which later resets the text as each
 * image arrives. It also installs LinkMovementMethod so that link spans respond to taps.
 */
package com.solritec.highfive.mvp.view.widget.html;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * @Description: 使Html文本既能显示图片又能点击链接
 */
public class HtmlTextView extends TextView {
    private HtmlImageGetter imageGetter;

    public HtmlTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context) {
        super(context);
    }

    @SuppressWarnings("deprecation")
    public void setHtmlFromString(String html) {
        imageGetter = new HtmlImageGetter(this, getContext());
        setText(Html.fromHtml(html, imageGetter, null));
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
