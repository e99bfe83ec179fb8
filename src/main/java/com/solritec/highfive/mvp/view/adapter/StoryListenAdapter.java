/*
 * ListView adapter for YlxxResource story items plus one extra completion row at the end. Each
 * item row shows the item's English content rendered from HTML and its image, loaded from a local
 * file path. The last row shows the final item's image behind a "点击完成阅读" prompt, and tapping it
 * passes the Integer 1 to a_2.e().c. Rows are recycled through a ViewHolder stored in each view's
 * tag.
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
import com.solritec.highfive.mvp.model.entity.table.YlxxResource;

import java.io.File;
import java.util.List;

public class StoryListenAdapter extends BaseAdapter {

    Context context;
    List<YlxxResource> items;
    public StoryListenAdapter(Context context, List<YlxxResource> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size() + 1; //itemCount比items多一项，放最后面显示完成阅读
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The four child lookups happen only when a new row is inflated; recycled rows get them
        // back from the tag.
        if (null == convertView) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_story_listen, parent, false);

            viewHolder.cover = convertView.findViewById(R.id.iv_item);
            viewHolder.titleView = convertView.findViewById(R.id.tv_item);
            viewHolder.completeLayout = convertView.findViewById(R.id.ll_complete);
            viewHolder.completeView = convertView.findViewById(R.id.tv_complete);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // With 3 items, getCount is 4, so positions 0 to 2 bind items and position 3 is the
        // completion row.
        if(position != getCount() - 1){
            YlxxResource ylxxResource = items.get(position);

            // Both branches reset the title and completion visibility, because a recycled row may
            // have been the other kind.
            viewHolder.completeLayout.setVisibility(View.GONE);
            viewHolder.titleView.setVisibility(View.VISIBLE);

            viewHolder.titleView.setText(Html.fromHtml(ylxxResource.getEnContent()));
            // getImagePath is used as a local file path, and c(15) is set on the image options.
            com.jalletia.devring.a_2.g().a(new File(ylxxResource.getImagePath()), viewHolder.cover, new com.jalletia.devring.image.support.h().c(15));
        }else{
            viewHolder.completeView.setText("点击完成阅读");
            viewHolder.titleView.setVisibility(View.GONE);
            viewHolder.completeLayout.setVisibility(View.VISIBLE);

            // The items list must not be empty here, since the completion row reads
            // items.get(items.size() - 1).
            com.jalletia.devring.a_2.g().a(new File(items.get(items.size() - 1).getImagePath()), viewHolder.cover, new com.jalletia.devring.image.support.h().c(15));
            // A recycled view keeps this listener, but item rows hide completeLayout with GONE, so
            // it cannot be tapped there.
            viewHolder.completeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    com.jalletia.devring.a_2.e().c(1);
                }
            });
        }

        return convertView;
    }


    class ViewHolder {
        ImageView cover;
        TextView titleView;
        LinearLayout completeLayout;
        TextView completeView;
    }
}
