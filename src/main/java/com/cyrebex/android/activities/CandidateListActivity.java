/*
 * Reads the election settings from the launching intent, requests the candidate list from one of
 * two endpoints, and shows it in a two-column grid whose adapter reports each vote change back
 * through onItemClickListener(position, voteValue). Votes work in one of two modes. When
 * ElectionBaseTypeID is 2 and VoteMember is positive, a click replaces a candidate's count, the
 * total is capped by VoteMember and the number of voted candidates by VotesCount. Otherwise a
 * click adds a step, capped by maxVotesCount overall and maxPerCandidate each. The review button
 * checks the minimum and passes the list and settings to PreviewActivity.
 */
package com.cyrebex.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyrebex.android.R;
import com.cyrebex.android.adapters.CandidateListAdapter;
import com.cyrebex.android.interfaces.ItemClickListener;
import com.cyrebex.android.interfaces.VotintItemClickListener;
import com.cyrebex.android.models.BaseModel;
import com.cyrebex.android.models.CandidateModel;
import com.cyrebex.android.models.SendElectionId;
import com.cyrebex.android.models.SendElectionIdPvote;
import com.cyrebex.android.network.ApiController;
import com.cyrebex.android.utiles.Bases.BaseAppCompatActivity;
import com.cyrebex.android.utiles.helper.CurrencyUtil;
import com.cyrebex.android.view.CandidateDetailDialog;
import com.cyrebex.android.view.CustomFontTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CandidateListActivity extends BaseAppCompatActivity<List<CandidateModel>> implements View.OnClickListener, VotintItemClickListener, ItemClickListener {

    @BindView(R.id.CandidateListrecyclerView)
    RecyclerView CandidateListrecyclerView;
    CandidateListAdapter candidateListAdapter;
    @BindView(R.id.txtMaxCount)
    CustomFontTextView txtMaxCount;
    @BindView(R.id.txtMinCount)
    CustomFontTextView txtMinCount;
    @BindView(R.id.txtMinCountTag)
    CustomFontTextView txtMinCountTag;
    @BindView(R.id.lay_ok_review)
    LinearLayout layOkReview;
    List<CandidateModel> list;
    /**
     * These are sent unchanged in the request and on to PreviewActivity; CaptchaToSend is only
     * filled when isPresent is true.
     */
    String ElectionId, VerificationCode, CaptchaToSend;
    /**
     * The defaults stay in place for any value whose read fails; minVotesCount falls back to 1
     * when its extra is missing.
     */
    int maxVotesCount = 0, maxPerCandidate, minVotesCount = 1;
    boolean isPresent = false;
    Integer VoteMember = 0, VotesCount;
    Integer ElectionBaseTypeID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cadidate_list);
        // Intent values must be read first: setViews prints the counts and getCandidateList picks
        // its endpoint by isPresent.
        updateValuesByIntent();
        setViews();
        getCandidateList();
    }

    private void updateValuesByIntent() {

        // Several extras arrive as strings and are parsed, so a missing or non-numeric one throws,
        // and the catch skips every later assignment in this block.
        try {
            ElectionId = getIntent().getStringExtra("ElectionId");
            maxVotesCount = Integer.parseInt(getIntent().getStringExtra("maxVotesCount"));
            maxPerCandidate = Integer.parseInt(getIntent().getStringExtra("maxPerCandidate"));
            VerificationCode = getIntent().getStringExtra("VerificationCode");
            minVotesCount = getIntent().getIntExtra("MinVotesCount", 1);
            VoteMember = Integer.parseInt(getIntent().getStringExtra("VoteMember"));
            ElectionBaseTypeID = getIntent().getIntExtra("ElectionBaseTypeID", 0);
            VotesCount = Integer.parseInt(getIntent().getStringExtra("VotesCount"));
            isPresent = getIntent().getExtras().getBoolean("isPresent", false);

            if (isPresent)
                CaptchaToSend = getIntent().getStringExtra("CaptchaToSend");
        } catch (Exception e) {
            exceptionWithMessageHandler(e);
        }
    }

    private void setViews() {
        layOkReview.setVisibility(View.GONE);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        CandidateListrecyclerView.setLayoutManager(gridLayoutManager);

        txtMinCount.setText(CurrencyUtil.convertDigitToPersian(minVotesCount + ""));
        txtMaxCount.setText(CurrencyUtil.convertDigitToPersian(maxVotesCount + ""));
        // In the VoteMember mode the top label shows VoteMember as the remaining budget and the
        // minimum label is hidden.
        if (ElectionBaseTypeID != null && ElectionBaseTypeID == 2 && VoteMember > 0) {
            txtMaxCount.setText(CurrencyUtil.convertDigitToPersian(VoteMember + ""));
            txtMinCountTag.setVisibility(View.INVISIBLE);
            txtMinCount.setVisibility (View.INVISIBLE);
        }
    }


    private void getCandidateList() {
        showLoading();
        // The present request also carries the verification code and captcha; the other sends only
        // the election id.
        if (isPresent) {
            ApiController.getCandidatePresentList(this, new SendElectionIdPvote(ElectionId, VerificationCode, CaptchaToSend), this);
        } else {
            ApiController.getCandidateNonPresentList(this, new SendElectionId(ElectionId), this);
        }
    }

    @Override
    public void onApiControllerResponse(BaseModel<List<CandidateModel>> model) {
        super.onApiControllerResponse(model);
        try {
            // This list is the shared state: the adapter, the vote counters and PreviewActivity
            // all use it, and it stays null until this response arrives.
            list = model.getData();
            setDataToAdapter();

        } catch (Exception e) {
            exceptionWithMessageHandler(e);
        }
    }

    private void setDataToAdapter() {
        // The activity is passed as context and as both click listeners, so vote changes and
        // detail taps come back here.
        candidateListAdapter = new CandidateListAdapter(this, this, this, list, maxPerCandidate, VoteMember, ElectionBaseTypeID, VotesCount);
        CandidateListrecyclerView.setAdapter(candidateListAdapter);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgHome)
            finish();
        else if (view.getId() == R.id.btn_ok_review) {
            if (miniVoteChecking()) {
                Intent intent = new Intent(this, PreviewActivity.class);
                // The whole list, with each candidate's chosen count, is passed as Serializable.
                intent.putExtra("list", (Serializable) list);
                intent.putExtra("ElectionId", ElectionId);
                intent.putExtra("VerificationCode", VerificationCode);
                intent.putExtra("maxPerCandidate", maxPerCandidate);
                intent.putExtra("ElectionBaseTypeID", ElectionBaseTypeID);
                intent.putExtra("VoteMember", VoteMember);
                intent.putExtra("isPresent", isPresent);
                intent.putExtra("CaptchaToSend", CaptchaToSend);
                startActivity(intent);
            } else
                showMessage(getString(R.string.min_message));
        }
    }

    private boolean miniVoteChecking() {
        // Example: minVotesCount 3 and a total of 2 returns false, so the min_message is shown
        // instead of opening the preview.
        return getAllVoteGiven() >= minVotesCount;
    }

    /**
     * Builds a new CandidateModel from each candidate that holds a positive count, sets VoteMember
     * as its count, and returns only those.
     */
    private List<CandidateModel> listForBursOnlyOne() {
        List<CandidateModel> list = new ArrayList<>();
        for (CandidateModel candidateModel1 : this.list) {
            CandidateModel candidateModel = new CandidateModel(candidateModel1);
            if (candidateModel.getClientVoteNumber() > 0) {

                candidateModel.setClientVoteNumber(VoteMember);
                list.add(candidateModel);

            }
        }
        return list;
    }

    @Override
    public void onItemClickListener(int position, int voteValue) {
        if (ElectionBaseTypeID != null && ElectionBaseTypeID == 2 && VoteMember > 0) {
            if (permissionForNewForBurs(position, voteValue)) {
                // The count is stored before the candidate limit is checked, so the check sees it.
                // Example: VotesCount 2, two candidates already voted, a third set to 1 gives 3 >
                // 2 and is reset to 0.
                this.list.get(position).setClientVoteNumber(voteValue);
                if (VotesCount < numberOfCandidateWithVote()) {
                    list.get(position).setClientVoteNumber(0);
                    candidateListAdapter.notifyItemChanged(position);
                    showMessage(R.string.reach_maxixmum_candidate);
                } else {
                    // Example: VoteMember 5 and a total of 3 shows 2 remaining.
                    txtMaxCount.setText(CurrencyUtil.convertDigitToPersian((VoteMember - getAllVoteGiven() + "")));
                }
            } else {
                // A refused value clears this candidate to 0 rather than keeping its old count,
                // and the item is redrawn to match.
                list.get(position).setClientVoteNumber(0);
                candidateListAdapter.notifyItemChanged(position);
                showMessage(R.string.reach_maxixmum_vote);
            }

        } else if (permissionForNew(position, voteValue)) {
            // voteValue is added, so a negative step removes votes. Example: maxVotesCount 10,
            // total 4 and step 1 shows 5 remaining.
            list.get(position).setClientVoteNumber(list.get(position).getClientVoteNumber() + voteValue);
            txtMaxCount.setText(CurrencyUtil.convertDigitToPersian((maxVotesCount - getAllVoteGiven() + "")));
            candidateListAdapter.notifyDataSetChanged();
        } else
            showMessage(R.string.reach_maxixmum_vote);

        // The review bar appears after any vote click, including a refused one.
        checkSendStatus();
    }

    /**
     * Runs before the new value is stored, so it tests the total with this candidate's old count
     * replaced by the new one: it refuses when that exceeds VoteMember, and a zero or negative
     * voteValue always passes.
     */
    private boolean permissionForNewForBurs(int position, int voteValue) {
        if (voteValue > 0) {

            if (getAllVoteGiven() - list.get(position).getClientVoteNumber() + voteValue > VoteMember) {

                return false;
            }
        }
        return true;
    }

    /**
     * Only a positive voteValue is limited, by both the overall maxVotesCount and maxPerCandidate;
     * zero or negative steps always pass. Example: max 10, total 9, voteValue 2 gives 11 > 10,
     * refused.
     */
    private boolean permissionForNew(int position, int voteValue) {
        if (voteValue > 0) {
            if (getAllVoteGiven() + voteValue > maxVotesCount || list.get(position).getClientVoteNumber() + voteValue > maxPerCandidate) {
                return false;
            }
        }
        return true;
    }


    private void checkSendStatus() {
        layOkReview.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClickListener(int position) {
        // A tap on a candidate, not a vote, opens the detail dialog built for that candidate.
        new CandidateDetailDialog(this, list.get(position));
    }

    private int getAllVoteGiven() {
        // Sums every candidate's count; both modes use it for limits and the remaining label.
        int vote_given = 0;
        for (CandidateModel candidateModel : list) {
            vote_given += candidateModel.getClientVoteNumber();
        }
        return vote_given;
    }


    private int numberOfCandidateWithVote() {
        // Counts candidates with a positive count, which the VoteMember mode compares with
        // VotesCount.
        int candidatesWithVote = 0;
        for (CandidateModel candidateModel : list) {
            if (candidateModel.getClientVoteNumber() > 0) {
                candidatesWithVote++;
            }
        }
        return candidatesWithVote;
    }

}
