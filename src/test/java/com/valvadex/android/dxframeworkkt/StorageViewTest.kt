/*
 * Checks three helpers. DxFileManager.getUserDir creates a nested directory under the app's
 * external files directory. createDir refuses a path that a plain file already occupies.
 * hideKeyboard closes the soft input shown for an EditText.
 */
package com.valvadex.android.dxframeworkkt

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.valvadex.android.dxframeworkkt.storage.DxFileManager
import com.valvadex.android.dxframeworkkt.storage.createDir
import com.valvadex.android.dxframeworkkt.util.hideKeyboard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The storage tree and view helpers. */
@RunWith(RobolectricTestRunner::class)
class StorageViewTest {

    @Test
    fun userDirIsCreatedUnderProjectUserModule() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val dir = DxFileManager(context, "WaterHub", "alice", "reading").getUserDir("photo")
        assertTrue(dir.isDirectory)
        // The three constructor strings and the getUserDir argument become four nested folders, in
        // that order, under getExternalFilesDir(null).
        assertEquals(File(context.getExternalFilesDir(null), "WaterHub/alice/reading/photo"), dir)
        val file = File(dir, "plain").apply { writeText("x") }
        // createDir returns false for a path that already holds a file.
        assertFalse(createDir(file))
    }

    @Test
    fun hideKeyboardClosesSoftInput() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val edit = EditText(activity).also { activity.setContentView(it) }
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Showing the input first makes the hidden state checked later a real change.
        imm.showSoftInput(edit, 0)
        assertTrue(shadowOf(imm).isSoftInputVisible)
        edit.hideKeyboard()
        assertFalse(shadowOf(imm).isSoftInputVisible)
    }
}
