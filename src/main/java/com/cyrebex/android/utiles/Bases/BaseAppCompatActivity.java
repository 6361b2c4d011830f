/*
 * Base activity that gives every screen shared loading, dialog, toast and error-handling helpers,
 * typed by the payload `T` of the `BaseModel` it receives through `ApiControllerListener`. Each UI
 * helper wraps its work in try/catch and sends any failure to `exceptionHandlerNoMessage`. That
 * method either shows the stack trace in a dialog, when `App.SHOW_STACKTRACE_DIALOG` is set, or
 * posts a crash report through a Retrofit client built for that one call. `onCreate` installs a
 * process-wide uncaught-exception handler, and both API callbacks hide the loading indicator.
 */
package com.cyrebex.android.utiles.Bases;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.GsonBuilder;
import com.cyrebex.android.R;
import com.cyrebex.android.activities.SplashActivity;
import com.cyrebex.android.application.App;
import com.cyrebex.android.interfaces.ApiControllerListener;
import com.cyrebex.android.models.BaseModel;
import com.cyrebex.android.models.CrashReportModel;
import com.cyrebex.android.network.ApiCalls;
import com.cyrebex.android.network.UrlHandler;
import com.cyrebex.android.network.WebServiceInitializer;
import com.cyrebex.android.utiles.helper.DialogHelper;
import com.cyrebex.android.utiles.helper.Loading;
import com.cyrebex.android.utiles.helper.PrefrenceManager;

import java.io.PrintWriter;
import java.io.StringWriter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * `T` only fixes the `BaseModel<T>` type passed to `onApiControllerResponse`. Subclasses that
 * override either API callback need to call super to keep the indicator hidden.
 */
public class BaseAppCompatActivity<T> extends AppCompatActivity implements ApiControllerListener<BaseModel<T>> {

    /**
     * Created on the first `showLoading` call and reused after that. Until then it is null, so
     * `dismissLoading` does nothing.
     */
    private Loading loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Thread.getDefaultUncaughtExceptionHandler();
        // On an uncaught crash, restart at the splash screen and hand it the stack trace
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

