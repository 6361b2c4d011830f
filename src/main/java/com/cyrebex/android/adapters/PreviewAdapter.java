/*
 * Shows a preview list in a RecyclerView with one row per CandidateModel followed by a single
 * trailing description row. getItemViewType turns positions into view types, onCreateViewHolder
 * inflates a candidate or description layout from that type, and onBindViewHolder fills only
 * candidate rows with name, code, vote number and picture. The vote number comes from maxNumber,
 * or from the client vote number when ElectionBaseTypeID is 2 and VoteMember is positive.
 */
package com.cyrebex.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrebex.android.R;
import com.cyrebex.android.interfaces.EventListener;
import com.cyrebex.android.models.CandidateModel;
import com.cyrebex.android.utiles.helper.PicassoImageDownloader;
import com.cyrebex.android.view.CustomFontTextView;

import java.util.List;

public class PreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<CandidateModel> arrayList;
    Context context;
    EventListener eventListener;
    /**
     * Passed to CandidateModel.getVoteNumber for every candidate row.
     */
    int maxNumber;
    /**
     * ElectionBaseTypeID and VoteMember together decide whether a row shows the client vote number
     * instead of the maxNumber-based one.
     */
    Integer ElectionBaseTypeID;
    Integer VoteMember;

    public PreviewAdapter(Context context, List<CandidateModel> arrayList, EventListener eventListener, int maxNumber, Integer ElectionBaseType, Integer VoteMember) {
        this.arrayList = arrayList;
        this.context = context;
        this.eventListener = eventListener;
        this.maxNumber = maxNumber;
        this.ElectionBaseTypeID = ElectionBaseType;
        this.VoteMember = VoteMember;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Type 0 gets a candidate row; every other type gets the description layout, which has no
        // bound fields.
        if (viewType == 0) {
            return new CandidateHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_preview, parent, false));
        } else {
            return new DescriptionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_preview_description, parent, false));
        }


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Description rows carry no data, so only candidate holders are filled, reading the model
        // at getAdapterPosition.
        if (holder instanceof CandidateHolder) {
            ((CandidateHolder) holder).txtName.setText(arrayList.get(holder.getAdapterPosition()).getFullName());

            ((CandidateHolder) holder).txtCondidateCode.setText(arrayList.get(holder.getAdapterPosition()).getCandidateCode());
            ((CandidateHolder) holder).txtVoteNumber.setText(arrayList.get(holder.getAdapterPosition()).getVoteNumber(maxNumber));

            // Replaces the text set just above: for base type 2 with VoteMember above 0 the row
            // shows the client vote number. VoteMember is unboxed here, so it must not be null
            // when the type id is 2.
            if ( ElectionBaseTypeID != null && ElectionBaseTypeID == 2 && VoteMember > 0)
                ((CandidateHolder) holder).txtVoteNumber.setText(arrayList.get(holder.getAdapterPosition()).getClientVoteNumber()+"");

            PicassoImageDownloader.setImageBackground(context, ((CandidateHolder) holder).profileImage, R.drawable.avatar_default
                    , arrayList.get(holder.getAdapterPosition()).getPicture(), null);

        }
    }

    @Override
    public int getItemCount() {
        // One slot beyond the list holds the description row; an empty list gives a count of 1 and
        // shows only that row.
        return arrayList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 3 candidates: positions 0 to 2 give type 0 and position 3, equal to the
        // size, gives type 1.
        if (position == arrayList.size() + 1)
            return 2;
        else if (position == arrayList.size())
            return 1;
        else
            return 0;
    }

    /**
     * Holder for candidate rows; ButterKnife.bind fills the four annotated fields from the row
     * view.
     */
    class CandidateHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.txtName)
        CustomFontTextView txtName;
        @BindView(R.id.txtCondidateCode)
        CustomFontTextView txtCondidateCode;
        @BindView(R.id.txtVoteNumber)
        CustomFontTextView txtVoteNumber;
        @BindView(R.id.profileImage)
        ImageView profileImage;


        public CandidateHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the trailing description row; it only wraps the inflated view.
     */
    class DescriptionHolder extends RecyclerView.ViewHolder {


        public DescriptionHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder wrapping a txtSend view, bound through ButterKnife the same way as CandidateHolder.
     */
    class SendHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtSend)
        CustomFontTextView txtSend;


        public SendHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
