/*
 * Feeds a MagazineRecyclerView with magazine cells, sized from the app-wide MagazineStyle.
 * getItemCount and getItemViewType shift every position by pagePadding, and bindMagazine subtracts
 * it again to index the data list, so all three must use the same offset. Clicking a real cell
 * passes a MagazineItemClick, built from the view and the list item, to a_2.e().c, then makes that
 * data index the recycler view's current page.
 */
package com.solritec.highfive.mvp.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solritec.highfive.R;
import com.solritec.highfive.app.App;
import com.solritec.highfive.mvp.model.entity.Magazine;
import com.solritec.highfive.mvp.model.entity.busevent.MagazineItemClick;
import com.solritec.highfive.mvp.view.adapter2.BaseAdapter2;
import com.solritec.highfive.mvp.view.adapter.base.ViewHolder;
import com.solritec.highfive.mvp.view.widget.magazine.MagazineRecyclerView;
import com.solritec.highfive.mvp.view.widget.magazine.MagazineStyle;
import com.solritec.highfive.mvp.view.widget.magazine.MagazineView;

import java.util.List;

/**
 * 布局包括三部分
 * 1、最前面pagePadding个占位子布局
 * 2、中间为data中的杂志
 * 3、最后面pagePadding个占位子布局
 */
public class MagazineAdapter extends BaseAdapter2{

    private MagazineRecyclerView recyclerView;

    private int pagePadding;
    private int cellWidth;
    private int cellHeight;
    private int cellSpacing;
    private MagazineStyle layoutConfig;


    public MagazineAdapter(List<Magazine> data, MagazineRecyclerView hbRecyclerView) {
        super(data);
        recyclerView = hbRecyclerView;
        // The sizes are copied once at construction: getRight gives the cell width, getBottom the
        // height, getRadius the spacing and getTop the padding count. Because they are plain ints,
        // later changes to the style do not reach an existing adapter.
        layoutConfig = App.appComponent.getMagazineStyle();
        cellWidth = layoutConfig.getRight();
        cellHeight = layoutConfig.getBottom();
        cellSpacing = layoutConfig.getRadius();
        pagePadding = layoutConfig.getTop();
    }



    @Override
    protected void convertItem(ViewHolder holder, Object o, int position) {
        Magazine magazine = (Magazine) o;
        bindMagazine(holder, magazine, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // With 5 magazines and pagePadding 2, this returns 9.
        return super.getItemCount() + pagePadding * 2;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 magazines and pagePadding 2, positions 2 to 6 are type 1 and map to data indices
        // 0 to 4, while positions 0, 1, 7 and 8 are type 2 placeholders.
        if (position >= pagePadding && position < getItemCount() - pagePadding) { //普通杂志显示里面的content
            return 1;
        } else { //补充部分为不可见的占位
            return 2;
        }
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    protected void bindMagazine(ViewHolder holder, Magazine magazine, final int position){
        if(holder.getItemViewType() == 1){  //普通杂志显示里面的content
            // The item is read from the data list at position minus pagePadding rather than taken
            // from the parameter; for example, position 3 with pagePadding 2 reads index 1.
            final Magazine listItem = (Magazine) this.getData().get(position - pagePadding);
            final MagazineView magazineView = (MagazineView) holder.getView(R.id.mv);

            boolean isLock = true;
            // A try-use magazine outside its period stays locked unless it is also an experience
            // item or bought.
            if(listItem.isExperience() || listItem.isBought() || (listItem.isTryuse() && listItem.isInPeriod())){ //如果已购买或者在使用期限，则不用锁住
                isLock = false;
            }
            magazineView.setIsLock(isLock);
            magazineView.setLayoutInfo(cellWidth, cellHeight, cellSpacing);
            // The tag holds the adapter position, which still includes the padding offset.
            magazineView.setTag(position);
            magazineView.setImage(listItem.getImageUrl());
            magazineView.setDate(listItem.getDate());
            magazineView.setProgress(listItem.getProgress());
            magazineView.setBorderColor(listItem.getBorderColor());

            magazineView.setOnClickListener(new View.OnClickListener() { //子view点击事件处理
                @Override
                public void onClick(View v) {
                    com.jalletia.devring.a_2.e().c(new MagazineItemClick(magazineView.getDate(),
                            magazineView.isProgressMode(),
                            listItem.isBought(),
                            listItem.isThereContent(),
                            listItem.isTryuse(),
                            listItem.isInPeriod(),
                            listItem.getExpireTime(),
                            position - pagePadding,
                            listItem.isExperience()));

                    // The current page is the data index, not the adapter position.
                    recyclerView.setCurrentPage(position - pagePadding);
                }
            });
        }else if(holder.getItemViewType() == 2){ //补充部分为不可见的占位
            // Placeholders still receive the layout sizes so they fill the same space as real
            // cells. INVISIBLE, unlike GONE, keeps that space. Holders are recycled per view type,
            // so a view hidden here is only ever reused as another placeholder.
            MagazineView magazineView = (MagazineView) holder.getView(R.id.mv);
            magazineView.setLayoutInfo(cellWidth, cellHeight, cellSpacing);
            magazineView.setVisibility(View.INVISIBLE);
        }
    }
}
