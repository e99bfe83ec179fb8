package com.solritec.highfive.mvp.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solritec.highfive.R;
import com.solritec.highfive.mvp.model.entity.busevent.CommonEvent;
import com.solritec.highfive.mvp.model.entity.res.MessageRes;
import com.solritec.highfive.mvp.view.adapter2.LoadMoreAdapter;
import com.solritec.highfive.mvp.view.adapter.base.ViewHolder;

import java.util.List;

public class MessageAdapter extends LoadMoreAdapter<MessageRes>{


    public MessageAdapter(List<MessageRes> data) {
        super(data);
    }

    /**
     * Only types 1, 2 and 3 set a label.
     */
    protected void bindMessage(ViewHolder holder, MessageRes message, final int position){
        TextView tvType = holder.getView(R.id.tv_type);
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvMessage = holder.getView(R.id.tv_title);

        ImageView ivPoint = holder.getView(R.id.iv_point);

        int type = message.getType();
        switch (type){
            case 1:
                tvType.setText(R.string.push_type_magazine);
                break;
            case 2:
                tvType.setText(R.string.push_type_activity);
                break;
            case 3:
                tvType.setText(R.string.push_type_feedback);
                break;
        }


        tvTime.setText(message.getUpdatedTime());
        tvMessage.setText(message.getTitle());

        // An isRead of 0 shows the unread dot; any other value hides it. INVISIBLE keeps the dot's
        // space so the text does not shift between rows.
        int isRead = message.getIsRead();
        if(isRead == 0){
            ivPoint.setVisibility(View.VISIBLE);
        }else{
            ivPoint.setVisibility(View.INVISIBLE);
        }

        // Code 15 carries the row position so the handler can find the tapped message.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.jalletia.devring.a_2.e().c(new CommonEvent(15, position));
            }
        });
    }

    @Override
    public ViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    protected void convertItem2(ViewHolder holder, Object o, int position) {
        MessageRes message = (MessageRes) o;

        bindMessage(holder, message, position);
    }

}
