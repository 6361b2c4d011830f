/*
 * Picks one of two bundled fonts by an integer id and applies it to a TextView, keeping the view's
 * current bold or italic style. Typefaces come from FontCache, so a font file that loads once is
 * reused.
 */
package com.cyrebex.android.utiles.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cyrebex.android.R;

public class CustomFontUtils {

    private static final int IRANSansMobile = 0;
    private static final int FONT_AWESOME_PRO = 1;

    public static void applyCustomFont(TextView customFontTextView, Context context, AttributeSet attrs) {
        TypedArray attributeArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.CustomFontTextView);
        try {
            // Index 0 is the first CustomFontTextView attribute; when the XML leaves it unset, id
            // 0 selects IRANSansMobile.
            int fontId = attributeArray.getInteger(0, 0);
            Typeface customFont = getTypeface(context, fontId);
            // The style is read from the current typeface, so a view with no typeface yet is left
            // unchanged.
            if (customFontTextView != null && customFontTextView.getTypeface() != null) {
                customFontTextView.setTypeface(customFont, (customFontTextView.getTypeface().getStyle()));
            }
        } finally {
            attributeArray.recycle();
        }
    }

    /**
     * The font id comes from the caller; attrs is obtained and recycled but not read.
     */
    public static void applyCustomFont(TextView customFontTextView, Context context, AttributeSet attrs, int fontId) {
        TypedArray attributeArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.CustomFontTextView);
        try {
            Typeface customFont = getTypeface(context, fontId);
            if (customFontTextView != null && customFontTextView.getTypeface() != null) {
                customFontTextView.setTypeface(customFont, (customFontTextView.getTypeface().getStyle()));
            }
        } finally {
            attributeArray.recycle();
        }
    }

    public static Typeface getTypeface(Context context, int fontId) {

        // Any id other than 1 falls back to IRANSansMobile, e.g. id 5 gives the same typeface as
        // id 0.
        switch (fontId) {
            case IRANSansMobile:
                return FontCache.getTypeface("IRANSansMobile.ttf", context);
            case FONT_AWESOME_PRO:
                return FontCache.getTypeface("FontAwesome5Pro-Regular-400.otf", context);
            default:
                return FontCache.getTypeface("IRANSansMobile.ttf", context);
        }
    }
}
