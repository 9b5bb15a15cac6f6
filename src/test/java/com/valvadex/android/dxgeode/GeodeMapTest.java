/*
 * Exercises the map features under Robolectric. It covers navigation from a dialog, the GPS check,
 * picking a point by tap, search or current location, the marker map, the one-shot location
 * manager, and the outline of StrokeTextView. setUp grants both location permissions, turns on the
 * GPS provider and gives the geocoder one fixed address at 30.58, 114.27, which the tap and fix
 * tests expect back. fix builds a fresh GPS location, and tap sends a down and an up at one point.
 * waitFor alternates idling the main looper with short real sleeps, so work finishing on other
 * threads can post its results back.
 */
package com.valvadex.android.dxgeode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AmapRouteActivity;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.HostGeocoder;
import com.valvadex.android.dxgeode.dxenum.DxMarkColor;
import com.valvadex.android.dxgeode.listener.LocationListener;
import com.valvadex.android.dxgeode.manager.DxLocationManager;
import com.valvadex.android.dxgeode.manager.DxNaviManager;
import com.valvadex.android.dxgeode.manager.DxSelectLocationManager;
import com.valvadex.android.dxgeode.module.DxCoorDinateParam;
import com.valvadex.android.dxgeode.module.DxMarkBean;
import com.valvadex.android.dxgeode.view.CoordinatesActivity;
import com.valvadex.android.dxgeode.view.NaviActivity;
import com.valvadex.android.dxgeode.view.SelectLocationActivity;
import com.valvadex.android.dxgeode.widget.StrokeTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

