/*
 * Binds Magazine entries to RecyclerView rows. onCreateViewHolder always inflates item_story,
 * whatever the viewType. BaseAdapter2 routes each binding through convert into bindMagazine, which
 * fills the row's MagazineView from the item.
 */
package com.solritec.highfive.mvp.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solritec.highfive.R;
import com.solritec.highfive.mvp.model.entity.Magazine;
import com.solritec.highfive.mvp.model.entity.busevent.CommonEvent;
import com.solritec.highfive.mvp.view.adapter2.BaseAdapter2;
import com.solritec.highfive.mvp.view.adapter2.ViewHolder;
import com.solritec.highfive.mvp.view.widget.magazine.MagazineView;
import com.jalletia.devring.a_2;

import java.util.List;

public class MagazineAdapter2 extends BaseAdapter2<Magazine> {

    public MagazineAdapter2(List magazineList) {
        super(magazineList);
    }

    @Override
    protected void convert(ViewHolder holder, Magazine item, int position) {
        bindMagazine(holder, item, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMagazineViewHolder(parent, viewType);
    }

    /**
     * Applies the story style before setting the image, date and progress. It then attaches a
     * click listener that passes a CommonEvent with code 2 and this row's position to a_2.e().c.
     */
    protected void bindMagazine(ViewHolder holder, Magazine item, final int position) {
        MagazineView magazineView = (MagazineView) holder.getView(R.id.mv);
        magazineView.setStoryStyle();
        magazineView.setImage(item.getImageUrl());
        magazineView.setDate(item.getDate());
        magazineView.setProgress(item.getProgress());
        magazineView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured when the row was bound, so a row must be
                // rebound after the list shifts for the event to carry the new index.
                a_2.e().c(new CommonEvent(2, position));
            }
        });
    }

    public ViewHolder createMagazineViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_story, parent, false);
        ViewHolder magazineViewHolder = new ViewHolder(view);
        return magazineViewHolder;
    }
}
