/*
 * Opens SelectLocationActivity for a result from either an Activity or a Fragment and returns the
 * picked point through one DxLocationListener. Each launch records its request code in mTags. The
 * host must forward its onActivityResult here. There, an OK result with a recorded code is read
 * from EXTRA_LATLNG and EXTRA_ADDRESS_NAME, passed to the listener, and its code is dropped from
 * the set.
 */
package com.valvadex.android.dxgeode.manager;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.model.LatLng;
import com.valvadex.android.dxgeode.view.SelectLocationActivity;

import java.util.HashSet;
import java.util.Set;

/**
 * 选择位置的管理类
 */

public class DxSelectLocationManager {
    /**
     * Request code used by the overloads that take no tag.
     */
    public static final int TAG = 10000;
    /**
     * One listener serves every tag; each overload that takes a listener replaces the previous
     * one.
     */
    private DxLocationListener mDxLocationListener;
    /**
     * Pending request codes. Two launches with the same tag share one entry, so the first result
     * clears it.
     */
    private Set<Integer> mTags;
    private Activity mActivity;
    private Fragment fragment;

    public DxSelectLocationManager(Activity activity) {
        this.mActivity = activity;
        mTags = new HashSet<>();
    }

    public DxSelectLocationManager(Fragment fragment) {
        this.fragment = fragment;
        mTags = new HashSet<>();
    }

    public void setLocationListener(DxLocationListener dxLocationListener) {
        this.mDxLocationListener = dxLocationListener;
    }

    public void openLocation(int tag, LatLng searchLatLng) {
        openLocation(tag, searchLatLng, "");
    }

    public void openLocation(int tag, LatLng searchLatLng, String cityCode) {
        mTags.add(tag);
        // When built from a Fragment, the fragment must be attached so that getActivity returns a
        // context.
        Intent intent = new Intent(mActivity != null ? mActivity : fragment.getActivity(), SelectLocationActivity.class);
        intent.putExtra("EXTRA_LATLNG", searchLatLng);
        intent.putExtra("EXTRA_CITY_CODE", cityCode);
        if (mActivity != null) {
            mActivity.startActivityForResult(intent, tag);
        } else {
            fragment.startActivityForResult(intent, tag);
        }
    }

    public void openLocation(DxLocationListener dxLocationListener) {
        // Uses request code 10000 and passes a null search point as the extra.
        openLocation(null, dxLocationListener);
    }

    public void openLocation(LatLng searchLatLng, DxLocationListener dxLocationListener) {
        setLocationListener(dxLocationListener);
        openLocation(TAG, searchLatLng, "");
    }

    public void openLocation(LatLng searchLatLng, String cityCode, DxLocationListener dxLocationListener) {
        setLocationListener(dxLocationListener);
        openLocation(TAG, searchLatLng, cityCode);
    }

    public void openLocation(int tag, LatLng searchLatLng, String cityCode, DxLocationListener dxLocationListener) {
        setLocationListener(dxLocationListener);
        openLocation(tag, searchLatLng, cityCode);
    }

    public interface DxLocationListener {
        void getLocationSuccess(int tag, LatLng latLng, String address);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled results and unknown codes are ignored, and a canceled tag stays recorded.
        if (resultCode == Activity.RESULT_OK && mTags.contains(requestCode)) {
            LatLng latLng = data.getParcelableExtra("EXTRA_LATLNG");
            String address = data.getStringExtra("EXTRA_ADDRESS_NAME");
            // A listener must be set before an OK result arrives, because it is called with no
            // null check.
            mDxLocationListener.getLocationSuccess(requestCode, latLng, address);
            // Removing the code means a repeat result for it is ignored until openLocation records
            // it again.
            mTags.remove(requestCode);
        }
    }
}
