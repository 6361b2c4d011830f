/*
 * Shows survey results per question: a numbered card with the question title, any description, and
 * one chip per answer option labelled with its share of the votes. Binding first sums the vote
 * counts of all options. It then rebuilds the chip group from scratch, computing each percentage
 * against that total and coloring the chip the user picked. A null or empty list shows a single
 * NullHolder placeholder instead.
 */
package com.cyrebex.android.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.cyrebex.android.R;
import com.cyrebex.android.models.SurveyQuestionsModel;
import com.cyrebex.android.utiles.helper.CurrencyUtil;
import com.cyrebex.android.view.CustomFontTextView;
import com.cyrebex.android.view.NullHolder;

import java.util.List;

public class SurveyHistoryResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<SurveyQuestionsModel> arrayList;
    Context context;

    public SurveyHistoryResultAdapter(Context context, List<SurveyQuestionsModel> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (arrayList == null || arrayList.size() == 0)
            return new NullHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.null_holder, parent, false));

        return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_survey_history_ques, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (arrayList != null && arrayList.size() != 0) {
            CardHolder myHolder = (CardHolder) holder;
            myHolder.txtSubject.setText(arrayList.get(holder.getAdapterPosition()).getQuestionTitle());
            myHolder.numberTag.setText(CurrencyUtil.convertDigitToPersian((holder.getAdapterPosition() + 1) + ""));


            // Unlike the review adapter, the description is read from the question model itself;
            // if it is null or empty, the view is hidden with GONE.
            String description = arrayList.get(holder.getAdapterPosition()).getDescription();
            if (description != null && description.length() > 0) {
                myHolder.txtDescription.setVisibility(View.VISIBLE);
                myHolder.txtDescription.setText("توضیحات شما:" + description.toString());

            } else {
                myHolder.txtDescription.setVisibility(View.GONE);
            }


            // Total votes across all options of this question, used as the denominator below; for
            // option counts 3 and 1 it is 4.
            float voteCount = 0;
            for (int i = 0; i < arrayList.get(holder.getAdapterPosition()).getAnswerList().length; i++) {
                voteCount += arrayList.get(holder.getAdapterPosition()).getAnswerList()[i].getSurveyTypeOptionVoteCount();
            }

            // Recycled holders still carry chips from their previous question, so the group is
            // emptied before new chips are added.
            myHolder.chipGroup.removeAllViews();
            for (int i = 0; i < arrayList.get(holder.getAdapterPosition()).getAnswerList().length; i++) {
                Chip chip = new Chip(context);

                int currentvote = arrayList.get(holder.getAdapterPosition()).getAnswerList()[i].getSurveyTypeOptionVoteCount();
                String thepercent = "";
                // With no votes at all, the percentage is left off to avoid dividing by zero.
                // Otherwise it is truncated toward zero: 3 of 4 gives " (75%)", and 1 of 3 gives
                // 33.33 and shows " (33%)", so the shown shares can sum to less than 100.
                if (!(voteCount == 0))
                    thepercent = " (" + ((int) ((currentvote * 100.0F) / voteCount)) + "%)";

                String title = arrayList.get(holder.getAdapterPosition()).getAnswerList()[i].getSurveyTypeOptionTitle();
                chip.setText(title + thepercent);
                // IDs count up from 100001 for the first option, so the chips in one group get
                // distinct IDs.
                chip.setId(100000 + i + 1);
                chip.setCheckable(false);
                chip.setChipEndPadding(20.0F);
                chip.setChipStartPadding(20.0F);


                // the user's own answer is highlighted
                if (arrayList.get(holder.getAdapterPosition()).getAnswerList()[i].getSurveyTypeOptionID().equals(arrayList.get(holder.getAdapterPosition()).getAnswerList()[i].getMyTypeOptionID())) {
                    // An option counts as the user's own when its option ID equals the answer's
                    // getMyTypeOptionID; that chip gets white text on s2color, and the others get
                    // black text on chips_notsel.
                    chip.setTextColor(Color.WHITE);
                    chip.setChipBackgroundColorResource(R.color.s2color);
                } else {
                    chip.setTextColor(Color.BLACK);
                    chip.setChipBackgroundColorResource(R.color.chips_notsel);
                }
                // The typeface is loaded from assets again for each chip on every bind.
                chip.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/IRANSansMobile.ttf"));

                myHolder.chipGroup.addView(chip);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (arrayList != null && arrayList.size() != 0)
            return arrayList.size();

        // A count of 1 with no data makes room for the placeholder row.
        return 1;
    }


    //--view holder---------------------------------------
    class CardHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_question_adap)
        CustomFontTextView txtSubject;
        @BindView(R.id.txt_current_adap)
        CustomFontTextView numberTag;
        @BindView(R.id.chip_group)
        ChipGroup chipGroup;
        @BindView(R.id.txt_question_description)
        CustomFontTextView txtDescription;

        public CardHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
