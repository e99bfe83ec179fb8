/*
 * Handles sign-up by phone number: the account, a dial code, a verification code and a password
 * are collected, a code is requested for the account, and the collected values are sent to the
 * register call once every check passes. initView seeds countryCode from the launching intent or
 * falls back to "86", and onOptionsSelect replaces it with the picker choice. One shared
 * TextWatcher reruns isInputValid on every edit to enable or grey out the submit button, and that
 * same method fills the account, password and verifyCode fields that the submit click then sends.
 * After a code is sent, the verify button is locked by an app-wide countdown keyed by TAG, which
 * onDestroy cancels.
 */
package com.solritec.highfive.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.solritec.highfive.R;
import com.solritec.highfive.app.App;
import com.solritec.highfive.di.component.DaggerRegisterComponent;
import com.solritec.highfive.di.provider.LoginRegisterModule;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.mvp.model.entity.CountryCode;
import com.solritec.highfive.mvp.presenter.LoginRegisterPresenter;
import com.solritec.highfive.mvp.presenter.VerifyCodePresenter;
import com.solritec.highfive.mvp.view.activity.base.BaseActivity;
import com.solritec.highfive.mvp.view.contract.SettingsView;
import com.solritec.highfive.mvp.view.contract.StudyView;
import com.solritec.highfive.util.InputValidator;
import com.solritec.highfive.util.CountDownManager;

/**
 * Registration screen. A verification code is requested through verifyPresenter and the account is
 * registered through presenter. onSaveFinished, showEmpty and showMessage are the callbacks for
 * code sent, registration success and registration failure.
 */
public class RegisterActivity extends BaseActivity<LoginRegisterPresenter> implements OnOptionsSelectListener, SettingsView, StudyView {

    /**
     * Keys the countdown in the shared CountDownManager, so onSaveFinished and onDestroy start and
     * cancel the same one.
     */
    private static final String TAG = RegisterActivity.class.getSimpleName();

