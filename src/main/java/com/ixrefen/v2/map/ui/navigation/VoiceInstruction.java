package com.ixrefen.v2.map.ui.navigation;

/**
 * A spoken turn instruction waiting in the MediaManager queue.
 */
public class VoiceInstruction {
    private final String text;

    public VoiceInstruction(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
