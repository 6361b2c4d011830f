/*
 * Shows a user's survey history as cards and opens the result screen for the card that is tapped.
 * Each bound row copies fields from a SurveyHistoryModel into its CardHolder, colors the status by
 * its status ID, and shows the counts block only when a voters count is present. showResult packs
 * the survey's identifiers into an Intent for SurveyHistoryResultActivity. It runs on a tap, or
 * during binding itself when the adapter was built with a matching survey ID, after which the host
 * activity is finished. Null or empty data yields a single placeholder row.
 */
package com.cyrebex.android.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrebex.android.R;
import com.cyrebex.android.activities.SurveyHistoryResultActivity;
import com.cyrebex.android.models.SurveyHistoryModel;
import com.cyrebex.android.utiles.helper.CurrencyUtil;
import com.cyrebex.android.utiles.helper.PicassoImageDownloader;
import com.cyrebex.android.view.CustomFontTextView;
import com.cyrebex.android.view.NullHolder;

import java.util.List;

public class SurveyHistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<SurveyHistoryModel> arrayList;
    Context context;
    /**
     * Survey online ID to open automatically, compared with each row's getSurveyOnlineID during
     * binding; null turns the auto-open off.
     */
    private String FromActiveSurvey = null;

    public SurveyHistoryListAdapter(Context context, List<SurveyHistoryModel> arrayList, String fromActiveSurvey) {
        this.arrayList = arrayList;
        this.context = context;
        this.FromActiveSurvey = fromActiveSurvey;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (arrayList == null || arrayList.size() == 0)
            return new NullHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.null_holder, parent, false));

        return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_survey_history, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (arrayList != null && arrayList.size() != 0) {
            // The model is captured once here, and the click listener below closes over this same
            // instance.
            SurveyHistoryModel myModel = arrayList.get(holder.getAdapterPosition());
            CardHolder myHolder = (CardHolder) holder;

            myHolder.txtSubject.setText(myModel.getSurveySubject());
            // The start date, organ, manager and question count all pass through
            // CurrencyUtil.convertDigitToPersian; the subject and status text are set as they
            // come.
            myHolder.txtStartDate.setText(CurrencyUtil.convertDigitToPersian(myModel.getStartDatePersian()));
            myHolder.txtOrgan.setText(CurrencyUtil.convertDigitToPersian(myModel.getOrgan()));
            myHolder.txtSuveyManager.setText(CurrencyUtil.convertDigitToPersian(myModel.getManager()));
            myHolder.txtQuestionCount.setText(CurrencyUtil.convertDigitToPersian(myModel.getQuestionCount()));

            PicassoImageDownloader.setImageBackground(context, myHolder.ImgSurvey, R.drawable.logo, myModel.getPicture(), null);

            myHolder.txtSurveyStatus.setText(myModel.getSurveyStatus());
            // Status 2 is blue, 1 and 3 are gray, and 4 uses the app's s2color; any other ID
            // passes 0 to setTextColor.
            int color = 0;
            if (myModel.getSurveyStatusID().equals("2")) {
                color = Color.BLUE; //blue
            } else if (myModel.getSurveyStatusID().equals("1") || myModel.getSurveyStatusID().equals("3")) {
                color = Color.GRAY; //grey
            } else if (myModel.getSurveyStatusID().equals("4")) {
                color = context.getResources().getColor(R.color.s2color); //green
            }
            myHolder.txtSurveyStatus.setTextColor(color);


            // The voters count alone decides whether the invited, participant and votes counts are
            // shown together.
            if (myModel.getVotersCount() != null && myModel.getVotersCount().length() > 0) {

                myHolder.count_lay.setVisibility(View.VISIBLE);
                myHolder.invited_count.setText(CurrencyUtil.convertDigitToPersian(myModel.getAllDefinedVoters()));
                myHolder.participant_count.setText(CurrencyUtil.convertDigitToPersian(myModel.getVotersCount()));
                myHolder.votes_count.setText(CurrencyUtil.convertDigitToPersian(myModel.getVotesCount()));

            } else {
                myHolder.count_lay.setVisibility(View.GONE);
            }

            // Each bind sets a new listener that replaces the old one, so a recycled card opens
            // the model it now shows.
            myHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showResult(myModel);
                }
            });


            // opening from an active survey jumps straight to its result screen
            if (FromActiveSurvey != null)
                if (myModel.getSurveyOnlineID().equals(FromActiveSurvey)) {
                    // The auto-open fires whenever the matching row is bound, then closes the
                    // hosting screen; context must be an Activity here or the cast throws.
                    showResult(myModel);
                    ((Activity) context).finish();
                }


        }

    }

    /**
     * Starts SurveyHistoryResultActivity from the adapter's context with five extras under fixed
     * string keys; renaming a key changes what the receiving screen finds under that name.
     */
    void showResult(SurveyHistoryModel model) {
        Intent intent = new Intent(context, SurveyHistoryResultActivity.class);
        intent.putExtra("SurveyOnlineID", model.getSurveyOnlineID());
        intent.putExtra("ReportLink", model.getReportLink());
        intent.putExtra("SurveySubject", model.getSurveySubject());
        intent.putExtra("VerificationCode", model.getVerificationCode());
        intent.putExtra("QuestionCount", model.getQuestionCount());
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // With no data it still reports one item, the NullHolder placeholder created in
        // onCreateViewHolder.
        if (arrayList != null && arrayList.size() != 0)
            return arrayList.size();

        return 1;
    }


    class CardHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtSubject)
        CustomFontTextView txtSubject;
        @BindView(R.id.txtOrgan)
        CustomFontTextView txtOrgan;
        @BindView(R.id.linearLayout)
        LinearLayout linearLayout;
        @BindView(R.id.txtSuveyManager)
        CustomFontTextView txtSuveyManager;
        @BindView(R.id.txtStartDate)
        CustomFontTextView txtStartDate;
        @BindView(R.id.txtQuestionCount)
        CustomFontTextView txtQuestionCount;
        @BindView(R.id.ImgSurvey)
        ImageView ImgSurvey;
        @BindView(R.id.txtSurveyStatus)
        CustomFontTextView txtSurveyStatus;
        @BindView(R.id.txt_survey_invited_count)
        CustomFontTextView invited_count;
        @BindView(R.id.txt_survey_participant_count)
        CustomFontTextView participant_count;
        @BindView(R.id.txt_survey_votes_count)
        CustomFontTextView votes_count;
        @BindView(R.id.survey_row_countlay)
        LinearLayout count_lay;

        public CardHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
