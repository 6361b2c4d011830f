package com.cyrebex.android.utiles.helper;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback;
import com.cyrebex.android.R;
import com.cyrebex.android.application.App;

/**
 * The type Dialog helper.
 */
public class DialogHelper {

    /**
     * Show negative notify dialog.
     *
     * @param activity      the activity
     * @param message       the message
     * @param positiveRes   the positive res
     * @param onButtonClick the on button click
     */
    public static void showNegativeNotifyDialog(final Activity activity, final String message, int positiveRes, SingleButtonCallback onButtonClick) {
        // In the negative variant, the positive and negative buttons share one callback.
        showWithNegative(activity, message, positiveRes, onButtonClick);
    }

    /**
     * Show notify dialog.
     *
     * @param activity      the activity
     * @param message       the message
     * @param positiveRes   the positive res
     * @param onButtonClick the on button click
     */
    public static void showNotifyDialog(final Activity activity, final int message, int positiveRes, final SingleButtonCallback onButtonClick) {

        show(activity, activity.getResources().getString(message), positiveRes, onButtonClick);
    }

    /**
     * Show notify dialog.
     *
     * @param activity      the activity
     * @param message       the message
     * @param positiveRes   the positive res
     * @param onButtonClick the on button click
     */
    public static void showNotifyDialog(final Activity activity, final String message, int positiveRes, final SingleButtonCallback onButtonClick) {
        show(activity, message, positiveRes, onButtonClick);
    }

    /**
     * Show.
     *
     * @param activity      the activity
     * @param message       the message
     * @param positiveRes   the positive res
     * @param onButtonClick the on button click
     */
    private static void show(final Activity activity, final String message, int positiveRes, final SingleButtonCallback onButtonClick) {

        // A null callback is replaced with one that only dismisses. Without it, autoDismiss(false)
        // would leave the dialog open after a tap.
        SingleButtonCallback buttonCallback = onButtonClick;
        if (buttonCallback == null) {
            buttonCallback = new SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                }
            };
        }

        // A null activity shows nothing. The fallback callback is built before this check.
        if (activity == null)
            return;
        // Exceptions while building or showing the dialog are printed and swallowed, so the caller
        // gets no signal.
        try {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(activity)
                    .content(message)
                    .contentGravity(GravityEnum.END)
                    .positiveText(positiveRes)
                    .itemsGravity(GravityEnum.END)
                    .typeface(AppUtils.getApplicationTypeface(App.applicationContext), AppUtils.getApplicationTypeface(App.applicationContext))
                    .onPositive(buttonCallback)
                    .autoDismiss(false);


            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Show with negative.
     *
     * @param activity      the activity
     * @param message       the message
     * @param positiveRes   the positive res
     * @param onButtonClick the on button click
     */
    private static void showWithNegative(final Activity activity, final String message, int positiveRes, final SingleButtonCallback onButtonClick) {

        SingleButtonCallback buttonCallback = onButtonClick;
        if (buttonCallback == null) {
            buttonCallback = new SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                }
            };
        }

        if (activity == null)
            return;
        try {
            // Both actions go to the same callback, so the callback must check which to tell them
            // apart. The negative label is a fixed resource.
            MaterialDialog.Builder builder = new MaterialDialog.Builder(activity)
                    .content(message)
                    .contentGravity(GravityEnum.END)
                    .positiveText(positiveRes)
                    .negativeText(activity.getString(R.string.noparticipate))
                    .itemsGravity(GravityEnum.END)
                    .typeface(AppUtils.getApplicationTypeface(App.applicationContext), AppUtils.getApplicationTypeface(App.applicationContext))
                    .onPositive(buttonCallback)
                    .onNegative(buttonCallback)
                    .autoDismiss(false);


            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
