/*
 * Lists answered survey questions for review, one card per question, showing its title, a running
 * number, the chosen answer and any typed description. The list fixes the order and count of
 * cards, while the two maps supply per-question text keyed by question ID. When the list is null
 * or empty, the adapter reports one item, inflates a NullHolder placeholder and binds nothing. The
 * empty checks in onCreateViewHolder, onBindViewHolder and getItemCount must therefore stay in
 * step.
 */
package com.cyrebex.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrebex.android.R;
import com.cyrebex.android.models.SurveyQuestionsModel;
import com.cyrebex.android.utiles.helper.CurrencyUtil;
import com.cyrebex.android.view.CustomFontButton;
import com.cyrebex.android.view.CustomFontTextView;
import com.cyrebex.android.view.NullHolder;

import java.util.HashMap;
import java.util.List;

public class ReviewSurveyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<SurveyQuestionsModel> arrayList;
    private HashMap<String, String> selected;
    private HashMap<String, String> descriptions;
    Context context;

    /**
     * The list and both maps are kept by reference as given, so later changes to them show up on
     * the next bind.
     */
    public ReviewSurveyListAdapter(Context context, List<SurveyQuestionsModel> arrayList, HashMap<String, String> selected, HashMap<String, String> descriptions) {
        this.arrayList = arrayList;
        this.selected = selected;
        this.descriptions = descriptions;
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; the kind of holder depends only on whether there is data when the
        // holder is created.
        if (arrayList == null || arrayList.size() == 0)
            return new NullHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.null_holder, parent, false));

        return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_survey_review, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (arrayList != null && arrayList.size() != 0) {
            CardHolder myHolder = (CardHolder) holder;
            myHolder.txtSubject.setText(arrayList.get(holder.getAdapterPosition()).getQuestionTitle());
            // Numbering starts at 1, so the row at adapter position 0 shows "1", passed through
            // CurrencyUtil.convertDigitToPersian before display.
            myHolder.numberTag.setText(CurrencyUtil.convertDigitToPersian((holder.getAdapterPosition() + 1) + ""));

            // The answer text is looked up by the question's ID, so selected must use the same IDs
            // that getQuestionID returns.
            myHolder.selectedItem.setText(selected.get(arrayList.get(holder.getAdapterPosition()).getQuestionID()));

            String description = descriptions.get(arrayList.get(holder.getAdapterPosition()).getQuestionID());
            // A null or empty description hides the view with GONE so it takes no space; otherwise
            // the text is shown after a fixed label prefix.
            if (description != null && description.length() > 0) {
                myHolder.txtDescription.setVisibility(View.VISIBLE);
                myHolder.txtDescription.setText("توضیحات شما:" + description.toString());

            } else {
                myHolder.txtDescription.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        if (arrayList != null && arrayList.size() != 0)
            return arrayList.size();

        // One slot for the placeholder row when there is nothing to show.
        return 1;
    }



    //--view holder---------------------------------------
    class CardHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_question_adap)
        CustomFontTextView txtSubject;
        @BindView(R.id.selected_item_text_adap)
        CustomFontButton selectedItem;
        @BindView(R.id.txt_current_adap)
        CustomFontTextView numberTag;
        @BindView(R.id.txt_question_description)
        CustomFontTextView txtDescription;

        public CardHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching _ViewBinding class; the fields stay
            // null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
