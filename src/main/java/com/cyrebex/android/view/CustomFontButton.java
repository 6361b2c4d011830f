/*
 * A button whose typeface comes from CustomFontUtils, applied from the layout attributes.
 */
package com.cyrebex.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.cyrebex.android.utiles.helper.CustomFontUtils;

/**
 * All three constructors let the superclass read attrs first, then call init.
 */
public class CustomFontButton extends AppCompatButton {

    public CustomFontButton(Context context) {
        super(context);
        init(context, null);
    }

    public CustomFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomFontButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Skipped in the layout editor's preview, so the font helper runs only in the app.
        if (isInEditMode())
            return;
        CustomFontUtils.applyCustomFont(this, context, attrs);
    }
}
