/*
 * Lists the three address kinds: Normal, Home and Work.
 */
package com.ixrefen.v2.map.data.db.model;

public enum  AddressType {
    Normal(), Home, Work
}
