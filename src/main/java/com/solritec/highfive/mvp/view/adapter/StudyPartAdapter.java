/*
 * Builds and displays a sequence of study parts in a RecyclerView. updateParts turns an array of
 * part ids into StudyPart objects, each with a label and finished and unfinished icons. It marks
 * each part as before, at or after the current position, then hands the list to setData.
 * BaseAdapter2 calls convert for each row, and convert delegates to bindPart, which sizes and
 * colours a circular card by state and starts a ripple on the current part. The adapter keeps the
 * last ripple it started so resetRipple can stop it from outside.
 */
package com.solritec.highfive.mvp.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solritec.highfive.R;
import com.solritec.highfive.mvp.model.entity.StudyPart;
import com.solritec.highfive.mvp.view.adapter2.BaseAdapter2;
import com.solritec.highfive.mvp.view.adapter2.ViewHolder;
import com.solritec.highfive.mvp.view.widget.RippleLayout;
import com.solritec.highfive.util.DimenUtils;
import com.jalletia.devring.a_2;

import java.util.ArrayList;
import java.util.List;

public class StudyPartAdapter extends BaseAdapter2<StudyPart> {
    /**
     * Used to resolve dimensions and colours while binding.
     */
    Context context;
    /**
     * Ripple of the most recently bound current-state row. It stays set after later binds and is
     * read only by resetRipple.
     */
    RippleLayout activeRipple;

    public StudyPartAdapter(Context context) {
        this.context = context;
    }

    /**
     * The values in unlockPartIndexes choose each part's label and icons, while currentPartIndex
     * is a position in that array, not one of those ids.
     */
    public void updateParts(int[] unlockPartIndexes, int currentPartIndex) {
        List<StudyPart> studyParts = new ArrayList<>();
        StudyPart part = null;
        // The loop position i is passed as the last constructor argument, so each part records
        // where it sits in the list.
        for (int i = 0; i < unlockPartIndexes.length; i++) {
            switch (unlockPartIndexes[i]) {
                case 1:
                    part = new StudyPart(unlockPartIndexes[i], "精读视频", R.mipmap.ic_part_director_finish, R.mipmap.ic_part_director_unfinish, i);
                    break;
                case 2:
                    part = new StudyPart(unlockPartIndexes[i], "故事精听", R.mipmap.ic_part_listen_finish, R.mipmap.ic_part_listen_unfinish, i);
                    break;
                case 3:
                    part = new StudyPart(unlockPartIndexes[i], "单词认知", R.mipmap.ic_part_word_finish, R.mipmap.ic_part_word_unfinish, i);
                    break;
                case 4:
                    part = new StudyPart(unlockPartIndexes[i], "故事阅读", R.mipmap.ic_part_read_finish, R.mipmap.ic_part_read_unfinish, i);
                    break;
                case 5:
                    part = new StudyPart(unlockPartIndexes[i], "亲子游戏", R.mipmap.ic_part_battle_finish, R.mipmap.ic_part_battle_unfinish, i);
                    break;
                case 6:
                    part = new StudyPart(unlockPartIndexes[i], "韵律学习", R.mipmap.ic_part_rhythm_finish, R.mipmap.ic_part_rhythm_unfinish, i);
                    break;
                case 7:
                    part = new StudyPart(unlockPartIndexes[i], "I SPY", R.mipmap.ic_part_spy_finish, R.mipmap.ic_part_spy_unfinish, i);
                    break;
                case 8:
                    part = new StudyPart(unlockPartIndexes[i], "活动视频", R.mipmap.ic_part_activity_finish, R.mipmap.ic_part_activity_unfinish, i);
                    break;
                case 9:
                    // Ids 7, 9 and 10 all produce the same label and icons.
                    part = new StudyPart(unlockPartIndexes[i], "I SPY", R.mipmap.ic_part_spy_finish, R.mipmap.ic_part_spy_unfinish, i);
                    break;
                case 10:
                    part = new StudyPart(unlockPartIndexes[i], "I SPY", R.mipmap.ic_part_spy_finish, R.mipmap.ic_part_spy_unfinish, i);
                    break;
            }
            studyParts.add(part);
        }
        // state 1 = before the current part, 2 = current part, 3 = after it
        for (int i = 0; i < studyParts.size(); i++) {
            if (i == currentPartIndex) {
                studyParts.get(i).setState(2);
            } else if (i < currentPartIndex) {
                studyParts.get(i).setState(1);
            } else if (i > currentPartIndex) {
                studyParts.get(i).setState(3);
            }
        }
        // The freshly built list replaces whatever the adapter held before.
        setData(studyParts);
    }

    @Override
    protected void convert(ViewHolder holder, StudyPart item, int position) {
        bindPart(holder, item, position);
    }

