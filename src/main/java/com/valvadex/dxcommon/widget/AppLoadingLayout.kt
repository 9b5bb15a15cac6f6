/*
 * Subclass of DxLoadingLayout adding nothing, passing context and XML attributes through.
 */
package com.valvadex.dxcommon.widget

import android.content.Context
import android.util.AttributeSet
import com.valvadex.android.dxframeworkkt.widget.DxLoadingLayout

class AppLoadingLayout(context: Context, attrs: AttributeSet?): DxLoadingLayout(context, attrs) {

}
