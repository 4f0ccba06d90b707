/*
 * Keeps a first-in, first-out list of voice instructions whose head is the one being spoken.
 * addInstruction starts speech only when idle. The engine's onDone or onError, posted to the main
 * thread, then removes the head and starts the next, so the queue drains one utterance at a time.
 * The speaking flag and the queue are guarded by the object's monitor. release must be the last
 * call, since it drops the engine.
 */
package com.ixrefen.v2.map.ui.navigation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Speaks the turn instructions one after another with the text-to-speech engine.
 * An instruction the engine has not started within 2 s is skipped (SpeechSkipTask).
 */
public class MediaManager {
    final List<VoiceInstruction> instructionQueue = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SpeechSkipTask skipTask = new SpeechSkipTask(this);
    private TextToSpeech textToSpeech;
    private SpeechListener speechListener;
    private boolean speaking = false;

    public MediaManager(Context context) {
        // The engine starts asynchronously; the device locale is applied only after a successful
        // init.
        textToSpeech = new TextToSpeech(context.getApplicationContext(), status -> {
            if (status == TextToSpeech.SUCCESS) {
                textToSpeech.setLanguage(Locale.getDefault());
            }
        });
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                // Once the engine has started the utterance, the skip timer is cancelled.
                handler.removeCallbacks(skipTask);
            }

            @Override
            public void onDone(String utteranceId) {
                // Progress callbacks arrive off the main thread, so advancing the queue is posted
                // to the main looper, the same thread the skip task runs on.
                handler.post(() -> {
                    removeCurrentInstruction();
                    playNextInstruction();
                });
            }

            @Override
            public void onError(String utteranceId) {
                // A failed utterance advances the queue exactly like a finished one, so one bad
                // text cannot stall it.
                onDone(utteranceId);
            }
        });
    }

    public SpeechListener getSpeechListener() {
        return speechListener;
    }

    public void setSpeechListener(SpeechListener speechListener) {
        this.speechListener = speechListener;
    }

    public synchronized void addInstruction(VoiceInstruction instruction) {
        instructionQueue.add(instruction);
        if (!speaking) {
            playNextInstruction();
        }
    }

    synchronized void removeCurrentInstruction() {
        speaking = false;
        if (!instructionQueue.isEmpty()) {
            // The head is removed only here, after its utterance ended.
            instructionQueue.remove(0);
        }
    }

    synchronized void playNextInstruction() {
        // After release the engine is null, so nothing more is spoken.
        if (instructionQueue.isEmpty() || textToSpeech == null) {
            speaking = false;
            return;
        }
        speaking = true;
        // Armed before speaking; if onStart does not come within 2000 ms, the skip task runs.
        handler.postDelayed(skipTask, 2000);
        // QUEUE_FLUSH drops anything the engine still has queued; order is kept by this class's
        // own list, one utterance at a time.
        textToSpeech.speak(instructionQueue.get(0).getText(), TextToSpeech.QUEUE_FLUSH, null, "instruction");
    }

    void stopSpeech() {
        handler.removeCallbacks(skipTask);
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
    }

    public synchronized void clear() {
        instructionQueue.clear();
        speaking = false;
        // Stops the current utterance after the queue is emptied, so nothing follows it.
        stopSpeech();
    }

    public void release() {
        clear();
        if (textToSpeech != null) {
            textToSpeech.shutdown();
            textToSpeech = null;
        }
    }

    public interface SpeechListener {
        void onSpeechSkipped(String text);
    }
}
