/*
 * Asks for the password of an account handed over by the previous screen and submits it through
 * the injected LoginPresenter. Account, country code and country text arrive as Intent extras in
 * initView and are passed on to ForgetPwdActivity. Next stays gray and unclickable until
 * InputValidator accepts the typed password. A valid press shows loading and calls
 * presenter.register. Results come back through the callbacks: showContent starts
 * presenter.autoLogin, showLoading opens HomeActivity, showEmpty opens SelectRoleActivity and
 * showReport shows the message.
 */
package com.solritec.highfive.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.solritec.highfive.R;
import com.solritec.highfive.di.component.DaggerLoginPwdComponent;
import com.solritec.highfive.di.provider.LoginModule;
import com.solritec.highfive.mvp.presenter.LoginPresenter;
import com.solritec.highfive.mvp.view.activity.base.BaseActivity;
import com.solritec.highfive.mvp.view.contract.ReportView;
import com.solritec.highfive.mvp.view.widget.LoginBgLayout;
import com.solritec.highfive.util.InputValidator;

public class LoginPwdActivity extends BaseActivity<LoginPresenter>
        implements ReportView {

    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.lbl_login)
    LoginBgLayout mLbl;
    @BindView(R.id.tv_forget_pwd)
    TextView mTvForgetPwd;
    @BindColor(R.color.black2)
    int mColorBlack;
    @BindColor(R.color.black2_tran_33)
    int mColorGray;

    String account;
    String countryCode;
    String countryCodeDetail;
    String password;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_pwd;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //依赖注入的注入
        DaggerLoginPwdComponent.builder()
                .setLoginPwdModule(new LoginModule(this))
                .build()
                .inject(this);
        com.jalletia.devring.g.g.a(this, null, true);
        //改变按钮颜色
        mBtnNext.setClickable(false);
        mBtnNext.setTextColor(mColorGray);

        // post puts showHighlight on the view's message queue, so it runs after the current
        // initialization has returned rather than during it.
        mLbl.post(new Runnable() {
            @Override
            public void run() {
                mLbl.showHighlight();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getStringExtra returns null for a missing extra, and these values are passed unchanged
        // to the presenter and to ForgetPwdActivity.
        account = getIntent().getStringExtra("account");
        countryCode = getIntent().getStringExtra("country_code");
        countryCodeDetail = getIntent().getStringExtra("country_code_detail");
    }

    @Override
    protected void initListeners() {
        mEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (hasValidPassword()) {
                    mBtnNext.setClickable(true);
                    mBtnNext.setTextColor(mColorBlack);
                } else {
                    mBtnNext.setClickable(false);
                    mBtnNext.setTextColor(mColorGray);
                }
            }
        });
    }

    private boolean hasValidPassword() {
        // password is refreshed on every check, so the Next press submits exactly the text that
        // was just validated.
        password = mEtPwd.getText().toString();
        return InputValidator.isValidPassword(password);
    }

    @OnClick({R.id.tv_forget_pwd, R.id.iv_back, R.id.btn_next, R.id.iv_help})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.btn_next:
                // The check both refreshes password and stops any text InputValidator rejects from
                // reaching the presenter.
                if (hasValidPassword()) {
                    showLoading(false);
                    presenter.register(account, password, countryCode);
                }
                break;

            case R.id.tv_forget_pwd:
                Intent intent = new Intent(this, ForgetPwdActivity.class);
                intent.putExtra("account", account);
                intent.putExtra("country_code", countryCode);
                intent.putExtra("country_code_detail", countryCodeDetail);
                startActivity(intent);
                break;

            case R.id.iv_help:
                Intent intent2 = new Intent(this, HelpActivity.class);
                intent2.putExtra("help_id", 1);
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void showContent() {
        // Loading from the Next press stays on screen here while autoLogin starts; of the four
        // callbacks, only the other three call hideLoading.
        presenter.autoLogin();
    }

    @Override
    public void showReport(String message) {
        hideLoading();
        com.jalletia.devring.f.c.b.a(message);
    }

    @Override
    public void showLoading() {
        // Ends loading and opens HomeActivity without finishing this activity here.
        hideLoading();
        startActivity(new Intent(this, HomeActivity.class));
        com.jalletia.devring.a_2.l().a(new Class[]{HomeActivity.class});
    }

    @Override
    public void showEmpty() {
        hideLoading();
        // Opens SelectRoleActivity with no extras and without finishing this screen.
        startActivity(new Intent(this, SelectRoleActivity.class));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch event is passed to the same devring call as on the account screen before
        // normal dispatch, and that dispatch result is returned unchanged.
        com.jalletia.devring.g.g.a(this, ev);
        return super.dispatchTouchEvent(ev);
    }
}
