/*
 * Pairs each AIS code string with its failure message text, both held as mutable properties.
 */
package com.valvadex.dxreading.ocr

enum class OcrErorCode(var code: String, var message: String) {
    CODE100("AIS.0100",""),
    CODE101("AIS.0101","输入参数不符合规范"),
    CODE102("AIS.0102","图片格式不支持"),
    CODE103("AIS.0103","图片尺寸不满足要求"),
    CODE104("AIS.0104","非支持的图片类型或图片质量差"),
    CODE105("AIS.0105","算法计算失败"),
    CODE109("AIS.0109","未检测到水表框")
}
