/*
 * Screen for editing the baby profile: name, birthday, sex, role and avatar, with the phone number
 * and role name shown from userInfo. initView copies userInfo into the working fields roleId,
 * babyName and babyBirthday. After that, the name watcher, the date callback, role events and
 * image results overwrite them, and headPortrait is set once a picture file is produced. Saving
 * builds an UpdateUserInfoReq from these fields and the checked radio button and hands it to the
 * presenter, which reports through showEmpty or showError. Saving can start from the save button
 * or from the back dialog. Going back compares the working fields with userInfo and asks before
 * leaving when something differs.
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
import butterknife.BindView;
import butterknife.OnClick;

import com.solritec.highfive.R;
import com.solritec.highfive.app.App;
import com.solritec.highfive.di.component.EditInfoComponentImpl;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.di.provider.UserModule;
import com.solritec.highfive.mvp.model.UserManager;
import com.solritec.highfive.mvp.model.entity.UserInfo;
import com.solritec.highfive.mvp.model.entity.busevent.CommonEvent;
import com.solritec.highfive.mvp.model.entity.req.UpdateUserInfoReq;
import com.solritec.highfive.mvp.presenter.EditInfoPresenter;
import com.solritec.highfive.mvp.presenter.ImagePickPresenter;
import com.solritec.highfive.mvp.view.contract.ActivityView;
import com.solritec.highfive.mvp.view.contract.HelpView;
import com.solritec.highfive.mvp.view.widget.dialog.CommonDialog;
import com.solritec.highfive.mvp.view.widget.dialog.ConfirmDialog;
import com.solritec.highfive.mvp.view.widget.dialog.PhotoDialog;
import com.solritec.highfive.util.DimenUtils;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 个人信息编辑界面
 */
