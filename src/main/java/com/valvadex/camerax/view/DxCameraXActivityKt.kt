/*
 * Constant string keys for intent extras carrying output, OCR and other info.
 */
@file:JvmName("DxCameraXActivityKt")

package com.valvadex.camerax.view

const val EXTRA_RESULT_OUTPUT_FILE = "extra_result_output_file"

//OCR 路径
const val EXTRA_OCR_FILE = "extra_ocr_file"

const val EXTRA_OCR_READING_NUM = "extra_ocr_reading_num"

//其它信息
const val EXTRA_INFO = "extra_info"
