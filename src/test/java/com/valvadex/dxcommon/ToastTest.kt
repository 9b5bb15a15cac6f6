/*
 * Calls showToast in each of its forms (on a String, on a Context and as a top-level function) and
 * inspects the toasts through ShadowToast. By default a new toast cancels the one shown before it.
 * After a toast shown with false, the next toast leaves it uncancelled.
 */
package com.valvadex.dxcommon

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.valvadex.dxcommon.util.showToast
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.valvadex.dxcommon.view.DxApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The toasts: every call form shows its text, a new toast cancels the last unless told not to. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DxApplication::class)
class ToastTest {
    @Test
    fun toastsShowAndCancelTheLastOne() {
        "同步完成".showToast()
        val first = ShadowToast.getLatestToast()
        ApplicationProvider.getApplicationContext<Context>().showToast("登录成功")
        // The Context form must show its own text and cancel the toast shown by the String form
        // just before.
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        assertEquals(true, shadowOf(first).isCancelled)
        "2个区本下载失败".showToast(false)
        val kept = ShadowToast.getLatestToast()
        showToast("当前没有任务")
        assertEquals("当前没有任务", ShadowToast.getTextOfLatestToast())
        // The toast shown with false is still running after the plain call that followed it.
        assertEquals(false, shadowOf(kept).isCancelled)
        showToast("", true)
    }
}
