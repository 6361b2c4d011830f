/*
 * An edit field whose typeface comes from CustomFontUtils, with a plain String read of its text.
 */
package com.cyrebex.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.cyrebex.android.utiles.helper.CustomFontUtils;

/**
 * Every constructor lets the superclass read attrs before init applies the font.
 */
public class CustomFontEditText extends AppCompatEditText {

    public CustomFontEditText(Context context) {
        super(context);
        init(context, null);
    }

    public CustomFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomFontEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Skipped in the layout editor's preview, so the font helper runs only in the app.
        if (isInEditMode())
            return;
        CustomFontUtils.applyCustomFont(this, context, attrs);
    }

    public String getStringText() {
        // getText returns an Editable; toString copies its current content into a String.
        return getText().toString();
    }
}
