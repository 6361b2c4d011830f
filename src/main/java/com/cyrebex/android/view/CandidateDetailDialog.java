/*
 * Shows a candidate's details in a plain Dialog built from dialog_candidate_detail. The
 * constructor fills the views from a CandidateModel and opens the dialog, and the instance itself
 * listens to the close button to dismiss it.
 */
package com.cyrebex.android.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrebex.android.R;
import com.cyrebex.android.models.CandidateModel;
import com.cyrebex.android.utiles.helper.PicassoImageDownloader;

/**
 * Only btnClose is given this listener, so any click reaching onClick is the close.
 */
public class CandidateDetailDialog implements View.OnClickListener {
    /**
     * Kept as a field so onClick can dismiss the same dialog the constructor showed.
     */
    Dialog                  dialog ;
    Activity                context ;

    /**
     * Shows the dialog immediately with the candidate's picture (avatar_default until it loads or
     * when it cannot), name, code, title and the text fields the model carries.
     */
    public CandidateDetailDialog(Activity context, CandidateModel candidate) {

        this.context = context;
        dialog = new Dialog(context);
        // The layout must be set before any findViewById below, which otherwise finds nothing.
        dialog.setContentView(R.layout.dialog_candidate_detail);

        PicassoImageDownloader.setImageBackground(context, (ImageView) dialog.findViewById(R.id.profileImage),
                R.drawable.avatar_default, candidate.getPicture(), null);

        ((TextView) dialog.findViewById(R.id.txtFullName)).setText(candidate.getFullName());
        ((TextView) dialog.findViewById(R.id.txtCandidateCode)).setText(candidate.getCandidateCode());
        ((TextView) dialog.findViewById(R.id.txtCandidateTitle)).setText(candidate.getCandidateTitle());
        ((TextView) dialog.findViewById(R.id.txtEducationLevel)).setText(candidate.getEducationLevelTitle());
        ((TextView) dialog.findViewById(R.id.txtEducationField)).setText(candidate.getEducationField());
        ((TextView) dialog.findViewById(R.id.txtWorkExperience)).setText(candidate.getWorkExperience());
        ((TextView) dialog.findViewById(R.id.txtBirthPlace)).setText(candidate.getBirthPlace());
        ((TextView) dialog.findViewById(R.id.txtElectionPlans)).setText(candidate.getCandidateElectionPlans());
        ((TextView) dialog.findViewById(R.id.txtResume)).setText(candidate.getCandidateResume());

        // The close button is wired after all fields are filled, just before showing.
        dialog.findViewById(R.id.btnClose).setOnClickListener(this);

        // Creating the object is enough to display it; context must be an Activity that can still
        // show windows.
        dialog.show();
    }

    /**
     * The close button dismisses the dialog.
     */
    @Override
    public void onClick(View v) {
        // Dismissing closes the window; nothing else is held or released here.
        dialog.dismiss();
    }
}
