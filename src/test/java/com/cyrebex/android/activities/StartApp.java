package com.cyrebex.android.activities;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (README): opens the app from its launcher against the stand-in server and,
 * once the first screen has its captcha, prints the texts it shows and saves a screenshot to
 * target/start.png. Run with `mvn -B test -Dtest=StartApp`; the test suite leaves it out.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        LoginActivity login = next(launch(), LoginActivity.class);
        // The screenshot is taken only once the captcha key is set, so the captcha image has been
        // fetched and is in the picture.
        waitFor(() -> !login.lastCaptchaXcode.isEmpty());
        View screen = login.getWindow().getDecorView();
        printTexts(screen);
        // The bitmap takes the full window's size, and with native graphics mode drawing into it
        // renders real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }

    private static void printTexts(View view) {
        // Hidden views and everything inside them are left out of the printout.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint instead; String.valueOf makes a missing hint print as
            // "null" rather than throw.
            String shown = text.getText().length() > 0 ? text.getText().toString() : String.valueOf(text.getHint());
            System.out.println(shown);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
