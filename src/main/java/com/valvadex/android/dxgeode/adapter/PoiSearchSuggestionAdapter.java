/*
 * Binds each AMap input tip to one row of geode_item_poi_suggestion; the base adapter calls
 * convert for every bound tip.
 */
package com.valvadex.android.dxgeode.adapter;

import android.text.TextUtils;

import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvadex.android.dxgeode.R;

/**
 * 搜索提示列表: the tip's name over its address (or its district when it has none).
 */
public class PoiSearchSuggestionAdapter extends BaseQuickAdapter<Tip, BaseViewHolder> {

    public PoiSearchSuggestionAdapter() {
        super(R.layout.geode_item_poi_suggestion);
    }

    @Override
    protected void convert(BaseViewHolder holder, Tip tip) {
        holder.setText(R.id.tv_poi_name, tip.getName());
        // Falls back to the district when the address is null or empty.
        holder.setText(R.id.tv_poi_address, TextUtils.isEmpty(tip.getAddress()) ? tip.getDistrict() : tip.getAddress());
    }
}
