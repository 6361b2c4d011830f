/*
 * Lets the user reach an in-person election by typing an election code and verification code, or
 * by scanning a QR code. The activity swaps between a code fragment and a QR fragment in one
 * container. getElectionByCode validates the input, applies an attempt limit whose count is kept
 * in preferences and which a TimerBank can lock, then sends the request. A successful response
 * opens CandidateListActivity with the election's details and the captcha that was sent, and this
 * activity finishes. The TimerBank reports back through onUnlock, which resets the counter.
 */
package com.cyrebex.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.cyrebex.android.R;
import com.cyrebex.android.dataBeses.Magics;
import com.cyrebex.android.fragments.CodeBaseFragment;
import com.cyrebex.android.fragments.QRCodeFragment;
import com.cyrebex.android.interfaces.TimerBankEvents;
import com.cyrebex.android.models.BaseModel;
import com.cyrebex.android.models.CodeBaseElectionModel;
import com.cyrebex.android.models.ElectionModel;
import com.cyrebex.android.network.ApiController;
import com.cyrebex.android.utiles.Bases.BaseAppCompatActivity;
import com.cyrebex.android.utiles.helper.AppUtils;
import com.cyrebex.android.utiles.helper.PrefrenceManager;
import com.cyrebex.android.utiles.helper.TimerBank;
import com.cyrebex.android.view.CustomFontTextView;

