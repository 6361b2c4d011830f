package com.cyrebex.android.network;

import android.app.Activity;

import com.cyrebex.android.R;
import com.cyrebex.android.interfaces.ApiControllerListener;
import com.cyrebex.android.models.BaseModel;
import com.cyrebex.android.utiles.helper.DialogHelper;

import retrofit2.Response;

/**
 * Decides what of a reply reaches the listener. Every path calls the listener exactly once, so the
 * caller's loading dialog always closes.
 */
public class ResponseInterceptor {

    /**
     * This overload always shows the message on failure.
     */
    public static <T> void getResponseInterceptor(Activity activity, ApiControllerListener<BaseModel<T>> listener, Response<BaseModel<T>> response) {
        getResponseInterceptor(activity, listener, response, true);
    }

    /**
     * A reply whose body has Status true goes to onApiControllerResponse. Anything else (Status
     * false, an HTTP error, an empty body) goes to onApiControllerError with the response, after
     * the server's Message, or error_in_app when it sent none, is shown; showMessage false skips
     * the message.
     */
    public static <T> void getResponseInterceptor(Activity activity, ApiControllerListener<BaseModel<T>> listener, Response<BaseModel<T>> response, boolean showMessage) {
        // Retrofit leaves body() null for non-2xx replies, so HTTP errors always take the error
        // path.
        BaseModel<T> body = response.body();
        if (body != null && body.isStatus()) {
            listener.onApiControllerResponse(body);
            return;
        }
        if (showMessage) {
            // A null or empty Message falls back to error_in_app.
            if (body != null && body.getMessage() != null && !body.getMessage().equals(""))
                DialogHelper.showNotifyDialog(activity, body.getMessage(), R.string.okey, null);
            else
                DialogHelper.showNotifyDialog(activity, R.string.error_in_app, R.string.okey, null);
        }
        // The throwable is null here and the response is null in getErrorInterceptor, which lets a
        // listener tell a refused reply from a transport failure.
        listener.onApiControllerError(null, response);
    }

    /**
     * A transport failure (no connection, timeout, unreadable reply): error_in_app is shown and the
     * throwable goes to onApiControllerError with no response.
     */
    public static <T> void getErrorInterceptor(Activity activity, ApiControllerListener<BaseModel<T>> listener, Throwable t) {
        // The throwable is printed for logcat only and is still passed on to the listener.
        t.printStackTrace();
        DialogHelper.showNotifyDialog(activity, R.string.error_in_app, R.string.okey, null);
        listener.onApiControllerError(t, null);
    }
}
