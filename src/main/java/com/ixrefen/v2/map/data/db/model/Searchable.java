/*
 * Common view of records that can be ordered by time, filtered by text and shown by a display
 * name.
 */
package com.ixrefen.v2.map.data.db.model;

public interface Searchable {
    long getTimeValue();

    String getFilterableText();

    String getDisplayName();
}
