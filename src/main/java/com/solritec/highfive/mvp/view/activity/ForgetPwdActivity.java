/*
 * Runs a password-reset form where the user enters an account, requests a verification code, then
 * submits the code and a new password. The verify button sends the account and selected country
 * code to verifyPresenter, and the success callback locks that button behind a 60-second
 * countdown. Submit goes to the injected presenter. Other view callbacks continue the flow:
 * showEmpty3 passes the stored account, password and country code to resetPresenter.register,
 * showContent calls resetPresenter.autoLogin, and showLoading or showEmpty open the next screen.
 * The click handler, the validator and these callbacks all share the fields account, verifyCode,
 * password and countryCode.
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
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.solritec.highfive.R;
import com.solritec.highfive.app.App;
import com.solritec.highfive.di.component.ForgetPwdComponent;
import com.solritec.highfive.di.provider.ProfileModule;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.mvp.model.entity.CountryCode;
import com.solritec.highfive.mvp.presenter.InfoSubmitPresenter;
import com.solritec.highfive.mvp.presenter.LoginPresenter;
import com.solritec.highfive.mvp.presenter.VerifyCodePresenter;
import com.solritec.highfive.mvp.view.activity.base.BaseActivity;
import com.solritec.highfive.mvp.view.contract.ChatView;
import com.solritec.highfive.mvp.view.contract.ReportView;
import com.solritec.highfive.mvp.view.contract.SettingsView;
import com.solritec.highfive.util.CountDownManager;
import com.solritec.highfive.util.InputValidator;

/**
 * 重置密码
 */
public class ForgetPwdActivity extends BaseActivity<InfoSubmitPresenter> implements OnOptionsSelectListener, SettingsView, ChatView, ReportView {

    /**
     * Key under which the countdown is registered with the shared CountDownManager, so onDestroy
     * can cancel exactly this screen's countdown.
     */
    private static final String TAG = ForgetPwdActivity.class.getSimpleName();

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
     * Submit button text colours: mColorBlack when the form is valid, mColorGray when it is not.
     */
    @BindColor(R.color.black2)
    int mColorBlack;
    @BindColor(R.color.black2_tran_33)
    int mColorGray;

    /**
     * Nothing in this class assigns these three; they are left to the inject call in initData and
     * must be set before any click or callback uses them.
     */
    OptionsPickerView countryPicker;
    VerifyCodePresenter verifyPresenter;
    LoginPresenter resetPresenter;

    /**
     * Form values written by the click handler and isInputValid. showEmpty3 reads account,
     * password and countryCode from here, so they hold the values from the most recent validation,
     * not necessarily the current field text.
     */
    String account, verifyCode, password, countryCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Builds the screen's component from the dialog and profile modules and injects this
        // activity's dependencies.
        ForgetPwdComponent.builder()
                .appModule(new DialogModule(this))
                .profileModule(new ProfileModule(this))
                .build()
                .inject(this);
        com.jalletia.devring.g.g.a(this, null, true);

