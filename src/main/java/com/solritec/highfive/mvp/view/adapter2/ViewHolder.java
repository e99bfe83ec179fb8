package com.solritec.highfive.mvp.view.adapter2;

import android.view.View;

/**
 * The holder of the typed adapters (BaseAdapter2 with an item type).
 */
public class ViewHolder extends com.solritec.highfive.mvp.view.adapter.base.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }
}
