/*
 * Feeds a RecyclerView with one card per WebinarModel, or a single placeholder row when the list
 * is null or empty. In the empty case getItemCount reports 1, onCreateViewHolder inflates
 * null_holder instead of a card, and onBindViewHolder leaves that holder untouched. Binding a card
 * fills its text views, converting their digits to Persian form, and loads the picture. It also
 * makes the row's linearLayout open WebinarShowActivity, passing the webinar's fields as intent
 * extras.
 */
package com.cyrebex.android.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrebex.android.R;
import com.cyrebex.android.activities.WebinarShowActivity;
import com.cyrebex.android.models.WebinarModel;
import com.cyrebex.android.utiles.helper.CurrencyUtil;
import com.cyrebex.android.utiles.helper.PicassoImageDownloader;
import com.cyrebex.android.view.CustomFontTextView;
import com.cyrebex.android.view.NullHolder;

import java.util.List;

public class WebinarListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept as the reference passed in; a null or empty list puts all three adapter methods into
     * placeholder mode.
     */
    List<WebinarModel> arrayList;
    /**
     * Used both for loading the picture and for starting the detail activity on a tap.
     */
    Context context;

    public WebinarListAdapter(Context context,List<WebinarModel> arrayList) {
        this.arrayList = arrayList;
        this.context=context;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; the choice rests only on whether the list has items, so at any
        // moment every holder created is a card or every one is a placeholder.
        if (arrayList != null && arrayList.size() != 0){
            return new WebinarListAdapter.CardHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.row_webinar, parent, false));
        }
        else {
            return new NullHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.null_holder, parent, false));
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (arrayList != null && arrayList.size() != 0){
            // The model is fetched by the holder's adapter position. The cast below holds because
            // a non-empty list makes onCreateViewHolder return only CardHolders.
            final WebinarModel myModel = arrayList.get(holder.getAdapterPosition());

            final WebinarListAdapter.CardHolder cardHolder = (WebinarListAdapter.CardHolder) holder;

            cardHolder.txtSubject.setText(myModel.getWebinarSubject());
                String mShowDate;
                String startDatePersian=myModel.getStartDatePersian();
                String tempDate="";
                // drop the last six characters of the start date before appending the webinar time
                try {
                    // If the date is null or shorter than six characters, the exception is
                    // swallowed and tempDate stays empty, so only the time is shown. A
                    // 16-character date keeps its first 10 characters.
                    tempDate = startDatePersian.substring(0, startDatePersian.length() - 6);
                }catch (Exception ignored){}
                // No separator is added, so any space between date and time must come from the
                // kept date text or from the time string.
                mShowDate=tempDate+myModel.getTimeOfWebinar();
            cardHolder.txtDate.setText(CurrencyUtil.convertDigitToPersian(mShowDate));
            cardHolder.txtOrgan.setText(CurrencyUtil.convertDigitToPersian(myModel.getOrgan()));
            cardHolder.txtManager.setText(CurrencyUtil.convertDigitToPersian(myModel.getManager()));
            cardHolder.txtDomain.setText(CurrencyUtil.convertDigitToPersian(myModel.getDomain()));
            cardHolder.txtFileCount.setText(CurrencyUtil.convertDigitToPersian(myModel.getFileCount()));

            PicassoImageDownloader.setImageBackground(context,cardHolder.ImgWebinar,R.drawable.logo,myModel.getPicture(),null);




            // The listener captures this row's model and date string, so a tap opens the webinar
            // that was shown when the row was bound.
            cardHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent mintent=new Intent(context, WebinarShowActivity.class);
                    mintent.putExtra("WebinarID",myModel.getWebinarID());
                    mintent.putExtra("WebinarSubject",myModel.getWebinarSubject());
                    // WDate carries the shown date and time already in Persian digits, while
                    // Manager is passed without conversion.
                    mintent.putExtra("WDate",CurrencyUtil.convertDigitToPersian(mShowDate));
                    mintent.putExtra("Manager",myModel.getManager());
                    mintent.putExtra("WebinarLink",myModel.getWebinarLink());
                    mintent.putExtra("UsageStatus",myModel.getUsageStatus());
                    mintent.putExtra("Picture",myModel.getPicture());

                    context.startActivity(mintent);
                }
            });




        }

    }

    @Override
    public int getItemCount() {
        // An empty or null list still yields one item so that the placeholder row appears.
        if (arrayList != null && arrayList.size() != 0)
            return arrayList.size();
        else return 1;
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, and every bound id must exist
     * in row_webinar.
     */
    class CardHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtSubject)
        CustomFontTextView txtSubject;
        @BindView(R.id.txtOrgan)
        CustomFontTextView txtOrgan;
        @BindView(R.id.txtManager)
        CustomFontTextView txtManager;
        @BindView(R.id.txtDomain)
        CustomFontTextView txtDomain;
        @BindView(R.id.linearLayout)
        LinearLayout linearLayout;
        @BindView(R.id.txtDate)
        CustomFontTextView txtDate;
        @BindView(R.id.txtFileCount)
        CustomFontTextView txtFileCount;
        @BindView(R.id.ImgWebinar)
        ImageView ImgWebinar;
        @BindView(R.id.row_bglay)
        LinearLayout bglay;

        public CardHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    }
