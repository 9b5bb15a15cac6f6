/*
 * The three states that OcrScanView.setStatus maps onto its child views.
 */
package com.valvadex.camerax.widget.ocr

enum class OrcScanStatus {
    TAKE_PHOTO,
    SCANNING,
    SUCC
}
