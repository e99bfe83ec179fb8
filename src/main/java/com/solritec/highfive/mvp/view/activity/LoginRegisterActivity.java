/*
 * Entry screen that offers login, registration and two legal documents. Every button click lands
 * in onClick, which starts the matching screen. Both legal documents open in MallActivity, which
 * reads the title and mallUrl extras set here.
 */
package com.solritec.highfive.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.solritec.highfive.R;
import com.solritec.highfive.mvp.view.activity.base.BaseActivity;

public class LoginRegisterActivity extends BaseActivity {
        @Override
    protected int getLayoutId() {
        return R.layout.activity_login_register;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
    }

    @OnClick({R.id.btn_login, R.id.btn_register,R.id.xieyi,R.id.zhengce})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                startActivity(new Intent(this, LoginAccountActivity.class));
                break;
            case R.id.btn_register:
                Intent intent = new Intent(this, RegisterActivity.class);
                // Registration started from this screen always passes false under this key.
                intent.putExtra("is_from_login_account", false);
                startActivity(intent);
                break;
            case R.id.xieyi:
                //打开用户协议
                openUserAgreement();
                break;
            case R.id.zhengce:
                //打开隐私政策
                openPrivacyPolicy();
                break;
            default:
                break;
        }
    }

    /**
     * Returns true unconditionally, and onClick ignores the return value of both open methods.
     */
    public boolean openUserAgreement() {
        Intent mIntent = new Intent(this, MallActivity.class);
        // The extra keys "title" and "mallUrl" must match the keys MallActivity reads in onCreate.
        mIntent.putExtra("title", "服务协议");
        mIntent.putExtra("mallUrl", "https://app.example/u/articles/711");
        startActivity(mIntent);
        return true;
    }

    public boolean openPrivacyPolicy() {
        Intent mIntent = new Intent(this, MallActivity.class);
        mIntent.putExtra("title", "隐私政策");
        mIntent.putExtra("mallUrl", "https://app.example/u/articles/712");
        startActivity(mIntent);
        return true;
    }
}
