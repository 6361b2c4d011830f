/*
 * Fragment counterpart of the base activity, offering the same loading, dialog and toast helpers,
 * all resolved against the host activity from `getActivity()`. Views are bound with ButterKnife
 * once the fragment's view exists. Helper failures are only printed. Crash reports are sent solely
 * from `exceptionWithMessageHandler`, which also shows the user a generic error message, and both
 * API callbacks dismiss the loading indicator.
 */
package com.cyrebex.android.utiles.Bases;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.GsonBuilder;
import com.cyrebex.android.R;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseFragment<T> extends Fragment implements ApiControllerListener<BaseModel<T>> {

    /**
     * Built against the host activity on the first `showLoading` call and reused for later show
     * and dismiss calls.
     */
    private Loading loading;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding here, after `super`, ties fields to the inflated view. They are therefore usable
        // from this point on, not inside `onCreateView`.
        ButterKnife.bind(this, view);
    }

    protected void showLoading() {
        try {
            if (loading == null) {
                // If the fragment is detached, `getActivity()` is null. Whatever `Loading` throws
                // for that is caught and only printed.
                loading = new Loading(getActivity());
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
            DialogHelper.showNotifyDialog(getActivity(), resId, R.string.okey, null);
        } catch (Exception e) {
            exceptionHandlerNoMessage(e);
        }
    }

    protected void showMessage(String message) {
        try {
            DialogHelper.showNotifyDialog(getActivity(), message, R.string.okey, null);
        } catch (Exception e) {
            exceptionHandlerNoMessage(e);
        }
    }

    protected void showMessage(int resId, MaterialDialog.SingleButtonCallback callback) {
        try {
            DialogHelper.showNotifyDialog(getActivity(), resId, R.string.okey, callback);
        } catch (Exception e) {
            exceptionHandlerNoMessage(e);
        }
    }

    protected void showMessage(String message, MaterialDialog.SingleButtonCallback callback) {
        try {
            DialogHelper.showNotifyDialog(getActivity(), message, R.string.okey, callback);
        } catch (Exception e) {
            exceptionHandlerNoMessage(e);
        }
    }

    protected void showToast(int messageRes) {
        try {
            // `Fragment.getResources()` throws `IllegalStateException` when the fragment is not
            // attached. The catch turns that into a printed trace instead of a crash.
            Toast.makeText(getActivity(), getResources().getString(messageRes), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            exceptionHandlerNoMessage(e);
        }
    }

    protected void showToast(String message) {
        try {
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            exceptionHandlerNoMessage(e);
        }
    }

    /**
     * Order: print the trace, show the generic notice, then queue the report. Only the exception
     * message is reported, so the trace stays local.
     */
    protected void exceptionWithMessageHandler(Exception e) {
        exceptionHandlerNoMessage(e);
        showMessage(R.string.error_in_app);
        sendCrashReport(e.getMessage());
    }

    private void sendCrashReport(String stack) {
        GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(new GsonBuilder().setLenient().create());
        // A new Retrofit instance and lenient Gson converter are built on every report, sharing
        // the client returned by `WebServiceInitializer.getHeader()`.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(UrlHandler.getCrashReportUrl()).addConverterFactory(gsonConverterFactory).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(WebServiceInitializer.getHeader()).build();
        CrashReportModel crashReportModel = new CrashReportModel();
        PackageInfo pInfo = null;
        try {
            // Goes through the application context, so a report can be sent after the fragment is
            // detached.
            pInfo = App.applicationContext.getPackageManager().getPackageInfo(App.applicationContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        crashReportModel.APP_VERSION_NAME = pInfo.versionName;
        // The version code is stored as text, e.g. 37 becomes "37", matching the other string
        // fields of the model.
        crashReportModel.APP_VERSION_CODE = "" + pInfo.versionCode;
        crashReportModel.ANDROID_VERSION = "" + Build.VERSION.SDK_INT;
        crashReportModel.BRAND = Build.BRAND;
        crashReportModel.PHONE_MODEL = Build.MODEL;
        crashReportModel.PRODUCT = Build.PRODUCT;
        crashReportModel.PACKAGE_NAME = pInfo.packageName;
        crashReportModel.STACK_TRACE = stack;
        crashReportModel.PHONE_REG_NUMBER = PrefrenceManager.read(PrefrenceManager.REG_NUMBER);
        ApiCalls apiCalls = retrofit.create(ApiCalls.class);
        Call<String> crashReportCall = apiCalls.sendCrashReport(crashReportModel);
        crashReportCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Non-2xx responses leave the body null and are ignored.
                if (response.body() == null) {
                    return;
                }
                String strResult = response.body().toLowerCase();
                int spamCheck = strResult.indexOf("ok");
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Failed sends are printed only, with no retry.
                t.printStackTrace();
            }
        });
    }

    /**
     * Unlike the activity version, this shows no dialog and sends no report, so failures inside
     * the helpers above never reach the crash-report service.
     */
    protected void exceptionHandlerNoMessage(Exception e) {
        e.printStackTrace();
    }

    @Override
    public void onApiControllerResponse(BaseModel<T> response) {
        // Only hides the indicator. Subclasses that override this should call super to keep that
        // behavior.
        dismissLoading();
    }

    @Override
    public void onApiControllerError(Throwable t, Response response) {
        dismissLoading();
    }
}
