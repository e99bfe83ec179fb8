/*
 * Full-screen WebView page that loads the URL from the mallUrl extra and shows the title extra.
 * The back control and the hardware back key both step back through the WebView history, and they
 * close the activity once no history remains. The close control finishes the activity at once.
 * Links using two app URL schemes are handed to an external app instead of being loaded, and
 * onDestroy tears the WebView down before the activity ends.
 */
package com.solritec.highfive.mvp.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solritec.highfive.R;

public class MallActivity extends AppCompatActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.wv_mall)
    WebView mWvMall;

    @BindColor(R.color.black_1a)
    protected int mColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall);
        // Binding must come before the next call, which uses mColor, and before mTvTitle or
        // mWvMall are touched.
        ButterKnife.bind(this);
        //状态栏适配
        com.jalletia.devring.g.a_2.a().a(true).a(mColor).b(mColor).a(this)
            .d();

        String title = getIntent().getStringExtra("title");
        // Both extras are null if the caller did not set them, and LoginRegisterActivity sets
        // both.
        String mallUrl = getIntent().getStringExtra("mallUrl");

        mTvTitle.setText(title);

        initWebView(mallUrl);
    }

    @OnClick({R.id.tv_back, R.id.tv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                if (mWvMall.canGoBack()) {
                    mWvMall.goBack();
                } else {
                    finish();
                }
                break;

            case R.id.tv_close:
                finish();
                break;
            default:
                break;

        }
    }

    /**
     * 处理回退键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean result;

        // Only the back key is consumed. Returning true for it means the default handling, which
        // would finish the activity, never runs on top of goBack.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mWvMall.canGoBack()) {
                mWvMall.goBack();
            } else {
                finish();
            }
            result = true;
        } else {
            // Every other key gets the default handling.
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    private void initWebView(String mallUrl) {
        WebSettings setting = mWvMall.getSettings();
        //设置此属性，可任意比例缩放
        setting.setLoadWithOverviewMode(true);
        // The wide viewport and overview mode together let pages scale down to the screen width.
        setting.setUseWideViewPort(true);

        // 是否支持Javascript
        setting.setJavaScriptEnabled(true);

        // 开启缩放功能
        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        setting.setDisplayZoomControls(false);

        // 是否自动加载图片
        setting.setLoadsImagesAutomatically(true);

        // 编码
        setting.setDefaultTextEncodingName("utf-8");

        // 是否可以隐藏水平滚动条
        mWvMall.setHorizontalScrollBarEnabled(false);
        // 是否可以隐藏垂直滚动条
        mWvMall.setVerticalScrollBarEnabled(false);

        mWvMall.loadUrl(mallUrl);
        mWvMall.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // These links are opened with ACTION_VIEW. resolveActivity returns null when no
                // installed app handles the scheme, and in that case a message is shown instead of
                // calling startActivity, which would throw ActivityNotFoundException.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        com.jalletia.devring.f.c.b.a("请先安装微信应用");
                    }
                    // Returning true stops the WebView from trying to load the custom scheme
                    // itself.
                    return true;
                } else if (url.startsWith("alipays://platformapi/startApp?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                    return true;
                }
                // Any other URL falls through to the default, which lets the WebView load it.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // 先彻底销毁webview的内存泄露
        if (mWvMall != null) {
            // The WebView is blanked, its history is cleared and it is detached from its parent
            // before destroy. getParent is cast without a check, so the WebView must still be
            // attached at this point.
            mWvMall.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWvMall.clearHistory();
            ((ViewGroup) mWvMall.getParent()).removeView(mWvMall);
            mWvMall.destroy();
            mWvMall = null;
        }
        // super.onDestroy runs only after the WebView has been destroyed.
        super.onDestroy();
    }
}
