package com.ixrefen.v2.map.utils;

import java.text.Normalizer;
import java.util.regex.Pattern;

/**
 * Strips the accents from a text (Vietnamese included: đ becomes d), so that searches match
 * with or without them.
 */
public class TextNormalizer {

    private static final Pattern DIACRITICS = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");

    public static String normalize(String text) {
        if (text == null) {
            return "";
        }
        String decomposed = Normalizer.normalize(text, Normalizer.Form.NFD);
        return DIACRITICS.matcher(decomposed).replaceAll("")
                .replace('đ', 'd')
                .replace('Đ', 'D');
    }
}
