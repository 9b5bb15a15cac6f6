/*
 * A map screen where the user picks one point and returns it to the caller. The point can come
 * from a tap on the map, the device's current fix, a search suggestion, or a starting LatLng
 * passed in the intent. Every route goes through settleMarker, which keeps a single marker, moves
 * the camera and starts a reverse-geocode lookup. The lookup's result becomes the marker's info
 * window title and its attached object. On confirm, the marker's position and that object are
 * returned with RESULT_OK; without a marker, a dialog offers to leave instead. Typed text is
 * debounced and turned into suggestions on an io thread, with only the newest query's result
 * shown.
 */
package com.valvadex.android.dxgeode.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valvadex.android.dxgeode.R;
import com.valvadex.android.dxgeode.adapter.PoiSearchSuggestionAdapter;
import com.valvadex.android.dxgeode.base.BaseMapActivity;
import com.valvadex.android.dxgeode.util.DxGeodeUtil;
import com.valvadex.android.dxgeode.widget.DxGeoLoadingDialog;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.ResourceObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SelectLocationActivity extends BaseMapActivity {

    /**
     * Read from the intent as the optional starting point, and written back under the same key as
     * the chosen position.
     */
    public static final String EXTRA_LATLNG = "EXTRA_LATLNG";
    /**
     * Input only: scopes the search suggestions to this city.
     */
    public static final String EXTRA_CITY_CODE = "EXTRA_CITY_CODE";
    /**
     * Output only: the address string stored on the marker as its object.
     */
    public static final String EXTRA_ADDRESS_NAME = "EXTRA_ADDRESS_NAME";

    private Toolbar mToolbar;
    private EditText mEtSearch;
    private View mClearView;
    private RecyclerView mRvSearch;

    private ImageView ivOverlap;
    private Button ivConfirm;
    private ImageView ivRemove;
    /**
     * The one marker on the map. It is created on the first settleMarker call and reused after
     * that, and set to null again when the remove button is pressed.
     */
    private Marker mMarker;
    /**
     * Starting point from the intent; it is used only once, on the first location fix.
     */
    private LatLng mLatLng;
    private PoiSearchSuggestionAdapter mSearchAdapter;
    private String mCityCode;
    private DxGeoLoadingDialog mLoadingDialog;
    /**
     * Built on first use and reused for each later confirm without a marker.
     */
    private AlertDialog mAlertDialog;
    /**
     * Holds the search subscription, so onDestroy can dispose it.
     */
    private Disposable mSearchDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.dxgeo_activity_location;
    }

    @Override
    protected MapView getMapView() {
        return findViewById(R.id.map);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the visibility calls below, because those views are looked up in initView;
        // otherwise the fields would still be null.
        initView(savedInstanceState);
        mCityCode = getIntent().getStringExtra(EXTRA_CITY_CODE);
        mLatLng = getIntent().getParcelableExtra(EXTRA_LATLNG);

        ivOverlap.setVisibility(View.VISIBLE);
        ivConfirm.setVisibility(View.VISIBLE);
        ivRemove.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMapLoadFinish() {
        // Shows the blue dot without recentring, so the marker logic below decides where the
        // camera goes.
        showMyLocation(MyLocationStyle.LOCATION_TYPE_FOLLOW_NO_CENTER);
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(16));

        mAMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            // Keeps its value across callbacks, so only the first fix places a marker and later
            // fixes leave the user's choice alone.
            private boolean isFirstLocation = true;

            @Override
            public void onMyLocationChange(Location location) {
                if (isFirstLocation) {
                    // A point passed in by the caller wins over the device position.
                    if (mLatLng != null) {
                        settleMarker(mLatLng);
                    } else {
                        settleMyLocation();
                    }
                }
                isFirstLocation = false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The search stops with the screen, so no late result reaches its views.
        if (mSearchDisposable != null) {
            mSearchDisposable.dispose();
        }
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        super.onDestroy();
    }


    @Override
    public void onMapClickListener(LatLng latLng) {
        settleMarker(latLng);
    }

    /**
     * Looks up the views, wires the toolbar and each button, and builds the search pipeline. It
     * must run before anything reads these fields.
     */
    protected void initView(Bundle savedInstanceState) {
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mLoadingDialog = new DxGeoLoadingDialog(this);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivOverlap = findViewById(R.id.iv_overlap);
        ivConfirm = findViewById(R.id.iv_confirm);
        ivRemove = findViewById(R.id.iv_remove);
        mEtSearch = findViewById(R.id.et_search);
        mClearView = findViewById(R.id.iv_search_clear);
        mRvSearch = findViewById(R.id.recycler_search);

        // The suggestion list lies over the map and stays hidden until a search returns results.
        mRvSearch.setLayoutManager(new LinearLayoutManager(this));
        mSearchAdapter = new PoiSearchSuggestionAdapter();
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mRvSearch.addItemDecoration(dividerItemDecoration);
        mRvSearch.setAdapter(mSearchAdapter);

        ivOverlap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settleMyLocation();
            }
        });
        ivConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedCurrentLocation();
            }
        });
        ivRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The grey background marks confirm as having nothing to return; settleMarker
                // turns it blue again.
                ivConfirm.setBackgroundResource(R.drawable.shape_gray_button);
                if (mMarker != null) {
                    mMarker.remove();
                    mMarker = null;
                }
            }
        });


        // textChanges also emits the current text on subscribe, so the list starts out hidden. The
        // 150 ms debounce means a burst of typing sends one query. switchMap drops any query still
        // in flight when newer text arrives, so stale results never replace newer ones.
        mSearchDisposable = RxTextView.textChanges(mEtSearch).debounce(150, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        // Runs for every debounced emission, blank text included, before any
                        // network work.
                        mClearView.setVisibility(mEtSearch.length() > 0 ? View.VISIBLE : View.GONE);
                    }
                }).switchMap(new Function<CharSequence, ObservableSource<List<Tip>>>() {
            @Override
            public ObservableSource<List<Tip>> apply(CharSequence c) throws Exception {
                return getSearchPoiObservable(c.toString().trim());
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ResourceObserver<List<Tip>>() {
            @Override
            public void onNext(@NonNull List<Tip> tips) {
                // An empty list, from blank input or a failed lookup, hides the list rather than
                // showing an empty one.
                mSearchAdapter.setNewData(tips);
                if (mSearchAdapter.getItemCount() > 0) {
                    mRvSearch.setVisibility(View.VISIBLE);
                    mRvSearch.scrollToPosition(0);
                } else {
                    mRvSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Setting the same text again makes textChanges emit, so the search key reruns
                    // the current query at once. setText resets the cursor, which the next line
                    // moves back to the end.
                    mEtSearch.setText(mEtSearch.getText());
                    mEtSearch.setSelection(mEtSearch.getText().length());
                    return true;
                }
                return false;
            }
        });
        mSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Tip tip = mSearchAdapter.getItem(position);
                // Tips without a point are already filtered out in getSearchPoiObservable; this
                // check covers the adapter handing back null.
                if (tip != null && tip.getPoint() != null) {
                    mRvSearch.setVisibility(View.GONE);
                    hideSoftKeyboard(mEtSearch);
                    LatLonPoint lp = tip.getPoint();
                    LatLng queryPosition = new LatLng(lp.getLatitude(), lp.getLongitude());
                    settleMarker(queryPosition);
                    // settleMarker animates at the current zoom; this later animation replaces it
                    // and zooms to 16.
                    mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(queryPosition, 16));
                }
            }
        });
        mClearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text emits blank input, which empties and hides the suggestions
                // through the pipeline.
                mEtSearch.setText(null);
            }
        });
    }

    /**
     * Confirm with no marker asks whether to leave without a point. Cancel only closes the dialog,
     * and the positive button finishes with no result set. With a marker, its position and its
     * address object are returned.
     */
    private void selectedCurrentLocation() {
        if (mMarker == null) {
            if (mAlertDialog == null) {
                mAlertDialog = new AlertDialog.Builder(this).setTitle("提示")
                        .setMessage("没有选择坐标,是否退出")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .create();
            }
            mAlertDialog.show();
        } else {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_LATLNG, mMarker.getPosition());
            // The object is the geocoded address, or an empty string after a failed lookup, set in
            // settleMarker's callback.
            intent.putExtra(EXTRA_ADDRESS_NAME, (String) mMarker.getObject());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Builds one query's observable. The blocking requestInputtips call runs on an io thread.
     */
    private Observable<List<Tip>> getSearchPoiObservable(final String key) {
        // Blank input emits an empty list, so the suggestions shown last are cleared.
        if (TextUtils.isEmpty(key)) {
            return Observable.<List<Tip>>just(new ArrayList<Tip>());
        }
        return Observable.just(key).map(new Function<String, List<Tip>>() {
            @Override
            public List<Tip> apply(String s) throws Exception {
                List<Tip> tipList = new ArrayList<>();
                try {
                    InputtipsQuery inputtipsQuery = new InputtipsQuery(s, mCityCode);
                    // Limits results to the city in mCityCode rather than merely favouring it.
                    inputtipsQuery.setCityLimit(true);
                    Inputtips inputTips = new Inputtips(SelectLocationActivity.this, inputtipsQuery);
                    List<Tip> result = inputTips.requestInputtips();
                    if (result != null) {
                        for (Tip tip : result) {
                            // Drops tips without a POI id or a point, such as bare keyword hints.
                            // A marker can only be placed for an entry that has a point.
                            if (tip.getPoiID() != null && tip.getPoint() != null) {
                                tipList.add(tip);
                            }
                        }
                    }
                } catch (Exception e) {
                }
                return tipList;
            }
        }).subscribeOn(Schedulers.io())
                .onErrorResumeNext(Observable.<List<Tip>>empty());
    }

    private void settleMyLocation() {
        Location location = mAMap.getMyLocation();
        // A fix counts only when both longitude and latitude are above zero; a null location or
        // any other value shows the toast instead.
        if (location != null && location.getLongitude() > 0 && location.getLatitude() > 0) {
            settleMarker(new LatLng(location.getLatitude(), location.getLongitude()));
        } else {
            Toast.makeText(this, "定位失败,请检查定位服务是否已开启", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Puts the marker at latLng and looks up the address. An existing marker keeps its old
     * position until the lookup callback sets new options with this latLng.
     */
    private void settleMarker(final LatLng latLng) {
        ivConfirm.setBackgroundResource(R.drawable.shape_blue_button);
        if (mMarker == null) {
            MarkerOptions markerOptions = new MarkerOptions()
                    .anchor(0.5f, 1.0f)
                    .draggable(false)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_dxgeode_loaction))
                    .position(latLng);
            mMarker = mAMap.addMarker(markerOptions);
        }
        // Keeps the current zoom and only pans to the point.
        mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, mAMap.getCameraPosition().zoom));
        LatLonPoint lp = new LatLonPoint(latLng.latitude, latLng.longitude);
        // Reverse-geocodes within a radius of 200 around the point, with map-SDK coordinates.
        RegeocodeQuery query = new RegeocodeQuery(lp, 200, GeocodeSearch.AMAP);
        GeocodeSearch geocoderSearch = new GeocodeSearch(SelectLocationActivity.this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }

            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // onDestroy has dismissed the dialog and cleared it; the screen is gone.
                if (mLoadingDialog == null) {
                    return;
                }
                mLoadingDialog.dismiss();
                // Edits the marker's own options, then applies them again below, so the title,
                // snippet and position change together.
                MarkerOptions optionsMarker = mMarker.getOptions();
                // The snippet lists longitude first, then latitude, each passed through
                // keepDecimal with 3.
                String degreeString = "经纬度:" + DxGeodeUtil.keepDecimal(latLng.longitude, "0", 3) + ","
                        + DxGeodeUtil.keepDecimal(latLng.latitude, "0", 3);
                // Only a success code with a non-null formatted address gives a real title.
                // Otherwise the title is "-" and the object is an empty string, so confirm still
                // returns a non-null name.
                if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null
                        && result.getRegeocodeAddress() != null
                        && result.getRegeocodeAddress().getFormatAddress() != null) {
                    String title = result.getRegeocodeAddress().getFormatAddress();
                    optionsMarker.title(title);
                    mMarker.setObject(title);
                } else {
                    mMarker.setObject("");
                    optionsMarker.title("-");
                }
                optionsMarker.snippet(degreeString).position(latLng).infoWindowEnable(true);
                mMarker.setMarkerOptions(optionsMarker);
                mMarker.showInfoWindow();
            }
        });
        // Shown before the request starts; the callback dismisses it when the result arrives.
        mLoadingDialog.show();
        geocoderSearch.getFromLocationAsyn(query);
    }

    private static void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the search field's window token to close the keyboard it opened.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
