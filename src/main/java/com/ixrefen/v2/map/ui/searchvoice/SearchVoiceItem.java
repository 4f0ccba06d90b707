/*
 * Immutable row model for the voice-search list: a type code, which is one of the three constants,
 * plus optional content and note text.
 */
package com.ixrefen.v2.map.ui.searchvoice;

public class SearchVoiceItem {
    /**
     * These values are used directly as RecyclerView view types by SearchVoiceAdapter.
     */
    public static final int TYPE_FIRST_IXREFEN = 1;
    public static final int TYPE_OTHER_IXREFEN = 2;
    public static final int TYPE_USER = 3;

    private int type;
    private String content;
    private String note;

    public SearchVoiceItem(int type, String content, String note) {
        this.type = type;
        this.content = content;
        this.note = note;
    }

    public String getContent() {
        return content;
    }

    public String getNote() {
        return note;
    }

    public int getType() {
        return type;
    }
}
