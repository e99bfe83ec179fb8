/*
 * Shows details of one SubMagazineRes: its cover image, word, sentence and time counts, a
 * difficulty rating and a start button. The data and start action come from setMagazineData, which
 * must be called before the dialog starts; onStart sizes the window and fills the views from them.
 * Without data, the start button only dismisses the dialog and passes a message to b.a.
 */
package com.solritec.highfive.mvp.view.widget.dialog;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solritec.highfive.R;
import com.solritec.highfive.util.DimenUtils;
import com.solritec.highfive.mvp.model.entity.res.SubMagazineRes;
import com.jalletia.devring.a_2;
import com.jalletia.devring.f.c.b;
import com.jalletia.devring.image.support.h;
import com.willy.ratingbar.BaseRatingBar;

/**
 * @Description: 杂志子故事页面
 */

public class SubMagazineDialog extends BaseDialog {
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.btn_start)
    Button mBtnStart;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_sentence)
    TextView mTvSentence;
    @BindView(R.id.tv_word)
    TextView mTvWord;
    @BindView(R.id.rb_difficulty)
    BaseRatingBar mRbDifficulty;
    @BindView(R.id.iv_story)
    ImageView mIvSubMagazine;


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_submagazine_detail;
    }

    @Override
    protected boolean isImmersive() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // The window width comes from the dialog_submagazine_detail_width dimension in pixels;
            // the height is left as the window already has it.
            int width = DimenUtils.getDimensionPixelSize(getActivity(), R.dimen.dialog_submagazine_detail_width);
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = width;
            // setAttributes applies the changed width to the window.
            window.setAttributes(layoutParams);
        }
        if (magazine != null) {
            //加载封面
            a_2.g().a(magazine.getCoverThumb(), mIvSubMagazine,new h().c(15));
            // Concatenation turns each value into a String before setText.
            mTvWord.setText(magazine.getWords() + "");
            mTvSentence.setText(magazine.getSentences() + "");
            mTvTime.setText(magazine.getTime() + "");
            mRbDifficulty.setRating(magazine.getDifficulty());
            // startListener is whatever setMagazineData received; if that was null, the button
            // gets no click action.
            mBtnStart.setOnClickListener(startListener);
        } else {
            mBtnStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    b.a("数据异常，请退出当前页面重试");
                }
            });
        }
        // The close icon dismisses the dialog whether or not data is present.
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }



    SubMagazineRes magazine;
    View.OnClickListener startListener;

    /**
     * Stores the data and start action for the next onStart; views already filled are not updated
     * until then.
     */
    public void setMagazineData(SubMagazineRes magazine, View.OnClickListener listener) {
        this.magazine = magazine;
        this.startListener = listener;
    }

    /**
     * Returns the stored data, which is null before setMagazineData is called.
     */
    public SubMagazineRes getMagazine() {
        return magazine;
    }
}
