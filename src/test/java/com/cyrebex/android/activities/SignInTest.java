/*
 * Follows the app's start from the splash screen through login and SMS verification to the main
 * screen, and each way that path refuses input or fails. The sign-in test checks the version
 * label, the policy link, captcha refresh, Persian-digit code entry, and the stored token and
 * number. The rules test walks through each refused input and the resend countdown kept in
 * preferences. Other tests cut the active network and retry from the error dialog, point the host
 * at a local HTTP server answering 503, and pass crash traces to the splash screen in an Error
 * extra.
 */
package com.cyrebex.android.activities;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cyrebex.android.R;
import com.cyrebex.android.network.UrlHandler;
import com.cyrebex.android.utiles.helper.CurrencyUtil;
import com.cyrebex.android.utiles.helper.PrefrenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start and sign-in, offline retry and crash reports from the restart.
 */
public class SignInTest extends AppTestBase {

    @Test
    public void signInFromSplashToMain() {
        SplashActivity splash = launch();
        assertEquals("نسخه ۲.۲.۶", ((TextView) splash.findViewById(R.id.txtVersion)).getText().toString());
        LoginActivity login = next(splash, LoginActivity.class);
        // The stand-in has no HTTPS, so the probe failed and the app went on over http.
        assertTrue(UrlHandler.ForceHttp);

        // The rules link opens the policy page through an ACTION_VIEW intent.
        login.findViewById(R.id.rules).performClick();
        Intent policy = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(Uri.parse("https://ballotapp.example/Home/Policy"), policy.getData());

        // lastCaptchaXcode is empty until a captcha arrives, and tapping the image must fetch a
        // different one.
        waitFor(() -> !login.lastCaptchaXcode.isEmpty());
        String firstCaptcha = login.lastCaptchaXcode;
        login.imgCaptcha.performClick();
        waitFor(() -> !login.lastCaptchaXcode.equals(firstCaptcha));

        fillLogin(login, PHONE);
        login.findViewById(R.id.btnSend).performClick();
        VerificationActivity verification = next(login, VerificationActivity.class);
        // The verification screen gets a key from the send reply and shows the number being
        // verified; resend starts disabled while its countdown runs.
        assertNotNull(verification.key);
        assertEquals(PHONE, verification.txtPnoneNumber.getText().toString());
        assertFalse(verification.txtResend.isEnabled());

        // The texted code typed in Persian digits, one key at a time.
        for (char digit : CurrencyUtil.convertDigitToPersian(smsCode(PHONE)).toCharArray()) {
            // Digits are appended one at a time, with no submit click. Reaching the main screen
            // shows that the completed Persian-digit entry is accepted as the texted code.
            verification.edtCode.append(String.valueOf(digit));
        }
        next(verification, MainActivity.class);
        // After verification, the token is stored together with the registered phone number.
        assertNotNull(PrefrenceManager.read("TOKEN"));
        assertEquals(PHONE, PrefrenceManager.read("REG_NUMBER"));

        // With the token stored, the next start goes straight to the main screen.
        next(launch(), MainActivity.class);
    }

    @Test
    public void loginAndVerificationRefuseWhatBreaksTheirRules() {
        LoginActivity login = next(launch(), LoginActivity.class);
        // Ten digits, one fewer than the eleven-digit numbers used elsewhere, are refused with
        // incorrect_phone.
        fillLogin(login, "0912123456");
        login.findViewById(R.id.btnSend).performClick();
        assertEquals(login.getString(R.string.incorrect_phone), dialogText());
        confirmDialog();

        login.edtPhoneNumber.setText(PHONE);
        // With the rules box unchecked, even a valid number is refused.
        login.checkBox.setChecked(false);
        login.findViewById(R.id.btnSend).performClick();
        assertEquals(login.getString(R.string.set_check_rules), dialogText());
        confirmDialog();

        login.checkBox.setChecked(true);
        // A two-character captcha is refused with the enter-captcha message.
        login.edtCaptcha.setText("12");
        login.findViewById(R.id.btnSend).performClick();
        assertEquals("لطفا کد کپچا را وارد نمایید", dialogText());
        confirmDialog();

        // A well-formed number the server does not know: its message, and a new captcha to solve.
        String captcha = login.lastCaptchaXcode;
        // The number is well formed, so the refusal comes from the server's reply and not from a
        // local check.
        fillLogin(login, "09120000000");
        login.findViewById(R.id.btnSend).performClick();
        assertEquals("این شماره در سامانه ثبت نشده است", dialogText());
        confirmDialog();
        // After the server refuses, the captcha field is cleared and a new captcha must arrive
        // before the next attempt.
        assertEquals("", login.edtCaptcha.getText().toString());
        waitFor(() -> !login.lastCaptchaXcode.equals(captcha));

        fillLogin(login, PHONE);
        login.findViewById(R.id.btnSend).performClick();
        VerificationActivity verification = next(login, VerificationActivity.class);
        String code = smsCode(PHONE);
        // Only the first digit of the real code changes, 1 to 2 or anything else to 1, so the code
        // stays complete but wrong; for example, 48213 becomes 18213.
        verification.edtCode.setText(code.charAt(0) == '1' ? "2" + code.substring(1) : "1" + code.substring(1));
        assertEquals("کد وارد شده صحیح نیست", dialogText());
        confirmDialog();

        // "Wrong number" goes back to an empty login.
        verification.findViewById(R.id.txtPhoneCorrection).performClick();
        LoginActivity back = next(verification, LoginActivity.class);
        // The wrong-number link returns to login with the phone field empty.
        assertEquals("", back.edtPhoneNumber.getText().toString());

        // Back within the 120 s the resend lock holds; 119 s of it have passed.
        PrefrenceManager.write("TimerPermisionStartVERIFICATION_TIMER_BANK", String.valueOf(System.currentTimeMillis() - 119000));
        fillLogin(back, PHONE);
        back.findViewById(R.id.btnSend).performClick();
        VerificationActivity again = next(back, VerificationActivity.class);
        assertFalse(again.txtResend.isEnabled());
        // Leaving the screen and coming back keeps the countdown going.
        controller(again).pause().resume();
        // Once the remaining second passes, resend becomes enabled and shows the resend label.
        waitFor(() -> again.txtResend.isEnabled());
        assertEquals(again.getString(R.string.resend), again.txtResend.getText().toString());
        again.txtResend.performClick();
        // Resend goes back to login with the number kept, unlike the wrong-number link.
        assertEquals(PHONE, next(again, LoginActivity.class).edtPhoneNumber.getText().toString());
    }

