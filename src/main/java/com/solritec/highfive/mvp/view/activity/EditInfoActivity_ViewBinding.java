/*
 * Butter Knife binding for EditInfoActivity. The constructor finds each required view in source,
 * assigns it to the activity's fields and wires the avatar, save, birthday and role views to the
 * activity's onClick through debouncing listeners. It also resolves the two colours. unbind
 * reverses this: it nulls the fields and removes those listeners before the base binding is
 * released. target doubles as the bound flag, so one binding can be unbound only once.
 */
package com.solritec.highfive.mvp.view.activity;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solritec.highfive.R;

public class EditInfoActivity_ViewBinding extends HfBaseActivity_ViewBinding {
    /**
     * Null after unbind, which makes a second unbind throw.
     */
    private EditInfoActivity target;

    /**
     * Clicked views are kept so unbind can remove their listeners.
     */
    private View viewBirthday;
    private View viewAvatar;
    private View viewSave;
    private View viewRole;

    public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
        // The base activity's views are bound first.
        super(target, source);

        this.target = target;

        View view;
        // Throws when the id is missing or the view has another type; the quoted text names the
        // field in that error.
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
        // The avatar is both a field and a click target, so it is found once, cast separately and
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onClick'");
        target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        viewAvatar = view;
        // Clicks that arrive before the previous click has been reset are dropped, so a quick
        // double tap gives one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onClick'");
        target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'mRgSex'", RadioGroup.class);
        target.mTvRoleName = Utils.findRequiredViewAsType(source, R.id.tv_role_name, "field 'mTvRoleName'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mRbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'mRbMale'", RadioButton.class);
        target.mRbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'mRbFemale'", RadioButton.class);
        // Birthday and role rows are click targets only, with no field.
        view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onClick'");
        viewBirthday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_role, "method 'onClick'");
        viewRole = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        Context context = source.getContext();
        // Colours are resolved from the source view's context at bind time for the @BindColor
        // fields.
        target.mColorGray = ContextCompat.getColor(context, R.color.black2_tran_33);
        target.mColorBlack = ContextCompat.getColor(context, R.color.black2);
    }

    @Override
    public void unbind() {
        EditInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtName = null;
        target.mTvBirthday = null;
        target.mIvAvatar = null;
        target.mBtnSave = null;
        target.mRgSex = null;
        target.mTvRoleName = null;
        target.mTvPhone = null;
        target.mRbMale = null;
        target.mRbFemale = null;

        viewAvatar.setOnClickListener(null);
        viewAvatar = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewBirthday.setOnClickListener(null);
        viewBirthday = null;
        viewRole.setOnClickListener(null);
        viewRole = null;

        // The base binding is released last, after this class's own references.
        super.unbind();
    }
}
