/*
 * Menu screen for battle modes: it sets the game background and title, then opens the word or the
 * read battle screen, forwarding the sub_magazine_id it was started with.
 */
package com.solritec.highfive.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.solritec.highfive.R;

public class BattleActivity extends HfBaseActivity {
    @Override
    protected void initData(Bundle savedInstanceState) {
        // mNsvBase and mTvTitle are inherited from HfBaseActivity.
        mNsvBase.setBackgroundResource(R.mipmap.pic_bg_game);
        mTvTitle.setText(R.string.battle_game);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_battle;
    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.btn_word_battle, R.id.btn_read_battle})
    protected void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_word_battle:
                intent = new Intent(this, BattleWordActivity.class);
                // A missing extra is forwarded as 0 rather than left out, so the next screen
                // always receives the key.
                intent.putExtra("sub_magazine_id", getIntent().getLongExtra("sub_magazine_id", 0));
                startActivity(intent);
                break;
            case R.id.btn_read_battle:
                intent = new Intent(this, BattleReadActivity.class);
                intent.putExtra("sub_magazine_id", getIntent().getLongExtra("sub_magazine_id", 0));
                startActivity(intent);
                break;
        }
    }
}
