/*
 * Lists webinar elections as cards in a RecyclerView, with one placeholder row when the list is
 * null or empty. getItemCount, onCreateViewHolder and onBindViewHolder share the same emptiness
 * test, so the lone placeholder position gets a NullHolder that is never bound, and every other
 * position gets a CardHolder filled from the election at its adapter position. For an election of
 * base type 2 with a positive vote-member count, the card shows that count in place of the votes
 * count and hides the per-candidate maximum. Tapping a card starts CandidateListActivity with the
 * election's identifiers and vote limits as extras.
 */
package com.cyrebex.android.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrebex.android.R;
import com.cyrebex.android.activities.CandidateListActivity;
import com.cyrebex.android.models.WebinarElectionModel;
import com.cyrebex.android.utiles.helper.CurrencyUtil;
import com.cyrebex.android.view.CustomFontTextView;
import com.cyrebex.android.view.NullHolder;

import java.util.List;

public class WebinarElectionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<WebinarElectionModel> arrayList;
    Context context;

    public WebinarElectionListAdapter(Context context, List<WebinarElectionModel> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        // viewType is not consulted; a null or empty list yields the placeholder layout, anything
        // else the election row.
        if (arrayList == null || arrayList.size() == 0) {
            vh = new NullHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.null_holder, parent, false));
        } else {

            vh = new CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_webinar_election, parent, false));

        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (arrayList != null && arrayList.size() != 0) {
            // Relies on onCreateViewHolder having built a CardHolder for every position of a
            // non-empty list.
            CardHolder cardHolder = (CardHolder) holder;
            cardHolder.txtSubject.setText(arrayList.get(holder.getAdapterPosition()).getElectionSubject());
            cardHolder.txtOrganization.setText(arrayList.get(holder.getAdapterPosition()).getOrgan());
            cardHolder.txtStartDate.setText(CurrencyUtil.convertDigitToPersian(arrayList.get(holder.getAdapterPosition()).getStartDatePersian()));
            cardHolder.txtEndDate.setText(CurrencyUtil.convertDigitToPersian(arrayList.get(holder.getAdapterPosition()).getEndDatePersian()));
            cardHolder.txtTotalVoteCount.setText(CurrencyUtil.convertDigitToPersian(arrayList.get(holder.getAdapterPosition()).getVotesCount()));
            cardHolder.txtMaxPerCandidate.setText(CurrencyUtil.convertDigitToPersian(arrayList.get(holder.getAdapterPosition()).getMaximumPerCandide()));
            // One-based row number, e.g. adapter position 0 becomes "1", passed through the same
            // digit conversion as the other fields.
            cardHolder.numberTag.setText(CurrencyUtil.convertDigitToPersian((holder.getAdapterPosition() + 1)+""));


            // Shown again first, since a recycled row may have hidden them for a type-2 election.
            cardHolder.txtMaxPerCandidate.setVisibility(View.VISIBLE);
            cardHolder.txtMaxPerCandidateTag.setVisibility(View.VISIBLE);
            // The null test comes first because getElectionBaseTypeID() returns a boxed value, and
            // comparing a null one with 2 would throw on unboxing.
            if (arrayList.get(holder.getAdapterPosition()).getElectionBaseTypeID() != null && arrayList.get(holder.getAdapterPosition()).getElectionBaseTypeID() == 2) {
                // For example, a type-2 election with a vote-member count of 3 shows
                // getVoteMember() as its vote total; with 0 it keeps the votes count and the
                // per-candidate fields visible.
                if (arrayList.get(holder.getAdapterPosition()).getVoteMemberInt() > 0) {

                    cardHolder.txtTotalVoteCount.setText(CurrencyUtil.convertDigitToPersian(arrayList.get(holder.getAdapterPosition()).getVoteMember()));
                    // INVISIBLE rather than GONE keeps the space these views take in the layout.
                    cardHolder.txtMaxPerCandidate.setVisibility(View.INVISIBLE);
                    cardHolder.txtMaxPerCandidateTag.setVisibility(View.INVISIBLE);

                }
            }


            // The listener reads the list at click time through getAdapterPosition, so it uses the
            // item at the holder's current position rather than one captured at bind time.
            cardHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, CandidateListActivity.class);
                    intent.putExtra("ElectionId", arrayList.get(holder.getAdapterPosition()).getElectionID());
                    intent.putExtra("maxVotesCount", arrayList.get(holder.getAdapterPosition()).getVotesCount());
                    intent.putExtra("maxPerCandidate", arrayList.get(holder.getAdapterPosition()).getMaximumPerCandide());
                    intent.putExtra("VerificationCode", arrayList.get(holder.getAdapterPosition()).getElectionID());
                    intent.putExtra("VerificationCode", arrayList.get(holder.getAdapterPosition()).getVerificationCode());
                    // Always false when the candidate list is opened from this adapter.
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
    public int getItemCount() {
        // An empty list still shows one placeholder row
        return arrayList == null || arrayList.size() == 0 ? 1 : arrayList.size();
    }

    /**
     * Row holder whose fields ButterKnife.bind fills in the constructor; they are not private
     * because WebinarElectionListAdapter$CardHolder_ViewBinding writes them directly.
     */
    class CardHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtSubject)
        CustomFontTextView txtSubject;
        @BindView(R.id.txtOrganization)
        CustomFontTextView txtOrganization;
        @BindView(R.id.linearLayout)
        LinearLayout linearLayout;
        @BindView(R.id.txtStartDate)
        CustomFontTextView txtStartDate;
        @BindView(R.id.txt_current_adap)
        CustomFontTextView numberTag;
        @BindView(R.id.txtEndDate)
        CustomFontTextView txtEndDate;
        @BindView(R.id.txtTotalVoteCount)
        CustomFontTextView txtTotalVoteCount;
        @BindView(R.id.txtMaxPerCandidate)
        CustomFontTextView txtMaxPerCandidate;
        @BindView(R.id.txtMaxPerCandidateTag)
        CustomFontTextView txtMaxPerCandidateTag;

        public CardHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
