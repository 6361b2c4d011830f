package com.cyrebex.android.utiles.helper;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * The type Font cache.
 */
/*
 * A Utility Class for the CustomFontTextView that handles the
 * creation and caching of Typeface objects. This uses a HashMap to
 * cache the objects linked to the file path of the custom font.
 */
public class FontCache {

    /**
     * The Font cache.
     */
    private static Map<String, Typeface> fontCache = new HashMap<>(8);

    /**
     * Gets typeface.
     *
     * @param fontPath the font path
     * @param context  the context
     * @return the typeface
     */
    public static Typeface getTypeface(String fontPath, Context context) {
        // The cache is keyed by the bare file name, which is looked up under fonts/ in assets.
        Typeface customFont = fontCache.get(fontPath);

        // If the custom font is not yet in the HashMap, we need to create it
        if(customFont == null && context != null) {
            // A failed load returns null without caching, so the next call tries again. A null
            // context with nothing cached also returns null.
            try{
                customFont = Typeface.createFromAsset(context.getAssets(), String.format("fonts/%s", fontPath));
            }
            catch(Exception e) {
                return null;
            }
            fontCache.put(fontPath, customFont);
        }
        return customFont;
    }
}