    @BindView(R.id.tv_country_code)
    TextView mTvCountryCode;
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_verify)
    EditText mEtVerify;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.btn_verify)
    Button mBtnVerify;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    /**
     * Submit text color while the form is valid; mColorGray is used while it is not.
     */
    @BindColor(R.color.black2)
    int mColorBlack;
    @BindColor(R.color.black2_tran_33)
    int mColorGray;

    com.bigkoo.pickerview.view.b pickerView;
    VerifyCodePresenter verifyPresenter;
    /**
     * Dial code sent with both the verify and register requests; it is "86" unless the intent or
     * the options picker supplies another.
     */
    String countryCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Injection runs before anything else here, since the click handlers and callbacks call
        // into the presenters.
        DaggerRegisterComponent.builder().setAppModule(new DialogModule(this)).setRegisterModule(new LoginRegisterModule(this)).build().inject(this);

        com.jalletia.devring.g.g.a(this, null, true);

        // Submit starts disabled and grey because every field is empty; from then on
        // ButtonStateWatcher sets clickability and color together.
        mBtnSubmit.setClickable(false);
        mBtnSubmit.setTextColor(mColorGray);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // When opened from the login screen, the account and both country-code values come from
        // the intent; otherwise only the code is set to "86" and the country label keeps its
        // layout text.
        if (getIntent().getBooleanExtra("is_from_login_account", false)) {
            mEtAccount.setText(getIntent().getStringExtra("account"));
            mTvCountryCode.setText(getIntent().getStringExtra("country_code_detail"));
            countryCode = getIntent().getStringExtra("country_code");
        } else {
            countryCode = "86";
        }
    }

    @Override
    protected void initListeners() {
        // One watcher instance serves all three fields, since an edit to any of them can change
        // whether the whole form is valid.
        ButtonStateWatcher buttonStateWatcher = new ButtonStateWatcher();
        mEtAccount.addTextChangedListener(buttonStateWatcher);
        mEtVerify.addTextChangedListener(buttonStateWatcher);
        mEtPwd.addTextChangedListener(buttonStateWatcher);
    }

    @OnClick({R.id.iv_back, R.id.tv_country_code, R.id.btn_verify, R.id.btn_submit})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_country_code:
                pickerView.d();
                break;

            case R.id.btn_verify:
                // Only a non-empty account is required to request a code; the verification code
                // and password are not checked on this path.
                account = mEtAccount.getText().toString();
                if (!TextUtils.isEmpty(account)) {
                    showLoading(false);
                    verifyPresenter.verify(account, countryCode, "register");
                } else {
                    com.jalletia.devring.f.c.b.a(R.string.check_input);
                }
                break;

            case R.id.btn_submit:
                // isInputValid both checks and rereads account, verifyCode and password, so
                // register always sends the text present at the moment of the click.
                if (isInputValid()) {
                    showLoading(false);
                    presenter.register("mobile", countryCode, account, password, verifyCode);
                }
                break;
        }
    }

    /**
     * Written by isInputValid; after a partial failure the later fields keep values from an
     * earlier read.
     */
    String account, password, verifyCode;
    /**
     * Checks in order: non-empty account, then InputValidator.isValidVerifyCode, then
     * InputValidator.isValidPassword, stopping at the first failure. Example: a filled account
     * with an empty verify field returns false without reading the password field, so password
     * keeps its previous value.
     */
    private boolean isInputValid() {
        account = mEtAccount.getText().toString();
        if (!TextUtils.isEmpty(account)) {
            verifyCode = mEtVerify.getText().toString();
            if (InputValidator.isValidVerifyCode(verifyCode)) {
                password = mEtPwd.getText().toString();
                return InputValidator.isValidPassword(password);
            }
        }
        return false;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // options1 is used directly as an index into DialogModule.countryCodes, so the picker's
        // first column must list entries in that same order; option2 and options3 are ignored.
        CountryCode item = DialogModule.countryCodes.get(options1);

        mTvCountryCode.setText(item.getCountry());
        countryCode = item.getCountrycode();
    }

    @Override
    public void onSaveFinished() {
        //发送验证码成功，开始验证码倒计时
        hideLoading();
        com.jalletia.devring.f.c.b.a(R.string.send_verify_success);

        mBtnVerify.setBackgroundResource(R.drawable.shape_round_gray);
        // The button stays disabled until onFinish runs. The countdown is 60000 ms in 1000 ms
        // ticks.
        mBtnVerify.setClickable(false);
        //验证码按钮开始倒计时
        App.appComponent.getCountDownManager()
                .startCountDown(60000, 1000, new CountDownManager.CountDownListener() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division truncates the seconds: with 59500 ms left the label
                        // shows 59.
                        mBtnVerify.setText(getString(R.string.count_down, String.valueOf((millisUntilFinished / 1000))));
                    }

                    @Override
                    public void onFinish() {
                        mBtnVerify.setText(getString(R.string.get_verify));
                        mBtnVerify.setBackgroundResource(R.drawable.shape_round_yellow);
                        mBtnVerify.setClickable(true);
                    }
                }, TAG);
    }

    @Override
    public void showError(String errorMsg) {
        // Closes the loading indicator opened by either click path before reporting errorMsg.
        hideLoading();
        com.jalletia.devring.f.c.b.a(errorMsg);
    }

    @Override
    public void showEmpty() {
        // finish removes this screen from the back stack, so pressing back on the role screen does
        // not return to registration.
        hideLoading();
        //注册成功，跳转到选择角色
        startActivity(new Intent(this, SelectRoleActivity.class));
        finish();
    }

    @Override
    public void showMessage(String message) {
        //注册失败
        hideLoading();
        com.jalletia.devring.f.c.b.a(message);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes to the helper first with the verify button passed along, and is then
        // dispatched normally whatever the helper does.
        com.jalletia.devring.g.g.a(this, ev, mBtnVerify);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown started in onSaveFinished is cancelled by the same TAG, since its listener
        // holds this activity's verify button.
        verifyPresenter.detachView();
        App.appComponent.getCountDownManager().cancelCountDown(TAG);
    }

    /**
     * Recomputes the submit button's state after each edit; only afterTextChanged has a body.
     */
    class ButtonStateWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The color follows clickability so the state is visible: black when every check
            // passes, mColorGray otherwise.
            if (isInputValid()) {
                mBtnSubmit.setClickable(true);
                mBtnSubmit.setTextColor(mColorBlack);
            } else {
                mBtnSubmit.setClickable(false);
                mBtnSubmit.setTextColor(mColorGray);
            }
        }
    }
}
