/*
 * Shows a list of surveys as cards in a RecyclerView, or one placeholder row when the list is null
 * or empty. getItemCount, onCreateViewHolder and onBindViewHolder all test the same emptiness
 * condition, so the lone placeholder position gets a NullHolder that is never bound. Otherwise
 * each row is a CardHolder filled from the SurveyModel at its adapter position. Tapping a card
 * starts the history screen for an answered survey or the questions screen otherwise, passing the
 * survey's id, subject, verification code and question count as extras.
 */
package com.cyrebex.android.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrebex.android.R;
import com.cyrebex.android.activities.SurveyHistoryListActivity;
import com.cyrebex.android.activities.SurveyQuestionsActivity;
import com.cyrebex.android.models.SurveyModel;
import com.cyrebex.android.utiles.helper.CurrencyUtil;
import com.cyrebex.android.utiles.helper.PicassoImageDownloader;
import com.cyrebex.android.view.CustomFontTextView;
import com.cyrebex.android.view.NullHolder;

import java.util.List;

public class SurveyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored as given by the constructor; null and empty both count as nothing to show.
     */
    List<SurveyModel> arrayList;
    Context context;

    public SurveyListAdapter(Context context, List<SurveyModel> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is ignored; the holder kind depends only on whether the list currently has
        // items.
        RecyclerView.ViewHolder vh = null;

        if (arrayList == null || arrayList.size() == 0) {
            vh = new NullHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.null_holder, parent, false));
        } else {
            vh = new CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_survey, parent, false));
        }


        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (arrayList != null && arrayList.size() != 0) {
            // Reads the item through holder.getAdapterPosition() rather than the position
            // argument; the model is final so both click listeners below act on this same survey.
            final SurveyModel myModel = arrayList.get(holder.getAdapterPosition());
            // The cast relies on onCreateViewHolder having built a CardHolder whenever the list is
            // non-empty.
            CardHolder cardHolder = (CardHolder) holder;
            cardHolder.txtSubject.setText(myModel.getSurveySubject());
            cardHolder.txtStartDate.setText(CurrencyUtil.convertDigitToPersian(myModel.getStartDatePersian()));
            cardHolder.txtEndDate.setText(CurrencyUtil.convertDigitToPersian(myModel.getEndDatePersian()));
            cardHolder.txtOrgan.setText(CurrencyUtil.convertDigitToPersian(myModel.getOrgan()));
            cardHolder.txtSuveyManager.setText(CurrencyUtil.convertDigitToPersian(myModel.getManager()));
            cardHolder.txtQuestionCount.setText(CurrencyUtil.convertDigitToPersian(myModel.getQuestionCount()));
            cardHolder.txtRegion.setText(CurrencyUtil.convertDigitToPersian(myModel.getDomain()));
            PicassoImageDownloader.setImageBackground(context, cardHolder.ImgSurvey, R.drawable.logo, myModel.getPicture(), null);

            // Links shorter than five characters, such as an empty string or "abc", count as no
            // link and hide the view; getDocumentLink() must not return null here, or length()
            // throws.
            if (myModel.getDocumentLink().length() < 5) {
                cardHolder.txtDocLink.setVisibility(View.GONE);
            } else {
                // Shown again, since a recycled row may have hidden it for a survey with no link.
                cardHolder.txtDocLink.setVisibility(View.VISIBLE);
                cardHolder.txtDocLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // ACTION_VIEW with the parsed URI lets whichever installed app handles
                        // that URI open the document.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myModel.getDocumentLink())));

                    }
                });
            }

            // Set in both cases so a recycled row never keeps the answered marker of an earlier
            // survey.
            cardHolder.txtAnswered.setVisibility(myModel.getIfAnswered() ? View.VISIBLE : View.GONE);
            // Grey for an answered survey, white otherwise, so a recycled row does not keep it.
            if(myModel.getIfAnswered()){
                cardHolder.bglay.setBackgroundColor(0xfff7f7f7);
            } else {
                cardHolder.bglay.setBackgroundColor(Color.WHITE);
            }
            // A new listener replaces the previous one on every bind, so a recycled card opens the
            // survey it now shows.
            cardHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                    // Answered surveys open SurveyHistoryListActivity, which also gets the id
                    // under "FromActiveSurvey"; unanswered ones open SurveyQuestionsActivity.
                    if (myModel.getIfAnswered()) {
                        intent = new Intent(context, SurveyHistoryListActivity.class);
                        intent.putExtra("FromActiveSurvey", myModel.getSurveyOnlineID());
                    }  else{
                        intent = new Intent(context, SurveyQuestionsActivity.class);

                    }

                    // These four extras are added whichever activity was chosen.
                    intent.putExtra("SurveyOnlineID", myModel.getSurveyOnlineID());
                    intent.putExtra("SurveySubject", myModel.getSurveySubject());
                    intent.putExtra("VerificationCode", myModel.getVerificationCode());
                    intent.putExtra("QuestionCount", myModel.getQuestionCount());

                    context.startActivity(intent);

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still shows one placeholder row
        return arrayList == null || arrayList.size() == 0 ? 1 : arrayList.size();
    }

    /**
     * Row holder whose fields ButterKnife.bind fills in the constructor; they are not private
     * because SurveyListAdapter$CardHolder_ViewBinding assigns them directly.
     */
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
        @BindView(R.id.txtEndDate)
        CustomFontTextView txtEndDate;
        @BindView(R.id.txtSuveyRegion)
        CustomFontTextView txtRegion;
        @BindView(R.id.txtQuestionCount)
        CustomFontTextView txtQuestionCount;
        @BindView(R.id.txtDocLink)
        CustomFontTextView txtDocLink;
        @BindView(R.id.txt_answered)
        LinearLayout txtAnswered;
        @BindView(R.id.ImgSurvey)
        ImageView ImgSurvey;
        @BindView(R.id.survey_row_bglay)
        LinearLayout bglay;

        public CardHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
