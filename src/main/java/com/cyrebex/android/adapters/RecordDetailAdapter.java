/*
 * Lists one card per RecordDetailModel with name, code, the user's vote count, total votes, title
 * and picture. Each bind highlights rows where the user's votes are above zero, hides the
 * collected-votes section unless ElectionStatus equals the end_approve string, and colors the rank
 * label by position: gold, silver and bronze for the first three rows and green after that. The
 * election status is fixed per adapter, so it affects every row alike.
 */
package com.cyrebex.android.adapters;

import android.content.Context;
import android.graphics.Color;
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
import com.cyrebex.android.models.RecordDetailModel;
import com.cyrebex.android.utiles.helper.PicassoImageDownloader;
import com.cyrebex.android.view.CustomFontTextView;

import java.util.List;

public class RecordDetailAdapter extends RecyclerView.Adapter<RecordDetailAdapter.CardHolder> {
    List<RecordDetailModel> arrayList;
    Context context;
    /**
     * Status text compared with the end_approve string resource to decide whether collected votes
     * stay visible.
     */
    String ElectionStatus;


    public RecordDetailAdapter(Context context, List<RecordDetailModel> arrayList, String ElectionStatus) {
        this.arrayList = arrayList;
        this.context = context;
        this.ElectionStatus = ElectionStatus;
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_record_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {


        // Model data is read at getAdapterPosition, the holder's current position in the adapter.
        holder.txtFullName.setText(arrayList.get(holder.getAdapterPosition()).getFullName());
        holder.txtCandidateCode.setText(arrayList.get(holder.getAdapterPosition()).getCandidateCode());

        // getMyVotes must hold an integer string, since parseInt throws NumberFormatException
        // otherwise. Above zero turns the vote text blue and shows lay_your_choice; zero or below
        // turns it gray and hides it. Both branches set both views because recycled holders keep
        // the last row's state.
        if(Integer.parseInt(arrayList.get(position).getMyVotes())>0 && !(arrayList.get(position).getMyVotes().equals("0"))){

            holder.txtYourVote.setTextColor(Color.BLUE);
            holder.lay_your_choice.setVisibility(View.VISIBLE);

        }else{
            holder.txtYourVote.setTextColor(Color.GRAY);
            holder.lay_your_choice.setVisibility(View.GONE);

        }

        holder.txtYourVote.setText(arrayList.get(holder.getAdapterPosition()).getMyVotes());
        holder.txtTotalVoteCount.setText(arrayList.get(holder.getAdapterPosition()).getCandidateVotesCount());
        // Appending an empty string makes the winner count text, so setText does not treat the
        // number as a resource id.
        holder.txtRank.setText(arrayList.get(holder.getAdapterPosition()).getWinnercount() + "");
        holder.txtCandidateTitle.setText(arrayList.get(holder.getAdapterPosition()).getCandidateTitle() + "");
        PicassoImageDownloader.setImageBackground(context, holder.ImgProfime, R.drawable.logo, arrayList.get(holder.getAdapterPosition()).getPicture(), null);

        //--- set Winner count Hide
        if (arrayList.get(holder.getAdapterPosition()).getWinnercount()!=0)
            holder.txtRank.setVisibility(View.GONE);
        else
            holder.txtRank.setVisibility(View.GONE);

        // A null, empty or any status other than the end_approve resource string hides
        // collectedVotesLayer.
        if (ElectionStatus == null || ElectionStatus.equals("")
                || !ElectionStatus.equals(context.getResources().getString(R.string.end_approve))) {

            holder.collectedVotesLayer.setVisibility(View.GONE);
        }

        // Example: the row at adapter position 1 gets the silver background and the row at
        // position 5 gets green.
        switch (holder.getAdapterPosition()) {
            case 0:
                holder.txtRank.setBackgroundColor(context.getResources().getColor(R.color.gold));
                break;
            case 1:
                holder.txtRank.setBackgroundColor(context.getResources().getColor(R.color.silver));
                break;
            case 2:
                holder.txtRank.setBackgroundColor(context.getResources().getColor(R.color.bronze));
                break;
            default:
                holder.txtRank.setBackgroundColor(context.getResources().getColor(R.color.green));
                break;

        }

    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * ButterKnife.bind fills the nine annotated views from the inflated row.
     */
    class CardHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtFullName)
        CustomFontTextView txtFullName;
        @BindView(R.id.txtCandidateCode)
        CustomFontTextView txtCandidateCode;
        @BindView(R.id.txtYourVote)
        CustomFontTextView txtYourVote;
        @BindView(R.id.txtTotalVoteCount)
        CustomFontTextView txtTotalVoteCount;
        @BindView(R.id.txtRank)
        CustomFontTextView txtRank;
        @BindView(R.id.txtCandidateTitle)
        CustomFontTextView txtCandidateTitle;
        @BindView(R.id.ImgProfime)
        ImageView ImgProfime;
        @BindView(R.id.collectedVotesLayer)
        LinearLayout collectedVotesLayer;
        @BindView(R.id.lay_your_choice)
        LinearLayout lay_your_choice;

        public CardHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