    /**
     * Reports one row more than the parts held by BaseAdapter2, so five parts yield six rows.
     */
    @Override
    public int getItemCount() {
        // one slot more than the parts
        return super.getItemCount() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPartViewHolder(parent, viewType);
    }

    /**
     * partIndex is the adapter position. Only row 0 hides the link image, so every later row shows
     * it.
     */
    protected void bindPart(final ViewHolder holder, final StudyPart item, int partIndex) {
        if (item != null) {
            CardView cardView = (CardView) holder.getView(R.id.cv_link);
            ImageView linkImageView = (ImageView) holder.getView(R.id.iv_link);
            ImageView contentImageView = (ImageView) holder.getView(R.id.iv_content);
            TextView contentTextView = (TextView) holder.getView(R.id.tv_content);
            RippleLayout rippleLayout = (RippleLayout) holder.getView(R.id.ll_ripple);
            if (partIndex == 0) {
                linkImageView.setVisibility(View.INVISIBLE);
            } else {
                linkImageView.setVisibility(View.VISIBLE);
            }
            contentTextView.setText(item.getPartName());
            // States 1 and 2 draw the same large white card with elevation and the finished icon,
            // and differ only in that state 2 runs the ripple. State 3 draws a smaller translucent
            // card with no elevation and the unfinished icons.
            switch (item.getState()) {
                case 1:
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cardView.getLayoutParams();
                    params.width = DimenUtils.getDimensionPixelSize(context, R.dimen.study_part_finish_size);
                    params.height = DimenUtils.getDimensionPixelSize(context, R.dimen.study_part_finish_size);
                    cardView.setLayoutParams(params);
                    cardView.setCardBackgroundColor(0xffffffff);
                    cardView.setCardElevation(10);
                    // Width and height are set to the same size, so a radius of half the width
                    // rounds the card into a circle.
                    cardView.setRadius(params.width / 2);
                    contentImageView.setImageResource(item.getFinishResId());
                    contentTextView.setTextColor(ContextCompat.getColor(context, R.color.black2));
                    linkImageView.setImageResource(R.mipmap.ic_part_dot_finish);
                    rippleLayout.stopRipple();
                    break;
                case 2:
                    LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) cardView.getLayoutParams();
                    params1.width = DimenUtils.getDimensionPixelSize(context, R.dimen.study_part_finish_size);
                    params1.height = DimenUtils.getDimensionPixelSize(context, R.dimen.study_part_finish_size);
                    cardView.setLayoutParams(params1);
                    cardView.setCardBackgroundColor(0xffffffff);
                    cardView.setCardElevation(10);
                    cardView.setRadius(params1.width / 2);
                    contentImageView.setImageResource(item.getFinishResId());
                    contentTextView.setTextColor(ContextCompat.getColor(context, R.color.black2));
                    linkImageView.setImageResource(R.mipmap.ic_part_dot_finish);
                    rippleLayout.startRipple();
                    // Recording this ripple lets resetRipple stop it later without rebinding the
                    // row.
                    this.activeRipple = rippleLayout;
                    break;
                case 3:
                    LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) cardView.getLayoutParams();
                    params2.width = DimenUtils.getDimensionPixelSize(context, R.dimen.study_part_unfinish_size);
                    params2.height = DimenUtils.getDimensionPixelSize(context, R.dimen.study_part_unfinish_size);
                    cardView.setLayoutParams(params2);
                    cardView.setCardBackgroundColor(0x88ffffff);
                    cardView.setCardElevation(0);
                    cardView.setRadius(params2.width / 2);
                    contentImageView.setImageResource(item.getUnFinishResId());
                    contentTextView.setTextColor(ContextCompat.getColor(context, R.color.blue_unfinish));
                    linkImageView.setImageResource(R.mipmap.ic_part_dot_unfinish);
                    rippleLayout.stopRipple();
                    break;
            }
            // Visibility is restored here because a recycled holder may have been hidden by the
            // null branch below.
            holder.itemView.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the bound StudyPart object itself, not a CommonEvent, to a_2.e().c.
                    a_2.e().c(item);
                }
            });
        } else {
            // A null item hides the row while keeping its space, since INVISIBLE is used rather
            // than GONE. Clearing the listener stops a recycled row from firing a stale click.
            holder.itemView.setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(null);
        }
    }

    /**
     * Every viewType inflates the same item_study_part layout.
     */
    public ViewHolder createPartViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study_part, parent, false);
        ViewHolder partViewHolder = new ViewHolder(view);
        return partViewHolder;
    }

    /**
     * Stops only the last ripple recorded during binding, and does nothing if no current-state row
     * has been bound yet.
     */
    public void resetRipple() {
        if (activeRipple != null) {
            activeRipple.stopRipple();
        }
    }
}
