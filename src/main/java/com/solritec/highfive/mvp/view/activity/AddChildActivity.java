/*
 * Screen for adding a child: the user types a name, picks a birthday from a date picker, can
 * choose a gender and an avatar photo, and then submits everything through the presenter's
 * addChild. The name watcher and the date callback both call isInputValid. That method also copies
 * the cleaned name and the birthday text into fields, and its answer sets the next button's
 * clickability and colour. Avatar selection runs through a camera permission request, the photo
 * dialog, the image presenter and onActivityResult, which stores the picked file in avatarFile.
 * The view callbacks hide the loading indicator that submission shows, and showContent opens
 * HomeActivity.
 */
package com.solritec.highfive.mvp.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.solritec.highfive.R;
import com.solritec.highfive.di.component.DaggerAddChildComponent;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.di.provider.PresenterModule;
import com.solritec.highfive.mvp.presenter.AddChildPresenter;
import com.solritec.highfive.mvp.presenter.ImagePickPresenter;
import com.solritec.highfive.mvp.view.activity.base.BaseActivity;
import com.solritec.highfive.mvp.view.contract.ActivityView;
import com.solritec.highfive.mvp.view.contract.LessonView;
import com.solritec.highfive.mvp.view.widget.dialog.ConfirmDialog;
import com.solritec.highfive.mvp.view.widget.dialog.PhotoDialog;
import com.solritec.highfive.util.DimenUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * * 功能描述：添加孩子
 */
