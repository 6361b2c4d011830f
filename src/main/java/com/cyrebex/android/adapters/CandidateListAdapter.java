/*
 * Lists the candidates of one election in a RecyclerView and turns the voter's input into calls to
 * VotintItemClickListener, each with a row position and either a count or a +1/-1 step. Each bind
 * picks one mode: an editable count field when ElectionBaseTypeID is 2 and VoteMember is positive,
 * a row that toggles on tap when maxPerCandidate is at most 1, or plus and minus buttons
 * otherwise. In the editable mode each holder's MyCustomEditTextListener is pointed at the current
 * row by updatePosition. It cleans the typed text and keeps the sum of all rows' client vote
 * numbers within VoteMember. The detail button reports the position through ItemClickListener.
 */
package com.cyrebex.android.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrebex.android.R;
import com.cyrebex.android.interfaces.ItemClickListener;
import com.cyrebex.android.interfaces.VotintItemClickListener;
import com.cyrebex.android.models.CandidateModel;
import com.cyrebex.android.utiles.helper.AppUtils;
import com.cyrebex.android.utiles.helper.NumbersHelper;
import com.cyrebex.android.utiles.helper.PicassoImageDownloader;
import com.cyrebex.android.view.CustomFontButton;
import com.cyrebex.android.view.CustomFontEditText;
import com.cyrebex.android.view.CustomFontTextView;

import java.util.List;

public class CandidateListAdapter extends RecyclerView.Adapter<CandidateListAdapter.CardHolder> {


    /**
     * Compared with ElectionBaseTypeID; the value 2 selects the editable count mode in
     * onBindViewHolder.
     */
    final int ELECTION_TYPE_SAHAMI = 2;
    final int ELECTION_TYPE_GENERAL = 1;
    /**
     * Shared by every row's watcher. It is set while a watcher rewrites its own field to clean the
     * text, so the afterTextChanged that the rewrite fires returns at once.
     */
    boolean flagChangeTextBox = false;
    List<CandidateModel> arrayList;
    Context context;
    VotintItemClickListener votintItemClickListener;
    ItemClickListener itemClickListener;
    /**
     * Per-candidate cap; at most 1 makes a tap on the row toggle the vote, and above 1 shows plus
     * and minus buttons.
     */
    int maxPerCandidate;
    Integer ElectionBaseTypeID;
    /**
     * Upper bound on the sum of all rows' client vote numbers in the editable mode.
     */
    Integer VoteMember;
    Integer VotesCount;


