package com.cyrebex.android.utiles.helper;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrebex.android.R;

/**
 * The type Loading.
 */
public class Loading {

    /**
     * The Progressbar.
     */
    private ProgressDialog progressbar;
    /**
     * The Prg loading.
     */
    private ProgressBar prgLoading,
    /**
     * The Prg percent.
     */
    prgPercent;
    /**
     * The Txt percent.
     */
    private TextView txtPercent;
    /**
     * The Rl parent.
     */
    private RelativeLayout rlParent;
    private DialogInterface.OnCancelListener cancelListener;
    private DialogInterface.OnKeyListener keyListener;
    private boolean cancelable = true;

    private final Context context;

    /**
     * Instantiates a new Loading.
     *
     * @param context the context
     */
    public Loading(Context context) {
        this.context = context;
    }

    /**
     * The Has top percent.
     */
    private boolean hasTopPercent, /**
     * The Is progress bar.
     */
    isProgressBar;

    /**
     * Set percent.
     *
     * @param percent the percent
     */
    public void setPercent(int percent) {
        // txtPercent and prgPercent exist only after showLoading. Calling this, setHasPercent or
        // setIsProgressBar earlier throws a NullPointerException.
        if (hasTopPercent) {
            txtPercent.setText(percent + " %");
        }
        if (isProgressBar) {
            prgPercent.setMax(100);
            prgPercent.setProgress(percent);
        }
    }

    /**
     * Show loading.
     */
    public void showLoading() {
        try {
            // cancelable is read at show time, so setCancelable must be called before showLoading.
            progressbar = ProgressDialog.show(context, null, null, false,
                    cancelable);

            progressbar.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            progressbar.setContentView(R.layout.dialog_loading);
            progressbar.setCancelable(cancelable);

            prgPercent = progressbar.findViewById(R.id.prgPercent);
            prgLoading = progressbar.findViewById(R.id.prgLoading);
            txtPercent = progressbar.findViewById(R.id.txtPercent);
            rlParent = progressbar.findViewById(R.id.rlParent);

            progressbar.show();
            // Listeners are copied when the dialog is shown. Setting them after showLoading does
            // not reach the current dialog.
            progressbar.setOnCancelListener(cancelListener);
            progressbar.setOnKeyListener(keyListener);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets has percent.
     *
     * @param has the has
     */
    public void setHasPercent(boolean has) {
        hasTopPercent = has;
        txtPercent.setVisibility(View.VISIBLE);
    }

    /**
     * Sets is progress bar.
     *
     * @param is the is
     */
    public void setIsProgressBar(boolean is) {
        isProgressBar = is;
        prgLoading.setVisibility(View.GONE);
        prgPercent.setVisibility(View.VISIBLE);
    }

    /**
     * Dismiss loading.
     */
    public void dismissLoading() {
        if (progressbar != null) {
            // rlParent is set together with progressbar in showLoading, so it is non-null here
            // unless a view lookup failed.
            rlParent.setVisibility(View.GONE);
            progressbar.dismiss();
        }
    }

    /**
     * Sets cancelable.
     *
     * @param cancelable the cancelable
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * Is showing boolean.
     *
     * @return the boolean
     */
    public boolean isShowing() {
        return progressbar != null && progressbar.isShowing();
    }

    public Loading setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public Loading setOnKeyListener(DialogInterface.OnKeyListener keyListener) {
        this.keyListener = keyListener;
        return this;
    }
}
