/*
 * Drives two speech helpers under Robolectric. CustomSpeechRecognizerHelp turns a long press on a
 * view into a recognition session with a popup. DxOffLineSpeakManager speaks short digit strings
 * through TextToSpeech. The tests feed events by hand to the shadow recognizer and TTS engine, and
 * idle the main looper so that work posted to it has run before the assertions.
 */
package com.valvadex.android.dxspeech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import com.valvadex.android.dxspeech.help.CustomSpeechRecognizerHelp;
import com.valvadex.android.dxspeech.manager.DxOffLineSpeakManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DxSpeechTest {

    /** A long press records, the popup follows the volume, the recognised words reach the field as digits. */
    @Test
    public void speechBecomesANumber() {
        // setup() takes the activity through create, start and resume, so it can host the dialog
        // the helper shows.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final TextView field = new TextView(activity);
        final List<String> results = new ArrayList<>();
        final int[] clicks = {0};
        // The instance is never stored: constructing it is enough to wire the view returned by
        // getView, as the clicks below show.
        new CustomSpeechRecognizerHelp(activity) {
            @Override
            public View getView() {
                return field;
            }

            @Override
            public void onSpeechResult(View view, String txt) {
                results.add(txt);
            }

            @Override
            public void onClick() {
                clicks[0]++;
            }
        };
        // A short click only reaches onClick. It starts no recording.
        field.performClick();
        assertEquals(1, clicks[0]);

        field.performLongClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        // The recogniser intent asks for Mandarin through the standard language extra.
        assertEquals("zh-CN", recognizer.getLastRecognizerIntent().getStringExtra("android.speech.extra.LANGUAGE"));
        // An RMS change drives the popup's volume display; the value itself is not asserted.
        recognizer.triggerOnRmsChanged(4f);
        Bundle bundle = new Bundle();
        // Results arrive under the standard RESULTS_RECOGNITION key, and the helper converts the
        // words to digits before calling onSpeechResult.
        bundle.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("二十五")));
        recognizer.triggerOnResults(bundle);
        // Delivery of the result and dismissal of the popup happen on the main looper, so it is
        // idled before checking either.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("25"), results);
        assertFalse(popup.isShowing());
    }

    /** A keypad digit is spoken from its local clip. */
    @Test
    public void digitIsSpoken() throws Exception {
        // The field is cleared through reflection so that getInstant builds a new manager with its
        // own TextToSpeech for this test.
        java.lang.reflect.Field instance = DxOffLineSpeakManager.class.getDeclaredField("mInstant"); // a singleton: a new one per test
        instance.setAccessible(true);
        instance.set(null, null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The request is made before the engine reports ready.
        DxOffLineSpeakManager.getInstant(activity).startSpeaking("7");
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS); // the host's engine is ready
        // The digit asked for before initialisation is spoken once onInit reports success.
        assertEquals("7", tts.getLastSpokenText());
        // The second call reuses the same manager and engine, since the last TTS instance now
        // reports "3".
        DxOffLineSpeakManager.getInstant(activity).startSpeaking("3");
        assertEquals("3", tts.getLastSpokenText());
    }
}
