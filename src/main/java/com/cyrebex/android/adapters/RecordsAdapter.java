/*
 * Shows election records as cards, or one placeholder row when the list is null or empty.
 * getItemCount, onCreateViewHolder and onBindViewHolder test the same condition, so the adapter
 * works in one of two modes for the whole list. Each card shows subject, organization, manager,
 * start date with converted digits, a status colored by its id, a type label and a picture.
 * Tapping a card opens RecordDetailActivity with the record's election id, status, status id and
 * report number as extras.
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
import com.cyrebex.android.activities.RecordDetailActivity;
import com.cyrebex.android.models.RecordModel;
import com.cyrebex.android.utiles.helper.CurrencyUtil;
import com.cyrebex.android.utiles.helper.PicassoImageDownloader;
import com.cyrebex.android.view.CustomFontTextView;
import com.cyrebex.android.view.NullHolder;

import java.util.List;

public class RecordsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<RecordModel> arrayList;
    Context context;

    public RecordsAdapter(Context context, List<RecordModel> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // The holder is chosen by whether the list has items, not by viewType: with data every row
        // is a CardHolder, otherwise the single row is a NullHolder.
        if (arrayList != null && arrayList.size() != 0) {
            return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_record, parent, false));

        } else {
            return new NullHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.null_holder, parent, false));

        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderOrg, final int position) {

        // The cast below relies on the same test as onCreateViewHolder; the placeholder row is
        // left unbound.
        if (arrayList != null && arrayList.size() != 0) {

            final CardHolder holder = (CardHolder) holderOrg;

            holder.txtSubject.setText(arrayList.get(holder.getAdapterPosition()).getElectionSubject());
            holder.txtOrganization.setText(arrayList.get(holder.getAdapterPosition()).getOrgan());
            holder.txtManager.setText(arrayList.get(holder.getAdapterPosition()).getManager());
            holder.txtStartDate.setText(CurrencyUtil.convertDigitToPersian(arrayList.get(holder.getAdapterPosition()).getStartDatePersian()));
            holder.txtState.setText(arrayList.get(holder.getAdapterPosition()).getStatus());
            // The type label comes from electionType, which maps the model's type id string.
            holder.txtElectionType.setText(electionType(arrayList.get(holder.getAdapterPosition()).getElectionTypeID()));
            PicassoImageDownloader.setImageBackground(context, holder.imgPicture, R.drawable.logo, arrayList.get(holder.getAdapterPosition()).getPicture(), null);


            // Status ids 1 to 4 pick red, green, green_yellow and yellow, and any other id falls
            // back to red. A switch on a null String throws NullPointerException, so the status id
            // must be set.
            switch (arrayList.get(holder.getAdapterPosition()).getElectionStatusID()) {

                case "1":
                    holder.txtState.setTextColor(context.getResources().getColor(R.color.red));
                    break;
                case "2":
                    holder.txtState.setTextColor(context.getResources().getColor(R.color.green));
                    break;
                case "3":
                    holder.txtState.setTextColor(context.getResources().getColor(R.color.green_yellow));

                    break;
                case "4":
                    holder.txtState.setTextColor(context.getResources().getColor(R.color.yellow));
                    break;
                default:
                    holder.txtState.setTextColor(context.getResources().getColor(R.color.red));

            }

            // The listener reads getAdapterPosition when tapped, so it uses the holder's position
            // at click time rather than the position it was bound at.
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(context, RecordDetailActivity.class);
                    // The extra keys are plain strings, so the receiving activity has to read
                    // exactly these names.
                    intent.putExtra("ElectionId", arrayList.get(holder.getAdapterPosition()).getElectionID());
                    intent.putExtra("ElectionStatus", arrayList.get(holder.getAdapterPosition()).getElectionStatus());
                    intent.putExtra("ElectionStatusID", arrayList.get(holder.getAdapterPosition()).getElectionStatusID());
                    intent.putExtra("ReportNumber", arrayList.get(holder.getAdapterPosition()).getReportNumber());
                    context.startActivity(intent);

                }
            });


        }

    }


    @Override
    public int getItemCount() {

        // A null or empty list still reports one item so the placeholder row appears; otherwise
        // there is one row per record.
        if (arrayList != null && arrayList.size() != 0)
            return arrayList.size();

        return 1;


    }

    /**
     * Maps type ids 1, 2 and 3 to fixed labels and any other id to a fallback label. A null id
     * throws NullPointerException from the String switch.
     */
    private String electionType(String typeId) {


        switch (typeId) {
            case "1":
                return "غیر حضوری";

            case "2":
                return "حضوری";

            case "3":
                return "ترکیبی";

            default:
                return "نامشخص";
        }

    }

    /**
     * Card holder; ButterKnife.bind fills its eight annotated views, including linearLayout, which
     * receives the click listener.
     */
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
        @BindView(R.id.txtState)
        CustomFontTextView txtState;
        @BindView(R.id.txtElectionType)
        CustomFontTextView txtElectionType;
        @BindView(R.id.ImgPicture)
        ImageView imgPicture;

        public CardHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
