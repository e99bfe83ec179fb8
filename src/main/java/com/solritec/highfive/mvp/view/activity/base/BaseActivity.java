/*
 * Base class for activities. onCreate sets the layout and binds views with ButterKnife, then calls
 * the subclass hooks for data, views and listeners in that order. Resume and pause are reported to
 * MobclickAgent, and onDestroy detaches the injected presenter. One loading dialog is created on
 * first use and then shared by showLoading and hideLoading.
 */
package com.solritec.highfive.mvp.view.activity.base;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.solritec.highfive.mvp.presenter.base.BasePresenter;
import com.solritec.highfive.mvp.view.widget.dialog.LoadingDialog;
import com.jalletia.devring.a.a.f;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

@SuppressWarnings("FieldCanBeLocal")
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements f {

    protected P presenter;

    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout id of 0 skips both setContentView and ButterKnife binding, because binding
        // needs inflated views. getLayoutId is called twice, so it must return the same value both
        // times.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            ButterKnife.bind(this);
        }
        initData(savedInstanceState);
        initView(savedInstanceState);
        initListeners();
        com.jalletia.devring.g.a_2.b().a(true).a(this).d();
        PushAgent.getInstance(this).onAppStart();
    }

    /**
     * The framework's event-bus flag: true registers this activity on the EventBus while it lives.
     */
    @Override
    public boolean j_() {
        return useEventBus();
    }

    /**
     * Screens with @Subscribe methods return true.
     */
    public boolean useEventBus() {
        return false;
    }

    @Override
    public boolean d() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter exists only if injectPresenter ran. Clearing it after detachView drops the
        // activity's reference to it.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // This runs every time focus is regained, 200 ms later on this thread's Looper, so
            // each focus change schedules another call.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    com.jalletia.devring.g.a_2.c().a(true).a(BaseActivity.this).d();
                }
            }, 200);
        }
    }

    public void showLoading(boolean cancelable) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        // The single dialog is reused, so cancelability is set again on every call; it is shown
        // under the tag "loading" through the platform fragment manager.
        loadingDialog.setCancelable(cancelable);
        loadingDialog.show(getFragmentManager(), "loading");
    }

    public void hideLoading() {
        // Does nothing if showLoading was never called.
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initListeners();
}
