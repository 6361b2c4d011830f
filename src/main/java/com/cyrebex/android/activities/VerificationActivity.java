/*
 * Checks the SMS code sent to a phone number and signs the user in. The key and phone come from
 * the launching intent; each edit of the code box is turned into ASCII digits only, and once it
 * holds five or more the code is posted with the key. A success stores the returned token and the
 * phone and opens MainActivity. A TimerBank countdown, stopped in onPause and run again in
 * onResume, keeps the resend link disabled until it unlocks; resend and phone correction both go
 * back to LoginActivity.
 */
package com.cyrebex.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;

import com.cyrebex.android.R;
import com.cyrebex.android.dataBeses.Magics;
import com.cyrebex.android.interfaces.TimerBankEvents;
import com.cyrebex.android.models.BaseModel;
import com.cyrebex.android.models.SendValidationCodeModel;
import com.cyrebex.android.network.ApiController;
import com.cyrebex.android.utiles.Bases.BaseAppCompatActivity;
import com.cyrebex.android.utiles.helper.NumbersHelper;
import com.cyrebex.android.utiles.helper.PrefrenceManager;
import com.cyrebex.android.utiles.helper.TimerBank;
import com.cyrebex.android.utiles.helper.UnicodeUtil;
import com.cyrebex.android.view.CustomFontEditText;
import com.cyrebex.android.view.CustomFontTextView;

public class VerificationActivity extends BaseAppCompatActivity<String> implements TimerBankEvents, View.OnClickListener {

    @BindView(R.id.edtCode1)
    CustomFontEditText edtCode;


    @BindView(R.id.txtPnoneNumber)
    CustomFontTextView txtPnoneNumber;

    @BindView(R.id.txtResend)
    CustomFontTextView txtResend;

    /**
     * Countdown for the resend link under a fixed key and maximum time; its events arrive only
     * after setBankTimer registers this activity.
     */
    TimerBank timerBank = new TimerBank(this, Magics.TimeBankKeyPhoneVerify, Magics.MAX_TIME_RESEND_SMS);
    String key;
    String phone;
    /**
     * Set while the watcher rewrites the box, since setText calls afterTextChanged again; the flag
     * makes that nested call return.
     */
    boolean flagChangeTextBox = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);

        key = getIntent().getStringExtra("key");
        phone = getIntent().getStringExtra("phone");
        txtPnoneNumber.setText(phone);
        setBankTimer();


        //region listener
        edtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (flagChangeTextBox)
                    return;

                // E.g. Persian digits with a dash between them become plain digits without it; the
                // cursor is then moved to the end of the rewritten text.
                String newStr = NumbersHelper.NumberConvertToEn(edtCode.getText().toString());
                newStr = NumbersHelper.RemoveAllNonNumericalCharacter(newStr);

                flagChangeTextBox = true;
                edtCode.setText(newStr);
                edtCode.setSelection(newStr.length());
                flagChangeTextBox = false;

                // Every edit that leaves five or more digits posts again, so typing a sixth digit
                // sends a second request.
                if (validateCode()) {
                    sendVerification(edtCode.getText().toString());
                }

            }
        });
        //endregion
    }

    private void setBankTimer() {
        timerBank.setEventHandler(this);
        // A new start time is set only when unlocked; during a running lock the countdown goes on
        // from its earlier start.
        if (timerBank.getLockStatus() == TimerBank.LockStatus.UNLOCK)
            timerBank.setStartTime();
        timerBank.runTimer();
    }

    private boolean validateCode() {
        return edtCode.getStringText().length() >= 5;
    }

    private void sendVerification(String code) {
        SendValidationCodeModel sendValidationCodeModel = new SendValidationCodeModel(code, key);
        showLoading();
        ApiController.sendVerificationCode(this, sendValidationCodeModel, this);
    }

    @Override
    public void onApiControllerResponse(BaseModel<String> object) {
        super.onApiControllerResponse(object);
        // On success the reply's data is stored as the token before moving on.
        if (object != null && object.isStatus()) {
            PrefrenceManager.write(PrefrenceManager.TOKEN, object.getData());
            goToNext();
        } else if (object != null && object.getMessage() != null)
            showMessage(object.getMessage());
        else
            showMessage(R.string.error_in_app);

    }

    private void goToNext() {
        Intent intent = new Intent(this, MainActivity.class);
        PrefrenceManager.write(PrefrenceManager.REG_NUMBER, phone);
        startActivity(intent);
        finish();
    }

    private void sendNumber() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("phone", phone);
        startActivity(intent);
        finish();
    }

    /**
     * Stops the countdown while the screen is hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        timerBank.Cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The countdown stopped in onPause goes on from the stored start.
        timerBank.runTimer();
    }

    /**
     * Shows the resend label with the remaining mm:ss, dimmed and disabled.
     */
    @Override
    public void onRemainLock(String minuteTxt, String secondTxt) {
        txtResend.setAlpha(0.5f);
        txtResend.setEnabled(false);
        txtResend.setText(UnicodeUtil.toUnicodeString(getString(R.string.resend) + " (" + minuteTxt + ":" + secondTxt + ")"));
    }

    @Override
    public void onPassedLock(String minuteTxt, String secondTxt) {

    }

    @Override
    public void onUnlock() {
        txtResend.setText(UnicodeUtil.toUnicodeString(getString(R.string.resend)));
        txtResend.setEnabled(true);
        txtResend.setAlpha(1);
    }


    /**
     * Resend hands the phone back to LoginActivity and restarts the lock; phone correction clears
     * the saved login key and opens LoginActivity without a phone.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtResend:
                sendNumber();
                timerBank.setStartTime().runTimer();
                break;
            case R.id.txtPhoneCorrection:
                PrefrenceManager.write(PrefrenceManager.KEY_IN_LOGIN, null);
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }
}
