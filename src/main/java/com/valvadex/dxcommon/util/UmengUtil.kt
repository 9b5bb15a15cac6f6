/*
 * Intent extra keys for the push launch code in UmengExt.
 */
package com.valvadex.dxcommon.util

const val UMESSAGE_EXTRA = "extra"

const val UMESSAGE_BODY = "body"

const val UMESSAGE_TAG = "tag"
