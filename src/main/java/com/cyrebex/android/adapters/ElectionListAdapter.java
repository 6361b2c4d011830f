/*
 * Shows the voter's elections as cards in a RecyclerView, or a single placeholder row when the
 * list is null or empty. getItemCount and getItemViewType share the same emptiness test, so
 * onCreateViewHolder builds a NullHolder for the lone placeholder and a CardHolder for every real
 * row. Each card shows the election's subject, organisation, manager, dates and counts, with the
 * dates and counts passed through CurrencyUtil.convertDigitToPersian. A tap opens
 * CandidateListActivity, carrying the election's settings as intent extras.
 */
package com.cyrebex.android.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrebex.android.R;
import com.cyrebex.android.activities.CandidateListActivity;
import com.cyrebex.android.models.ElectionModel;
import com.cyrebex.android.utiles.helper.CurrencyUtil;
import com.cyrebex.android.utiles.helper.PicassoImageDownloader;
import com.cyrebex.android.view.CustomFontTextView;
import com.cyrebex.android.view.NullHolder;

import java.util.List;

public class ElectionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * May be null; every method below treats null the same as an empty list.
     */
    List<ElectionModel> arrayList;
    Context context;

    public ElectionListAdapter(Context context,List<ElectionModel> arrayList) {

        this.arrayList = arrayList;
        this.context = context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 is the placeholder that getItemCount counts as 1 for an empty list, so a
        // holder is reused only for a row of its own kind.
        if (viewType == 0) {
            return new NullHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.null_holder, parent, false));
        } else {
            return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_election, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // The guard matches getItemViewType, so only card rows reach the cast to CardHolder.
        if (arrayList != null && arrayList.size() != 0) {
            CardHolder cardHolder = ((CardHolder) holder);
            // Each field reads the item at getAdapterPosition; the position parameter is not used.
            cardHolder.txtSubject.setText(arrayList.get(holder.getAdapterPosition()).getElectionSubject());
            cardHolder.txtOrganization.setText(arrayList.get(holder.getAdapterPosition()).getOrgan());
            cardHolder.txtManager.setText(arrayList.get(holder.getAdapterPosition()).getManager());
            cardHolder.txtStartDate.setText(CurrencyUtil.convertDigitToPersian(arrayList.get(holder.getAdapterPosition()).getStartDatePersian()));
            cardHolder.txtEndDate.setText(CurrencyUtil.convertDigitToPersian(arrayList.get(holder.getAdapterPosition()).getEndDatePersian()));
            cardHolder.txtTotalVoteCount.setText(CurrencyUtil.convertDigitToPersian(arrayList.get(holder.getAdapterPosition()).getVotesCount()));
            cardHolder.txtMaxPerCandidate.setText(CurrencyUtil.convertDigitToPersian(arrayList.get(holder.getAdapterPosition()).getMaximumPerCandide()));

            PicassoImageDownloader.setImageBackground(context, cardHolder.imgPicture, R.drawable.logo, arrayList.get(holder.getAdapterPosition()).getPicture(), null);

            // For election type 2 with a positive VoteMember, the total field shows VoteMember
            // instead of VotesCount. getElectionBaseTypeID is checked for null before the Integer
            // is unboxed in the comparison.
            if (arrayList.get(holder.getAdapterPosition()).getElectionBaseTypeID() != null &&
                    arrayList.get(holder.getAdapterPosition()).getElectionBaseTypeID() == 2 &&
                    arrayList.get(holder.getAdapterPosition()).getVoteMemberInt() > 0) {

                cardHolder.txtTotalVoteCount.setText(CurrencyUtil.convertDigitToPersian(arrayList.get(holder.getAdapterPosition()).getVoteMember()));

                cardHolder.txtMaxPerCandidate.setVisibility(View.INVISIBLE);
                cardHolder.txtMaxPerCandidateTag.setVisibility(View.INVISIBLE);
            }
            // These two views end up hidden on every card row, whichever branch ran above.
            cardHolder.txtMaxPerCandidate.setVisibility(View.INVISIBLE);
            cardHolder.txtMaxPerCandidateTag.setVisibility(View.INVISIBLE);

            cardHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap can arrive after the row has left the adapter, when the position is
                    // NO_POSITION; reading the list with it would index out of range.
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;
                    // The extras carry the election's id, limits, verification code and type.
                    // VotesCount is sent under both maxVotesCount and VotesCount, and isPresent is
                    // always false when opened from this list.
                    Intent intent = new Intent(context, CandidateListActivity.class);
                    intent.putExtra("ElectionId", arrayList.get(holder.getAdapterPosition()).getElectionID());
                    intent.putExtra("maxVotesCount", arrayList.get(holder.getAdapterPosition()).getVotesCount());
                    intent.putExtra("maxPerCandidate", arrayList.get(holder.getAdapterPosition()).getMaximumPerCandide());
                    intent.putExtra("VerificationCode", arrayList.get(holder.getAdapterPosition()).getVerificationCode());
                    intent.putExtra("isPresent", false);
                    intent.putExtra("MinVotesCount", arrayList.get(holder.getAdapterPosition()).getMinVotesCount());

                    intent.putExtra("VoteMember", arrayList.get(holder.getAdapterPosition()).getVoteMember());
                    intent.putExtra("ElectionBaseTypeID", arrayList.get(holder.getAdapterPosition()).getElectionBaseTypeID());
                    intent.putExtra("VotesCount", arrayList.get(holder.getAdapterPosition()).getVotesCount());

                    context.startActivity(intent);
                }
            });
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Null or empty gives 0, the placeholder type; any non-empty list gives 1 for every row.
        return arrayList == null || arrayList.size() == 0 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // Example: an empty list returns 1, so one placeholder row appears instead of a blank
        // list; five elections return 5.
        if (arrayList != null && arrayList.size() != 0) {
            return arrayList.size();
        } else {
            return 1;
        }
    }


    class CardHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtSubject)
        CustomFontTextView txtSubject;
        @BindView(R.id.txtOrganization)
        CustomFontTextView txtOrganization;

        @BindView(R.id.linearLayout)
        LinearLayout linearLayout;
        @BindView(R.id.txtManager)
        CustomFontTextView txtManager;

        @BindView(R.id.txtStartDate)
        CustomFontTextView txtStartDate;
        @BindView(R.id.txtEndDate)
        CustomFontTextView txtEndDate;
        @BindView(R.id.txtTotalVoteCount)
        CustomFontTextView txtTotalVoteCount;
        @BindView(R.id.txtMaxPerCandidate)
        CustomFontTextView txtMaxPerCandidate;
        @BindView(R.id.txtMaxPerCandidateTag)
        CustomFontTextView txtMaxPerCandidateTag;

        @BindView(R.id.ImgPicture)
        ImageView imgPicture;


        public CardHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
