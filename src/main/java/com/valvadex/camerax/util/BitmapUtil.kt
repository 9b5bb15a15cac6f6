/*
 * Stamps text onto an image file in place and encodes files as Base64. setWaterMark decodes the
 * file, getWatermarkBitmap draws the picture onto a new bitmap with the text across its lower
 * part, and saveBitmapFile writes the result back over the same path as JPEG at quality 70.
 * imgToBase64 reads a whole file through okio and returns its Base64 text.
 */
package com.valvadex.camerax.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.Base64
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okio.BufferedSource
import okio.buffer
import okio.source

object BitmapUtil {

    fun setWaterMark(imagepath: String?, mark:String) {
        val src = BitmapFactory.decodeFile(imagepath)
        val bitmap =  getWatermarkBitmap(src,null,mark)
        saveBitmapFile(bitmap,imagepath)
    }

    /**
     * 绘制文字到图片上
     */
    private fun getWatermarkBitmap(src: Bitmap?, waterMak: Bitmap?, title: String?): Bitmap? {
        // A file that fails to decode gives null here, which saveBitmapFile then ignores.
        if (src == null) {
            return src
        }
        val w = src.width
        val h = src.height
        val padding = 5f
        // The copy keeps the source's size and config; the source is recycled once drawn, so
        // callers must not use it afterwards.
        val newb = Bitmap.createBitmap(w, h, src.config)// 记录srcBitmap的颜色信息
        val cv = Canvas(newb)
        cv.drawBitmap(src, 0f, 0f, null)// 把src绘制到画布上
        if (!src.isRecycled) {
            src.recycle()         //通知系统回收
        }
        val paint = Paint()
        if (waterMak != null) {
            val ww = waterMak.width
            val wh = waterMak.height
            // Places the overlay at the lower right with a 5 px margin: on a 1000x800 image a
            // 100x50 mark starts at (895, 745).
            cv.drawBitmap(waterMak, w - ww - padding, h - wh - padding, paint)    //在src的右下角画入水印
            if (!waterMak.isRecycled) {
                waterMak.recycle()
            }
        }

        //加入文字水印
        var textLayout: StaticLayout? = null
        if (title != null) {
            val p = TextPaint()
            // 水印的颜色
            p.color = Color.RED
            // 水印的字体大小
            p.textSize = w.toFloat() / 22
            p.typeface = Typeface.create("宋体", 0)
            p.textAlign = Paint.Align.LEFT
            textLayout = StaticLayout(title, p,w, Layout.Alignment.ALIGN_NORMAL,1f, 0f,  true);
            p.measureText(title);
        }
        cv.save()
        // The text block ends at the image bottom, 10 px from the left: with h 800 and a 120 px
        // layout it starts at y 680.
        cv.translate(10F, (h - textLayout!!.height).toFloat())
        textLayout.draw(cv)
        cv.restore()
        return newb
    }

    fun saveBitmapFile(bitmap: Bitmap?,path: String?) {
        // No bitmap (the image did not decode): the file is left as it is, not emptied.
        if (bitmap == null) return
        val file = File(path)//将要保存图片的路径
        try {
            // use closes the stream even when compress or flush throws.
            BufferedOutputStream(FileOutputStream(file)).use { bos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos)
                bos.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // The caller must not take a half-written file for a saved one.
            throw e
        }
    }

    // 图片转成base64
    @Throws(IOException::class)
    fun imgToBase64(imageFile: File): String {
        var source: BufferedSource? = null
        try {
            source = imageFile.source().buffer()
            val bytes = source.readByteArray()
            return Base64.encodeToString(bytes, Base64.DEFAULT)
        } finally {
            source?.close()
        }
    }
}
