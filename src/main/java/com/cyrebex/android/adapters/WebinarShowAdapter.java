/*
 * Lists a webinar's files in a RecyclerView with one row per WebinarDataModel, or shows a single
 * null_holder row when the list is null or empty. Each row shows the document title, a 1-based
 * index in Persian digits and an icon picked from the content type. Tapping the title, the
 * background or the download button parses the document name as a URI and sends it to any app that
 * handles ACTION_VIEW. If no app does, a toast is shown instead.
 */
package com.cyrebex.android.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrebex.android.R;
import com.cyrebex.android.models.WebinarDataModel;
import com.cyrebex.android.utiles.helper.CurrencyUtil;
import com.cyrebex.android.view.CustomFontTextView;
import com.cyrebex.android.view.NullHolder;

import java.util.List;

public class WebinarShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<WebinarDataModel> arrayList;
    Context context;

    public WebinarShowAdapter(Context context, List<WebinarDataModel> arrayList) {
        this.arrayList = arrayList;
        this.context=context;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holder type depends only on whether the list has items; viewType is not consulted.
        if (arrayList != null && arrayList.size() != 0){
            return new WebinarShowAdapter.CardHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.row_webinar_file, parent, false));
        }
        else {
            return new NullHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.null_holder, parent, false));
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (arrayList != null && arrayList.size() != 0){
            // The cast is sound only because a non-empty list makes onCreateViewHolder return only
            // CardHolders.
            final CardHolder cardHolder = (CardHolder) holder;
            final WebinarDataModel myModel = arrayList.get(holder.getAdapterPosition());
            cardHolder.txt_name.setText(myModel.getDocumentTitle());
            // The index is the adapter position plus one, so the first row shows 1, written in
            // Persian digits.
            cardHolder.numberTag.setText(CurrencyUtil.convertDigitToPersian((holder.getAdapterPosition()+1)+""));
            // One listener is shared by three views, so each of them triggers the same open
            // action.
            View.OnClickListener onClickListener= new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The model is re-read at click time by the holder's current adapter position
                    // rather than from myModel, and its document name is used as the URI to view.
                    Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(arrayList.get(holder.getAdapterPosition()).getDocumentName()));
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, R.string.error_in_app, Toast.LENGTH_SHORT).show();
                    }
                }
            };
            cardHolder.txt_name.setOnClickListener(onClickListener);
            cardHolder.bglay.setOnClickListener(onClickListener);
            cardHolder.btndownload.setOnClickListener(onClickListener);
            // Content types 1, 2 and 3 select the image, video and audio icons. Any other value,
            // such as 0 or 4, falls to the generic file icon.
            switch (arrayList.get(holder.getAdapterPosition()).getContentType()){
                case 1:   cardHolder.imgtype.setImageResource(R.drawable.wbi_image);
                    break;
                case 2:   cardHolder.imgtype.setImageResource(R.drawable.wbi_video);
                    break;
                case 3:   cardHolder.imgtype.setImageResource(R.drawable.wbi_audio);
                    break;
                default:
                    cardHolder.imgtype.setImageResource(R.drawable.wbi_file);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Returns 1 for a null or empty list so that the placeholder row still appears.
        if (arrayList != null && arrayList.size() != 0)
            return arrayList.size();
        else return 1;
    }

    /**
     * The generated binding fills these fields during the constructor, so every listed id must
     * exist in row_webinar_file.
     */
    class CardHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_name)
        CustomFontTextView txt_name;
        @BindView(R.id.txt_current_adap)
        CustomFontTextView numberTag;
        @BindView(R.id.row_bglay)
        LinearLayout bglay;
        @BindView(R.id.btn_download)
        ImageView btndownload;
        @BindView(R.id.img_type)
        ImageView imgtype;

        public CardHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
