/*
 * Drives a list of GsjtResource rows, each showing an image loaded from a local file path and the
 * English HTML text, followed by one extra completion row. getCount reports one row more than
 * there are resources. getView tells the closing row from content rows by comparing the position
 * with the last index. Rows are recycled through a holder kept in the view's tag, so both branches
 * reset the visibility of the title and the completion layout.
 */
package com.solritec.highfive.mvp.view.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solritec.highfive.R;
import com.solritec.highfive.mvp.model.entity.busevent.CommonEvent;
import com.solritec.highfive.mvp.model.entity.table.GsjtResource;
import com.jalletia.devring.a_2;
import com.jalletia.devring.image.support.h;

import java.io.File;
import java.util.List;

public class StoryListenAdapter2 extends BaseAdapter {

    Context context;
    List<GsjtResource> resources;

    public StoryListenAdapter2(Context context, List<GsjtResource> resources) {
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getCount() {
        // With three resources this returns 4, and position 3 becomes the completion row.
        return resources.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        return resources.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A recycled view already carries its holder in its tag, so findViewById runs only when a
        // row is first inflated.
        StoryListenViewHolder holder;
        if (view == null) {
            holder = new StoryListenViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_story_listen, viewGroup, false);
            holder.thumbnail = view.findViewById(R.id.iv_item);
            holder.title = view.findViewById(R.id.tv_item);
            holder.completeLayout = view.findViewById(R.id.ll_complete);
            holder.completeText = view.findViewById(R.id.tv_complete);
            view.setTag(holder);
        } else {
            holder = (StoryListenViewHolder) view.getTag();
        }
        // the extra last row is the "complete" button, shown over the last image
        if (i == getCount() - 1) {
            holder.completeText.setText("点击完成精听");
            holder.title.setVisibility(View.GONE);
            holder.completeLayout.setVisibility(View.VISIBLE);

            // The completion row reuses the image of the final resource, passed the same new
            // h().c(15) argument as the content rows.
            a_2.g().a(new File(resources.get(resources.size() - 1).getImagePath()),
                    holder.thumbnail, new h().c(15));
            holder.completeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the completion row passes the plain integer 1, not a CommonEvent, to
                    // a_2.e().c.
                    a_2.e().c(1);
                }
            });
        } else {
            GsjtResource resource = resources.get(i);
            holder.completeLayout.setVisibility(View.GONE);
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(Html.fromHtml(resource.getEnContent()));
            a_2.g().a(new File(resource.getImagePath()), holder.thumbnail,new h().c(15));
            holder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Content-row taps send a CommonEvent with code 6 and this row's index,
                    // captured at bind time.
                    a_2.e().c(new CommonEvent(6, i));
                }
            });
        }
        return view;
    }

    class StoryListenViewHolder {
        ImageView thumbnail;
        TextView title;
        LinearLayout completeLayout;
        TextView completeText;
    }
}
