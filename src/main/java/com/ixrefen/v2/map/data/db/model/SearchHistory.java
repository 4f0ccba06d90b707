/*
 * Stores one searched keyword with its id and time, and exposes it through Searchable for listing
 * and filtering. The keyword serves as the display name, and the filter text is derived from it
 * once and then cached.
 */
package com.ixrefen.v2.map.data.db.model;

import com.ixrefen.v2.map.utils.TextNormalizer;

import io.objectbox.annotation.Entity;

@Entity
public class SearchHistory implements Searchable {
    private Long id;
    private Long time;
    private String keyword;

    public SearchHistory(Long id, Long time, String keyword) {
        this.id = id;
        this.time = time;
        this.keyword = keyword;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    @Override
    public long getTimeValue() {
        // Unboxes time, so time must be non-null when this is called.
        return getTime();
    }

    public Long getId() {
        return this.id;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public Long getTime() {
        return this.time;
    }

    private String filterableText;

    @Override
    public String getFilterableText() {
        if (getDisplayName() == null) {
            return null;
        }
        // Lowercases and then normalizes the text on first use, and reuses the result after that.
        // The keyword has no setter, so the cached text stays in step with it.
        if (filterableText == null) {
            this.filterableText = TextNormalizer.normalize(getDisplayName().toLowerCase());
        }
        return filterableText;
    }

    @Override
    public String getDisplayName() {
        return getKeyword();
    }
}
