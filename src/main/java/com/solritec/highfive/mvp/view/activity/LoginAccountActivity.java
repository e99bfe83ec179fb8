/*
 * Collects an account and country code, asks the injected AccountExistPresenter whether the
 * account exists, and routes the user by the presenter's callback. Next stays gray and unclickable
 * until the account field is non-empty; this is re-checked on every text change and after a
 * country is picked. A Next press shows loading and calls checkAccount. The presenter answers
 * through showEmpty, which opens LoginPwdActivity; showContent, which offers registration;
 * showLoading, which offers SMS activation; or showError. Each navigation path forwards the
 * account, the country code and the displayed country text.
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
import butterknife.OnLongClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.b;
import com.solritec.highfive.R;
import com.solritec.highfive.di.component.DaggerLoginAccountComponent;
import com.solritec.highfive.di.provider.AccountExistModule;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.mvp.model.entity.CountryCode;
import com.solritec.highfive.mvp.presenter.AccountExistPresenter;
import com.solritec.highfive.mvp.view.activity.base.BaseActivity;
import com.solritec.highfive.mvp.view.contract.PlayerView;
import com.solritec.highfive.mvp.view.widget.dialog.CommonDialog;
import com.solritec.highfive.mvp.view.widget.dialog.ConfirmDialog;

public class LoginAccountActivity extends BaseActivity<AccountExistPresenter>
        implements OnOptionsSelectListener, PlayerView {

    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.tv_country_code)
    TextView mTvCountryCode;
    @BindColor(R.color.black2)
    int mColorBlack;
    @BindColor(R.color.black2_tran_33)
    int mColorGray;

    b pickerView;
    /**
     * Shared by showContent and showLoading, which each reset its text and button handler before
     * showing it.
     */
    ConfirmDialog confirmDialog;
    CommonDialog commonDialog;

    String account;
    /**
     * Stays 86 unless onOptionsSelect replaces it, so a user who never opens the picker is checked
     * and forwarded with 86.
     */
    String countryCode = "86";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_account;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //依赖注入的注入
        DaggerLoginAccountComponent.builder()
                .setAppModule(new DialogModule(this))
                .setLoginAccountModule(new AccountExistModule(this))
                .build()
                .inject(this);
        com.jalletia.devring.g.g.a(this, null, true);
        //改变按钮颜色
        mBtnNext.setClickable(false);
        // Clickable state and text color are always changed together, so the gray color means
        // btn_next ignores taps.
        mBtnNext.setTextColor(mColorGray);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initListeners() {
        mEtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field disables the button again, so deleting all text after typing
                // returns it to gray.
                if (hasAccountInput()) {
                    mBtnNext.setClickable(true);
                    mBtnNext.setTextColor(mColorBlack);
                } else {
                    mBtnNext.setClickable(false);
                    mBtnNext.setTextColor(mColorGray);
                }
            }
        });
    }

    /**
     * 检查用户名输入是否合法
     */
    private boolean hasAccountInput() {
        // account is refreshed as a side effect, so every caller, including the Next press, uses
        // the field's current text.
        account = mEtAccount.getText().toString();
        // Only emptiness is checked; any non-empty text, spaces included, counts as input.
        return !TextUtils.isEmpty(account);
    }


    @OnClick({R.id.btn_next, R.id.tv_country_code, R.id.iv_help})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_country_code:
                pickerView.d();
                break;

            case R.id.btn_next:
                // Repeating the check here refreshes account just before it is sent to the
                // presenter.
                if (hasAccountInput()) {
                    // Loading stays up until showEmpty, showContent, showLoading or showError
                    // calls hideLoading.
                    showLoading(false);
                    presenter.checkAccount(account, countryCode);
                }
                break;

            case R.id.iv_help:
                Intent intent = new Intent(this, HelpActivity.class);
                // LoginPwdActivity sends the same help_id of 1, so both screens open the same help
                // entry.
                intent.putExtra("help_id", 1);
                startActivity(intent);
                break;
        }
    }


    /**
     * 长按切换URL，暂时不用
     */
    @OnLongClick(R.id.iv_logo)
    public boolean changeUrl() {
        // Returning true marks the long press as consumed, so Android fires no click after it.
        return true;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        CountryCode countryCode1 = DialogModule.countryCodes.get(options1);
        // The shown country name and the code passed to the presenter come from one entry, so they
        // always match.
        mTvCountryCode.setText(countryCode1.getCountry());
        countryCode = countryCode1.getCountrycode();

        //重新检查一下是否有输入
        if (hasAccountInput()) {
            mBtnNext.setClickable(true);
            mBtnNext.setTextColor(mColorBlack);
        } else {
            mBtnNext.setClickable(false);
            mBtnNext.setTextColor(mColorGray);
        }
    }

    @Override
    public void showEmpty() {
        hideLoading();
        Intent intent = new Intent(this, LoginPwdActivity.class);
        intent.putExtra("account", account);
        intent.putExtra("country_code", countryCode);
        intent.putExtra("country_code_detail", mTvCountryCode.getText().toString());
        startActivity(intent);
    }

    @Override
    public void showContent() {
        hideLoading();
        // Reached when the account is not found; the dialog's button opens RegisterActivity with
        // is_from_login_account set to true.
        confirmDialog.setContent("手机号不存在请去注册", "立即注册", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                Intent intent = new Intent(LoginAccountActivity.this, RegisterActivity.class);
                intent.putExtra("is_from_login_account", true);
                intent.putExtra("account", account);
                intent.putExtra("country_code", countryCode);
                intent.putExtra("country_code_detail", mTvCountryCode.getText().toString());
                startActivity(intent);
            }
        });
        confirmDialog.show(getFragmentManager(), "direct");
    }

    /**
     * Ends loading and offers activation by SMS code; the dialog's button opens ActiveActivity
     * with the same three extras as the other paths.
     */
    @Override
    public void showLoading() {
        hideLoading();
        confirmDialog.setContent("请通过短信验证码激活账号", "立即激活", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
                Intent intent = new Intent(LoginAccountActivity.this, ActiveActivity.class);
                intent.putExtra("account", account);
                intent.putExtra("country_code", countryCode);
                intent.putExtra("country_code_detail", mTvCountryCode.getText().toString());
                startActivity(intent);
            }
        });
        confirmDialog.show(getFragmentManager(), "direct");
    }

    @Override
    public void showError(String error) {
        // Errors end loading and leave the typed account in place, so Next can be pressed again.
        hideLoading();
        com.jalletia.devring.f.c.b.a(error);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes through com.jalletia.devring.g.g.a first; normal dispatch and its result are
        // left unchanged.
        com.jalletia.devring.g.g.a(this, ev);
        return super.dispatchTouchEvent(ev);
    }

}
