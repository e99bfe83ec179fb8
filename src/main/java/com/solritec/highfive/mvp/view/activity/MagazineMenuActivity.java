/*
 * Menu for one magazine issue. It takes the issue id, date and an activity flag from its intent
 * and shows the date in the inherited mTvTitle. Tapping an entry opens SubMagazineListActivity
 * with a type number for that entry.
 */
package com.solritec.highfive.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.solritec.highfive.R;
import com.ruffian.library.RTextView;

public class MagazineMenuActivity extends HfBaseActivity {

    String magazineId;

    String magazineDate;
    /**
     * Only the value 1 shows the activity entry; a missing extra defaults to 0 and hides it.
     */
    int hasFunActivity;

    @BindView(R.id.tv_activity)
    RTextView mTvActivity;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_magazine_menu;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Either string is null if its extra is absent, and onClick passes it on unchanged.
        magazineId = getIntent().getStringExtra("magazineId");
        magazineDate = getIntent().getStringExtra("magazineDate");
        hasFunActivity = getIntent().getIntExtra("hasFunActivity", 0);

        mTvTitle.setText(magazineDate);
        if (hasFunActivity == 1){
            mTvActivity.setVisibility(View.VISIBLE);
        }else {
            // GONE rather than INVISIBLE removes the entry from layout, so no empty gap is left.
            mTvActivity.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListeners() {

    }

    /**
     * 处理点击事件
     */
    @OnClick({R.id.tv_story, R.id.tv_game, R.id.tv_activity})
    protected void onClick(View view) {

        // The id and date extras are set once before the switch, so each branch adds only
        // sub_magazine_type: 1 for story, 2 for game and 3 for activity.
        Intent intent = new Intent(MagazineMenuActivity.this, SubMagazineListActivity.class);
        intent.putExtra("magazineId", magazineId);
        intent.putExtra("magazineDate", magazineDate);

        switch (view.getId()) {
            case R.id.tv_story:
                intent.putExtra("sub_magazine_type", 1);
                startActivity(intent);
                break;

            case R.id.tv_game:
                intent.putExtra("sub_magazine_type", 2);
                startActivity(intent);
                break;

            case R.id.tv_activity:
                intent.putExtra("sub_magazine_type", 3);
                startActivity(intent);
                break;
            default:
                break;
        }

    }
}
