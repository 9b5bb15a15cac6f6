/*
 * Wires a view's gestures to the platform recogniser and reports back through abstract hooks. The
 * long-click listener starts a session and sets mListening, and the touch listener ends the
 * session on lift or cancel. onResults or onError then clear the flag and dismiss the popup.
 * getView is called from this constructor, so a subclass must be able to return its view before
 * its own constructor body has run.
 */
package com.valvadex.android.dxspeech.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.View;

import com.valvadex.android.dxspeech.config.DxSpeechConfig;
import com.valvadex.android.dxspeech.module.DxRecognizeBean;

import java.util.ArrayList;

/**
 * 语音识别帮助类: binds to getView(). A tap calls onClick(); a long press records until the finger
 * is lifted, then the recognised text goes through parseSpeechResult to onSpeechResult.
 * Recognition runs on the host's SpeechRecognizer with the language and engine of DxSpeechConfig.
 */
public abstract class DxSpeechRecognizerHelp {

    protected Context mContext;
    /**
     * Created once per helper and reused for every session.
     */
    private final SpeechRecognizer mRecognizer;
    /**
     * True from startListening until a result or error; the touch listener stops a session only
     * while it is set.
     */
    private boolean mListening;

    public DxSpeechRecognizerHelp(Context context) {
        mContext = context;
        mRecognizer = SpeechRecognizer.createSpeechRecognizer(context);
        mRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle params) {
            }

            @Override
            public void onBeginningOfSpeech() {
            }

            // For example, rmsdB 4 gives (4+2)*2.5 = 15, while -5 gives -7.5, which rounds to -7
            // and is clamped to 0.
            @Override
            public void onRmsChanged(float rmsdB) {
                // The host reports about -2..10 dB; the popup expects a volume of 0..30.
                volumeChange(Math.max(0, Math.min(30, Math.round((rmsdB + 2) * 2.5f))));
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
            }

            @Override
            public void onEndOfSpeech() {
            }

            @Override
            public void onError(int error) {
                // An error ends the session the same way a result does, but onSpeechResult is not
                // called.
                mListening = false;
                dismissVoiceView();
            }

            @Override
            public void onResults(Bundle results) {
                mListening = false;
                dismissVoiceView();
                // Takes the top hypothesis; with no results the bean carries null, and
                // parseSpeechResult must cope with it.
                ArrayList<String> texts = results == null ? null : results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                String text = texts == null || texts.isEmpty() ? null : texts.get(0);
                // The subclass's parse step decides the string that onSpeechResult receives.
                onSpeechResult(getView(), parseSpeechResult(new DxRecognizeBean(text)));
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
            }
        });
        View view = getView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DxSpeechRecognizerHelp.this.onClick();
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                startListening();
                // Returning true consumes the long press, so the click listener does not also fire
                // on release.
                return true;
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                // Lifting the finger asks the recogniser to finish and deliver what it heard
                // through onResults.
                if (mListening && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
                    mRecognizer.stopListening();
                }
                // false lets the view's own click and long-click handling see every event.
                return false;
            }
        });
    }

    private void startListening() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Cantonese maps to zh-HK, and any other setting to zh-CN.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, DxSpeechConfig.LANGUAGE_CANTONESE.equals(DxSpeechConfig.Language) ? "zh-HK" : "zh-CN");
        // The local engine setting becomes a request to prefer offline recognition.
        intent.putExtra(RecognizerIntent.EXTRA_PREFER_OFFLINE, DxSpeechConfig.ENGINE_LOCAL.equals(DxSpeechConfig.EngineType));
        // One hypothesis is enough, since only the first is read.
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
        // The flag and popup go up before the session starts; the result or error callbacks take
        // them down.
        mListening = true;
        showVoiceView();
        mRecognizer.startListening(intent);
    }

    public abstract String parseSpeechResult(DxRecognizeBean recognize);

    public abstract void showVoiceView();

    public abstract void volumeChange(int volume);

    public abstract void dismissVoiceView();

    /**
     * Called from the constructor, before subclass fields are initialised.
     */
    public abstract View getView();

    public abstract void onSpeechResult(View view, String result);

    public abstract void onClick();
}