public class AddChildActivity extends BaseActivity<AddChildPresenter> implements View.OnClickListener, com.bigkoo.pickerview.d.g, LessonView, ActivityView {
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.rg_sex)
    RadioGroup mRgSex;
    @BindView(R.id.rb_male)
    RadioButton mRbMale;
    @BindView(R.id.rb_female)
    RadioButton mRbFemale;
    /**
     * Shown from the avatar click; the cancel, camera and album cases in onClick each dismiss it
     * before doing anything else.
     */
    PhotoDialog photoDialog;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindString(R.string.hint_birthday)
    String mStrHintBirthday;
    @BindColor(R.color.black2_tran_33)
    int mColorGray;
    @BindColor(R.color.black2)
    int mColorBlack;
    /**
     * Its text and button action are set in initListeners, so that wiring has to run before the
     * dialog is shown from the third permission callback.
     */
    ConfirmDialog permissionDialog;
    /**
     * Opened by the birthday row; the picked date comes back through a(Date, View).
     */
    com.bigkoo.pickerview.view.c datePicker;
    ImagePickPresenter photoPresenter;
    /**
     * Read from the launching intent's "role" extra, 1 when the extra is absent, and passed
     * unchanged to addChild.
     */
    int role;
    /**
     * Written only by isInputValid, with every space character removed.
     */
    String name;
    /**
     * Holds either the hint text or a yyyy-MM-dd string; written by the date callback and by
     * isInputValid, but only when the name check passes.
     */
    String birthday;
    /**
     * Stays null until a result with request code 130 yields a non-null file; addChild receives it
     * whether it is set or not.
     */
    File avatarFile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_child;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The component receives this activity in both modules and then injects into it.
        DaggerAddChildComponent.builder()
                .activityModule(new DialogModule(this))
                .addChildModule(new PresenterModule(this))
                .build().inject(this);

        com.jalletia.devring.g.g.a(this, null, true);

        // 设置添加孩子按钮 初始不可点击
        mBtnNext.setClickable(false);
        // Submit starts disabled and grey because no name has been typed and the birthday still
        // shows the hint; the text watcher and date callback enable it later.
        mBtnNext.setTextColor(mColorGray);

        // 设置RadioButton左侧的图片 大小
        Drawable drawable = this.getResources().getDrawable(R.drawable.selector_rbtn_male);
        // setCompoundDrawables draws at the drawable's own bounds, which start empty, so without
        // setBounds the icon would have no size; both sides use radiobutton_sex_size, giving a
        // square.
        drawable.setBounds(0, 0,
                DimenUtils.getDimensionPixelSize(this, R.dimen.radiobutton_sex_size),
                DimenUtils.getDimensionPixelSize(this, R.dimen.radiobutton_sex_size));
        mRbMale.setCompoundDrawables(drawable, null, null, null);

        // The same local variable is reused for the female icon because the male drawable has
        // already been handed to mRbMale.
        drawable = this.getResources().getDrawable(R.drawable.selector_rbtn_female);
        drawable.setBounds(0, 0,
                DimenUtils.getDimensionPixelSize(this, R.dimen.radiobutton_sex_size),
                DimenUtils.getDimensionPixelSize(this, R.dimen.radiobutton_sex_size));
        mRbFemale.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 获取角色类型
        role = getIntent().getIntExtra("role", 1);
    }

    @Override
    protected void initListeners() {
        // The button closes the dialog before calling into the settings helper.
        permissionDialog.setContent(getString(R.string.camera_permission), getString(R.string.go_permission), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionDialog.dismiss();
                com.jalletia.devring.g.k.a(AddChildActivity.this);// 跳转到系统设置权限页面
            }
        });
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so a name that becomes empty or all spaces disables the
                // button again.
                if (isInputValid()) {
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
     * Returns true only when the name with spaces removed is non-empty and the birthday label no
     * longer equals the hint string. For example, "  Tom  Li " becomes "TomLi" and passes, while "
     * " becomes empty and fails. Only the plain space character is stripped, so tabs or full-width
     * spaces stay in the name. The name field is always rewritten; the birthday field is rewritten
     * only after the name passes.
     */
    private boolean isInputValid() {
        // 保护输入项 预处理（允许姓名中间的空格去掉）
        name = mEtName.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(name)) {
            return false;
        } else {
            birthday = mTvBirthday.getText().toString();
            // The date callback replaces the hint with a formatted date, and that replacement is
            // what makes this true.
            return !mStrHintBirthday.equals(birthday);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_avatar, R.id.ll_birthday, R.id.btn_next})
    @Override
    public void onClick(View view) {
        // Handles the four ids bound by @OnClick plus cancel, camera and album; those three reach
        // here only when this activity is set as their listener somewhere else.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_avatar:// 启动相机 头像
                // Requests CAMERA. The three callbacks in turn show the photo dialog, pass the
                // camera_permission string to another call, or show the dialog that leads to
                // settings.
                com.jalletia.devring.a_2.m().a(this, new com.jalletia.devring.f.b.a_2() {
                    @Override
                    public void a(String permissionDes) {
                        photoDialog.show(getFragmentManager(), "photo");
                    }

                    @Override
                    public void b(String permissionDes) {
                        com.jalletia.devring.f.c.b.a(R.string.camera_permission);
                    }

                    @Override
                    public void c(String permissionDes) {
                        permissionDialog.show(getFragmentManager(), "permission");
                    }
                }, Manifest.permission.CAMERA);
                break;
            case R.id.ll_birthday:// 选择出生日期 事件
                datePicker.d();
                break;
            case R.id.btn_next:
                // 重新判断输入
                if (isInputValid()) {
                    // The validation just above also refreshed name and birthday, so the values
                    // sent below are current.
                    showLoading(false);
                    // When neither radio button is checked, the group reports -1, so sex keeps its
                    // default of 1.
                    int sex = 1;// 0-男   1-女
                    // 获取RadioButton状态 判断角色性别
                    if (mRgSex.getCheckedRadioButtonId() == R.id.rb_male) {
                        sex = 0;
                    }
                    // avatarFile is null here when no photo was picked.
                    presenter.addChild(role, name, sex, birthday, avatarFile);
                } else {
                    // Reached when the button was clickable but the input is invalid; the
                    // check_input string is passed on.
                    com.jalletia.devring.f.c.b.a(R.string.check_input);
                }
                break;
            case R.id.btn_cancel:
                photoDialog.dismiss();
                break;
            case R.id.btn_camera:
                // The dialog is dismissed first so it is gone before the camera or gallery opens.
                photoDialog.dismiss();
                // 打开相机
                photoPresenter.openCamera();
                break;
            case R.id.btn_album:
                photoDialog.dismiss();
                // 打开相册
                photoPresenter.openGallery();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so an earlier avatarFile survives them.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Both codes go to one handler, which receives the request code so it can tell
                // them apart.
                case 110:
                case 120:
                    // 相机/相册 照片
                    photoPresenter.onCameraResult(requestCode, data);
                    break;
                case 130:
                    // 个人头像
                    avatarFile = photoPresenter.createCameraFile();
                    if (avatarFile != null) {
                        com.jalletia.devring.a_2.g().a(avatarFile, mIvAvatar, new com.jalletia.devring.image.support.h().a(true));
                    }
                    break;
            }
        }
    }

    @Override
    public void a(Date date, View v) {//选中事件回调
        // Formats with the device's default time zone and locale: a four-digit year, a two-digit
        // month and a two-digit day, separated by hyphens.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        birthday = sdf.format(date);
        mTvBirthday.setText(birthday);
        // Switches from the grey hint colour to black so the label reads as a chosen value.
        mTvBirthday.setTextColor(mColorBlack);
        // Same enable rule as the name watcher; the birthday now differs from the hint, so only
        // the name decides.
        if (isInputValid()) {
            mBtnNext.setClickable(true);
            mBtnNext.setTextColor(mColorBlack);
        } else {
            mBtnNext.setClickable(false);
            mBtnNext.setTextColor(mColorGray);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showEmpty() {
        // Leaves the loading indicator visible and asks the presenter to refresh user info
        // instead.
        presenter.refreshUserInfo();
    }

    @Override
    public void showError(String errMsg) {
        // Hides the loading shown in onClick before passing the error text on.
        hideLoading();
        com.jalletia.devring.f.c.b.a(errMsg);
    }

    @Override
    public void showContent() {
        hideLoading();
        // Opens HomeActivity; the next call receives HomeActivity as the only class in its array.
        startActivity(new Intent(this, HomeActivity.class));
        com.jalletia.devring.a_2.l().a(new Class[]{HomeActivity.class});
    }

    @Override
    public void showMessage(String message) {
        hideLoading();
        com.jalletia.devring.f.c.b.a(message);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs for every touch before normal dispatch and does not change the returned result.
        com.jalletia.devring.g.g.a(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放照片Presenter资源
        photoPresenter.cropImage();
        photoPresenter.detachView();
    }
}
