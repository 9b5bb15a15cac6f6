// Stand-in for the AMap navi SDK's AMapNaviView (a renderer): a stand-in MapView that keeps its view options
// and shows the route AMapNavi computed, as a line, with the camera fitted to it.
package com.amap.api.navi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

public class AMapNaviView extends MapView {
    private AMapNaviViewListener mListener;
    private AMapNaviViewOptions mOptions = new AMapNaviViewOptions();
    private AMapNaviPath mPath;
    private final Paint mLine = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AMapNaviView(Context context) {
        super(context);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AMapNavi navi = AMapNavi.getInstance(getContext());
        navi.mViews.add(this);
        if (navi.getNaviPath() != null) {
            showPath(navi.getNaviPath());
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mListener != null) {
                mListener.onNaviViewLoaded();
            }
        });
    }

    @Override
    public void onDestroy() {
        AMapNavi.getInstance(getContext()).mViews.remove(this);
        super.onDestroy();
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        mListener = listener;
    }

    /**
     * Options are only kept; unlike the SDK view, tilt and the traffic bar are never applied to
     * the map.
     */
    public void setViewOptions(AMapNaviViewOptions options) {
        mOptions = options;
    }

    public AMapNaviViewOptions getViewOptions() {
        return mOptions;
    }

    void showPath(AMapNaviPath path) {
        mPath = path;
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (NaviLatLng p : path.getCoordList()) {
            bounds.include(new LatLng(p.getLatitude(), p.getLongitude()));
        }
        getMap().moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 40));
    }

    @Override
    protected void drawPath(Canvas canvas, Projection projection) {
        if (mPath == null) {
            return;
        }
        // Draws one fixed green line between the points, with no traffic colours or vehicle icon
        // as the SDK view shows.
        mLine.setColor(Color.rgb(0x2E, 0x7D, 0x32));
        mLine.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        Point last = null;
        for (NaviLatLng p : mPath.getCoordList()) {
            Point s = projection.toScreenLocation(new LatLng(p.getLatitude(), p.getLongitude()));
            if (last != null) {
                canvas.drawLine(last.x, last.y, s.x, s.y, mLine);
            }
            last = s;
        }
    }
}
