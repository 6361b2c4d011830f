package com.cyrebex.android.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cyrebex.android.R;
import com.cyrebex.android.network.UrlHandler;
import com.cyrebex.android.network.WebServiceInitializer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

import ballotstub.BallotServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stand-in ballot server in stubs/, started for each
 * test on a free port of 127.0.0.1 and reached through UrlHandler's setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * signIn uses this number, and RecordsTest's own seed registers it, so the server must know it
     * as registered.
     */
    protected static final String PHONE = "09121234567";

    protected BallotServer server;

    /** The activities shown through next and launch in this test. */
    private static final List<ActivityController<?>> shown = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // This must run before anything loads retrofit2.Platform, since Platform reads
        // java.vm.name only once, when it loads.
        mainThreadCallbacks();
        // Port 0 lets the system pick a free port, which server.port() then reports.
        server = BallotServer.start(0);
        UrlHandler.Host = "127.0.0.1:" + server.port();
        // Each test starts out assuming HTTPS, so the splash's probe runs again and falls back to
        // http by itself.
        UrlHandler.ForceHttp = false;
    }

    /** Restarts the stand-in on this seed, a JSON text, instead of stubs/seed.json. */
    protected void serve(String seedJson) throws IOException {
        Path seed = Files.createTempFile("seed", ".json");
        Files.write(seed, seedJson.getBytes(StandardCharsets.UTF_8));
        // The old server is stopped before the new one starts, so only one runs per test.
        server.stop();
        server = BallotServer.start(0, seed);
        // The new server has its own port. ForceHttp is left as it was, so an http fallback the
        // test has already made still holds.
        UrlHandler.Host = "127.0.0.1:" + server.port();
        // Deleting the file here relies on start having read the seed before it returns.
        Files.delete(seed);
    }

    /**
     * Lets the requests in flight reply, then pauses what the test showed, as Android does when
     * the app leaves the screen, so that no reply or activity timer (Verification's resend
     * countdown) posts to the next test's looper.
     */
    @After
    public void stopServer() {
        // Replies are drained before the pause, so a reply cannot reach an activity that has
        // already been paused.
        repliesDelivered();
        shown.forEach(ActivityController::pause);
        shown.clear();
        server.stop();
    }

    /**
     * Retrofit delivers replies on the main thread only on Android, which it tells once, when its
     * Platform class loads, by java.vm.name; Robolectric runs on the JVM, so that name is given
     * for that moment.
     */
    private static void mainThreadCallbacks() throws Exception {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Class.forName initialises the class, so Platform decides while the property still
            // reads Dalvik. The finally block restores the real name even if loading fails.
            Class.forName("retrofit2.Platform");
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Waits for the list's rows, scrolls to the one at the position as a user does, and returns its view. */
    protected static View row(RecyclerView list, int position) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // A row off screen has no view holder, so the list is scrolled first and the test then
        // waits for it to be laid out.
        list.scrollToPosition(position);
        // A lambda cannot assign a local, so a one-element array holds the result.
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        waitFor(() -> (holder[0] = list.findViewHolderForAdapterPosition(position)) != null);
        return holder[0].itemView;
    }

    /**
     * Visits the first count rows down to the last and back up, as a user scrolls, so that the
     * rows' views are handed on, and checks each by its position.
     */
    protected static void scrollDownAndBack(RecyclerView list, int count, BiConsumer<Integer, View> check) {
        for (int step = 0; step < 2 * count; step++) {
            // With count 3 the positions run 0, 1, 2, 2, 1, 0, so the last row is checked twice in
            // a row.
            int position = step < count ? step : 2 * count - 1 - step;
            check.accept(position, row(list, position));
        }
    }

    /** The text of the view with this id inside the parent. */
    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The main looper is idled before the first check, so posted work runs even when the
            // condition already holds.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked once after each idle. The test fails on the first check
            // that still fails after ten seconds.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until no request is in flight and the replies have reached the screens. */
    protected static void repliesDelivered() {
        // runningCallsCount only falls once the calls finish. Their callbacks are still queued on
        // the main looper, hence the idle after it.
        waitFor(() -> WebServiceInitializer.getHeader().dispatcher().runningCallsCount() == 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Waits for the activity to start another, then creates and shows that one. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] started = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so each start can be read only
        // once.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        // The activity is built from the started intent, so the extras the app put in reach it.
        return show(Robolectric.buildActivity(expected, started[0]));
    }

    /** Starts the app from its launcher, as Android does. */
    protected static SplashActivity launch() {
        return show(Robolectric.buildActivity(SplashActivity.class));
    }

    /** The controller of an activity shown here, to pause, resume or recreate it as Android does. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> ActivityController<T> controller(T activity) {
        for (ActivityController<?> controller : shown) {
            if (controller.get() == activity) {
                return (ActivityController<T>) controller;
            }
        }
        // An activity built straight through Robolectric, not through next or launch, fails here.
        throw new AssertionError("not shown: " + activity);
    }

    private static <T extends Activity> T show(ActivityController<T> controller) {
        // The controller is listed before setup, so stopServer pauses it after the test.
        shown.add(controller);
        return controller.setup().get();
    }

    /** Waits for a MaterialDialog and returns its text; the dialog stays open. */
    protected static String dialogText() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing());
        TextView content = ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView();
        return content.getText().toString();
    }

    /** Closes the open dialog by its positive button. */
    protected static void confirmDialog() {
        // The latest dialog must be a MaterialDialog, otherwise the cast fails.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((MaterialDialog) dialog).getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Fills the login screen as a user does, reading the captcha off its image. */
    protected void fillLogin(LoginActivity login, String phone) {
        // lastCaptchaXcode is filled once the captcha reply arrives, and captchaAnswer looks the
        // answer up by it.
        waitFor(() -> !login.lastCaptchaXcode.isEmpty());
        login.edtPhoneNumber.setText(phone);
        login.checkBox.setChecked(true);
        login.edtCaptcha.setText(server.captchaAnswer(login.lastCaptchaXcode));
    }

    /** Signs in from the launcher with the code the stand-in texts, and returns the main screen. */
    protected MainActivity signIn() {
        LoginActivity login = next(launch(), LoginActivity.class);
        fillLogin(login, PHONE);
        login.findViewById(R.id.btnSend).performClick();
        VerificationActivity verification = next(login, VerificationActivity.class);
        verification.edtCode.setText(smsCode(PHONE));
        MainActivity main = next(verification, MainActivity.class);
        assertNotNull(com.cyrebex.android.utiles.helper.PrefrenceManager.read("TOKEN"));
        return main;
    }

    /** The newest sign-in code the stand-in texted to the number. */
    protected String smsCode(String phone) {
        String[] texts = server.smsOutbox(phone).split("\n");
        // Every non-digit of the newest line is dropped, so any other digits in that text would
        // join the code.
        return texts[texts.length - 1].replaceAll("\\D", "");
    }
}
