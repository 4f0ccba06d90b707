/*
 * Lists the two app languages, each pairing a language code with a flag drawable. It links them in
 * a cycle, so changeLanguage toggles between them.
 */
package com.ixrefen.v2.map.constants;

import com.map.goong.v2.R;

public enum Language {
    VietNamese("vi", R.drawable.vn_flag),
    English("en", R.drawable.en_flag);

    private String langCode;
    private int resId;
    private Language nextLang;

    Language(String langCode, int resId) {
        this.langCode = langCode;
        this.resId = resId;
    }

    static {
        // These links are set once both constants exist, because VietNamese's constructor
        // arguments cannot refer to English, which is declared after it.
        VietNamese.nextLang = English;
        English.nextLang = VietNamese;
    }

    public Language changeLanguage() {
        return nextLang;
    }

    public String getLangCode() {
        return langCode;
    }

    public int getResourceId() {
        return resId;
    }
}
