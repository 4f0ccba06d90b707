/*
 * Loads fonts from assets and caches them in a static map keyed by asset path, so each font file
 * is read only once per process. The apply methods load a typeface through that cache and set it
 * on a TextView.
 */
package com.ixrefen.v2.map.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class TypefaceUtil {
    private static Map<String, Typeface> typefaces = new HashMap<String, Typeface>();

    public static Typeface loadTypeface(String assetsFont, Context mContext) {
        Typeface typeface;
        // A cache hit returns the stored Typeface. A miss reads the asset, and createFromAsset
        // throws if the path does not exist.
        if (typefaces.containsKey(assetsFont)) {
            typeface = typefaces.get(assetsFont);
        } else {
            typeface = Typeface.createFromAsset(mContext.getAssets(), assetsFont);
            typefaces.put(assetsFont, typeface);
        }
        return typeface;
    }

    public static void applyStyleFont(Context context, int style, TextView textView){
        Typeface typeface = null;

        // Only Typeface.BOLD selects the bold file; NORMAL, ITALIC, BOLD_ITALIC and any other
        // value get the regular font.
        switch (style) {
            case Typeface.BOLD:
                typeface = loadTypeface("fonts/Ixrefen-B.otf", context);
                break;
                
            
            default:
                
                typeface = loadTypeface("fonts/Ixrefen-R.otf", context);
                break;
        }
        if (typeface != null) {
            textView.setTypeface(typeface);
        } 

    }


    public static void applyFont(Context context, String path, TextView textView){
        Typeface typeface = null;

        // The path is relative to the assets root, for example fonts/Ixrefen-R.otf, and is also
        // the cache key.
        typeface = loadTypeface(path, context);

        if (typeface != null) {
            textView.setTypeface(typeface);
        } 


    
    }

}
