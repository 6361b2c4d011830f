/*
 * Collects a phone number and a captcha answer and sends them to get a verification key. onCreate
 * shows a one-time notice on rooted devices, fills in the phone number from the intent, and loads
 * a captcha. Pressing send checks the number, the rules checkbox and the captcha length in that
 * order; then the number and a captcha string are sent, and a new captcha is fetched at once. A
 * successful response opens VerificationActivity with the returned key and the phone number, and
 * this screen closes.
 */
package com.cyrebex.android.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cyrebex.android.R;
import com.cyrebex.android.models.BaseModel;
import com.cyrebex.android.models.CaptchaModel;
import com.cyrebex.android.models.SendPhoneModel;
import com.cyrebex.android.network.ApiCalls;
import com.cyrebex.android.network.ApiController;
import com.cyrebex.android.network.UrlHandler;
import com.cyrebex.android.network.WebServiceInitializer;
import com.cyrebex.android.utiles.Bases.BaseAppCompatActivity;
import com.cyrebex.android.utiles.helper.PhoneVerification;
import com.cyrebex.android.utiles.helper.PrefrenceManager;
import com.cyrebex.android.utiles.helper.RootCheck;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoginActivity extends BaseAppCompatActivity<String> implements View.OnClickListener {

    @BindView(R.id.edtPhoneNumber)
    EditText edtPhoneNumber;

    @BindView(R.id.imgCaptcha)
    ImageView imgCaptcha;

    @BindView(R.id.edtCaptcha)
    EditText edtCaptcha;

    @BindView(R.id.checkBox)
    AppCompatCheckBox checkBox;

    /**
     * Holds the captcha token from the most recent captcha response; it is empty until the first
     * captcha arrives.
     */
    String lastCaptchaXcode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // A null or empty stored value means the notice has not been shown yet, so it appears at
        // most once per stored preference.
        String isRootCheckNotificationShowed = PrefrenceManager.read(PrefrenceManager.ROOT_CHECK_DIALOG);
        if (RootCheck.isDeviceRooted() && (isRootCheckNotificationShowed == null || isRootCheckNotificationShowed.equals(""))) {
            PrefrenceManager.write(PrefrenceManager.ROOT_CHECK_DIALOG, "showed");
            PrefrenceManager.read(PrefrenceManager.TOKEN);
            showMessage(getString(R.string.rooted_message));
        }
        try {
            edtPhoneNumber.setText(getIntent().getStringExtra("phone"));
        } catch (Exception e) {

        }
        reLoadCaptcha();
    }

    @Override
    public void onClick(View v) {
        // One listener serves the send button, the rules link and the captcha image; tapping the
        // image loads a new captcha.
        if (v.getId() == R.id.btnSend) {
            sendVerification();
        } else if (v.getId() == R.id.rules) {
            seeRulesAndPolicy();
        } else if (v.getId() == R.id.imgCaptcha) {
            reLoadCaptcha();
        }
    }

    private void sendVerification() {
        // Only the first failing check shows a message, so a bad number is reported even if the
        // checkbox is also unticked.
        if (!PhoneVerification.isIranMobile(edtPhoneNumber.getText().toString())) {
            showMessage(R.string.incorrect_phone);
        } else if (!checkBox.isChecked()) {
            showMessage(R.string.set_check_rules);
        } else if (edtCaptcha.getText().length() < 3) {
            showMessage("لطفا کد کپچا را وارد نمایید");
        } else {
            sendNumber();
        }
    }

    private void seeRulesAndPolicy() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://ballotapp.example/Home/Policy"));
        startActivity(intent);
    }

    private void sendNumber() {
        showLoading();
        // For example, token abc and typed 123 give {'xcode':'abc','code':'123'}.
        String xcode = "{'xcode':'" + lastCaptchaXcode + "','code':'" + edtCaptcha.getText() + "'}";
        ApiController.sendPhone(this, new SendPhoneModel(edtPhoneNumber.getText().toString(), xcode), this);
        // The request string has already been built, so loading a new captcha here does not change
        // what was sent; it clears the answer field and later replaces the token.
        reLoadCaptcha();
    }

    Bitmap Base64ToBitmap(String input) {
        // Base64.decode throws on malformed input, and decodeByteArray returns null if the bytes
        // are not an image.
        byte[] decodedString = Base64.decode(input.getBytes(), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }

    private void reLoadCaptcha() {
        // A new lenient Gson and Retrofit instance aimed at the captcha base URL are built on each
        // reload.
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(UrlHandler.getCaptchaUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(WebServiceInitializer.getHeader())
                .build();
        ApiCalls apiCalls = retrofit.create(ApiCalls.class);

        // The call runs asynchronously, and Retrofit on Android delivers these callbacks on the
        // main thread, so they can update the views directly.
        apiCalls.getCaptcha().enqueue(new Callback<CaptchaModel>() {
            @Override
            public void onResponse(Call<CaptchaModel> call, Response<CaptchaModel> response) {
                // A non-success HTTP response reaches onResponse with a null body; it is told as a
                // failure.
                if (response.body() == null) {
                    onFailure(call, null);
                    return;
                }
                imgCaptcha.setImageBitmap(Base64ToBitmap(response.body().getimage()));
                // The token is stored only after the image is shown, and it pairs with the captcha
                // the user sees.
                lastCaptchaXcode = response.body().getxcode();
            }

            @Override
            public void onFailure(Call<CaptchaModel> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "خطا در دریافت کپچا", Toast.LENGTH_SHORT).show();
            }
        });
        // The answer field is cleared as soon as the request is queued, before the new image
        // arrives.
        edtCaptcha.setText("");
    }

    @Override
    public void onApiControllerResponse(BaseModel<String> baseModel) {
        super.onApiControllerResponse(baseModel);
        try {
            // The response data is the key that the verification screen needs, together with the
            // number entered here.
            sentToVerification(baseModel.getData(), edtPhoneNumber.getText().toString());
        } catch (Exception e) {
            exceptionWithMessageHandler(e);
        }
    }

    private void sentToVerification(String key, String phone) {
        Intent intent = new Intent(this, VerificationActivity.class);
        intent.putExtra("key", key);
        intent.putExtra("phone", phone);
        startActivity(intent);
        // The login screen finishes, so going back from verification does not return to it.
        finish();
    }
}
