/*
 * One map marker: latitude, longitude, an optional title and an optional DxMarkColor. It is
 * Parcelable so that lists of markers can travel inside DxCoorDinateParam. The color is written as
 * its enum ordinal, with -1 standing for no color, and the fields are read back in the order
 * color, lat, lon, title.
 */
package com.valvadex.android.dxgeode.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvadex.android.dxgeode.dxenum.DxMarkColor;

public class DxMarkBean implements Parcelable {
    private double lon;
    private double lat;
    private String title;
    private DxMarkColor color;

    /**
     * Takes latitude first, then longitude, unlike the field order; title and color start null.
     */
    public DxMarkBean(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public DxMarkColor getColor() {
        return color;
    }

    public void setColor(DxMarkColor color) {
        this.color = color;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the ordinal, so a parcel depends on the current order of DxMarkColor constants.
        dest.writeInt(this.color == null ? -1 : this.color.ordinal());
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
        dest.writeString(this.title);
    }

    protected DxMarkBean(Parcel in) {
        int tmpColor = in.readInt();
        // Example: -1 gives null, and 3 gives values()[3], which is GREEN.
        this.color = tmpColor == -1 ? null : DxMarkColor.values()[tmpColor];
        this.lat = in.readDouble();
        this.lon = in.readDouble();
        this.title = in.readString();
    }

    public static final Creator<DxMarkBean> CREATOR = new Creator<DxMarkBean>() {
        @Override
        public DxMarkBean createFromParcel(Parcel source) {
            return new DxMarkBean(source);
        }

        @Override
        public DxMarkBean[] newArray(int size) {
            return new DxMarkBean[size];
        }
    };
}
