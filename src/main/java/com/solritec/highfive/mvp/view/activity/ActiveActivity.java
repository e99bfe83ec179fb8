/*
 * Drives account activation: the user enters a phone number, asks for an SMS code, types the code
 * and a new password, and submits. Three presenters share the screen: FormPresenter activates,
 * VerifyCodePresenter requests the code, and LoginPresenter registers and logs in. The activity
 * implements each one's view interface and chains them through callbacks. showEmpty2 after
 * activation calls register, showContent calls autoLogin, and showLoading or showEmpty opens the
 * home screen or role selection. A text watcher keeps submit enabled only while every input is
 * valid, and a 60-second countdown locks the code button after each send.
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
import com.solritec.highfive.di.component.DaggerActiveComponent;
import com.solritec.highfive.di.provider.ActivityModule;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.mvp.model.entity.CountryCode;
import com.solritec.highfive.mvp.presenter.FormPresenter;
import com.solritec.highfive.mvp.presenter.LoginPresenter;
import com.solritec.highfive.mvp.presenter.VerifyCodePresenter;
import com.solritec.highfive.mvp.view.activity.base.BaseActivity;
import com.solritec.highfive.mvp.view.contract.ErrorView;
import com.solritec.highfive.mvp.view.contract.ReportView;
import com.solritec.highfive.mvp.view.contract.SettingsView;
import com.solritec.highfive.util.CountDownManager;
import com.solritec.highfive.util.InputValidator;

/**
 * 激活账号: an account made without a password (LoginAccountActivity finds it inactive) gets one
 * with an SMS code, then is logged in.
 */
public class ActiveActivity extends BaseActivity<FormPresenter> implements OnOptionsSelectListener, ErrorView, SettingsView, ReportView {

    private static final String TAG = ActiveActivity.class.getSimpleName();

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

    @BindColor(R.color.black2)
    int mColorBlack;
    @BindColor(R.color.black2_tran_33)
    int mColorGray;

    com.bigkoo.pickerview.view.b pickerView;
    VerifyCodePresenter verifyPresenter;
    LoginPresenter activePresenter;
    CountDownManager countDownHelper;

    /**
     * Cached form values. isInputValid and the verify click fill account, verifyCode and password,
     * while countryCode comes from the intent or the picker; submit and register send these cached
     * values.
     */
    String account, verifyCode, password, countryCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_active;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        DaggerActiveComponent.builder()
                .activeModule(new ActivityModule(this))
                .activityModule(new DialogModule(this))
                .appComponent(App.appComponent)
                .build()
                .inject(this);
        com.jalletia.devring.g.g.a(this, null, true);

        // Submit starts disabled and greyed because nothing has been checked yet; from then on
        // FormTextWatcher toggles it on every edit.
        mBtnSubmit.setClickable(false);
        mBtnSubmit.setTextColor(mColorGray);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Prefilled from the extras account, country_code_detail and country_code. A missing extra
        // leaves the text empty and countryCode null until the picker sets it.
        mEtAccount.setText(getIntent().getStringExtra("account"));
        mTvCountryCode.setText(getIntent().getStringExtra("country_code_detail"));
        countryCode = getIntent().getStringExtra("country_code");
    }

    @Override
    protected void initListeners() {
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
                pickerView.d();
                break;
            // Asking for a code needs only a non-empty number, not a valid code or password, and
            // it sends the purpose string register.
            case R.id.btn_verify:
                account = mEtAccount.getText().toString();
                if (!TextUtils.isEmpty(account)) {
                    showLoading(false);
                    verifyPresenter.verify(account, countryCode, "register");
                } else {
                    com.jalletia.devring.f.c.b.a(R.string.check_input);
                }
                break;
            case R.id.btn_submit:
                // isInputValid re-reads all three fields, so the cached values match the current
                // text when activate is called.
                if (isInputValid()) {
                    showLoading(false);
                    presenter.activate(account, password, verifyCode, countryCode);
                }
                break;
        }
    }

    /**
     * Has a side effect: it overwrites the cached account, verifyCode and password, and it runs on
     * every edit through FormTextWatcher. The account only needs to be non-empty, while the code
     * and password must pass InputValidator.
     */
    private boolean isInputValid() {
        account = mEtAccount.getText().toString();
        verifyCode = mEtVerify.getText().toString();
        password = mEtPwd.getText().toString();
        return !TextUtils.isEmpty(account)
                && InputValidator.isValidVerifyCode(verifyCode)
                && InputValidator.isValidPassword(password);
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // options1 indexes DialogModule.countryCodes. The label shows the country name, while
        // countryCode keeps the code passed to both presenters.
        CountryCode data = DialogModule.countryCodes.get(options1);
        mTvCountryCode.setText(data.getCountry());
        countryCode = data.getCountrycode();
    }

    /**
     * 验证码已发送: 60 s before another can be asked for.
     */
    @Override
    public void onSaveFinished() {
        hideLoading();
        com.jalletia.devring.f.c.b.a(R.string.send_verify_success);
        mBtnVerify.setBackgroundResource(R.drawable.shape_round_gray);
        mBtnVerify.setClickable(false);
        // Runs for 60 000 ms in 1 000 ms steps. onTick shows whole seconds by integer division, so
        // 59 500 ms left shows 59. The TAG key lets onDestroy cancel this same countdown.
        countDownHelper.startCountDown(1000 * 60, 1000, new CountDownManager.CountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                mBtnVerify.setText(getString(R.string.count_down, String.valueOf(millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                // Restores the button's label, background and clickability to their state before
                // the send, so another code can be requested.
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
    public void showError2(String message) {
        hideLoading();
        com.jalletia.devring.f.c.b.a(message);
    }

    /**
     * 激活成功: log in with the new password.
     */
    @Override
    public void showEmpty2() {
        // The loading indicator is not hidden here; it stays up through register and the login
        // callbacks that follow, each of which hides it.
        activePresenter.register(account, password, countryCode);
    }

    @Override
    public void showContent() {
        activePresenter.autoLogin();
    }

    @Override
    public void showReport(String message) {
        hideLoading();
        com.jalletia.devring.f.c.b.a(message);
    }

    @Override
    public void showLoading() {
        // This no-argument override ends the flow rather than showing a spinner: it hides the
        // loading indicator and opens HomeActivity.
        hideLoading();
        startActivity(new Intent(this, HomeActivity.class));
        com.jalletia.devring.a_2.l().a(new Class[]{HomeActivity.class});
    }

    /**
     * No child profile yet: the role comes next.
     */
    @Override
    public void showEmpty() {
        hideLoading();
        startActivity(new Intent(this, SelectRoleActivity.class));
        // finish takes activation off the back stack, so Back from role selection does not return
        // to this form.
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        com.jalletia.devring.g.g.a(this, ev, mBtnVerify);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // Detaches the two extra presenters and cancels the countdown by its TAG, so their
        // callbacks and ticks no longer reach this finished activity.
        super.onDestroy();
        verifyPresenter.detachView();
        activePresenter.detachView();
        countDownHelper.cancelCountDown(TAG);
    }

    /**
     * One instance is shared by all three fields. Only afterTextChanged acts, and it re-validates
     * every field on each edit, not just the one that changed.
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
