/*
 * Binds ranking rows from RankRes.RankingStatListBean into item_rank views. The row position alone
 * decides the rank shown: positions 0 to 2 show the ic_rank1 to ic_rank3 images and hide the
 * number, and later rows show position plus one, so the displayed rank follows list order. The
 * like area is styled and enabled only when isCanLike is true. Clicks on it pass CommonEvent(9,
 * position), and clicks on the avatar pass CommonEvent(10, position), both to a_2.e().c.
 */
package com.solritec.highfive.mvp.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solritec.highfive.R;
import com.solritec.highfive.mvp.model.entity.busevent.CommonEvent;
import com.solritec.highfive.mvp.model.entity.res.RankRes;
import com.solritec.highfive.mvp.view.adapter2.BaseAdapter2;
import com.solritec.highfive.mvp.view.adapter.base.ViewHolder;

import java.util.List;

public class RankAdapter extends BaseAdapter2{




    public RankAdapter(List<RankRes.RankingStatListBean> data) {
        super(data);

    }

    protected void bindRank(ViewHolder holder, final RankRes.RankingStatListBean rankingStatListBean, final int position){
        ImageView ivRank123 = holder.getView(R.id.iv_rank123);
        TextView tvRank = holder.getView(R.id.tv_rank);
        ImageView ivAvatar = holder.getView(R.id.iv_avatar);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvScore = holder.getView(R.id.tv_score);
        TextView tvLike = holder.getView(R.id.tv_like);
        LinearLayout llLike = holder.getView(R.id.ll_like);


        // Every branch sets the visibility of both the image and the number, so a recycled row
        // never keeps the wrong rank display.
        if(position == 0){
            ivRank123.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
            ivRank123.setImageResource(R.mipmap.ic_rank1);
        }else if(position == 1){
            ivRank123.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
            ivRank123.setImageResource(R.mipmap.ic_rank2);
        }else if(position == 2){
            ivRank123.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
            ivRank123.setImageResource(R.mipmap.ic_rank3);
        }else{
            ivRank123.setVisibility(View.GONE);
            tvRank.setVisibility(View.VISIBLE);
            // Java evaluates left to right, so position 3 gives 3 + 1 = 4 and then the string "4",
            // not "31".
            tvRank.setText(position + 1 + "");
        }

        // The portrait URL is loaded into the avatar with an options object on which a(true) is
        // set and ic_role_baby is given to both a(int) and b(int).
        com.jalletia.devring.a_2.g().a(rankingStatListBean.getHeadPortraitUrl(),
                ivAvatar,
                new com.jalletia.devring.image.support.h().a(true).a(R.mipmap.ic_role_baby).b(R.mipmap.ic_role_baby));

        tvName.setText(rankingStatListBean.getRealName());
        // The 分 suffix is appended directly to the number, so a score of 85 shows as 85分.
        tvScore.setText(rankingStatListBean.getTotalScore() + "分");

        tvLike.setText(rankingStatListBean.getLikes() + "");

        // Both branches set the background, the text colour and clickability, so a recycled row
        // never carries over the previous row's like state.
        boolean canLike = rankingStatListBean.isCanLike();
        if(canLike){ //可以点赞
            llLike.setBackgroundResource(R.drawable.shape_round_shadow_yellow);
            tvLike.setTextColor(0xFF986E38);
            llLike.setClickable(true);
            llLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    com.jalletia.devring.a_2.e().c(new CommonEvent(9, position));
                }
            });
        }else{ //已赞过
            llLike.setBackgroundResource(R.drawable.shape_round_gray);
            tvLike.setTextColor(0xFF666666);
            // Setting clickable to false also stops a listener left over from an earlier bind of
            // this recycled row from firing.
            llLike.setClickable(false);
        }

        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.jalletia.devring.a_2.e().c(new CommonEvent(10, position));
            }
        });
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rank, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    protected void convertItem(ViewHolder holder, Object o, int position) {
        RankRes.RankingStatListBean listBean = (RankRes.RankingStatListBean) o;

        bindRank(holder, listBean, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }
}