public class PresentElectionActivity extends BaseAppCompatActivity<ElectionModel>
        implements View.OnClickListener, TimerBankEvents {


    /**
     * -1 means no fragment has been added yet, 0 means the code fragment and 1 the QR fragment.
     * Starting at -1 lets the first setCodeVoting call from onCreate add its fragment.
     */
    int currentFragmentPosition = -1;

    @BindView(R.id.codeImage)
    ImageView codeImage;
    @BindView(R.id.qrCodeImage)
    ImageView qrCodeImage;
    @BindView(R.id.codeText)
    CustomFontTextView codeText;
    @BindView(R.id.qrCodeText)
    CustomFontTextView qrCodeText;
    /**
     * Number of requests counted against the limit. It is read from and written to the
     * "PRESENTELECTIONATTEMPTION" preference, so it survives restarts of the activity.
     */
    int AttemptionTimes;
    /**
     * Built at field initialisation with the activity, the present-election key and the maximum
     * lock time; its events are routed here from onCreate.
     */
    TimerBank timerBank = new TimerBank(this, Magics.TimeBankKeyPresentElection, Magics.MAX_TIME_VOTE_BY_QRCODE);

    /**
     * Captcha of the last request actually sent, forwarded to CandidateListActivity.
     */
    String LastSendCaptcha = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        timerBank.setEventHandler(this);
        AttemptionTimes = PrefrenceManager.readInt("PRESENTELECTIONATTEMPTION");
        setCodeVoting();
    }

    private void setQRCode() {
        // The position guard stops the QR fragment from being added again while it is already
        // showing.
        if (currentFragmentPosition != 1) {
            currentFragmentPosition = 1;
            setImageState(true);
            AppUtils.removeFragments(this, new String[]{Magics.CODE_FRAGMENT});
            // Each switch adds a back-stack entry, but onBackPressed finishes the activity instead
            // of popping the stack.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new QRCodeFragment(), Magics.QRCODE_FRAGMENT)
                    .addToBackStack(Magics.QRCODE_FRAGMENT).commit();
        }
    }

    private void setCodeVoting() {
        setCodeVoting("", "");
    }


    /**
     * The code and verifyCode values reach the new CodeBaseFragment only when the code fragment is
     * not already current; otherwise the guard drops them.
     */
    private void setCodeVoting(String code, String verifyCode) {
        if (currentFragmentPosition != 0) {
            currentFragmentPosition = 0;
            setImageState(false);
            AppUtils.removeFragments(this, new String[]{Magics.QRCODE_FRAGMENT});
            getSupportFragmentManager().beginTransaction().add(R.id.container, new CodeBaseFragment(code, verifyCode), Magics.CODE_FRAGMENT)
                    .addToBackStack(Magics.CODE_FRAGMENT).commit();
        }
    }

    /**
     * Highlights the chosen tab's icon and text in the primary dark colour and resets the other
     * tab to its plain icon and title colour.
     */
    private void setImageState(boolean isSelectedQrCode) {
        if (isSelectedQrCode) {
            qrCodeImage.setImageResource(R.drawable.qrcode_icon_select);
            qrCodeText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            codeImage.setImageResource(R.drawable.pass_icon);
            codeText.setTextColor(getResources().getColor(R.color.colorFontTitle));
        } else {
            qrCodeImage.setImageResource(R.drawable.qrcode_icon);
            qrCodeText.setTextColor(getResources().getColor(R.color.colorFontTitle));
            codeImage.setImageResource(R.drawable.pass_icon_select);
            codeText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    /**
     * Returns whether a request may be sent. For example, with a limit of 3 and a count of 2, the
     * call raises the count to 3, saves it and returns true. The next call finds 3 >= 3, starts or
     * continues the lock timer, shows the remaining minutes:seconds and returns false.
     */
    private boolean attemptionTimesCheck() {
        int maxAttemptionTimes = Magics.MAX_ATTEMP_QRCODE;
        // The count goes back to zero only when the bank is not free, no lock time remains and the
        // limit was reached, which means an earlier lock has run out.
        if (!timerBank.getFree() && !timerBank.isRemain()) {
            if (AttemptionTimes >= maxAttemptionTimes) {
                AttemptionTimes = 0;
                timerBank.setFree(true);
            }
        }
        if (AttemptionTimes >= maxAttemptionTimes) {
            setBankTimer();
            showMessage(getResources().getString(R.string.max_attemtion_for_present) +
                    getResources().getString(R.string.for_new_attemption) +
                    " " + timerBank.getRemainMinutes() + ":" + timerBank.getRemainSeconds() + " " + getResources().getString(R.string.wait));
            return false;
        } else {
            // The count is raised and saved before the request goes out, so every sent request
            // counts whatever its result.
            AttemptionTimes++;
            setToAttemption(AttemptionTimes);
            return true;
        }
    }

    private void setBankTimer() {
        // UNLOCK starts a new lock period. LOCK restarts the start time only when no time remains,
        // and otherwise keeps the running countdown. Other statuses do nothing.
        switch (timerBank.getLockStatus()) {
            case UNLOCK:
                timerBank.setStartTime();
                timerBank.runTimer();
                break;
            case LOCK:
                if (!timerBank.isRemain())
                    timerBank.setStartTime();
                timerBank.runTimer();
                break;
        }
    }

    private boolean validation(String code, String verifyCode) {
        // True only when both code and verifyCode are non-null and non-empty; the captcha is not
        // checked.
        return !(code == null || verifyCode == null || code.equals("") || verifyCode.equals(""));
    }

    public void setParametersByQrCode(String electionId, String verificationCode) {
        // Moves to the code fragment, prefilled with the given election id and verification code.
        setCodeVoting(electionId, verificationCode);
    }

    public void getElectionByCode(String code, String verifyCode, String captcha) {
        // An invalid input or a refused attempt returns without sending a request and without
        // using an attempt.
        if (validation(code, verifyCode)) {
            if (attemptionTimesCheck()) {
                showLoading();
                ApiController.getElectionByCode(this,
                        new CodeBaseElectionModel(code, verifyCode, captcha), this);
                LastSendCaptcha = captcha;
            }
        }
        // The captcha is reloaded after every call, even when validation or the attempt check
        // stopped the request. The fragment at R.id.container is cast to CodeBaseFragment.
        CodeBaseFragment fragment = (CodeBaseFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        fragment.reLoadCaptcha();
    }

    @Override
    public void onApiControllerResponse(final BaseModel<ElectionModel> result) {
        super.onApiControllerResponse(result);
        try {
            // Null data is taken to mean no election matched the code, so the user sees the
            // wrong-code message and stays on this screen.
            if (result.getData() != null) {
                decisionOnElectionsList(result.getData());
            } else {
                showMessage(R.string.wrong_code);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            exceptionWithMessageHandler(ex);
        }
    }

    /**
     * Passes every field CandidateListActivity needs as intent extras. The vote count goes under
     * both "maxVotesCount" and "VotesCount", and isPresent marks the vote as in-person.
     */
    private void decisionOnElectionsList(ElectionModel value) {
        Intent intent = new Intent(PresentElectionActivity.this, CandidateListActivity.class);
        //Send Election Id To ListActivity
        intent.putExtra("ElectionId", value.getElectionID());
        //Send Votes Count For Candidate List
        intent.putExtra("maxVotesCount", value.getVotesCount());
        //Send MaximumPerChosing for Candidate List
        intent.putExtra("maxPerCandidate", value.getMaximumPerCandide());
        //Send VerificationCode
        intent.putExtra("VerificationCode", value.getVerificationCode());
        //Send Min Votes Count
        intent.putExtra("MinVotesCount", value.getMinVotesCount());
        //Send VoteMember For Candidate List Fields
        intent.putExtra("VoteMember", value.getVoteMember());
        //Send Election Base Type ID For Candidate List
        intent.putExtra("ElectionBaseTypeID", value.getElectionBaseTypeID());
        //Send Votes Count For Candidate List
        intent.putExtra("VotesCount", value.getVotesCount());
        //Mark the election as in-person
        intent.putExtra("isPresent", true);
        //Send Captcha
        intent.putExtra("CaptchaToSend", LastSendCaptcha);

        startActivity(intent);
        // Finishing means that going back from the candidate list skips this screen.
        finish();

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgHome) {
            finish();

        } else if (v.getId() == R.id.BoxEnterCode) {
            setCodeVoting();

        } else if (v.getId() == R.id.BoxQRCode) {
            setQRCode();
        }
    }

    @Override
    public void onUnlock() {
        //free access for attemption
        AttemptionTimes = 0;
        //Set SharedPreferences to zero
        setToAttemption(0);
        //Allow user to attemption
        timerBank.setFree(true);
        //stop the timer
        timerBank.Cancel();
    }

    @Override
    public void onPassedLock(String totalTime, String categoryId) {

    }

    @Override
    public void onRemainLock(String totalTime, String categoryId) {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer is stopped when the screen leaves the foreground. The stored attempt count
        // remains, and attemptionTimesCheck restarts the timer on the next refused attempt.
        timerBank.Cancel();
    }

    private void setToAttemption(int AttemptionValue) {
        // Keeps the stored count equal to AttemptionTimes whenever the counter is raised or reset.
        PrefrenceManager.writeInt("PRESENTELECTIONATTEMPTION", AttemptionValue);
    }
}
