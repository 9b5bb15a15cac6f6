/*
 * Pins the text rules of DxGeodeUtil. parseLatlng reads longitude then latitude, ignores any
 * fields after the second, and yields null for a zero latitude, a single field or non-numeric
 * text. keepDecimal rounds to the given number of places and returns the placeholder for NaN,
 * while latLngToString writes both coordinates.
 */
package com.valvadex.android.dxgeode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.amap.api.maps.model.LatLng;
import com.valvadex.android.dxgeode.util.DxGeodeUtil;

import org.junit.Test;

/** Coordinate parsing ("lon,lat") and formatting. */
public class DxGeodeRulesTest {

    @Test
    public void parseLatlngReadsLongitudeFirstAndRefusesZeroOrBadText() {
        assertEquals(new LatLng(30.58, 114.27), DxGeodeUtil.parseLatlng("114.27,30.58,12"));
        assertNull(DxGeodeUtil.parseLatlng("114.27,0"));
        assertNull(DxGeodeUtil.parseLatlng("114.27"));
        assertNull(DxGeodeUtil.parseLatlng("东经,北纬"));
        assertNull(DxGeodeUtil.parseLatlng(""));
    }

    @Test
    public void keepDecimalRoundsTheExactValue() {
        // 2.675 has no exact binary form and the stored double lies just below it, so rounding
        // that exact value gives 2.67.
        assertEquals("2.67", DxGeodeUtil.keepDecimal(2.675, "-", 2));
        assertEquals("0", DxGeodeUtil.keepDecimal(0.0004, "-", 3));
        assertEquals("-", DxGeodeUtil.keepDecimal(Double.NaN, "-", 3));
        // latLngToString writes longitude first and keeps three places with trailing zeros, unlike
        // keepDecimal's 0 above.
        assertEquals("114.270,30.580", DxGeodeUtil.latLngToString(new LatLng(30.58, 114.27), 3));
    }
}
