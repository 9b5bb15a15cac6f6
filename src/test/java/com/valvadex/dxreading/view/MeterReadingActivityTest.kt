/*
 * Drives the meter-reading screen end to end under Robolectric: each test opens the module home,
 * can change stored records in `prepare`, then opens task 101 and works the screen through its
 * views. Input goes through the keypad panel's current step, speech results, or activity results
 * handed back by hand. Each test then checks the outcome in the view model's current site, the
 * stored records, the latest toast or dialog, or the next started activity. The pager, page and
 * keypad helpers wait or idle the main looper so that bound pages and click effects exist before
 * the checks run.
 */
package com.valvadex.dxreading.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.os.Bundle
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import com.valvadex.android.dxspeech.manager.DxOffLineSpeakManager
import org.robolectric.shadows.ShadowSpeechRecognizer
import android.hardware.SensorManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.appbar.MaterialToolbar
import com.valvadex.android.dxframeworkkt.data.net.DxApiManager
import com.valvadex.camerax.data.ExtraInfo
import com.valvadex.camerax.util.START_CAMERA_REQUEST_CODE
import com.valvadex.dxreading.net.OcrApiManager
import server.ReadingServer
import com.valvadex.dxcommon.widget.AXListItem
import com.valvadex.dxreading.R
import com.valvadex.dxreading.data.READING_MODE_NOREAD
import com.valvadex.dxreading.data.READING_MODE_READING
import com.valvadex.dxreading.db.MrRecordDbManager
import com.valvadex.dxreading.db.entity.MrRecord
import com.valvadex.dxreading.manager.MrSettingManager
import com.valvadex.dxreading.ocr.DxMrOcrActivity
import com.valvadex.dxreading.view.activity.MeterReadingActivity
import com.valvadex.dxreading.widget.MrChooseUserDialog
import com.valvadex.dxreading.widget.panel.base.MrReadingPanel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadow.api.Shadow
import java.io.File

/** The reading screen, opened on task 101 after the module home has synced it. */
@RunWith(RobolectricTestRunner::class)
class MeterReadingActivityTest : MrScreenTestBase() {

    /**
     * `prepare` runs after the home has synced and before the reading screen opens, so records it
     * rewrites are what the screen loads.
     */
    private fun open(prepare: () -> Unit = {}): MeterReadingActivity {
        openHome()
        prepare()
        return openReading(101)
    }

    private fun pager(a: Activity) = a.findViewById<ViewPager2>(R.id.vpBookPage)

