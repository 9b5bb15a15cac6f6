/*
 * Checks that AppUserManager keeps the login in preferences, and that SharedPrefUtil, the delegate
 * behind it, stores typed values with defaults. The first test expects an empty LoginInfo before
 * any write, then a round trip. It then shows the password being dropped when both flags are
 * false. The delegate test uses a private holder object whose Long property makes the delegate
 * throw on read.
 */
package com.valvadex.dxcommon

import com.valvadex.dxcommon.data.LoginInfo
import com.valvadex.dxcommon.manager.AppUserManager
import com.valvadex.dxcommon.util.SharedPrefUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.valvadex.dxcommon.view.DxApplication

/** The user store behind the remembered login, and the preference delegate it rests on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DxApplication::class)
class UserStoreTest {
    @Test
    fun loginIsRememberedAndReadBack() {
        // Robolectric starts each test with empty preferences, so this is the LoginInfo read
        // before anything is stored.
        assertEquals(LoginInfo(null, "", "", false, false), AppUserManager.loginInfo)
        AppUserManager.token = "88637678"
        AppUserManager.loginInfo = LoginInfo(null, "zhang", "pw", true, true)
        assertEquals(LoginInfo(null, "zhang", "pw", true, true), AppUserManager.loginInfo)
        assertEquals("zhang", AppUserManager.userName)
        assertEquals("zhang", AppUserManager.getUserName())
        assertEquals(true, AppUserManager.hadLogin())
        // Neither remembered nor fingerprint: the password is not kept.
        AppUserManager.loginInfo = LoginInfo(7, "li", "pw", false, false)
        assertEquals(LoginInfo(7, "li", "", false, false), AppUserManager.loginInfo)
    }

    private object Prefs {
        /**
         * Each property reads and writes its own key and returns the given default until it is
         * first written.
         */
        var text: String by SharedPrefUtil("T_TEXT", "none")
        var flag: Boolean by SharedPrefUtil("T_FLAG", true)
        var number: Int by SharedPrefUtil("T_NUMBER", 50)
        var big: Long by SharedPrefUtil("T_BIG", 1L)
    }

    @Test
    fun delegateKeepsStringsBooleansAndIntsWithTheirDefaults() {
        assertEquals("none", Prefs.text)
        assertEquals(true, Prefs.flag)
        assertEquals(50, Prefs.number)
        Prefs.text = "x"
        Prefs.flag = false
        Prefs.number = 30
        assertEquals(listOf<Any>("x", false, 30), listOf(Prefs.text, Prefs.flag, Prefs.number))
    }

    @Test(expected = IllegalArgumentException::class)
    fun delegateRefusesOtherTypes() {
        // Merely reading the Long property raises the exception; nothing is ever written.
        Prefs.big
    }
}
