/*
 * Feedback screen: a text box plus up to three photos, sent together through the presenter.
 * photoList drives FeedbackPhotoAdapter and holds the chosen files, followed by a null entry while
 * there is room for more. Gallery or camera results insert files before that entry, and adapter
 * events of type 12 remove them. Submit is usable only while the text has something besides
 * spaces; it hands the stripped text and photoList to submitFeedback, which reports through
 * showEmpty or showError.
 */
package com.solritec.highfive.mvp.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.solritec.highfive.R;
import com.solritec.highfive.di.component.FeedBackComponentImpl;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.di.provider.HomeModule;
import com.solritec.highfive.mvp.model.entity.busevent.CommonEvent;
import com.solritec.highfive.mvp.presenter.FeedBackPresenter;
import com.solritec.highfive.mvp.presenter.ImagePickPresenter;
import com.solritec.highfive.mvp.view.adapter.FeedbackPhotoAdapter;
import com.solritec.highfive.mvp.view.contract.ActivityView;
import com.solritec.highfive.mvp.view.contract.ProfileView;
import com.solritec.highfive.mvp.view.widget.dialog.ConfirmDialog;
import com.solritec.highfive.mvp.view.widget.dialog.PhotoDialog;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈界面
 */
public class FeedBackActivity extends HfBaseActivity<FeedBackPresenter> implements View.OnClickListener,
        ProfileView, ActivityView {

    @BindView(R.id.et_feedback)
    EditText mEtFeedback;
    @BindView(R.id.rv_feedback)
    RecyclerView mRvFeedback;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindColor(R.color.black2_tran_33)
    int mColorGray;
    @BindColor(R.color.black2)
    int mColorBlack;

    /**
     * Holds the same list object as photoList, so every change is followed only by
     * notifyDataSetChanged.
     */
    FeedbackPhotoAdapter photoAdapter;
    /**
     * Chosen files in order, then a trailing null while fewer than three files are held.
     */
    List<File> photoList;

    /**
     * Stripped feedback text from the last checkInput call.
     */
    String feedbackContent;

    PhotoDialog photoDialog;
    ConfirmDialog permissionDialog;
    ImagePickPresenter photoSelector;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Builds the component from a dialog module and a home module and injects this activity
        // before the views are set up.
        FeedBackComponentImpl.builder()
                .setCommonModule(new DialogModule(this))
                .setFeedBackModule(new HomeModule(this))
                .build().inject(this);

        com.jalletia.devring.g.g.a(this, null, true);
        //设置标题
        setTitle(getString(R.string.feedback));
        // The box starts empty, so submit starts disabled and grey until the watcher sees text.
        mBtnSubmit.setClickable(false);
        mBtnSubmit.setTextColor(mColorGray);

        // Starts as [null], which is just the trailing null entry.
        photoList = new ArrayList<>();
        photoList.add(null);
        photoAdapter = new FeedbackPhotoAdapter(photoList);
        mRvFeedback.setAdapter(photoAdapter);
        mRvFeedback.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initListeners() {
        permissionDialog.setContent(getString(R.string.camera_permission),
                getString(R.string.go_permission), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        permissionDialog.dismiss();
                        com.jalletia.devring.g.k.a(FeedBackActivity.this);
                    }
                });
        mEtFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit is usable only when the text minus spaces is non-empty.
                if (checkInput()) {
                    mBtnSubmit.setClickable(true);
                    mBtnSubmit.setTextColor(mColorBlack);
                } else {
                    mBtnSubmit.setClickable(false);
                    mBtnSubmit.setTextColor(mColorGray);
                }
            }
        });

        // While the box's own text can scroll, the parent is told not to intercept, so drags
        // scroll the text; ACTION_UP lifts that. Returning false keeps normal EditText handling.
        mEtFeedback.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.et_feedback && canScroll(mEtFeedback)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Compares laid-out text height with the visible height inside padding. With text 600 px high,
     * a 300 px view and 20 px padding on top and bottom, the room is 340 px.
     */
    private boolean canScroll(EditText edit) {
        int scrollY = edit.getScrollY();
        int scrollRange = edit.getLayout().getHeight();
        int scrollExtent = edit.getHeight() - edit.getCompoundPaddingTop() - edit.getCompoundPaddingBottom();
        int scrollDifference = scrollRange - scrollExtent;

        // Text that exactly fits cannot scroll.
        if (scrollDifference == 0) {
            return false;
        }

        // True if already scrolled down or not yet at the bottom: at scrollY 0 with 340 px of room
        // this is true. Short text gives a negative difference, such as -160, and both tests fail
        // at scrollY 0.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * 检查输入信息
     */
    private boolean checkInput() {
        // Removes only space characters; a box of blanks counts as empty.
        feedbackContent = mEtFeedback.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(feedbackContent)) {
            return false;
        }
        return true;
    }

    @OnClick(R.id.btn_submit)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                if (checkInput()) {
                    showLoading(false);
                    // photoList is passed as is, so it may end with the null entry.
                    presenter.submitFeedback(feedbackContent, photoList);
                }
                break;
            case R.id.btn_cancel:
                // Cancel only dismisses; camera and album dismiss first, then let photoSelector
                // open its source.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, and only codes 110 and 120 are handled, both through
        // onGalleryResult.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 110:
                case 120:
                    File file = photoSelector.onGalleryResult(requestCode, data);
                    // Replacing the trailing null: [f1,null] becomes [f1,f2] and then gets a new
                    // null, because two files are still under the limit.
                    if (file != null && photoList.size() > 0) {
                        //将添加图片按钮移除，添加照片，再添加添加图片按钮
                        photoList.remove(photoList.size() - 1);
                        photoList.add(file);
                        // With three files, as in [f1,f2,f3], no null is appended, so no further
                        // photos can be added.
                        if (photoList.size() <= 2) {
                            photoList.add(null);
                        }
                        photoAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onAdapterClick(CommonEvent event) {
        // Type 11 runs the same three-way CAMERA check as elsewhere: a opens the photo dialog, b
        // passes camera_permission to f.c.b.a, c shows the permission dialog.
        if (event.getType() == 11) {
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
        } else if (event.getType() == 12) {
            // Data is the position to delete. From [f1,f2,f3], removing 1 gives [f1,f3], whose
            // last entry is a file, so a null is appended; removing 0 from [f1,null] leaves [null]
            // and adds nothing.
            int position = (int) event.getData();
            photoList.remove(position);
            if (photoList.size() < 3 && photoList.get(photoList.size() - 1) != null) {
                photoList.add(null);
            }
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showEmpty() {
        // Ends the loading begun before submitFeedback, shows 提交成功 and closes without setting a
        // result code.
        hideLoading();
        com.jalletia.devring.f.c.b.a("提交成功");
        finish();
    }

    @Override
    public void showError(String error) {
        // Hides loading and shows the message; the text and photos stay for another attempt.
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