/** The map features through the app's own classes on the AMap stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GeodeMapTest {
    private Application app;
    /**
     * Shadow of the system location manager, used to switch providers and to feed in locations.
     */
    private ShadowLocationManager locations;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // GPS is on by default, and the GPS-off and error tests turn it off themselves.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, "武汉市江汉区解放大道1号");
        address.setFeatureName("水务大厦");
        address.setLatitude(30.58);
        address.setLongitude(114.27);
        // The address sits at the same point as the destinations and markers used below: latitude
        // 30.58, longitude 114.27.
        shadowOf(HostGeocoder.geocoder(app, Locale.getDefault())).setFromLocation(Collections.singletonList(address));
    }

    private static Location fix(double lat, double lon) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAccuracy(5);
        // The wall-clock time and the elapsed-realtime stamp are both taken now, so the fix is
        // current when it is handed over.
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return l;
    }

    /** Runs the main looper until the condition holds (work on other threads posts back to it). */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // This allows at most 200 rounds of an idle plus a 25 ms sleep, about five seconds of real
        // time, before the test fails.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("condition not reached");
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up share one position and are 50 ms apart, short enough to count as a tap
        // rather than a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Walking opens the navigation screen, which plans from here to the point and starts; driving opens the route page. */
    @Test
    public void navigateToAPoint() throws Exception {
        // The last known GPS fix, 30.50, 114.20, becomes the start of the route that is checked
        // below.
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(30.50, 114.20));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DxNaviManager.showNavigationDialog(host, new LatLng(30.58, 114.27), "(114.27, 30.58)");
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("选择出行方式", dialog.getTitleView().getText().toString());
        // Choosing index 1 and confirming starts NaviActivity with the intent that is replayed
        // next.
        dialog.setSelectedIndex(1);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(NaviActivity.class.getName(), intent.getComponent().getClassName());

        Robolectric.buildActivity(NaviActivity.class, intent).setup();
        AMapNavi navi = AMapNavi.getInstance(app);
        // Navigation starts later, so the test polls isNaviStarted through waitFor.
        waitFor(navi::isNaviStarted);
        List<NaviLatLng> route = navi.getNaviPath().getCoordList();
        // The route starts at the device fix's latitude, 30.50, and ends at the target's
        // longitude, 114.27.
        assertEquals(30.50, route.get(0).getLatitude(), 1e-9);
        assertEquals(114.27, route.get(route.size() - 1).getLongitude(), 1e-9);

        // The second dialog is confirmed without changing the selection, and that default choice
        // starts AmapRouteActivity.
        DxNaviManager.showNavigationDialog(host, new LatLng(30.58, 114.27), "(114.27, 30.58)");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(AmapRouteActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** The GPS check: only the GPS provider counts; when it is off the reminder leads to the location settings. */
    @Test
    public void gpsOffShowsTheSettingsReminder() {
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // With only the network provider on, checkGps returns false and shows the reminder dialog.
        assertFalse(DxNaviManager.checkGps(host));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("获取定位信息失败，请检查GPS是否打开", dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(host).getNextStartedActivity().getAction());
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The same host passes once GPS is turned on, so checkGps reads the provider state on each
        // call.
        assertTrue(DxNaviManager.checkGps(host));
    }

    /** A map tap places the marker with its address, confirm hands point and address back to the caller. */
    @Test
    public void pickALocationByTapping() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DxSelectLocationManager manager = new DxSelectLocationManager(host);
        final List<Object> got = new ArrayList<>();
        // The callback receives a tag, the point and its address, which are stored in that order
        // for the checks after confirm.
        manager.openLocation((tag, latLng, address) -> {
            got.add(tag);
            got.add(latLng);
            got.add(address);
        });
        // openLocation starts the picker for a result, and its intent and request code are
        // replayed by hand below.
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        SelectLocationActivity picker = Robolectric.buildActivity(SelectLocationActivity.class, request.intent).setup().get();
        // Idling lets the picker lay out its map before the map's size is used for the tap.
        shadowOf(Looper.getMainLooper()).idle();
        MapView mapView = picker.findViewById(R.id.map);
        AMap map = mapView.getMap();
        // Tapping 40 pixels right of centre places the marker away from the starting centre, so
        // the camera check below shows that the camera moved to the marker.
        tap(mapView, mapView.getWidth() / 2f + 40, mapView.getHeight() / 2f);
        // The marker's title is the geocoder address, which arrives later from another thread, so
        // waitFor runs until both the single marker and its title are present.
        waitFor(() -> map.getMapScreenMarkers().size() == 1 && "武汉市江汉区解放大道1号".equals(map.getMapScreenMarkers().get(0).getTitle()));
        Marker marker = map.getMapScreenMarkers().get(0);
        assertTrue(marker.isInfoWindowShown());
        assertEquals(marker.getPosition(), map.getCameraPosition().target);

        // Confirming with a marker placed sets the result and finishes the picker, unlike the
        // confirm without a marker in the search test.
        picker.findViewById(R.id.iv_confirm).performClick();
        assertTrue(picker.isFinishing());
        // The picker's result is passed to the manager by hand, as the host activity would do on
        // return.
        manager.onActivityResult(request.requestCode, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(DxSelectLocationManager.TAG, got.get(0));
        assertEquals(marker.getPosition(), got.get(1));
        assertEquals("武汉市江汉区解放大道1号", got.get(2));
    }

    /** The screen closed while the address of a tapped point is looked up. */
    @Test
    public void addressArrivesAfterTheScreenIsClosed() throws Exception {
        org.robolectric.android.controller.ActivityController<SelectLocationActivity> controller =
                Robolectric.buildActivity(SelectLocationActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        MapView mapView = controller.get().findViewById(R.id.map);
        tap(mapView, mapView.getWidth() / 2f + 40, mapView.getHeight() / 2f);
        // The tap starts an address lookup, and the activity is destroyed before that lookup can
        // return.
        controller.pause().stop().destroy();
        // Submits an empty task to the geocoder's executor and blocks until it has run, then idles
        // the looper for anything posted back; with no assertion, the test passes unless this
        // throws.
        HostGeocoder.EXECUTOR.submit(() -> null).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** My location, search suggestions, and remove then confirm asks before leaving. */
    @Test
    public void pickALocationBySearchOrMyLocation() throws Exception {
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(30.50, 114.20));
        Intent intent = new Intent(app, SelectLocationActivity.class).putExtra("EXTRA_CITY_CODE", "武汉");
        SelectLocationActivity picker = Robolectric.buildActivity(SelectLocationActivity.class, intent).setup().get();
        AMap map = ((MapView) picker.findViewById(R.id.map)).getMap();
        // the first fix of the device places the marker there
        waitFor(() -> map.getMapScreenMarkers().size() == 1);
        // Latitude 30.50 is the device fix, not the geocoder address at 30.58.
        assertEquals(30.50, map.getMapScreenMarkers().get(0).getPosition().latitude, 1e-9);

        ((android.widget.EditText) picker.findViewById(R.id.et_search)).setText("水务大厦");
        androidx.recyclerview.widget.RecyclerView list = picker.findViewById(R.id.recycler_search);
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 0);
        // Choosing the first row moves the marker to latitude 30.58, zooms the camera to 16 and
        // hides the list.
        list.getChildAt(0).performClick();
        waitFor(() -> map.getMapScreenMarkers().get(0).getPosition().latitude == 30.58);
        assertEquals(16f, map.getCameraPosition().zoom, 0f);
        assertEquals(View.GONE, list.getVisibility());

        // iv_overlap moves the marker back to the device fix, at longitude 114.20.
        picker.findViewById(R.id.iv_overlap).performClick();
        waitFor(() -> map.getMapScreenMarkers().get(0).getPosition().longitude == 114.20);

        // Remove clears the marker, so the confirm that follows has no point to hand back.
        picker.findViewById(R.id.iv_remove).performClick();
        assertTrue(map.getMapScreenMarkers().isEmpty());
        picker.findViewById(R.id.iv_confirm).performClick();
        // Confirming with no marker shows a dialog and leaves the picker open rather than
        // finishing it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(picker.isFinishing());
    }

    /** Markers with their colours, a 0 coordinate skipped, camera on them; the info window leads to navigation. */
    @Test
    public void markerMap() {
        DxMarkBean valve = new DxMarkBean(30.58, 114.27);
        valve.setColor(DxMarkColor.BLUE);
        valve.setTitle("阀门");
        DxMarkBean meter = new DxMarkBean(30.60, 114.30);
        meter.setColor(DxMarkColor.RED);
        // Latitude 0 makes the map skip this bean, so three beans give two markers.
        DxMarkBean unknown = new DxMarkBean(0, 114.30);
        unknown.setColor(DxMarkColor.RED);
        DxCoorDinateParam param = new DxCoorDinateParam().addDxMarkBean(valve).addDxMarkBean(meter).addDxMarkBean(unknown);
        Intent intent = new Intent(app, CoordinatesActivity.class).putExtra(CoordinatesActivity.PARAM, param);
        CoordinatesActivity activity = Robolectric.buildActivity(CoordinatesActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MapView mapView = activity.findViewById(R.id.map);
        List<Marker> markers = mapView.getMap().getMapScreenMarkers();
        assertEquals(2, markers.size());
        // The first marker is the valve, and its BLUE colour gives its icon a hue of 240.
        assertEquals(240f, markers.get(0).getOptions().getIcon().getHue(), 0f);
        // The meter was given no title, and its marker has none.
        assertNull(markers.get(1).getTitle());
        LatLng centre = mapView.getMap().getCameraPosition().target;
        // The camera centre lies strictly between the two markers' latitudes, 30.58 and 30.60.
        assertTrue(centre.latitude > 30.58 && centre.latitude < 30.60);

        // The valve's screen point comes from the map's projection, so the taps land on its
        // marker.
        android.graphics.Point p = mapView.getMap().getProjection().toScreenLocation(markers.get(0).getPosition());
        tap(mapView, p.x, p.y);
        assertTrue(markers.get(0).isInfoWindowShown());
        // The first tap opens the valve's info window, and a second tap at the same spot opens the
        // travel dialog.
        tap(mapView, p.x, p.y);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("选择出行方式", dialog.getTitleView().getText().toString());
    }

    /** A fix of the host's location comes with its address, then the one-shot manager lets go. */
    @Test
    public void locationManagerReportsAFix() throws Exception {
        final List<AMapLocation> fixes = new ArrayList<>();
        // After a fix is delivered, getInstant returns a different instance, which the identity
        // check below shows.
        DxLocationManager first = DxLocationManager.getInstant(app);
        first.startLocation(new LocationListener() {
            @Override
            public void onSuccess(AMapLocation location) {
                fixes.add(location);
            }

            @Override
            public void onFailure() {
                throw new AssertionError("no failure expected");
            }
        });
        // Idling first lets the work queued by startLocation run before the location arrives.
        shadowOf(Looper.getMainLooper()).idle();
        locations.simulateLocation(fix(30.58, 114.27));
        waitFor(() -> !fixes.isEmpty());
        assertEquals(114.27, fixes.get(0).getLongitude(), 1e-9);
        // The delivered fix carries the geocoder's fixed address for its position.
        assertEquals("武汉市江汉区解放大道1号", fixes.get(0).getAddress());
        assertTrue(first != DxLocationManager.getInstant(app));
        DxLocationManager.getInstant(app).destroy();
    }

    /** A fix while no listener is set is dropped, and the one-shot manager still lets go. */
    @Test
    public void locationManagerWithoutAListener() throws Exception {
        DxLocationManager first = DxLocationManager.getInstant(app);
        first.startLocation(null);
        locations.simulateLocation(fix(30.58, 114.27));
        // Nothing is idled before the fix here; waitFor's own idling lets the manager take the fix
        // and release its instance.
        waitFor(() -> first != DxLocationManager.getInstant(app));
        DxLocationManager.getInstant(app).destroy();
    }

    /** A location error (no provider on) reaches onFailure. */
    @Test
    public void locationManagerReportsAnError() throws Exception {
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // A one-element array lets the anonymous listener change the count, because a captured
        // local must be effectively final.
        final int[] failures = {0};
        DxLocationManager.getInstant(app).startLocation(new LocationListener() {
            @Override
            public void onSuccess(AMapLocation location) {
                throw new AssertionError("no fix expected");
            }

            @Override
            public void onFailure() {
                failures[0]++;
            }
        });
        // Both providers are off, so the manager reports failure, and waitFor ends once the count
        // reaches exactly 1.
        waitFor(() -> failures[0] == 1);
    }

    /** The outline of a StrokeTextView lies where the text is drawn: start gravity after the padding. */
    @Test
    public void strokeOutlineFollowsGravityAndPadding() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        StrokeTextView view = new StrokeTextView(host);
        view.setText("1234");
        view.setGravity(android.view.Gravity.START);
        view.setPadding(20, 0, 0, 0);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        // With width 400, left padding 20 and start gravity, the text's left edge sits at x 20.
        view.layout(0, 0, 400, 100);
        // Starts at -1 so that only the first drawText x is kept; the overridden canvas draws
        // nothing, because super is never called.
        final float[] outlineX = {-1};
        view.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(400, 100, android.graphics.Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                if (outlineX[0] < 0) {
                    outlineX[0] = x;
                }
            }
        });
        // The first drawn text must start within half a pixel of the 20-pixel padding.
        assertEquals(20f, outlineX[0], 0.5f);
    }
}
