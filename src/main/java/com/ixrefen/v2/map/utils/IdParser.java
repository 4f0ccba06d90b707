/*
 * Parses the third hyphen-separated piece of an id as a Long.
 */
package com.ixrefen.v2.map.utils;

public class IdParser {

    public static Long parseTrailingId(String id){
        String[] parts = id.split("-");
        Long trailingId = Long.parseLong(parts[2]);
        return trailingId;
    }
}
