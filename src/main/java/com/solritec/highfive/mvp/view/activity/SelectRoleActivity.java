/*
 * Lets the user pick one of seven role images, then either hands the choice back or moves on to
 * adding a child. initView tags each image with an id from 1 to 7. When the screen is opened with
 * isFromEdit, it preselects the incoming roleId by replaying a click on the matching image.
 * onClick clears every image, marks the tapped one and stores its tag in roleId, which the next
 * button then reads. A roleId of 0 means nothing has been chosen yet.
 */
package com.solritec.highfive.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.solritec.highfive.R;
import com.solritec.highfive.mvp.model.entity.busevent.CommonEvent;
import com.solritec.highfive.mvp.view.activity.base.BaseActivity;

public class SelectRoleActivity extends BaseActivity {

    @BindView(R.id.iv_mom) ImageView mIvMom;
    @BindView(R.id.iv_dad) ImageView mIvDad;
    @BindView(R.id.iv_yeye) ImageView mIvYeye;
    @BindView(R.id.iv_nainai) ImageView mIvNainai;
    @BindView(R.id.iv_waigong) ImageView mIvWaigong;
    @BindView(R.id.iv_waipo) ImageView mIvWaipo;
    @BindView(R.id.iv_other) ImageView mIvOther;
    @BindView(R.id.btn_next) Button mBtnNext;

    @BindColor(R.color.black2) int mColorBlack;

    /**
     * Read once from the "isFromEdit" extra in initView; it picks the next button's label and
     * which path that button takes.
     */
    boolean fromEdit;
    /**
     * Stays 0 until an image is tapped or preselected; afterwards it holds that image's tag, from
     * 1 to 7.
     */
    int roleId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_role;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // each role image carries its role id as tag
        mIvMom.setTag(1);
        mIvDad.setTag(2);
        mIvYeye.setTag(3);
        mIvNainai.setTag(4);
        mIvWaigong.setTag(5);
        mIvWaipo.setTag(6);
        mIvOther.setTag(7);
        fromEdit = getIntent().getBooleanExtra("isFromEdit", false);
        if (fromEdit) {
            // A missing extra gives 0, which leaves nothing marked; any value outside 1 to 7 also
            // matches no case below.
            roleId = getIntent().getIntExtra("roleId", 0);
            mBtnNext.setText(R.string.save);
            // Each case calls onClick on the image so the same marking and tag reading runs as for
            // a real tap; e.g. roleId 3 calls onClick(mIvYeye), which sets roleId back to 3 from
            // its tag.
            switch (roleId) {
                case 1:
                    onClick(mIvMom);
                    break;
                case 2:
                    onClick(mIvDad);
                    break;
                case 3:
                    onClick(mIvYeye);
                    break;
                case 4:
                    onClick(mIvNainai);
                    break;
                case 5:
                    onClick(mIvWaigong);
                    break;
                case 6:
                    onClick(mIvWaipo);
                    break;
                case 7:
                    onClick(mIvOther);
                    break;
            }
        }
    }

    @Override
    protected void initListeners() {

    }

    /**
     * The generated binding routes clicks on back, next and all seven images here; the seven image
     * ids all fall to the default branch.
     */
    @OnClick({R.id.iv_back, R.id.btn_next, R.id.iv_mom, R.id.iv_dad, R.id.iv_yeye, R.id.iv_nainai,
            R.id.iv_waigong, R.id.iv_waipo, R.id.iv_other})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_next:
                // 0 means no image has been tapped, so only the prompt is passed on and the screen
                // neither closes nor moves on.
                if (roleId == 0) {
                    com.jalletia.devring.f.c.b.a("请选择其中一个角色");
                } else if (fromEdit) {
                    // In edit mode the choice leaves as a CommonEvent of type 8 carrying roleId,
                    // and the screen closes.
                    com.jalletia.devring.a_2.e().c(new CommonEvent(8, roleId));
                    finish();
                } else {
                    // Otherwise AddChildActivity gets the role under the "role" key; this screen
                    // is not finished and stays below it.
                    Intent intent = new Intent(this, AddChildActivity.class);
                    intent.putExtra("role", roleId);
                    startActivity(intent);
                }
                break;
            default:
                // Every image is cleared first so only the tapped one shows ic_role_selected,
                // keeping the selection to exactly one.
                mIvMom.setImageDrawable(null);
                mIvDad.setImageDrawable(null);
                mIvYeye.setImageDrawable(null);
                mIvNainai.setImageDrawable(null);
                mIvWaigong.setImageDrawable(null);
                mIvWaipo.setImageDrawable(null);
                mIvOther.setImageDrawable(null);
                ((ImageView)view).setImageResource(R.mipmap.ic_role_selected);
                // The tag is the Integer set in initView, so this cast relies on initView having
                // tagged the view.
                roleId = (int) view.getTag();
                // The next button's text turns to black2 once any role has been chosen.
                mBtnNext.setTextColor(mColorBlack);
                break;
        }
    }
}
