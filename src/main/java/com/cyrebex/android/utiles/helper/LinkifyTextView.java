/*
 * Text view that turns words starting with # or @ into colored clickable spans and also linkifies
 * web URLs. A tapped span reports its text to the LinkClickListener, while a tap elsewhere reports
 * a plain text click; the isLinkClicked flag lets the view's own click listener tell the two
 * apart.
 */
package com.cyrebex.android.utiles.helper;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.cyrebex.android.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The type Linkify text view.
 */
public class LinkifyTextView extends AppCompatTextView {


    /**
     * Receives either the matched tag text, including its leading # or @, or a click on the text
     * outside any tag.
     */
    public interface LinkClickListener {
        void setOnLinkClickListener(String link);

        void setOnTextClickListener();
    }
    /**
     * Set when a span handles a click; the view click listener then clears it instead of reporting
     * a text click.
     */
    private boolean isLinkClicked = false;

    /**
     * Group 1 holds the word after #, group 2 the word after @; the listener gets the whole match
     * with its sign.
     */
    private String defaultPattern = "#([A-Za-z0-9_\u0647\u0627\u0622\u0628\u067e\u062a\u062b\u062c\u0686\u062d\u06cc\u062e\u062f\u0630\u0631\u0632\u0698\u0633\u0634\u0637\u0638\u0639\u063a\u0640\u0641\u0642\u06a9\u06af\u0644\u0645\u0646\u0648\u064a\u06cc\u0626\u0636\u0635]+)|@([A-Za-z0-9_\u0647\u0627\u0622\u0628\u067e\u062a\u062b\u062c\u0686\u062d\u06cc\u062e\u062f\u0630\u0631\u0632\u0698\u0633\u0634\u0637\u0638\u0639\u063a\u0641\u0642\u06a9\u06af\u0644\u0645\u0646\u0640\u0648\u064a\u06cc\u0626\u0636\u0635" +
            "]+)";
    private LinkClickListener listener;

    public LinkifyTextView(Context context) {
        super(context);
        init(context, null);
    }


    public LinkifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LinkifyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Skips font loading when drawn in the layout editor.
        if (isInEditMode())
        return;
        CustomFontUtils.applyCustomFont(this, context, attrs);
    }

    /**
     * Sets linked text.
     *
     * @param text the attach_text
     */
    public void setLinkedText(String text) {
        setText(getCurrentWord(text));
        Linkify.addLinks(this, Linkify.WEB_URLS);
    }

    /**
     * Sets pattern.
     *
     * @param defaultPattern the default pattern
     */
    public void setPattern(String defaultPattern) {
        // Used from the next getCurrentWord call; spans already set are not rebuilt.
        this.defaultPattern = defaultPattern;
    }

    /**
     * Gets current word.
     *
     * @param text the attach_text
     * @return the current word
     */
    public  SpannableString getCurrentWord(final String text) {
        // Null or blank input yields an empty spannable and installs no click listener.
        if(text == null || text.trim().length() == 0)
            return new SpannableString("");
        SpannableString spannable = new SpannableString(text);
        // Compiled on every call so a setPattern change takes effect; an invalid pattern throws
        // here.
        Pattern pattern = Pattern.compile(defaultPattern);
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            // Copied into finals so each span reports its own match, e.g. in "hi #news" the span
            // covers 3 to 8 and reports "#news".
            final int start = matcher.start();
            final int end = matcher.end();
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        isLinkClicked = true;
                        listener.setOnLinkClickListener(text.substring(start, end));
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.colorPrimary));
                    super.updateDrawState(ds);
                    // Turned off after super, since ClickableSpan's default drawing state turns
                    // underlining on.
                    ds.setUnderlineText(false);
                }
            };

            // Set again for each match with the same behavior, so one listener ends up installed;
            // with no matches none is set.
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        if (isLinkClicked) {
                            isLinkClicked = false;
                        } else {
                            listener.setOnTextClickListener();
                        }
                    }
                }
            });
            try {
                spannable.setSpan(clickableSpan, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // LinkMovementMethod routes touches on the spans to their onClick.
                setMovementMethod(LinkMovementMethod.getInstance());
                setLinksClickable(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return spannable;
    }

    /**
     * Add link click listener.
     *
     * @param listener the listener
     */
    public void addLinkClickListener(LinkClickListener listener) {
        // With a null listener neither callback runs and span clicks leave isLinkClicked unset.
        this.listener = listener;
    }
}
