// Stand-in for the AMap SDK's MapView (a map renderer, not rebuilt here): a plain view that draws its AMap's
// state - a plain background, the markers (a dot in the marker's hue or its icon, the title of a shown info
// window) and the device location - and turns a tap into a marker, info-window or map click.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends View {
    private AMap mMap;
    private boolean mLoadPending;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        if (mMap == null) {
            mMap = new AMap(this);
        }
        return mMap;
    }

    /** The map reports itself loaded once it has been laid out, after the creating call has returned. */
    public void onCreate(Bundle savedInstanceState) {
        getMap();
        mLoadPending = true;
        if (getWidth() > 0) {
            onLayout(false, getLeft(), getTop(), getRight(), getBottom());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mLoadPending && right > left) {
            mLoadPending = false;
            new Handler(Looper.getMainLooper()).post(getMap()::loaded);
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        getMap().destroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            getMap().tap(event.getX(), event.getY());
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
        Projection projection = getMap().getProjection();
        float r = 8 * getResources().getDisplayMetrics().density;
        drawPath(canvas, projection);
        for (Marker marker : getMap().markers()) {
            Point p = projection.toScreenLocation(marker.getPosition());
            BitmapDescriptor icon = marker.getOptions().getIcon();
            Drawable d = icon.getResId() != 0 ? getContext().getDrawable(icon.getResId()) : null;
            if (d != null) {
                int w = d.getIntrinsicWidth(), h = d.getIntrinsicHeight();
                int left = Math.round(p.x - w * marker.getOptions().getAnchorU()), top = Math.round(p.y - h * marker.getOptions().getAnchorV());
                d.setBounds(left, top, left + w, top + h);
                d.draw(canvas);
            } else {
                mPaint.setColor(Color.HSVToColor(new float[]{icon.getHue(), 1f, 0.9f}));
                canvas.drawCircle(p.x, p.y, r, mPaint);
            }
            if (marker.isInfoWindowShown()) {
                mPaint.setColor(Color.BLACK);
                mPaint.setTextSize(2 * r);
                canvas.drawText(marker.getTitle() == null ? "" : marker.getTitle(), p.x - 4 * r, p.y - 2 * r, mPaint);
            }
        }
        Location my = getMap().getMyLocation();
        if (my != null) {
            Point p = projection.toScreenLocation(new LatLng(my.getLatitude(), my.getLongitude()));
            mPaint.setColor(Color.rgb(0x19, 0x76, 0xD2));
            canvas.drawCircle(p.x, p.y, r / 2, mPaint);
        }
    }

    /** The navi view draws its route here. */
    protected void drawPath(Canvas canvas, Projection projection) {
    }
}
