/*
 * Parcelable navigation request passed to NaviActivity. It holds the destination as a NaviLatLng,
 * whether zoom buttons show, whether the travel mode may change, and the mode itself. The setters
 * return this so calls chain, as showNavigationDialog does. The parcel order is zoom byte,
 * mode-enabled byte, destination, then mode ordinal with -1 for null, and the Parcel constructor
 * mirrors it.
 */
package com.valvadex.android.dxgeode.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.navi.model.NaviLatLng;
import com.valvadex.android.dxgeode.dxenum.DxNaviMode;

public class DxNaviParam implements Parcelable {

    private boolean zoomEnabled = true;//是否显示缩放按钮
    private boolean dxNaviModeEnabled = false;//是否改变导航状态
    /**
     * Driving unless a setter changes it.
     */
    private DxNaviMode dxNaviMode = DxNaviMode.DRIVE;//导航方式
    private NaviLatLng endNaviLatLng;

    /**
     * Only the destination is required; the other fields keep their defaults: zoom on, mode
     * switching off, DRIVE.
     */
    public DxNaviParam(double latitude, double longitude) {
        endNaviLatLng = new NaviLatLng(latitude, longitude);
    }

    public boolean isZoomEnabled() {
        return zoomEnabled;
    }

    public DxNaviParam setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
        return this;
    }

    public NaviLatLng getEndNaviLatLng() {
        return endNaviLatLng;
    }

    public DxNaviParam setEndNaviLatLng(NaviLatLng endNaviLatLng) {
        this.endNaviLatLng = endNaviLatLng;
        return this;
    }

    public DxNaviMode getDxNaviMode() {
        return dxNaviMode;
    }

    public DxNaviParam setDxNaviMode(DxNaviMode dxNaviMode) {
        this.dxNaviMode = dxNaviMode;
        return this;
    }

    public boolean isDxNaviModeEnabled() {
        return dxNaviModeEnabled;
    }

    public DxNaviParam setDxNaviModeEnabled(boolean dxNaviModeEnabled) {
        this.dxNaviModeEnabled = dxNaviModeEnabled;
        return this;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.zoomEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.dxNaviModeEnabled ? (byte) 1 : (byte) 0);
        // A null destination is written as a null parcelable and read back as null.
        dest.writeParcelable(this.endNaviLatLng, flags);
        // Example ordinals: WALK 0, RIDE 1, DRIVE 2; a null mode is written as -1.
        dest.writeInt(this.dxNaviMode == null ? -1 : this.dxNaviMode.ordinal());
    }

    protected DxNaviParam(Parcel in) {
        this.zoomEnabled = in.readByte() != 0;
        this.dxNaviModeEnabled = in.readByte() != 0;
        // Uses NaviLatLng's class loader so the SDK class can be found while unparceling.
        this.endNaviLatLng = in.readParcelable(NaviLatLng.class.getClassLoader());
        int tmpDxNaviMode = in.readInt();
        this.dxNaviMode = tmpDxNaviMode == -1 ? null : DxNaviMode.values()[tmpDxNaviMode];
    }

    public static final Creator<DxNaviParam> CREATOR = new Creator<DxNaviParam>() {
        @Override
        public DxNaviParam createFromParcel(Parcel source) {
            return new DxNaviParam(source);
        }

        @Override
        public DxNaviParam[] newArray(int size) {
            return new DxNaviParam[size];
        }
    };
}