    public CandidateListAdapter(Context context, VotintItemClickListener votintItemClickListener, ItemClickListener itemClickListener, List<CandidateModel> arrayList, int maxPerCandidate,Integer VoteMember,Integer ElectionBaseTypeID,Integer VotesCount) {
        this.arrayList = arrayList;
        this.context = context;
        this.votintItemClickListener = votintItemClickListener;
        this.maxPerCandidate = maxPerCandidate;
        this.itemClickListener = itemClickListener;

        this.ElectionBaseTypeID = ElectionBaseTypeID;
        this.VoteMember = VoteMember;
        this.VotesCount = VotesCount;
    }


    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder gets its own watcher, attached once in the CardHolder constructor and
        // retargeted on every bind.
        return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_condidate, parent, false), new MyCustomEditTextListener());
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, final int position) {

        holder.txtName.setText(arrayList.get(holder.getAdapterPosition()).getFullName());
        holder.txtCandidateId.setText(arrayList.get(holder.getAdapterPosition()).getCandidateCode());
        PicassoImageDownloader.setImageBackground(context, holder.profileImage, R.drawable.avatar_default, arrayList.get(holder.getAdapterPosition()).getPicture(), null);
        holder.txtCandidateTitle.setText(arrayList.get(holder.getAdapterPosition()).getCandidateTitle());

        //reset on every bind, because recycled view holders keep their previous state
        holder.voteNumber.setEnabled(false);

        // Runs after the field is disabled and before any setText below, so the watcher already
        // knows the new row and its count when this row's text arrives.
        holder.myCustomEditTextListener.updatePosition(holder.getAdapterPosition(), holder.voteNumber, holder);

        setupCheckBoxWithNumber(holder);


        // Editable mode: the user types or steps a count, bounded by VoteMember across all
        // candidates.
        if (ElectionBaseTypeID != null && ElectionBaseTypeID == ELECTION_TYPE_SAHAMI && VoteMember > 0) {
            // Enabling must come before setText, since the watcher ignores text changes while the
            // field is disabled.
            holder.voteNumber.setEnabled(true);
            holder.multyChoiseBox.setVisibility(View.VISIBLE);
            holder.voteNumber.setText(arrayList.get(holder.getAdapterPosition()).getClientVoteNumber() + "");

            // These buttons only change the text; the watcher then checks the new count and
            // reports it, cutting it down if it goes over the limit.
            holder.decreseVote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (arrayList.get(holder.getAdapterPosition()).getClientVoteNumber() > 0) {
                        holder.voteNumber.setText(arrayList.get(holder.getAdapterPosition()).getClientVoteNumber() - 1 + "");
                    }
                }
            });

            holder.increaseVote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Example: VoteMember 10 with 10 votes already given leaves 0, so the toast
                    // shows and the text stays as it is.
                    if (VoteMember - getAllVoteGiven() > 0) {
                        holder.voteNumber.setText(arrayList.get(holder.getAdapterPosition()).getClientVoteNumber() + 1 + "");
                    } else {
                        Toast.makeText(context, context.getString(R.string.max_vote_count_err), Toast.LENGTH_SHORT).show();
                    }

                }
            });


        } else if (maxPerCandidate <= 1) {

            holder.multyChoiseBox.setVisibility(View.GONE);

            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggle: a row at 1 reports -1, and any other count reports 1.
                    votintItemClickListener.onItemClickListener(holder.getAdapterPosition(), arrayList.get(holder.getAdapterPosition()).getClientVoteNumber() == 1 ? -1 : 1);
                }
            });

        } else {

            holder.multyChoiseBox.setVisibility(View.VISIBLE);
            // The field is still disabled here, so the watcher skips this setText; in this mode
            // counts change only through the listener calls below.
            holder.voteNumber.setText(arrayList.get(holder.getAdapterPosition()).getVoteNumber(maxPerCandidate));

            holder.decreseVote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    votintItemClickListener.onItemClickListener(holder.getAdapterPosition(), -1);
                }
            });

            holder.increaseVote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    votintItemClickListener.onItemClickListener(holder.getAdapterPosition(), 1);
                }
            });
        }

        holder.detailButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClickListener(holder.getAdapterPosition());
            }
        });

    }


    /**
     * Green background and green check when the row holds at least one vote, otherwise white with
     * a gray check. It is redone on every bind because a recycled holder keeps the previous row's
     * colours.
     */
    private void setupCheckBoxWithNumber(CardHolder holder) {

        if (arrayList.get(holder.getAdapterPosition()).getClientVoteNumber() > 0) {
            holder.imageHolder.setBackgroundColor(context.getResources().getColor(R.color.green));
            holder.checkImageView.setImageResource(R.drawable.check_green);
        } else {
            holder.imageHolder.setBackgroundColor(Color.WHITE);
            holder.checkImageView.setImageResource(R.drawable.check_gray);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    class CardHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.parent)
        LinearLayout parent;
        @BindView(R.id.txtName)
        CustomFontTextView txtName;
        @BindView(R.id.txtCandidateId)
        CustomFontTextView txtCandidateId;
        @BindView(R.id.txtCandidateTitle)
        CustomFontTextView txtCandidateTitle;
        @BindView(R.id.profileImage)
        ImageView profileImage;
        @BindView(R.id.detailButtonView)
        CustomFontButton detailButtonView;


        @BindView(R.id.imageHolder)
        RelativeLayout imageHolder;
        @BindView(R.id.checkImageView)
        ImageView checkImageView;
        @BindView(R.id.multyChoiseBox)
        LinearLayout multyChoiseBox;
        @BindView(R.id.decreseVote)
        ImageView decreseVote;
        @BindView(R.id.increaseVote)
        ImageView increaseVote;
        @BindView(R.id.voteNumber)
        CustomFontEditText voteNumber;

        /**
         * Watcher created together with this holder; it stays attached for the holder's whole
         * life.
         */
        public MyCustomEditTextListener myCustomEditTextListener;


        public CardHolder(@NonNull View itemView, MyCustomEditTextListener myCustomEditTextListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.myCustomEditTextListener = myCustomEditTextListener;

            // Added once here and never removed, so one watcher serves every row this holder
            // shows.
            voteNumber.addTextChangedListener(myCustomEditTextListener);


        }
    }

    /**
     * Sums every candidate's client vote number, this row's included, in one pass over the list.
     */
    private int getAllVoteGiven() {

        int count = 0;
        for (CandidateModel model : arrayList) {
            count += model.getClientVoteNumber();
        }
        return count;
    }

    /**
     * Watches the vote number field and applies the typed value to the candidate's vote
     */
    private class MyCustomEditTextListener implements TextWatcher {

        private int position;
        private CardHolder holder;
        EditText editText;
        /**
         * Count this watcher last reported for its row; it is used to take the row's old share out
         * of the total.
         */
        int before = 0;


        /**
         * Clearing the tag makes sure a flag left over from the previous row cannot swallow the
         * first real edit. `before` becomes the new row's own count, so the setText of the rebind
         * is checked against this row and not the row the holder last showed.
         */
        private void updatePosition(int position, EditText editText, CardHolder holder) {
            this.position = position;
            this.before = arrayList.get(position).getClientVoteNumber();
            this.editText = editText;
            this.holder = holder;
            editText.setTag(false);

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // no op
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // no op
        }

        @Override
        public void afterTextChanged(Editable s) {

            // Skips the watcher's own cleanup rewrites and every change while the field is
            // disabled, which covers every mode except the editable one.
            if (flagChangeTextBox || !editText.isEnabled())
                return;
            // Converts the digits to English ones and strips anything non-numeric. If that changed
            // the text, the text is rewritten under flagChangeTextBox and this call goes on with
            // the cleaned text.
            String temp=NumbersHelper.RemoveAllNonNumericalCharacter(NumbersHelper.NumberConvertToEn(editText.getText().toString()));
            if(!temp.equals(editText.getText().toString())){
                 flagChangeTextBox=true;
                 editText.setText(temp);
                 editText.setSelection(temp.length());
                 flagChangeTextBox=false;
            }
            // A leading zero is dropped and this call ends; the setText fires the watcher again,
            // and that call handles the shorter text. Example: 05 becomes 5.
            if (editText.getText().toString().indexOf("0") == 0 && editText.getText().toString().length() > 1) {
                editText.setText(editText.getText().toString().substring(1));
                return;
            }
            //the tag marks a text change made by this listener itself, which is skipped once

            if ((boolean) editText.getTag()) {
                editText.setTag(false);
                return;
            }


            // get input vote number by user
            int thisVoteNumber = MyCustomEditTextListener.this.safeInt(editText.getText());

            // Checks the total with this row's old count swapped for the new one. Example:
            // VoteMember 10, total 9 with before 2, typed 5 gives 9 - 2 + 5 = 12, which is over
            // 10.
            if (VoteMember >= getAllVoteGiven() - before + thisVoteNumber) {
                before = thisVoteNumber;
                votintItemClickListener.onItemClickListener(position, thisVoteNumber);
            } else {
                // Marks the setText below so that its nested watcher call returns at the tag
                // check.
                editText.setTag(true);
                // Largest count this row can take, 10 - 9 + 2 = 3 in the example; that value is
                // written back and reported in place of the typed one.
                int nextNumber = VoteMember - getAllVoteGiven() + before;
                editText.setText(nextNumber + "");
                votintItemClickListener.onItemClickListener(position, nextNumber);
                // No change was possible because the row already held its maximum, so the user is
                // told why the typed number was refused.
                if (before == nextNumber) {
                    Toast.makeText(context, context.getString(R.string.max_vote_count_err), Toast.LENGTH_SHORT).show();
                }
                before = nextNumber;
            }

            //move the cursor to the end of the text
            editText.setSelection(editText.getText().length());
            // Any exception from recolouring is swallowed, so it cannot undo the vote change
            // already reported.
            try {
                setupCheckBoxWithNumber(holder);
            } catch (Exception e) {

            }
        }

        /**
         * Null, empty or non-numeric text counts as 0, so clearing the field reports 0 votes for
         * the row.
         */
        private Integer safeInt(CharSequence value) {
            if (value != null) {
                if (value.toString().equals("") || !AppUtils.isNumeric(value.toString()))
                    return 0;

                return Integer.parseInt(value.toString());
            }
            return 0;
        }
    }


}
