/*
 * Skips the voice instruction at the head of the media manager's queue and moves on to the next
 * one.
 */
package com.ixrefen.v2.map.ui.navigation;

import timber.log.Timber;

class SpeechSkipTask implements Runnable {
    final MediaManager mediaManager;

    SpeechSkipTask(MediaManager manager) {
        this.mediaManager = manager;
    }

    @Override
    public void run() {
        // The listener is told only when it is present and the queue is non-empty; the remove,
        // stop and play steps always run.
        if (!(this.mediaManager.getSpeechListener() == null || this.mediaManager.instructionQueue.isEmpty())) {
            this.mediaManager.getSpeechListener()
                    .onSpeechSkipped(((VoiceInstruction) this.mediaManager.instructionQueue.get(0)).getText());
        }
        this.mediaManager.removeCurrentInstruction();
        this.mediaManager.stopSpeech();
        this.mediaManager.playNextInstruction();
        Timber.d("skip speech after 2s of network delay");
    }
}
