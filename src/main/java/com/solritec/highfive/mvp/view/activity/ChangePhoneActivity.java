/*
 * Lets the user change the login phone number: pick a country code, request a verification code,
 * then submit the number with the code. The presenters and the country picker are injected in
 * initData. A TextWatcher on both text fields keeps the submit button enabled only while
 * isInputValid holds. After presenter.verify succeeds, onSaveFinished locks the verify button
 * behind a 60-second countdown keyed by TAG. The submit button calls the base presenter's
 * changePhone, whose success arrives as showEmpty and closes the screen with RESULT_OK.
 */
package com.solritec.highfive.mvp.view.activity;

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
import com.solritec.highfive.di.component.ChangePhoneComponentImpl;
import com.solritec.highfive.di.provider.FragmentModule;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.mvp.model.entity.CountryCode;
import com.solritec.highfive.mvp.presenter.ChangePhonePresenter;
import com.solritec.highfive.mvp.presenter.VerifyCodePresenter;
import com.solritec.highfive.mvp.view.activity.base.BaseActivity;
import com.solritec.highfive.mvp.view.contract.NoticeView;
import com.solritec.highfive.mvp.view.contract.SettingsView;
import com.solritec.highfive.util.InputValidator;
import com.solritec.highfive.util.CountDownManager;
import com.jalletia.devring.g.g;

import javax.inject.Inject;

/**
 * Changes the login phone number. A code is requested through the injected VerifyCodePresenter,
 * and the number, country code and code are submitted through the base presenter (super.presenter).
 */
public class ChangePhoneActivity extends BaseActivity<ChangePhonePresenter> implements OnOptionsSelectListener, SettingsView, NoticeView {
    /**
     * Used as the countdown key, so onSaveFinished starts and onDestroy cancels the same
     * countdown.
     */
    private static final String TAG = ChangePhoneActivity.class.getSimpleName();
    @BindView(R.id.tv_country_code)
    TextView mTvCountryCode;
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_verify)
    EditText mEtVerify;
    @BindView(R.id.btn_verify)
    Button mBtnVerify;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    @BindColor(R.color.black2)
    int mColorBlack;
    @BindColor(R.color.black2_tran_33)
    int mColorGray;
    /**
     * Separate from the inherited super.presenter: this one only requests codes, and onDestroy
     * detaches it.
     */
    @Inject
    VerifyCodePresenter presenter;
    @Inject
    com.bigkoo.pickerview.view.b pickerView;

    /**
     * Sent when no country has been picked; onOptionsSelect replaces it with the chosen entry's
     * code.
     */
    String countryCode = "86";
    /**
     * phone is written by the verify click and by isInputValid, and verifyCode only by
     * isInputValid; both are read when submitting.
     */
    String phone;
    String verifyCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // presenter and pickerView stay null until this injection has run, so nothing may use them
        // before initData.
        ChangePhoneComponentImpl.builder().setCommonModule(new DialogModule(this)).setChangePhoneModule(new FragmentModule(ChangePhoneActivity.this)).build().inject(this);
        g.a(this, null, true);
        // Submit starts unclickable and gray; the watcher switches it on once the inputs pass
        // isInputValid.
        mBtnSubmit.setClickable(false);
        mBtnSubmit.setTextColor(mColorGray);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        // One watcher can serve both fields because it rereads both EditTexts instead of using the
        // text that changed.
        InputWatcher watcher = new InputWatcher();
        mEtAccount.addTextChangedListener(watcher);
        mEtVerify.addTextChangedListener(watcher);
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
                // Only emptiness is checked before a code is requested; an empty number shows the
                // check_input message and sends nothing.
                phone = mEtAccount.getText().toString();
                if (TextUtils.isEmpty(phone))
                    com.jalletia.devring.f.c.b.a(R.string.check_input);
                else {
                    showLoading(false);
                    // The reply comes back as onSaveFinished or showError, and both hide the
                    // loading indicator shown just before.
                    presenter.verify(phone, countryCode, "bind_mobile");
                }
                break;
            case R.id.btn_submit:
                // Checked again on click because the clickable state only reflects the last text
                // change; the call also refreshes phone and verifyCode right before they are sent.
                if (isInputValid()) {
                    showLoading(false);
                    super.presenter.changePhone(phone, countryCode, verifyCode);
                }
                break;
        }
    }

    /**
     * Side effect: stores the current field text into phone and verifyCode. An empty phone returns
     * false before the code is read. Otherwise the code must pass InputValidator.isValidVerifyCode.
     */
    private boolean isInputValid() {
        phone = mEtAccount.getText().toString();
        if (TextUtils.isEmpty(phone)) return false;
        verifyCode = mEtVerify.getText().toString();
        return InputValidator.isValidVerifyCode(verifyCode);
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // options1 is used as an index into DialogModule.countryCodes; the other two options are
        // ignored.
        CountryCode code = DialogModule.countryCodes.get(options1);
        mTvCountryCode.setText(code.getCountry());
        countryCode = code.getCountrycode();
    }

    @Override
    public void onSaveFinished() {
        hideLoading();
        com.jalletia.devring.f.c.b.a(R.string.send_verify_success);
        mBtnVerify.setBackgroundResource(R.drawable.shape_round_gray);
        mBtnVerify.setClickable(false);
        // Ticks every 1000 ms for 60000 ms. The label shows millisUntilFinished / 1000 with
        // integer division, so 42700 shows 42. onFinish restores the label, the yellow background
        // and clickability.
        App.appComponent.getCountDownManager().startCountDown(60000L, 1000L, new CountDownManager.CountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                mBtnVerify.setText(getString(R.string.count_down, String.valueOf(millisUntilFinished / 1000)));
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
    public void showError(String error) {
        hideLoading();
        com.jalletia.devring.f.c.b.a(error);
    }

    @Override
    public void showEmpty() {
        // This callback is handled as the success of changePhone: it shows the fixed message,
        // returns RESULT_OK to the caller and closes the screen.
        hideLoading();
        com.jalletia.devring.f.c.b.a("您已成功更换登录手机号");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showMessage(String message) {
        hideLoading();
        com.jalletia.devring.f.c.b.a(message);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        g.a(this, ev, mBtnVerify);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        // Cancelling by TAG keeps a running countdown from touching mBtnVerify after the activity
        // is destroyed.
        App.appComponent.getCountDownManager().cancelCountDown(TAG);
    }

    class InputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs on every edit in either field, so phone and verifyCode always hold the latest
            // text. A nonempty phone with a code that InputValidator rejects keeps submit gray.
            if (ChangePhoneActivity.this.isInputValid()) {
                mBtnSubmit.setClickable(true);
                mBtnSubmit.setTextColor(mColorBlack);
            } else {
                mBtnSubmit.setClickable(false);
                mBtnSubmit.setTextColor(mColorGray);
            }
        }
    }
}
