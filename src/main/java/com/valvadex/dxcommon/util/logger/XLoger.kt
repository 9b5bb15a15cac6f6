/*
 * Logs messages meant to be kept, both to the console and to files.
 */
package com.valvadex.dxcommon.util.logger

import com.elvishew.xlog.Logger
import com.elvishew.xlog.XLog
import com.elvishew.xlog.printer.AndroidPrinter
import com.elvishew.xlog.printer.file.FilePrinter
import com.valvadex.dxcommon.view.getContext
import java.io.File

/**
 * 需要留存的日志：同时输出到控制台和应用目录下的 log 文件夹
 */
object XLoger {
    /**
     * Built lazily, so the first i or e call must come after DxApplication.onCreate has set the
     * global context. Files are written under filesDir/log.
     */
    private val logger: Logger by lazy {
        XLog.printers(AndroidPrinter(), FilePrinter.Builder(File(getContext().filesDir, "log").path).build()).build()
    }

    fun i(msg: String) = logger.i(msg)

    fun e(msg: String, t: Throwable) = logger.e(msg, t)
}