            @Override
            public void uncaughtException(Thread t, Throwable e) {
                BaseAppCompatActivity.this.finish();

                Intent intent = new Intent(BaseAppCompatActivity.this, SplashActivity.class);

                // Writes the full trace, cause chain included, into a string, which then travels
                // as the `Error` extra.
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                intent.putExtra("Error", sw.toString());

                BaseAppCompatActivity.this.startActivity(intent);

                System.exit(0);
            }
        });
    }



    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Binding must come after `super.setContentView` so the views exist when ButterKnife looks
        // them up. Only this int overload is overridden, so layouts set by passing a `View` are
        // not bound here.
        ButterKnife.bind(this);
    }

    protected void showLoading() {
        try {
            if (loading == null) {
                loading = new Loading(this);
            }
            loading.showLoading();
        } catch (Exception e) {
            exceptionHandlerNoMessage(e);
        }
    }

    protected void dismissLoading() {
        try {
            if (loading != null) {
                loading.dismissLoading();
            }
        } catch (Exception e) {
            exceptionHandlerNoMessage(e);
        }
    }

    protected void showMessage(int resId) {
        try {
            DialogHelper.showNotifyDialog(this, resId, R.string.okey, null);
        } catch (Exception e) {
            exceptionHandlerNoMessage(e);
        }
    }

    protected void showMessage(String message) {
        try {
            DialogHelper.showNotifyDialog(this, message, R.string.okey, null);
        } catch (Exception e) {
            exceptionHandlerNoMessage(e);
        }
    }

    protected void showMessage(int resId, MaterialDialog.SingleButtonCallback callback) {
        try {
            DialogHelper.showNotifyDialog(this, resId, R.string.okey, callback);
        } catch (Exception e) {
            exceptionHandlerNoMessage(e);
        }
    }

    protected void showMessage(String message, MaterialDialog.SingleButtonCallback callback) {
        try {
            DialogHelper.showNotifyDialog(this, message, R.string.okey, callback);
        } catch (Exception e) {
            exceptionHandlerNoMessage(e);
        }
    }

    protected void showNegativeMessage(String message, MaterialDialog.SingleButtonCallback callback) {
        try {
            // Uses `R.string.participate` as the button label and goes through the negative-style
            // dialog helper.
            DialogHelper.showNegativeNotifyDialog(this, message, R.string.participate, callback);
        } catch (Exception e) {
            exceptionHandlerNoMessage(e);
        }
    }

    protected void showToast(int messageRes) {
        try {
            // The resource id is resolved to text before building the toast, and every toast here
            // uses `LENGTH_LONG`.
            Toast.makeText(this, getResources().getString(messageRes), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            exceptionHandlerNoMessage(e);
        }
    }

    protected void showToast(String message) {
        try {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            exceptionHandlerNoMessage(e);
        }
    }

    /**
     * Logging and reporting go through `exceptionHandlerNoMessage` first. With the flag off, the
     * user then sees the generic `error_in_app` notice while the report is sent in the background.
     */
    protected void exceptionWithMessageHandler(Exception e) {
        exceptionHandlerNoMessage(e);
        if (App.SHOW_STACKTRACE_DIALOG) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            String stackTrace = sw.toString();
            showDialog(e.getMessage() + "\n-------\n" + stackTrace);
            return;
        } else {
            showMessage(R.string.error_in_app);
        }
    }

    /**
     * Tags logcat output with fixed begin and end markers around the printed trace. With the flag
     * set it shows the dialog and returns without reporting. Otherwise only `e.getMessage()`, not
     * the trace, becomes the report's `STACK_TRACE`.
     */
    protected void exceptionHandlerNoMessage(Exception e) {
        Log.e("happendError", "AppCompatActivityExceptionHandler---");
        e.printStackTrace();
        Log.e("happendError", "END---");
        if (App.SHOW_STACKTRACE_DIALOG) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            String stackTrace = sw.toString();
            showDialog(e.getMessage() + "\n-------\n" + stackTrace);
            return;
        } else {
            sendCrashReport(e.getMessage());
        }
    }

    public void showDialog(String errMessage) {
        // Uses the platform `AlertDialog` rather than `DialogHelper`, so it still shows when the
        // material dialog path is what failed. The empty click listener just lets the button close
        // the dialog.
        new AlertDialog.Builder(this)
                .setTitle("error")
                .setMessage(errMessage)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    private void sendCrashReport(String stackTrace) {
        // Lenient Gson lets the converter accept a loosely formed body, such as a bare string, for
        // this `Call<String>`.
        GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(new GsonBuilder().setLenient().create());
        Retrofit retrofit = new Retrofit.Builder().baseUrl(UrlHandler.getCrashReportUrl()).addConverterFactory(gsonConverterFactory).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(WebServiceInitializer.getHeader()).build();
        CrashReportModel crashReportModel = new CrashReportModel();
        PackageInfo pInfo = null;
        try {
            // Flag 0 asks only for basic package info, which is enough for the version name,
            // version code and package name.
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        crashReportModel.APP_VERSION_NAME = pInfo.versionName;
        // The int is turned into text by string concatenation, e.g. 37 becomes "37".
        crashReportModel.APP_VERSION_CODE = "" + pInfo.versionCode;
        crashReportModel.ANDROID_VERSION = "" + Build.VERSION.SDK_INT;
        crashReportModel.BRAND = Build.BRAND;
        crashReportModel.PHONE_MODEL = Build.MODEL;
        crashReportModel.PRODUCT = Build.PRODUCT;
        crashReportModel.PACKAGE_NAME = pInfo.packageName;
        crashReportModel.STACK_TRACE = stackTrace;
        crashReportModel.PHONE_REG_NUMBER = PrefrenceManager.read(PrefrenceManager.REG_NUMBER);
        ApiCalls apiCalls = retrofit.create(ApiCalls.class);
        Call<String> crashReportCall = apiCalls.sendCrashReport(crashReportModel);
        // `enqueue` runs the request asynchronously, so the caller, often a catch block on the UI
        // thread, returns at once.
        crashReportCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Retrofit leaves the body null for non-2xx responses, and those are ignored.
                if (response.body() == null) {
                    return;
                }
                String strResult = response.body().toLowerCase();
                int spamCheck = strResult.indexOf("ok");
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure is only printed; the report is not retried or stored.
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onApiControllerResponse(BaseModel<T> response) {
        dismissLoading();
    }

    @Override
    public void onApiControllerError(Throwable t, Response response) {
        dismissLoading();
    }
}
