/*
 * Shows a dialog built from the description_dialog layout with the given text, and closes it when
 * its parent view is tapped.
 */
package com.cyrebex.android.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.cyrebex.android.R;

public class MainActivityDescriptionDialog implements View.OnClickListener {
    Dialog                  dialog ;
    Activity                context ;

    /**
     * Shows the dialog immediately, with the given description text.
     */
    public MainActivityDescriptionDialog(Activity context, final String description) {

        this.context = context;
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.description_dialog);

        // A tap anywhere on the root view reaches onClick, which dismisses the dialog.
        dialog.findViewById(R.id.parent).setOnClickListener(this) ;

        ((TextView) dialog.findViewById(R.id.txtDescription)).setText(description);

        dialog.show();


    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
