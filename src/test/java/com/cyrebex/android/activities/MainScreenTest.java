/*
 * Drives the main screen in Robolectric from a signed-in start and checks what it shows and where
 * each control leads. The first test reads the pending-count badges and clicks each navigation
 * button, checking which activity starts next, then checks the guide modal, the share chooser and
 * the three info dialogs. The second stores a token the server rejects and checks that only the
 * re-login dialog appears, and that confirming it clears the token and returns to the splash
 * screen. The last signs in a number with nothing pending and checks that the welcome modal opens
 * until its history button is used.
 */
package com.cyrebex.android.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cyrebex.android.R;
import com.cyrebex.android.utiles.helper.PrefrenceManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen, from a signed-in start.
 */
public class MainScreenTest extends AppTestBase {

    @Test
    public void badgesAndButtonsOpenTheirScreens() {
        // Badge counts arrive from the server asynchronously, so the test waits until the online
        // badge is visible before reading it and the other badges.
        MainActivity main = signIn();
        waitFor(() -> main.bdgonline.getVisibility() == View.VISIBLE);
        assertEquals("۳", main.bdgonline.getText().toString());
        assertEquals("۲", main.bdgsurvey.getText().toString());
        assertEquals("۲", main.bdgwebinar.getText().toString());
        // The in-person badge must stay hidden while the other three show their counts in Persian
        // digits.
        assertEquals(View.GONE, main.bdgpresent.getVisibility());

        // Each pair holds a button id and the activity class its click must start; the ids are
        // boxed Integers so they fit in one Object array with the classes.
        Object[][] screens = {{R.id.presentBtn, PresentElectionActivity.class}, {R.id.onlineBtn, ElectionListActivity.class},
                {R.id.SurveyBtn, SurveyListActivity.class}, {R.id.recordsBtn, RecordsActivity.class},
                {R.id.survey_history_btn, SurveyHistoryListActivity.class}, {R.id.txtWebinarList, WebinarListActivity.class}};
        for (Object[] screen : screens) {
            main.findViewById((Integer) screen[0]).performClick();
            // getNextStartedActivity consumes the recorded intent, so each pass sees only the
            // start caused by its own click. A button that starts nothing yields null here and
            // fails on getComponent.
            assertEquals(((Class<?>) screen[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        main.findViewById(R.id.webinar_btn).performClick();
        // The webinar button opens a guide as a DoubleModal, not a list, and here the modal's
        // history button is hidden.
        DoubleModal guide = next(main, DoubleModal.class);
        assertEquals("چگونه می‌توانم انتخابات برگزار کنم؟", guide.title.getText().toString());
        assertEquals(View.GONE, guide.history.getVisibility());

        main.findViewById(R.id.btn_share).performClick();
        // Sharing goes through a chooser, so the send intent carrying the text is the chooser's
        // EXTRA_INTENT and not the started intent itself.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://ballot-app.example/#app"));

        // Each pair holds an info button id and the string resource its description dialog must
        // show.
        int[][] infos = {{R.id.infoBtnPresent, R.string.present_description}, {R.id.infoBtnOnline, R.string.online_description},
                {R.id.infoBtnRecords, R.string.records_description}};
        for (int[] info : infos) {
            main.findViewById(info[0]).performClick();
            // The latest dialog is the one opened by this pass's click, because the previous pass
            // closed its own.
            Dialog description = ShadowDialog.getLatestDialog();
            assertEquals(main.getString(info[1]), ((TextView) description.findViewById(R.id.txtDescription)).getText().toString());
            // Clicking the dialog's parent view must close it.
            description.findViewById(R.id.parent).performClick();
            assertFalse(description.isShowing());
        }
    }

    @Test
    public void tokenTheServerDoesNotKnowLeavesOnlyReLogin() {
        // A token kept from an earlier session that the server no longer has.
        PrefrenceManager.write("TOKEN", "5f0c2e9a7b41d8e3");
        // With a token stored, launch reaches the main screen, and the server's refusal of the
        // token then shows as an AlertDialog.
        MainActivity main = next(launch(), MainActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.token_expire), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // findViewById returns null for presentBtn, so the main buttons are absent while the token
        // is refused.
        assertNull(main.findViewById(R.id.presentBtn));
        // No counts, yet no welcome modal either.
        assertNull(shadowOf(main).getNextStartedActivity());

        // Idling the main looper runs the work queued by the positive button before the token and
        // the finishing state are read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The token is overwritten with an empty string rather than removed.
        assertEquals("", PrefrenceManager.read("TOKEN"));
        assertTrue(main.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void welcomeModalOpensOnceUntilItsHistoryButtonIsUsed() {
        // 09191112233 is registered but has nothing pending.
        LoginActivity login = next(launch(), LoginActivity.class);
        fillLogin(login, "09191112233");
        login.findViewById(R.id.btnSend).performClick();
        VerificationActivity verification = next(login, VerificationActivity.class);
        verification.edtCode.setText(smsCode("09191112233"));
        // Filling in the code is enough to move on to the main screen; no confirm button is
        // clicked.
        MainActivity main = next(verification, MainActivity.class);

        // For a number with nothing pending, the main screen opens the welcome modal itself and
        // marks it with the first extra.
        DoubleModal welcome = next(main, DoubleModal.class);
        assertTrue(welcome.getIntent().getBooleanExtra("first", false));
        assertEquals("به رای شمار خوش آمدید", welcome.title.getText().toString());
        for (View badge : new View[]{main.bdgonline, main.bdgsurvey, main.bdgwebinar, main.bdgpresent}) {
            assertEquals(View.GONE, badge.getVisibility());
        }
        // Besides closing the modal, the history button keeps it from opening again, as the later
        // launch shows.
        welcome.history.performClick();
        assertTrue(welcome.isFinishing());

        // Delivering the replies first means a null next activity shows the welcome modal was not
        // started at all, not merely that it has not started yet.
        MainActivity later = next(launch(), MainActivity.class);
        repliesDelivered();
        assertNull(shadowOf(later).getNextStartedActivity());
    }
}
