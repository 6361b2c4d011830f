package com.cyrebex.android.activities;

import com.cyrebex.android.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class StartTest extends AppTestBase {

    @Test
    public void splashOpensLoginWithoutStoredToken() {
        SplashActivity splash = launch();
        assertEquals("نسخه ۲.۲.۶", ((android.widget.TextView) splash.findViewById(R.id.txtVersion)).getText().toString());
        LoginActivity login = next(splash, LoginActivity.class);
        waitFor(() -> !login.lastCaptchaXcode.isEmpty());
        assertNotNull(server.captchaAnswer(login.lastCaptchaXcode));
    }
}