public class EditInfoActivity extends HfBaseActivity<EditInfoPresenter> implements View.OnClickListener,
        com.bigkoo.pickerview.d.g, HelpView, ActivityView {

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.rg_sex)
    RadioGroup mRgSex;
    @BindView(R.id.tv_role_name)
    TextView mTvRoleName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.rb_male)
    RadioButton mRbMale;
    @BindView(R.id.rb_female)
    RadioButton mRbFemale;
    /**
     * Text colour of the save button while the stripped name is empty; mColorBlack marks it usable
     * and is also used for the birthday text.
     */
    @BindColor(R.color.black2_tran_33)
    int mColorGray;
    @BindColor(R.color.black2)
    int mColorBlack;

    /**
     * Birthday picker; the only call made on it here is d(), from the birthday row click.
     */
    com.bigkoo.pickerview.view.c timePicker;

    /**
     * Its cancel, camera and album buttons are handled in onClick; it is shown only from callback
     * a of the avatar's camera permission check.
     */
    PhotoDialog photoDialog;
    /**
     * Set up in initListeners; its button dismisses it and passes this activity to g.k.a.
     */
    ConfirmDialog permissionDialog;
    /**
     * Opens camera or gallery, and in onActivityResult turns request codes 110, 120 and 130 into
     * work; detached in onDestroy.
     */
    ImagePickPresenter photoSelector;
    /**
     * Reused by every back press that finds changes; its title, message and both buttons are set
     * again before each show.
     */
    CommonDialog exitDialog;

    /**
     * Saved profile, never written here; it is the baseline for the change check on back.
     */
    UserInfo userInfo;
    /**
     * Maps a role id to its display name in onRoleChange.
     */
    UserManager roleManager;

    int roleId;//选择的角色
    String babyName;//宝宝名字
    String babyBirthday;//选择的宝宝生日
    /**
     * Stays null until request 130 yields a file; any non-null value counts as a change on back
     * and is sent as the new avatar.
     */
    File headPortrait;//选择的宝宝头像

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_edit_info;
    }

    /**
     * Builds the component from the app component, a dialog module and a user module and injects
     * this activity before the title and icons are set up.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        EditInfoComponentImpl.builder()
                .setParentComponent(App.appComponent)
                .setCommonModule(new DialogModule(this))
                .setEditInfoModule(new UserModule(this))
                .build().inject(this);

        com.jalletia.devring.g.g.a(this, null, true);
        //设置标题
        setTitle(getString(R.string.person_info));
        //设置性别图片大小
        Drawable drawableBoyLeft = getResources().getDrawable(R.drawable.selector_rbtn_male);
        // setCompoundDrawables draws each drawable within its own bounds, which start empty, so
        // both icons get a radiobutton_sex_size square before being attached, or they would not
        // show.
        drawableBoyLeft.setBounds(0, 0, DimenUtils.getDimensionPixelSize(this, R.dimen.radiobutton_sex_size),
                DimenUtils.getDimensionPixelSize(this, R.dimen.radiobutton_sex_size));
        mRbMale.setCompoundDrawables(drawableBoyLeft, null, null, null);
        Drawable drawableGirlLeft = getResources().getDrawable(R.drawable.selector_rbtn_female);
        drawableGirlLeft.setBounds(0, 0, DimenUtils.getDimensionPixelSize(this, R.dimen.radiobutton_sex_size),
                DimenUtils.getDimensionPixelSize(this, R.dimen.radiobutton_sex_size));
        mRbFemale.setCompoundDrawables(drawableGirlLeft, null, null, null);
    }

    /**
     * Seeds the working fields from userInfo, so an untouched screen compares equal on back and
     * finishes without a dialog.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        roleId = userInfo.getRoleId();
        babyName = userInfo.getBabyName();
        babyBirthday = userInfo.getBabyBirthday();

        mEtName.setText(babyName);
        mTvBirthday.setText(babyBirthday);
        mTvBirthday.setTextColor(mColorBlack);
        // Sex 0 checks male and every other value checks female; saving maps back to 0 for male
        // and 1 otherwise.
        mRgSex.check(userInfo.getBabySex() == 0 ? R.id.rb_male : R.id.rb_female);
        mTvRoleName.setText(userInfo.getRole());
        mTvPhone.setText(userInfo.getPhone());

        com.jalletia.devring.a_2.g().a(userInfo.getBabyAvatar(), mIvAvatar,
                new com.jalletia.devring.image.support.h().a(R.mipmap.ic_role_baby).b(R.mipmap.ic_role_baby));
    }

    @Override
    protected void initListeners() {
        permissionDialog.setContent(getString(R.string.camera_permission),
                getString(R.string.go_permission), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        permissionDialog.dismiss();
                        com.jalletia.devring.g.k.a(EditInfoActivity.this);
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
                // Each edit runs checkInput, which also refreshes babyName with spaces removed;
                // typing only spaces leaves it empty and the button grey and unclickable.
                if (checkInput()) {
                    mBtnSave.setClickable(true);
                    mBtnSave.setTextColor(mColorBlack);
                } else {
                    mBtnSave.setClickable(false);
                    mBtnSave.setTextColor(mColorGray);
                }
            }
        });

        setBackListener(new HfBaseActivity.BackListener() {
            @Override
            public void onBack() {
                // 0 for the male button, 1 for anything else, matching the request mapping.
                int babyGender = mRgSex.getCheckedRadioButtonId() == R.id.rb_male ? 0 : 1;
                // Name, birthday, sex and role are compared with userInfo, and any picked avatar
                // counts as a change. babyName is the stripped value from the last checkInput, so
                // turning a saved "Ann" into "A nn" is not a change.
                boolean changed = !(userInfo.getBabyName().equals(babyName)
                        && userInfo.getBabyBirthday().equals(babyBirthday)
                        && userInfo.getBabySex() == babyGender
                        && userInfo.getRoleId() == roleId
                        && headPortrait == null);
                if (changed) {
                    exitDialog.setTitle("提示").setMessage("信息已修改，是否保存")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    exitDialog.dismiss();
                                    // Re-validates because the name may have been cleared; an
                                    // empty name shows check_input and leaves the screen open
                                    // instead of finishing.
                                    if (checkInput()) {
                                        showLoading(false);
                                        UpdateUserInfoReq req = new UpdateUserInfoReq();
                                        // Same request as the save button: public status copied
                                        // from userInfo, the rest from this screen; the screen
                                        // stays until showEmpty or showError.
                                        req.setPublicStatus(userInfo.getOpenStatus());
                                        req.setSex(mRgSex.getCheckedRadioButtonId() == R.id.rb_male ? 0 : 1);
                                        req.setRoleId(roleId);
                                        req.setRealName(babyName);
                                        req.setBirthday(babyBirthday);
                                        req.setHeadPortrait(headPortrait);
                                        presenter.updateUserInfo(req);
                                    } else {
                                        com.jalletia.devring.f.c.b.a(R.string.check_input);
                                    }
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Leaving this way drops every edit, including a picked avatar.
                            exitDialog.dismiss();
                            finish();
                        }
                    });
                    exitDialog.show(getFragmentManager(), "exit");
                } else {
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.iv_avatar, R.id.ll_birthday, R.id.ll_role, R.id.btn_save})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                // Runs a three-way check on the CAMERA permission: a opens the photo dialog, b
                // passes the camera_permission text to f.c.b.a, and c shows the dialog that leads
                // to g.k.a.
                com.jalletia.devring.a_2.m().a(this, new com.jalletia.devring.f.b.a_2() {
                    @Override
                    public void a(String permissionName) {
                        photoDialog.show(getFragmentManager(), "photo");
                    }

                    @Override
                    public void b(String permissionName) {
                        com.jalletia.devring.f.c.b.a(R.string.camera_permission);
                    }

                    @Override
                    public void c(String permissionName) {
                        permissionDialog.show(getFragmentManager(), "permission");
                    }
                }, Manifest.permission.CAMERA);
                break;
            case R.id.ll_birthday:
                timePicker.d();
                break;
            case R.id.ll_role:
                // Started without a request code, so nothing returns through onActivityResult;
                // roleId changes only in onRoleChange.
                Intent intent = new Intent(this, SelectRoleActivity.class);
                intent.putExtra("isFromEdit", true);
                intent.putExtra("roleId", roleId);
                startActivity(intent);
                break;
            case R.id.btn_save:
                // An empty stripped name sends nothing and shows nothing.
                if (checkInput()) {
                    showLoading(false);
                    UpdateUserInfoReq req = new UpdateUserInfoReq();
                    req.setPublicStatus(userInfo.getOpenStatus());
                    req.setSex(mRgSex.getCheckedRadioButtonId() == R.id.rb_male ? 0 : 1);
                    req.setRoleId(roleId);
                    req.setRealName(babyName);
                    req.setBirthday(babyBirthday);
                    // Null when no new picture was chosen in this session.
                    req.setHeadPortrait(headPortrait);
                    presenter.updateUserInfo(req);
                }
                break;
            // Cancel only dismisses; camera and album dismiss the dialog first and then let
            // photoSelector open its source.
            case R.id.btn_cancel:
                photoDialog.dismiss();
                break;
            case R.id.btn_camera:
                photoDialog.dismiss();
                photoSelector.openCamera();
                break;
            case R.id.btn_album:
                photoDialog.dismiss();
                photoSelector.openGallery();
                break;
        }
    }

    /**
     * 检查输入信息
     */
    private boolean checkInput() {
        // Removes every space character, but not tabs or newlines, stores the result in babyName
        // as a side effect, and fails when nothing is left; " Li Ming " becomes "LiMing".
        babyName = mEtName.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(babyName)) {
            return false;
        }
        return true;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Date callback: formats the date as yyyy-MM-dd (four-digit year, zero-padded month and day)
     * in the default locale and time zone, then shows it in black.
     */
    @Override
    public void a(Date date, View v) {
        babyBirthday = new SimpleDateFormat("yyyy-MM-dd").format(date);
        mTvBirthday.setText(babyBirthday);
        mTvBirthday.setTextColor(mColorBlack);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 110:
                case 120:
                    // Codes 110 and 120 share this branch and only go to onCameraResult.
                    photoSelector.onCameraResult(requestCode, data);
                    break;
                case 130:
                    // Overwrites any earlier pick, so a null here also clears a previously chosen
                    // file.
                    headPortrait = photoSelector.createCameraFile();
                    if (headPortrait != null) {
                        com.jalletia.devring.a_2.g().a(headPortrait, mIvAvatar,
                                new com.jalletia.devring.image.support.h().a(R.mipmap.ic_role_baby)
                                        .b(R.mipmap.ic_role_baby));
                    }
                    break;
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Handles type 8 only; its data must be an Integer role id or the cast throws. The new roleId
     * feeds the back check and the save request.
     */
    @Subscribe
    public void onRoleChange(CommonEvent event) {
        if (event.getType() == 8) {
            roleId = (int) event.getData();
            // Id 7 gets the fixed label 其他 instead of a roleManager lookup.
            if (roleId == 7) {
                mTvRoleName.setText("其他");
            } else {
                mTvRoleName.setText(roleManager.getRoleName(roleId));
            }
        }
    }

    /**
     * Ends the loading begun before updateUserInfo, shows 保存成功 and finishes with RESULT_OK for any
     * caller waiting on a result.
     */
    @Override
    public void showEmpty() {
        hideLoading();
        com.jalletia.devring.f.c.b.a("保存成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Hides loading and shows the message but keeps the screen and its edits so saving can be
     * retried.
     */
    @Override
    public void showError(String error) {
        hideLoading();
        com.jalletia.devring.f.c.b.a(error);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes to g.g.a before normal dispatch; the return value comes only from
        // super.
        com.jalletia.devring.g.g.a(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cropImage runs while photoSelector is still attached; detachView comes last.
        photoSelector.cropImage();
        photoSelector.detachView();
    }
}
