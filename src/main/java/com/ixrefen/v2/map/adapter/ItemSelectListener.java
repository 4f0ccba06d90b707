package com.ixrefen.v2.map.adapter;

/**
 * Told which item of a list the user picked.
 */
public interface ItemSelectListener<T> {
    void onItemSelected(T item);
}
