/*
 * Ten marker colors, each holding a float from 0 to 330; GREEN is 120, skipping 90, and getValue
 * returns it.
 */
package com.valvadex.android.dxgeode.dxenum;

public enum DxMarkColor {
    RED(0f),
    ORANGE(30f),
    YELLOW(60f),
    GREEN(120f),
    CYAN(180f),
    AZURE(210f),
    BLUE(240f),
    VIOLET(270f),
    MAGENTA(300f),
    ROSE(330f);

    float value;

    DxMarkColor(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
