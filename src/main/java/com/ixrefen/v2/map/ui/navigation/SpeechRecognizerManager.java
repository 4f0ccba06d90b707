/*
 * Process-wide singleton holding one TextToSpeech engine and one lazily created SpeechRecognizer,
 * both on the application context so no activity is kept alive. startListening builds the
 * recognizer if needed and sends a free-form request in the device language. Results and errors
 * come back through the RecognitionListener methods, which reset the listening flag and report to
 * the single registered SpeechListener. release destroys only the recognizer and forgets the
 * listener; the speech engine stays for later speak calls.
 */
package com.ixrefen.v2.map.ui.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;

import com.ixrefen.v2.map.IxrefenApplication;
import com.map.goong.v2.R;

import java.util.List;
import java.util.Locale;

/**
 * Listens for a spoken search (Android SpeechRecognizer) and speaks short messages
 * (TextToSpeech): the voice search answers and the warnings read out while navigating.
 */
public class SpeechRecognizerManager implements RecognitionListener {
    /**
     * Created once, by init or else on the first getInstance with the application's context.
     */
    private static SpeechRecognizerManager instance;

    private final Context context;
    private final TextToSpeech textToSpeech;
    private SpeechRecognizer recognizer;
    private SpeechListener listener;
    private boolean listening = false;

    private SpeechRecognizerManager(Context context) {
        this.context = context.getApplicationContext();
        textToSpeech = new TextToSpeech(this.context, status -> {
        });
    }

    /**
     * Later calls keep the first instance and ignore the context passed to them.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new SpeechRecognizerManager(context);
        }
    }

    public static synchronized SpeechRecognizerManager getInstance() {
        if (instance == null) {
            init(IxrefenApplication.getAppContext());
        }
        return instance;
    }

    public void createRecognizer() {
        if (recognizer == null) {
            // Created only once until release, and it reports every event to this object.
            recognizer = SpeechRecognizer.createSpeechRecognizer(context);
            recognizer.setRecognitionListener(this);
        }
    }

    /**
     * Only one listener is kept; a new call replaces the previous one.
     */
    public void initMedia(SpeechListener listener) {
        this.listener = listener;
    }

    public boolean isListening() {
        return listening;
    }

    public void startListening() {
        createRecognizer();
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        // Set before starting so isListening is true at once; onResults, onError, stopListening
        // and release clear it.
        listening = true;
        recognizer.startListening(intent);
    }

    public void stopListening() {
        listening = false;
        if (recognizer != null) {
            recognizer.stopListening();
        }
    }

    public void speak(String text) {
        // QUEUE_FLUSH cuts off any message still being spoken.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "speak");
    }

    /**
     * A recognition answered through an activity result (RecognizerIntent) is handled like one from the service.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            onResults(data.getExtras());
        }
    }

    public void release() {
        // After release, startListening builds a new recognizer, but initMedia must be called
        // again before results reach anyone.
        listening = false;
        listener = null;
        if (recognizer != null) {
            recognizer.destroy();
            recognizer = null;
        }
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        if (listener != null) {
            listener.onReady();
        }
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onError(int error) {
        // Every error code produces the same can-not-hear message.
        listening = false;
        if (listener != null) {
            listener.onError2(context.getString(R.string.msg_we_can_not_hear_you_clearly));
        }
    }

    @Override
    public void onResults(Bundle results) {
        listening = false;
        // The recognizer service returns RESULTS_RECOGNITION and an activity result returns
        // EXTRA_RESULTS, so both keys are tried, letting onActivityResult reuse this method.
        List<String> texts = results == null ? null : results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (texts == null || texts.isEmpty()) {
            texts = results == null ? null : results.getStringArrayList(RecognizerIntent.EXTRA_RESULTS);
        }
        // The flag is reset before this check, so the state stays correct even with no listener.
        if (listener == null) {
            return;
        }
        if (texts == null || texts.isEmpty()) {
            listener.onError2(context.getString(R.string.msg_we_can_not_hear_you_clearly));
        } else {
            // Only the first candidate is used.
            listener.onResult(texts.get(0));
        }
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }

    public interface SpeechListener {
        void onReady();

        void onResult(String result);

        void onError2(String error);
    }
}
