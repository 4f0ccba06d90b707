package com.ixrefen.v2.map.ui.add_option.model;

/** The name looked up in SearchAddOptionFragment, posted on the EventBus to fill the form's name field. */
public class SearchKeyword {
    private final String keyword;

    public SearchKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