    /** The page the pager shows now. */
    fun page(a: Activity): View {
        val pager = pager(a)
        // Child 0 of a ViewPager2 is its inner RecyclerView. The page is polled until a view
        // holder is bound for the current position, because a freshly set or restored page may not
        // be laid out yet.
        until("page shown") { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem) != null }
        return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
    }

    private fun site(a: MeterReadingActivity): MrRecord = a.mrViewModel.mCurrentSiteLiveData.value!!

    /** Presses keys of the keypad that the current step shows. */
    fun press(a: Activity, vararg ids: Int) {
        // Only the step view the panel shows now is searched. A key from another step cannot be
        // pressed, and the step is re-read once per call, not once per key.
        val step = a.findViewById<MrReadingPanel>(R.id.mrPanel).currentView
        for (id in ids) {
            // `last` picks the final match in `allViews` order when an id occurs more than once.
            // The looper is idled after every key so each digit's effect settles before the next
            // one.
            allViews(step).last { it.id == id }.performClick()
            idle()
        }
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    @Test
    fun opensOnTheFirstUnreadHousehold() {
        // Marking household 1001 READ before opening makes the screen start at index 1, which is
        // household 1002 and page "2/3".
        val a = open { MrRecordDbManager.insertMrRecord(101, MrRecordDbManager.getRecordList(101)[0].apply { recordStatus = "READ" }) }
        assertEquals(1, pager(a).currentItem)
        assertEquals("2/3", text(a.window.decorView, R.id.tvPageIndex))
        assertEquals(site(a).strAreaBookPageString(), a.findViewById<MaterialToolbar>(R.id.readingToolbar).title)
        assertEquals(1002, site(a).id)
    }

    @Test
    fun keypadDigitsAndSpeechEnterTheReading() {
        val a = open()
        // the host's text-to-speech engine is ready
        val tts = DxOffLineSpeakManager::class.java.getDeclaredField("mTts").apply { isAccessible = true }
            .get(DxOffLineSpeakManager.getInstant(a)) as TextToSpeech
        // The private `mTts` of the manager from `getInstant(a)` is read by reflection. Its stored
        // init listener is then called with SUCCESS by hand, before any key, so the spoken text
        // can be checked afterwards.
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        // the reading label opens the keypad
        page(a)
        // `page(a)` above waits until the page is bound before the label in the keypad panel is
        // clicked.
        a.findViewById<MrReadingPanel>(R.id.mrPanel).currentView.findViewById<View>(R.id.tvReading).performClick()
        press(a, R.id.num_1, R.id.num_2, R.id.num_3, R.id.num_4)
        assertEquals(1234, site(a).thisReadingNum)
        assertEquals(READING_MODE_READING, a.mrViewModel.mReadingMode)
        // 1234 - last 1200
        until("page shows the reading") { text(page(a), R.id.tvReadingNum) == "1234" && text(page(a), R.id.tvQuantity) == "34" }
        assertTrue(page(a).findViewById<android.widget.CheckedTextView>(R.id.tvReadingNum).isChecked)
        // each digit key is spoken
        assertEquals("4", shadowOf(tts).lastSpokenText)
        // a number said while holding the label replaces the keyed one
        a.findViewById<MrReadingPanel>(R.id.mrPanel).currentView.findViewById<View>(R.id.tvReading).performLongClick()
        // The long click starts listening. The result is delivered as a RESULTS_RECOGNITION list
        // through the shadow of the most recently created recognizer.
        val results = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("1300")) }
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results)
        idle()
        assertEquals(1300, site(a).thisReadingNum)
        // eleven digits said one by one are past any reading: dropped, the screen goes on
        a.findViewById<MrReadingPanel>(R.id.mrPanel).currentView.findViewById<View>(R.id.tvReading).performLongClick()
        val tooLong = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("一二三四五六七八九零一")) }
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(tooLong)
        idle()
        // The reading is still the 1300 from the previous result.
        assertEquals(1300, site(a).thisReadingNum)
    }

    @Test
    fun statusChoiceRestartsAtItsFirstStep() {
        val a = open()
        // A digit is keyed first so the test can show that picking a status discards it.
        press(a, R.id.num_5, R.id.fun_status)
        val sheet = latestDialog()
        // Wheel index 1 of the status sheet maps to "ABNORMAL". The reading is cleared and the
        // panel goes back to the step "核量".
        sheet.findViewById<com.valvadex.dxcommon.widget.WheelView>(com.valvadex.dxcommon.R.id.wheelView).selectedIndex = 1
        sheet.findViewById<View>(com.valvadex.dxcommon.R.id.positiveTextView).performClick()
        idle()
        assertEquals("ABNORMAL", site(a).thisReadingStatus)
        assertEquals(null, site(a).thisReadingNum)
        assertEquals("核量", a.findViewById<MrReadingPanel>(R.id.mrPanel).currentStepName)
    }

    @Test
    fun nextSavesTheReadingAndMovesOn() {
        val a = open()
        // 1300 against the last reading of 1200 gives the stored quantity of 100 checked below.
        // Household 1001 becomes READ, the pager moves to index 1, and the mode drops back to
        // NOREAD.
        press(a, R.id.num_1, R.id.num_3, R.id.num_0, R.id.num_0, R.id.fun_next)
        val saved = MrRecordDbManager.getRecordList(101).first { it.id == 1001 }
        assertEquals("READ", saved.recordStatus)
        assertEquals(1300, saved.thisReadingNum)
        assertEquals(100, saved.thisQuantity)
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        until("next page") { pager(a).currentItem == 1 }
        assertEquals(READING_MODE_NOREAD, a.mrViewModel.mReadingMode)
    }

    @Test
    fun onlyUnreadShowsTheHouseholdsLeft() {
        val a = open { MrRecordDbManager.insertMrRecord(101, MrRecordDbManager.getRecordList(101)[0].apply { recordStatus = "READ" }) }
        a.findViewById<View>(R.id.cbOnlyNoRead).performClick()
        // With 1001 already read, only two households stay in the adapter and the index restarts
        // at "1/2".
        until("filtered") { pager(a).adapter!!.itemCount == 2 }
        assertEquals("1/2", text(a.window.decorView, R.id.tvPageIndex))
    }

    @Test
    fun searchDialogJumpsToAHousehold() {
        val a = open()
        // Tapping the page index opens the household picker.
        a.findViewById<View>(R.id.tvPageIndex).performClick()
        idle()
        val dialog = latestDialog() as MrChooseUserDialog
        dialog.findViewById<androidx.appcompat.widget.SearchView>(R.id.svUser)!!.setQuery("王五", false)
        val rv = dialog.findViewById<RecyclerView>(R.id.rvUser)!!
        // This waits for a laid-out row as well as the adapter count, since the row is then
        // clicked through `getChildAt`.
        until("filtered list") { rv.adapter!!.itemCount == 1 && rv.childCount == 1 }
        rv.getChildAt(0).performClick()
        until("jumped") { pager(a).currentItem == 2 }
        assertEquals(1003, site(a).id)
    }

    @Test
    fun leavingWithUnsavedInputAsksFirst() {
        val a = open()
        // A single keyed digit counts as unsaved input.
        press(a, R.id.num_7)
        a.onBackPressedDispatcher.onBackPressed()
        idle()
        val ask = latestDialog() as MaterialDialog
        assertEquals(a.getString(R.string.mr_msg_meter_reading_abort), ask.contentView!!.text.toString())
        // Back only shows the question, and the activity finishes only after the positive button.
        assertFalse(a.isFinishing)
        ask.getActionButton(DialogAction.POSITIVE).performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun ocrOfTheMeterDialEntersTheReading() {
        val a = open()
        // The OCR label starts the camera for a result. The request carries an ExtraInfo under
        // "extra_info".
        a.findViewById<MrReadingPanel>(R.id.mrPanel).currentView.findViewById<View>(R.id.tvOcr).performClick()
        val started = shadowOf(a).nextStartedActivityForResult
        assertEquals(START_CAMERA_REQUEST_CODE, started.requestCode)
        assertEquals(99999, (started.intent.getSerializableExtra("extra_info") as ExtraInfo).maxNum)
        // OcrApiManager is an object: its base URL was fixed by the first test that used it, so serve there too
        val ocrUrl = DxApiManager::class.java.getDeclaredField("baseUrl").apply { isAccessible = true }.get(OcrApiManager) as String
        val ocrPort = java.net.URI(ocrUrl).port
        // When the port differs from the shared server's port, a second ReadingServer seeded from
        // the stub file serves it. The `finally` block stops it again.
        val ocrServer = if (ocrPort == server.port()) null else ReadingServer.start(ocrPort, File("stubs/server/reading-seed.json"), a.cacheDir)
        // Camera, audio and storage permissions are granted before the OCR activity launches.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // the camera sees a dial reading 1288, drawn with the JVM's own text rendering
        val dial = File(a.cacheDir, "dial.png")
        // The image is 540×960, white, with "1288" in 140-point bold black text on the baseline y
        // = 530.
        val img = java.awt.image.BufferedImage(540, 960, java.awt.image.BufferedImage.TYPE_INT_RGB)
        img.createGraphics().apply {
            color = java.awt.Color.WHITE
            fillRect(0, 0, 540, 960)
            color = java.awt.Color.BLACK
            font = java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, 140)
            setRenderingHint(java.awt.RenderingHints.KEY_TEXT_ANTIALIASING, java.awt.RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
            drawString("1288", 100, 530)
            dispose()
        }
        javax.imageio.ImageIO.write(img, "png", dial)
        // The frame path and the context flag are set as system properties only around the OCR
        // launch. The `finally` block clears both so later tests start without them.
        System.setProperty("camerax.frame", dial.path)
        System.setProperty("robolectric.createActivityContexts", "true")
        try {
            val ocr = launch(DxMrOcrActivity::class.java, started.intent)
            // the shutter: the photo is compressed and stamped with the "OCR拍照" mark, then sent
            ocr.findViewById<View>(com.valvadex.camerax.R.id.ivOcrTake).performClick()
            // The OK button becomes visible once the dial has been read. Clicking it finishes the
            // OCR activity.
            until("dial read") { ocr.findViewById<View>(com.valvadex.camerax.R.id.btnOk).visibility == View.VISIBLE }
            ocr.findViewById<View>(com.valvadex.camerax.R.id.btnOk).performClick()
            assertTrue(ocr.isFinishing)
            // The OCR activity's result code and intent are fed back to the reading screen as the
            // answer to the original camera request.
            shadowOf(a).receiveResult(started.intent, shadowOf(ocr).resultCode, shadowOf(ocr).resultIntent)
            idle()
        } finally {
            ocrServer?.stop()
            System.clearProperty("camerax.frame")
            System.clearProperty("robolectric.createActivityContexts")
        }
        assertEquals(1288, site(a).thisReadingNum)
        // Exactly one file is kept for task 101 after the OCR photo.
        assertEquals(1, MrRecordDbManager.getFiles(101, 0, 5001).size)
    }

    @Test
    fun photoIsSavedAndPreviewed() {
        val a = open()
        // The photo key starts the camera request with the same request code as OCR.
        press(a, R.id.fun_takephoto)
        val started = shadowOf(a).nextStartedActivityForResult
        assertEquals(START_CAMERA_REQUEST_CODE, started.requestCode)
        val photo = File(a.cacheDir, "p.jpeg").apply { writeBytes(byteArrayOf(1)) }
        // The returned output file is a one-byte JPEG path under "extra_result_output_file".
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("extra_result_output_file", photo))
        idle()
        assertEquals("照片保存成功", ShadowToast.getTextOfLatestToast())
        val p = page(a)
        // The photo label reads "照片" with the count 1 on a second line. The button below it
        // appears and opens MediaPreviewActivity.
        until("photo count") { text(page(a), R.id.tvPic) == "照片\n1" }
        assertEquals(View.VISIBLE, page(a).findViewById<View>(R.id.fabPic).visibility)
        page(a).findViewById<View>(R.id.fabPic).performClick()
        val preview = shadowOf(a).nextStartedActivity
        assertEquals("com.valvadex.camerax.view.MediaPreviewActivity", preview.component!!.className)
        assertNotNull(p)
    }

    @Test
    fun navigationNeedsTheMeterLocation() {
        val a = open()
        // For the first household a dialog opens. For household 1003, which has no location, the
        // same tap only shows a toast.
        page(a).findViewById<View>(R.id.ivNavi).performClick()
        idle()
        assertTrue(latestDialog().isShowing)
        latestDialog().dismiss()
        pager(a).currentItem = 2 // 1003 has no location
        until("page 3") { site(a).id == 1003 }
        page(a).findViewById<View>(R.id.ivNavi).performClick()
        assertEquals("表位位置信息缺失，无法进行导航", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun mobileNumberDialsAfterConfirmation() {
        val a = open()
        // The tap targets the right-hand text of the mobile row, not the row itself.
        page(a).findViewById<AXListItem>(R.id.axMobile).findViewById<View>(com.dorvafen.comment_ui.R.id.tv_right_desc).performClick()
        idle()
        val ask = latestDialog() as MaterialDialog
        assertEquals(a.getString(R.string.mr_hint_call_phone, "13800000001"), ask.contentView!!.text.toString())
        // Only the positive button starts ACTION_DIAL with a "tel:" URI. No call is placed
        // directly.
        ask.getActionButton(DialogAction.POSITIVE).performClick()
        val dial = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13800000001", dial.dataString)
    }

    @Test
    fun detailsExpandAndCollapse() {
        val a = open()
        // The details view is captured once. The first tap hides it (GONE) and the second shows it
        // again.
        val info = page(a).findViewById<View>(R.id.ll_info)
        page(a).findViewById<View>(R.id.ivExpand).performClick()
        assertEquals(View.GONE, info.visibility)
        page(a).findViewById<View>(R.id.ivExpand).performClick()
        assertEquals(View.VISIBLE, info.visibility)
    }

    @Test
    fun torchFromKeypadAndShake() {
        // The torch setting starts off and shaking is allowed, so the listener check and the
        // toggle below both have a known starting state.
        MrSettingManager.SPFlashLight = false
        MrSettingManager.SPShakeFlashLight = true
        val cameras = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // A camera "0" with empty characteristics is registered so the CameraManager has a torch
        // to switch.
        shadowOf(cameras).addCamera("0", Shadow.newInstanceOf(CameraCharacteristics::class.java))
        val a = open()
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // With shaking allowed, opening the screen registers ShakeUtil on the default
        // accelerometer.
        assertTrue(shadowOf(sensors).hasListener(com.valvadex.camerax.util.ShakeUtil, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)))
        a.findViewById<MrReadingPanel>(R.id.mrPanel).currentView.findViewById<View>(R.id.tvFlashlight).performClick()
        // The flashlight label flips the stored setting to true and turns on the torch of camera
        // "0".
        assertTrue(MrSettingManager.SPFlashLight)
        assertTrue(shadowOf(cameras).getTorchMode("0"))
    }
}
