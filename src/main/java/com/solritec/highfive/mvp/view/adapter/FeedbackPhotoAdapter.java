/*
 * Binds a list of photo files into item_feedback rows for the feedback screen. A null entry
 * renders as the add-photo cell, whose click passes CommonEvent(11) to a_2.e().c. A non-null File
 * shows its image through a_2.g().a, and its delete icon passes CommonEvent(12, position) the same
 * way. The adapter never changes its own list in response to these clicks.
 */
package com.solritec.highfive.mvp.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solritec.highfive.R;
import com.solritec.highfive.mvp.model.entity.busevent.CommonEvent;
import com.solritec.highfive.mvp.view.adapter2.BaseAdapter2;
import com.solritec.highfive.mvp.view.adapter.base.ViewHolder;

import java.io.File;
import java.util.List;

public class FeedbackPhotoAdapter extends BaseAdapter2{

    public FeedbackPhotoAdapter(List<File> data) {
        super(data);
    }

    @Override
    protected void convertItem(final ViewHolder holder, Object data, final int position) {
        // The cast expects the list to hold only File objects or null; a null entry casts without
        // error and selects the add cell below.
        File file = (File) data;

        convertFile(holder, file, position);
    }

    protected void convertFile(final ViewHolder holder, final File file, final int position){
        final FrameLayout flShowPhoto = holder.getView(R.id.fl_show_photo);
        final FrameLayout flAddPhoto = holder.getView(R.id.fl_add_photo);

        final ImageView ivDelete = holder.getView(R.id.iv_delete);
        final ImageView ivFeedback = holder.getView(R.id.iv_feedback);

        // Both branches set the visibility of both frames, because a recycled row may have been
        // the other kind of cell.
        if(file == null){ //添加按钮
            flShowPhoto.setVisibility(View.GONE);
            flAddPhoto.setVisibility(View.VISIBLE);
            flAddPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    com.jalletia.devring.a_2.e().c(new CommonEvent(11));
                }
            });
        }else{
            flAddPhoto.setVisibility(View.GONE);
            flShowPhoto.setVisibility(View.VISIBLE);

            com.jalletia.devring.a_2.g().a(file, ivFeedback);
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the position captured when this row was bound, not one looked up at
                    // click time.
                    com.jalletia.devring.a_2.e().c(new CommonEvent(12, position));
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the view itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

}