        // Submit starts disabled and grey; FormTextWatcher enables it only once every field passes
        // validation.
        mBtnSubmit.setClickable(false);
        mBtnSubmit.setTextColor(mColorGray);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mEtAccount.setText(getIntent().getStringExtra("account"));
        mTvCountryCode.setText(getIntent().getStringExtra("country_code_detail"));
        // The picker can replace this value later. If the extra is missing, getStringExtra gives
        // null, and that null is passed to both the verify and submit calls.
        countryCode = getIntent().getStringExtra("country_code");
    }

    @Override
    protected void initListeners() {
        // One watcher is shared by all three fields, so editing any of them re-validates the whole
        // form.
        FormTextWatcher textWatcher = new FormTextWatcher();
        mEtAccount.addTextChangedListener(textWatcher);
        mEtVerify.addTextChangedListener(textWatcher);
        mEtPwd.addTextChangedListener(textWatcher);
    }

    @OnClick({
            R.id.iv_back,
            R.id.tv_country_code,
            R.id.btn_verify,
            R.id.btn_submit
    })
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_country_code:
                countryPicker.d();
                break;
            case R.id.btn_verify:
                // Requesting a code only needs a non-empty account; the code and password are not
                // checked here. The purpose string "find_password" goes to verifyPresenter
                // together with the account and current country code.
                account = mEtAccount.getText().toString();

                if (!TextUtils.isEmpty(account)) {
                    showLoading(false);
                    verifyPresenter.verify(account, countryCode, "find_password");
                } else {
                    com.jalletia.devring.f.c.b.a(R.string.check_input);
                }
                break;

            case R.id.btn_submit:
                // Submit re-validates even though the watcher already gates the button, and the
                // validator refreshes account, verifyCode and password so the presenter receives
                // the current text.
                if (isInputValid()) {
                    showLoading(false);
                    presenter.submit(account, password, verifyCode, countryCode);
                }
                break;
        }
    }

    /**
     * Checks the fields in order and stops at the first failure. An empty account returns false
     * before the code is read, and an invalid code returns false before the password is read, so
     * fields that are not reached keep their earlier values. For example, with account "a" and a
     * code the validator rejects, account becomes "a" but password still holds whatever was read
     * last time.
     */
    private boolean isInputValid() {
        account = mEtAccount.getText().toString();

        if (!TextUtils.isEmpty(account)) {
            verifyCode = mEtVerify.getText().toString();

            if (InputValidator.isValidVerifyCode(verifyCode)) {
                password = mEtPwd.getText().toString();

                if (InputValidator.isValidPassword(password)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // Only the first wheel index is used; options2 and options3 are ignored. The index selects
        // from the shared DialogModule.countryCodes list, so the picker's rows must line up with
        // that list.
        CountryCode data = DialogModule.countryCodes.get(options1);
        mTvCountryCode.setText(data.getCountry());
        countryCode = data.getCountrycode();
    }

    /**
     * Reports that the code was sent and locks the verify button for 1000 * 60 = 60000 ms, with a
     * tick every 1000 ms.
     */
    @Override
    public void onSaveFinished() {
        hideLoading();
        com.jalletia.devring.f.c.b.a(R.string.send_verify_success);

        mBtnVerify.setBackgroundResource(R.drawable.shape_round_gray);
        mBtnVerify.setClickable(false);

        App.appComponent.getCountDownManager().startCountDown(1000 * 60, 1000, new CountDownManager.CountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates the remaining time to whole seconds; for example,
                // 59500 ms shows 59.
                mBtnVerify.setText(getString(R.string.count_down, String.valueOf(millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the button gets back its label, yellow background and
                // clickability.
                mBtnVerify.setText(getString(R.string.get_verify));
                mBtnVerify.setBackgroundResource(R.drawable.shape_round_yellow);
                mBtnVerify.setClickable(true);
            }
        }, TAG);
    }

    @Override
    public void showError(String error) {
        hideLoading();
        com.jalletia.devring.f.c.b.a(error);
    }

    @Override
    public void showEmpty3() {
        // Uses the account, password and country code stored by the last isInputValid pass, not
        // the current field text.
        resetPresenter.register(account, password, countryCode);
    }

    @Override
    public void showMessage(String string) {
        hideLoading();
        com.jalletia.devring.f.c.b.a(string);
    }

    @Override
    public void showContent() {
        resetPresenter.autoLogin();
    }

    @Override
    public void showReport(String message) {
        hideLoading();
        com.jalletia.devring.f.c.b.a(message);
    }

    @Override
    public void showLoading() {
        // This callback hides the loading indicator and opens HomeActivity, but unlike showEmpty
        // it leaves this screen open.
        hideLoading();
        startActivity(new Intent(this, HomeActivity.class));
        com.jalletia.devring.a_2.l().a(new Class[]{HomeActivity.class});
    }

    /**
     * Unlike showLoading, this path finishes the screen after starting the next one.
     */
    @Override
    public void showEmpty() {
        hideLoading();
        startActivity(new Intent(this, SelectRoleActivity.class));
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is first handed to a helper along with mBtnVerify and then dispatched
        // normally, so the return value is always the default dispatch result.
        com.jalletia.devring.g.g.a(this, ev, mBtnVerify);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches both extra presenters and cancels the countdown registered under TAG, so its
        // ticks stop updating mBtnVerify after the screen is gone.
        verifyPresenter.detachView();
        resetPresenter.detachView();
        App.appComponent.getCountDownManager().cancelCountDown(TAG);
    }

    /**
     * Re-runs the full validation after each edit and shows the result on the submit button:
     * clickable with black text when valid, otherwise not clickable and grey. Because isInputValid
     * writes the shared fields, every keystroke also refreshes account, verifyCode and password.
     */
    class FormTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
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
