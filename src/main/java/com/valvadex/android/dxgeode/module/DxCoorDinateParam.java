/*
 * Parcelable bundle of map markers plus a flag for showing the user's own location, built by
 * chaining addDxMarkBean and setShowMyLocationEnable. The parcel holds the flag as one byte
 * followed by the typed marker list, and the Parcel constructor reads them back in that order.
 */
package com.valvadex.android.dxgeode.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DxCoorDinateParam implements Parcelable {
    private boolean showMyLocationEnable = false;//是否显示定位点
    /**
     * Starts as an empty list; setDxMarkBeanList replaces the reference, and a null list is
     * written as a null typed list and read back as null.
     */
    private List<DxMarkBean> dxMarkBeanList;

    public DxCoorDinateParam() {
        dxMarkBeanList = new ArrayList<>();
    }

    public DxCoorDinateParam addDxMarkBean(DxMarkBean dxMarkBean) {
        dxMarkBeanList.add(dxMarkBean);
        return this;
    }

    public List<DxMarkBean> getDxMarkBeanList() {
        return dxMarkBeanList;
    }

    public void setDxMarkBeanList(List<DxMarkBean> dxMarkBeanList) {
        this.dxMarkBeanList = dxMarkBeanList;
    }

    public boolean isShowMyLocationEnable() {
        return showMyLocationEnable;
    }

    public DxCoorDinateParam setShowMyLocationEnable(boolean showMyLocationEnable) {
        this.showMyLocationEnable = showMyLocationEnable;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores the boolean as 1 or 0, read back as true for any non-zero byte.
        dest.writeByte(this.showMyLocationEnable ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.dxMarkBeanList);
    }

    /**
     * Reads must match the write order exactly; changing only one side mixes up the fields.
     */
    protected DxCoorDinateParam(Parcel in) {
        this.showMyLocationEnable = in.readByte() != 0;
        this.dxMarkBeanList = in.createTypedArrayList(DxMarkBean.CREATOR);
    }

    public static final Creator<DxCoorDinateParam> CREATOR = new Creator<DxCoorDinateParam>() {
        @Override
        public DxCoorDinateParam createFromParcel(Parcel source) {
            return new DxCoorDinateParam(source);
        }

        @Override
        public DxCoorDinateParam[] newArray(int size) {
            return new DxCoorDinateParam[size];
        }
    };
}
