package com.valvadex.camerax.util

/**
 * 启动照相机result的requestCode
 */
const val START_CAMERA_REQUEST_CODE = 0x2be

/**
 * 摄影类型 拍照TYPE_IMAGE 录影TYPE_VIDEO 未选中TYPE_NONE 文字识别TYPE_OCR
 */
const val TYPE_IMAGE = 0
const val TYPE_VIDEO = 1
/**
 * With TYPE_NONE the camera starts with take, video and OCR flags all false.
 */
const val TYPE_NONE = -1
const val TYPE_OCR=2
