package com.dorvafen.comment_ui.adapter.Date;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel view adapter interface.
 */
public interface WheelViewAdapter {
    /**
     * Gets items count
     * 
     * @return the count of wheel items
     */
    public int getItemsCount();

    /**
     * 获取view对象
     *
     * @param index
     *            the item index
     * @param convertView
     *            the old view to reuse if possible
     * @param parent
     *            the parent that this view will eventually be attached to
     * @return the wheel item view
     */
    public View getItem(int index, View convertView, ViewGroup parent);

    /**
     * 获取空view用于滚轮边界填充
     * 
     * @param convertView
     *            the old view to reuse if possible
     * @param parent
     *            the parent that this view will eventually be attached to
     * @return the empty item view
     */
    public View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * 注册view metadata发生变化时的观察者
     *
     * @param observer
     *            the datasetobserver
     */
    public void registerDataSetObserver(DataSetObserver observer);

    /**
     * 注销view metadata发生变化时的观察者
     *
     * @param observer
     *            the datasetobserver
     */
    public void unregisterDataSetObserver(DataSetObserver observer);
}
