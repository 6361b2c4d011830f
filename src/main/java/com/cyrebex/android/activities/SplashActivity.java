/*
 * Shows a splash screen with the app version, then after a fixed delay opens the login screen when
 * no token is stored, or the main screen otherwise. If the launching intent carries an "Error"
 * extra longer than two characters, it first posts a crash report built from package and device
 * details plus that text, and shows the outcome in toasts. Each time the activity resumes it also
 * requests a captcha from UrlHandler.getCaptchaUrlForHTTPSTest. It records in the shared static
 * UrlHandler.ForceHttp whether that request completed (false) or failed (true).
 */
package com.cyrebex.android.activities;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.GsonBuilder;
import com.cyrebex.android.R;
import com.cyrebex.android.dataBeses.Magics;
import com.cyrebex.android.models.CaptchaModel;
import com.cyrebex.android.models.CrashReportModel;
import com.cyrebex.android.network.ApiCalls;
import com.cyrebex.android.network.UrlHandler;
import com.cyrebex.android.network.WebServiceInitializer;
import com.cyrebex.android.utiles.Bases.BaseAppCompatActivity;
import com.cyrebex.android.utiles.helper.CurrencyUtil;
import com.cyrebex.android.utiles.helper.PrefrenceManager;
import com.cyrebex.android.utiles.helper.Versioning;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class SplashActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Both the intent and its extras are checked because a normal launch may carry no extras.
        // getString with a default of "" turns a missing key into an empty string, so length() is
        // never called on null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            String error = getIntent().getExtras().getString("Error", "");
            // Strings of up to two characters, including the empty default, send no report.
            if (error.length() > 2) {
                //there is an error and send report would call
                sendCrashReport(error);
            }
        }

        TextView txtVersion = findViewById(R.id.txtVersion);
        // The version string gets its digits converted to Persian by CurrencyUtil and is shown
        // after a fixed label.
        txtVersion.setText("نسخه " + CurrencyUtil.convertDigitToPersian(Versioning.getVersion(this.getBaseContext())));

        // The wait runs on its own thread, so onCreate returns and the layout can be drawn during
        // the delay.
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(Magics.SPLASH_WAITING);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    String token = PrefrenceManager.read(PrefrenceManager.TOKEN);
                    // A null token and an empty token both lead to LoginActivity; any other stored
                    // value leads to MainActivity.
                    Intent intent = token == null || token.equals("") ? new Intent(SplashActivity.this, LoginActivity.class) : new Intent(SplashActivity.this, MainActivity.class);
                    SplashActivity.this.startActivity(intent);
                    // finish removes the splash from the back stack, so pressing back on the next
                    // screen does not return here.
                    SplashActivity.this.finish();
                }
            }
        }.start();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // setLenient lets Gson accept loosely formed JSON, such as a bare string body.
        GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(
                new GsonBuilder()
                        .setLenient()
                        .create()
        );
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(UrlHandler.getCaptchaUrlForHTTPSTest())
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(WebServiceInitializer.getHeader())
                .build();

        ApiCalls service = retrofit.create(ApiCalls.class);
        Call<CaptchaModel> caller = service.getCaptcha();
        // The captcha itself is ignored; only whether the call completed decides the flag.
        caller.enqueue(new Callback<CaptchaModel>() {

            // Retrofit calls onResponse for every completed HTTP exchange, including error status
            // codes, so any reply counts as success. Only network or conversion failures reach
            // onFailure.
            @Override
            public void onResponse(Call<CaptchaModel> call, Response<CaptchaModel> response) {
                UrlHandler.ForceHttp = false;
            }

            @Override
            public void onFailure(Call<CaptchaModel> call, Throwable t) {
                UrlHandler.ForceHttp = true;
            }
        });
    }


    /**
     * Builds a CrashReportModel from this package's version name, version code and package name,
     * plus device SDK level, brand, model and product. It adds the given error text and the stored
     * registration number, then posts the report asynchronously to UrlHandler.getCrashReportUrl.
     * Toasts tell the user a report is being sent and whether it was accepted.
     */
    private void sendCrashReport(String errorText) {
        Toast.makeText(getApplicationContext(), R.string.crash_dialog_text, Toast.LENGTH_LONG).show();

        GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(
                new GsonBuilder()
                        .setLenient()
                        .create()
        );
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(UrlHandler.getCrashReportUrl())
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(WebServiceInitializer.getHeader())
                .build();

        ApiCalls service = retrofit.create(ApiCalls.class);

        CrashReportModel report = new CrashReportModel();
        PackageInfo packageInfo = null;

        try {
            packageInfo = getPackageManager().getPackageInfo(
                    getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        report.APP_VERSION_NAME = packageInfo.versionName;
        // Numeric values are turned into strings by appending "" because the report fields hold
        // strings.
        report.APP_VERSION_CODE = packageInfo.versionCode + "";
        report.ANDROID_VERSION = Build.VERSION.SDK_INT + "";
        report.BRAND = Build.BRAND;
        report.PHONE_MODEL = Build.MODEL;
        report.PRODUCT = Build.PRODUCT;
        report.PACKAGE_NAME = packageInfo.packageName;

        report.STACK_TRACE = errorText;
        report.PHONE_REG_NUMBER = PrefrenceManager.read(PrefrenceManager.REG_NUMBER);

        Call<String> caller = service.sendCrashReport(report);
        caller.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The report counts as accepted when the body contains "ok" anywhere, in any case,
                // e.g. "OK" or "status: ok". A null body, as with a non-2xx reply, shows the
                // failure toast.
                if (response.body() != null && response.body().toLowerCase().indexOf("ok") != -1) {
                    Toast.makeText(getApplicationContext(), R.string.crash_sended_text, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), R.string.crash_send_fail_text, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(getApplicationContext(), R.string.crash_send_fail_text, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