    @Test
    public void requestMadeOfflineIsSentByRetryOnceNetworkIsBack() {
        LoginActivity login = next(launch(), LoginActivity.class);
        fillLogin(login, PHONE);
        ConnectivityManager connectivity = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved so it can be restored later; setting it to null makes the
        // app see no connection.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        ShadowConnectivityManager shadowConnectivity = shadowOf(connectivity);
        shadowConnectivity.setActiveNetworkInfo(null);

        login.findViewById(R.id.btnSend).performClick();
        assertEquals(login.getString(R.string.error_no_internet), dialogText());
        MaterialDialog offline = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The offline dialog's positive action is labelled retry.
        assertEquals(login.getString(R.string.retry), offline.getActionButton(DialogAction.POSITIVE).getText().toString());

        // Retry while still offline asks again and sends nothing.
        confirmDialog();
        // The retry closes this dialog and opens a new one, and the number's SMS outbox stays
        // empty.
        assertFalse(offline.isShowing());
        assertNotSame(offline, ShadowDialog.getLatestDialog());
        assertEquals(login.getString(R.string.error_no_internet), dialogText());
        assertEquals("", server.smsOutbox(PHONE));

        shadowConnectivity.setActiveNetworkInfo(network);
        confirmDialog();
        next(login, VerificationActivity.class);
        // Once the network is back, the retry sends the request exactly once: the outbox holds one
        // line.
        assertEquals(1, server.smsOutbox(PHONE).split("\n").length);
    }

    @Test
    public void captchaServiceErrorIsToldAsAFailure() throws Exception {
        // Port 0 lets the system choose a free port. Every path answers 503, and a length of -1
        // means no response body.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        failing.start();
        String failure = "خطا در دریافت کپچا";
        MainActivity main = signIn();
        repliesDelivered();
        // The signed-in replies are delivered before the host is switched, so only requests made
        // after this point reach the failing server.
        UrlHandler.Host = "127.0.0.1:" + failing.getAddress().getPort();

        // The in-person code tab's captcha.
        main.findViewById(R.id.presentBtn).performClick();
        next(main, PresentElectionActivity.class);
        waitFor(() -> ShadowToast.showedToast(failure));
        // Resetting ShadowToast makes the next wait match only a new failure toast.
        ShadowToast.reset();

        // Signed out, the next start opens the login screen, whose captcha meets the same error.
        PrefrenceManager.write("TOKEN", null);
        LoginActivity login = next(launch(), LoginActivity.class);
        waitFor(() -> ShadowToast.showedToast(failure));
        // A failed captcha fetch leaves lastCaptchaXcode empty.
        assertEquals("", login.lastCaptchaXcode);
        repliesDelivered();
        // The failing server stops at once, with no delay for open exchanges.
        failing.stop(0);
    }

    @Test
    public void crashTraceIsReportedFromTheRestartedSplash() {
        // The trace is arbitrary text passed as the Error extra, and the server must receive it
        // unchanged.
        String trace = "java.lang.IllegalStateException: boom\n\tat com.cyrebex.android.activities.MainActivity.onResume(MainActivity.java:216)\n";
        Context app = RuntimeEnvironment.getApplication();

        // A fresh process reports before its HTTPS probe; the stand-in has no HTTPS.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(app, SplashActivity.class).putExtra("Error", trace)).setup().get();
        // The first report fails before the fallback to http: the send-fail toast and the crash
        // notice both show, and the server records nothing.
        waitFor(() -> ShadowToast.showedToast(app.getString(R.string.crash_send_fail_text)));
        assertTrue(ShadowToast.showedToast(app.getString(R.string.crash_dialog_text)));
        assertTrue(server.crashTraces().isEmpty());
        // After a failed report, the splash screen still moves on to login.
        next(splash, LoginActivity.class);

        // Once the probe has fallen back to http, the report reaches the server.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class,
                new Intent(app, SplashActivity.class).putExtra("Error", trace)).setup().get();
        waitFor(() -> ShadowToast.showedToast(app.getString(R.string.crash_sended_text)));
        // The second report succeeds, and the server holds exactly this one trace.
        assertEquals(Collections.singletonList(trace), server.crashTraces());
        next(again, LoginActivity.class);
    }
}
