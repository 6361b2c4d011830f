package com.cyrebex.android.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cyrebex.android.R;
import com.cyrebex.android.fragments.CodeBaseFragment;
import com.cyrebex.android.fragments.QRCodeFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VotingTest extends AppTestBase {

    /**
     * Key of the last captcha answered; sendCode waits for a different key, since each send brings
     * a new captcha. Empty means any loaded key will do.
     */
    private String usedXcode = "";

    @Test
    public void onlineVotesAreSavedOnceAndReturnToMain() {
        MainActivity main = signIn();
        waitFor(() -> main.bdgonline.getVisibility() == View.VISIBLE);
        // Three online elections are open; each saved ballot lowers this badge by one.
        assertEquals("۳", main.bdgonline.getText().toString());

        // A toggle election goes through NoneInPerson SaveVotes.
        CandidateListActivity candidates = openElection(main, "انتخابات هیئت مدیره انجمن صنفی");
        row(candidates.CandidateListrecyclerView, 0).findViewById(R.id.parent).performClick();
        row(candidates.CandidateListrecyclerView, 1).findViewById(R.id.parent).performClick();
        // The toggle election allows two votes, so two picks leave none.
        assertEquals("۰", candidates.txtMaxCount.getText().toString());
        PreviewActivity preview = review(candidates);
        assertEquals("علی محمدی", text(row(preview.previewRecycle, 0), R.id.txtName));
        assertEquals("زهرا کریمی", text(row(preview.previewRecycle, 1), R.id.txtName));
        // The two chosen candidates and the closing note.
        assertEquals(3, preview.previewRecycle.getAdapter().getItemCount());
        // Only this save takes up the survey offer, checking the intent it starts.
        MainActivity voted = save(preview, "رای شما با موفقیت ثبت شد. شماره پیگیری: 101-1", true);
        // The badge refreshes after the counts arrive again, so the test waits for the new number.
        waitFor(() -> "۲".equals(voted.bdgonline.getText().toString()));

        // The stand-in counts the ballot once: the same ballot sent again is refused.
        preview.findViewById(R.id.btn_save_vote).performClick();
        assertEquals("شما قبلا در این انتخابات رای داده اید", dialogText());
        // The refusal leaves the user on the preview; confirming only closes the dialog.
        confirmDialog();

        // A stock election takes typed shares and goes through SaveVotesForStocks.
        candidates = openElection(voted, "مجمع عمومی سهامداران شرکت تعاونی");
        assertEquals("۱۰۰", candidates.txtMaxCount.getText().toString());
        // A stock election shows its share total, 100, and hides the minimum.
        assertEquals(View.INVISIBLE, candidates.txtMinCount.getVisibility());
        // Eight candidates: a share typed in the first row is kept when the list is swiped down
        // to the last row, a share typed there, and swiped back up.
        RecyclerView shareList = candidates.CandidateListrecyclerView;
        typeShares(candidates, 0, "60");
        // Scrolling 10000 pixels goes past the end, so the last row is shown and row 0's view can
        // be reused; the typed 60 must survive in the data, not the view.
        shareList.scrollBy(0, 10000);
        typeShares(candidates, 7, "40");
        shareList.scrollBy(0, -10000);
        assertEquals("60", text(row(shareList, 0), R.id.voteNumber));
        // 60 + 40 uses all 100 shares.
        assertEquals("۰", candidates.txtMaxCount.getText().toString());
        preview = review(candidates);
        assertEquals("60", text(row(preview.previewRecycle, 0), R.id.txtVoteNumber));
        // The preview lists only candidates given shares, so the eighth candidate comes second.
        assertEquals("40", text(row(preview.previewRecycle, 1), R.id.txtVoteNumber));
        assertEquals("گلناز شفیعی", text(row(preview.previewRecycle, 1), R.id.txtName));
        MainActivity votedAgain = save(preview, "رای شما با موفقیت ثبت شد. شماره پیگیری: 103-1");
        waitFor(() -> "۱".equals(votedAgain.bdgonline.getText().toString()));
    }

    @Test
    public void inPersonVoteByCodeAndQrCode() {
        MainActivity main = signIn();
        main.findViewById(R.id.presentBtn).performClick();
        PresentElectionActivity present = next(main, PresentElectionActivity.class);

        // A wrong verification code gets a dialog rather than a new screen.
        sendCode(present, "201", "999999");
        assertEquals(present.getString(R.string.wrong_code), dialogText());
        confirmDialog();

        present.findViewById(R.id.BoxQRCode).performClick();
        // The QR tab is added by a fragment transaction, so the test waits until it can be found.
        waitFor(() -> present.getSupportFragmentManager().findFragmentByTag("QRCODE_FRAGMENT") != null);
        QRCodeFragment scanner = (QRCodeFragment) present.getSupportFragmentManager().findFragmentByTag("QRCODE_FRAGMENT");
        // Without the camera the tab offers to ask for it; allowed in the system's dialog, which
        // pauses the screen, the scanner takes its place.
        View permission = scanner.getView().findViewById(R.id.permisionLayout);
        assertEquals(View.VISIBLE, permission.getVisibility());
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Pausing and resuming stands in for the system permission dialog; the tab checks the
        // permission again on resume and then adds the scanner.
        controller(present).pause().resume();
        assertEquals(View.GONE, permission.getVisibility());
        assertEquals(1, ((ViewGroup) scanner.getView().findViewById(R.id.qrcodeContainer)).getChildCount());
        // A code that has the election but no verification code is refused as a wrong QR code.
        scanner.handleResult(new Result("https://ballotapp.example/Pvote?EID=201", null, null, BarcodeFormat.QR_CODE));
        assertEquals(present.getString(R.string.wrong_qrcode), dialogText());
        confirmDialog();
        scanner.handleResult(new Result("https://ballotapp.example/Pvote?v=1&EID=201&VC=583201", null, null, BarcodeFormat.QR_CODE));
        // A good scan switches back to the code tab and fills both fields; the switch is not
        // immediate, hence the wait.
        waitFor(() -> codeFragment(present) != null && codeFragment(present).getView() != null
                && "201".equals(text(codeFragment(present).getView(), R.id.edtElectionCode)));
        assertEquals("583201", text(codeFragment(present).getView(), R.id.edVerificationCode));

        // Null keeps the fields the scan filled and only answers the captcha before sending.
        sendCode(present, null, null);
        CandidateListActivity candidates = next(present, CandidateListActivity.class);
        row(candidates.CandidateListrecyclerView, 2).findViewById(R.id.parent).performClick();
        PreviewActivity preview = review(candidates);
        assertEquals("فاطمه زارعی", text(row(preview.previewRecycle, 0), R.id.txtName));
        MainActivity voted = save(preview, "رای شما با موفقیت ثبت شد. شماره پیگیری: 201-1");
        // The ballot is kept out of the device log.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("\"cid\"")));

        // The verification code is spent.
        voted.findViewById(R.id.presentBtn).performClick();
        PresentElectionActivity again = next(voted, PresentElectionActivity.class);
        // The same election and verification code sent again are refused.
        sendCode(again, "201", "583201");
        assertEquals("با این کد تایید قبلا رای داده شده است", dialogText());
    }

    @Test
    public void candidateListEnforcesEachVoteMode() {
        MainActivity main = signIn();

        // Toggle: one vote per candidate, two in all.
        CandidateListActivity toggle = openElection(main, "انتخابات هیئت مدیره انجمن صنفی");
        RecyclerView list = toggle.CandidateListrecyclerView;
        row(list, 0).findViewById(R.id.detailButtonView).performClick();
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("علی محمدی", ((TextView) detail.findViewById(R.id.txtFullName)).getText().toString());
        assertEquals("مهندسی عمران", ((TextView) detail.findViewById(R.id.txtEducationField)).getText().toString());
        detail.findViewById(R.id.btnClose).performClick();
        row(list, 0).findViewById(R.id.parent).performClick();
        row(list, 1).findViewById(R.id.parent).performClick();
        // A third pick goes beyond the two allowed; it is refused and the remaining count stays at
        // zero.
        row(list, 2).findViewById(R.id.parent).performClick();
        assertEquals(toggle.getString(R.string.reach_maxixmum_vote), dialogText());
        confirmDialog();
        assertEquals("۰", toggle.txtMaxCount.getText().toString());
        // Tapping a chosen candidate again removes the vote and frees one.
        row(list, 0).findViewById(R.id.parent).performClick();
        assertEquals("۱", toggle.txtMaxCount.getText().toString());
        toggle.finish();

        // Steps: at most 3 per candidate, 5 in all, at least 2.
        CandidateListActivity steps = openElection(main, "انتخابات شورای دانشجویی");
        list = steps.CandidateListrecyclerView;
        assertEquals("۲", steps.txtMinCount.getText().toString());
        row(list, 0).findViewById(R.id.increaseVote).performClick();
        steps.findViewById(R.id.btn_ok_review).performClick();
        // One vote is below the minimum of two, so review is refused and no screen opens.
        assertEquals(steps.getString(R.string.min_message), dialogText());
        confirmDialog();
        assertNull(shadowOf(steps).getNextStartedActivity());
        row(list, 0).findViewById(R.id.increaseVote).performClick();
        row(list, 0).findViewById(R.id.increaseVote).performClick();
        // The fourth press on the same candidate passes the three allowed; the row stays at 3/3
        // and two of five remain.
        row(list, 0).findViewById(R.id.increaseVote).performClick();
        assertEquals(steps.getString(R.string.reach_maxixmum_vote), dialogText());
        confirmDialog();
        assertEquals("3/3", text(row(list, 0), R.id.voteNumber));
        assertEquals("۲", steps.txtMaxCount.getText().toString());
        row(list, 1).findViewById(R.id.increaseVote).performClick();
        row(list, 1).findViewById(R.id.increaseVote).performClick();
        // Rows 0 and 1 now hold 3 + 2 = 5, the total, so row 2 is refused and stays at 0/3.
        row(list, 2).findViewById(R.id.increaseVote).performClick();
        assertEquals(steps.getString(R.string.reach_maxixmum_vote), dialogText());
        confirmDialog();
        assertEquals("0/3", text(row(list, 2), R.id.voteNumber));
        row(list, 0).findViewById(R.id.decreseVote).performClick();
        assertEquals("۱", steps.txtMaxCount.getText().toString());
        steps.finish();

        // Typed shares: at most 100 in all, given to at most 2 candidates.
        CandidateListActivity shares = openElection(main, "مجمع عمومی سهامداران شرکت تعاونی");
        list = shares.CandidateListrecyclerView;
        typeShares(shares, 0, "60");
        typeShares(shares, 1, "70");
        // Typing 70 after 60 is cut to the 40 shares left.
        assertEquals("40", text(row(list, 1), R.id.voteNumber));
        assertEquals("۰", shares.txtMaxCount.getText().toString());
        // With no shares left, the increase button is refused with a toast.
        row(list, 2).findViewById(R.id.increaseVote).performClick();
        assertEquals(shares.getString(R.string.max_vote_count_err), ShadowToast.getTextOfLatestToast());
        typeShares(shares, 0, "50");
        // 50 + 40 = 90 leaves 10.
        assertEquals("۱۰", shares.txtMaxCount.getText().toString());
        typeShares(shares, 2, "10");
        // A third candidate passes the two allowed; the row is reset to 0 and the 10 left stay
        // unspent.
        assertEquals(shares.getString(R.string.reach_maxixmum_candidate), dialogText());
        confirmDialog();
        assertEquals("0", text(row(list, 2), R.id.voteNumber));
        assertEquals("۱۰", shares.txtMaxCount.getText().toString());
    }

    @Test
    public void fourthCodeAttemptIsLockedWithTimeLeft() {
        MainActivity main = signIn();
        main.findViewById(R.id.presentBtn).performClick();
        // The screen is turned, and Android builds it and its code tab again.
        PresentElectionActivity present = controller(next(main, PresentElectionActivity.class)).recreate().get();
        for (int attempt = 0; attempt < 3; attempt++) {
            sendCode(present, "201", "10000" + attempt);
            assertEquals(present.getString(R.string.wrong_code), dialogText());
            confirmDialog();
        }
        // The fourth has the right codes, yet it is refused before it reaches the server.
        sendCode(present, "201", "583201");
        // The lock message includes the time left, one minute, between its two parts.
        assertEquals(present.getString(R.string.max_attemtion_for_present) + present.getString(R.string.for_new_attemption)
                + " 01:00 " + present.getString(R.string.wait), dialogText());
        confirmDialog();
        // Even with the right codes the locked attempt opens no screen.
        assertNull(shadowOf(present).getNextStartedActivity());
        // Leaving the screen stops its lock timer (onPause).
        present.timerBank.Cancel();
    }

    //region helpers
    /** Opens the online election list from the main screen and the candidates of the row with this subject. */
    static CandidateListActivity openElection(MainActivity main, String subject) {
        main.findViewById(R.id.onlineBtn).performClick();
        ElectionListActivity elections = next(main, ElectionListActivity.class);
        RecyclerView list = elections.recyclerViewElectionList;
        waitFor(() -> list.getAdapter() != null);
        // Rows are searched by subject, so the order of elections does not matter.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (subject.equals(text(row, R.id.txtSubject))) {
                row.findViewById(R.id.linearLayout).performClick();
                CandidateListActivity candidates = next(elections, CandidateListActivity.class);
                waitFor(() -> candidates.CandidateListrecyclerView.getAdapter() != null);
                return candidates;
            }
        }
        throw new AssertionError("no election " + subject);
    }

    /**
     * The text goes into the row's own field as typing would; the screen may trim it, as the 70
     * that becomes 40 shows.
     */
    private static void typeShares(CandidateListActivity candidates, int position, String shares) {
        ((EditText) row(candidates.CandidateListrecyclerView, position).findViewById(R.id.voteNumber)).setText(shares);
    }

    /** Opens the review and closes the preview's notice. */
    static PreviewActivity review(CandidateListActivity candidates) {
        candidates.findViewById(R.id.btn_ok_review).performClick();
        PreviewActivity preview = next(candidates, PreviewActivity.class);
        // Waits for the preview's notice to show; its text is not checked.
        dialogText();
        confirmDialog();
        return preview;
    }

    /** Saves the ballot, checks the server's answer and returns the main screen it opens, declining the survey offer. */
    static MainActivity save(PreviewActivity preview, String answer) {
        return save(preview, answer, false);
    }

    /** As save, taking up the survey offer when told to: it opens the survey page. */
    static MainActivity save(PreviewActivity preview, String answer, boolean takeSurvey) {
        preview.findViewById(R.id.btn_save_vote).performClick();
        assertEquals(answer, dialogText());
        confirmDialog();
        MainActivity main = next(preview, MainActivity.class);
        // The main screen is opened with the voted extra, and that is what brings up the survey
        // offer.
        assertTrue(main.getIntent().getBooleanExtra("voted", false));
        assertEquals(main.getString(R.string.rayshomar_surveypopup), dialogText());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(takeSurvey ? DialogAction.POSITIVE : DialogAction.NEGATIVE).performClick();
        // Either choice closes the offer.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        if (takeSurvey) {
            Intent survey = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, survey.getAction());
            assertEquals(Uri.parse("https://ballot-app.example/Survey/Index"), survey.getData());
        }
        return main;
    }

    private static CodeBaseFragment codeFragment(PresentElectionActivity present) {
        // The container holds whichever tab is showing; null while the QR tab is there.
        Fragment fragment = present.getSupportFragmentManager().findFragmentById(R.id.container);
        return fragment instanceof CodeBaseFragment ? (CodeBaseFragment) fragment : null;
    }

    /** Fills the code tab (null keeps what is there), reads the captcha off its newest image and sends. */
    private void sendCode(PresentElectionActivity present, String election, String code) {
        // A captcha is spent by a send, so the test waits for a key it has not answered yet.
        waitFor(() -> codeFragment(present) != null && !xcode(codeFragment(present)).isEmpty()
                && !xcode(codeFragment(present)).equals(usedXcode));
        View tab = codeFragment(present).getView();
        if (election != null) {
            ((EditText) tab.findViewById(R.id.edtElectionCode)).setText(election);
            ((EditText) tab.findViewById(R.id.edVerificationCode)).setText(code);
        }
        usedXcode = xcode(codeFragment(present));
        ((EditText) tab.findViewById(R.id.edtCaptcha)).setText(server.captchaAnswer(usedXcode));
        tab.findViewById(R.id.txtSend).performClick();
    }

    /** The key of the captcha image the tab shows (the fragment keeps it to itself). */
    private static String xcode(CodeBaseFragment fragment) {
        try {
            // The field is read by reflection; renaming it makes every sendCode fail with an
            // AssertionError.
            Field field = CodeBaseFragment.class.getDeclaredField("lastCaptchaXcode");
            field.setAccessible(true);
            return (String) field.get(fragment);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
    //endregion
}
