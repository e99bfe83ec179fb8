/*
 * Base screen that wraps each subclass's layout in a shared shell with a title bar, a scroll view
 * and a LoadLayout. onCreate inflates the subclass content from getContentLayoutId, puts it into
 * the load layout, and binds views before handing over to BaseActivity. The title bar's back icon
 * and the hardware back key follow the same rule: an installed BackListener handles them,
 * otherwise the activity finishes.
 */
package com.solritec.highfive.mvp.view.activity;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solritec.highfive.R;
import com.solritec.highfive.mvp.presenter.base.BasePresenter;
import com.solritec.highfive.mvp.view.activity.base.BaseActivity;
import com.solritec.highfive.mvp.view.widget.loadlayout.LoadLayout;
import com.solritec.highfive.util.FontUtil;

public abstract class HfBaseActivity<P extends BasePresenter> extends BaseActivity<P> {

    @BindView(R.id.nsv_base)
    NestedScrollView mNsvBase;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_bar)
    RelativeLayout mRlTitle;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.tv_right)
    TextView mTvRight;

    /**
     * loadLayout is found by ID in onCreate instead of being bound, and backListener stays null
     * unless setBackListener is called.
     */
    LoadLayout loadLayout;
    BackListener backListener;

    // The layout is set up in onCreate from getContentLayoutId()
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Wrap the subclass content in the shared base layout before binding views
        setContentView(R.layout.activity_base);
        loadLayout = findViewById(R.id.load_layout);
        // Inflating with a null parent means the content root's own layout attributes from XML are
        // not applied here.
        View contentView = LayoutInflater.from(this).inflate(getContentLayoutId(), null);
        // Empties the load layout before the subclass content is added to it.
        loadLayout.removeAllViews();
        loadLayout.addContentView(contentView);

        // Binding before super.onCreate means the title bar and subclass views are already
        // assigned when BaseActivity's onCreate runs.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    public void hideTitleBar() {
        mRlTitle.setVisibility(View.GONE);
    }

    /**
     * A null title is ignored and the current text stays, so a missing article title leaves the
     * old one in place.
     */
    public void setTitle(String title) {
        if (title != null)
            mTvTitle.setText(title);
    }

    public void setBoldTitle(String title) {
        if (title != null) {
            mTvTitle.setText(title);
            // Fake bold is applied on top of a typeface loaded from the app's font asset; a null
            // title skips both.
            mTvTitle.getPaint().setFakeBoldText(true);
            mTvTitle.setTypeface(FontUtil.getTypeface(this, "fonts/GothamRoundedMedium.ttf"));
        }
    }

    @OnClick(R.id.iv_back)
    protected void onBackClick() {
        if (backListener != null) {
            backListener.onBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;

        // The back key always returns true, so the system does not also perform its default back
        // action; other keys fall through to the superclass.
        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:
                if (backListener != null) {
                    backListener.onBack();
                } else {
                    finish();
                }
                ret = true;
                break;

            default:
                ret = super.onKeyDown(keyCode, event);
        }

        return ret;
    }

    /**
     * Passing null restores the default of finishing the activity on back.
     */
    public void setBackListener(BackListener backListener) {
        this.backListener = backListener;
    }

    protected abstract int getContentLayoutId();

    public interface BackListener {
        void onBack();
    }
}
