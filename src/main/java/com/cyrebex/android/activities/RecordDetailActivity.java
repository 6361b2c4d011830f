/*
 * Shows the per-candidate results of one election, fetched from the server by the election ID
 * passed in the intent. onCreate reads the ID, status text, status ID and report number, decides
 * whether the web report link is shown, and then requests the records with the activity as
 * listener. The reply is sorted by CandidateComparator only when the status ID is "2". It is then
 * handed to RecordDetailAdapter along with the status text.
 */
package com.cyrebex.android.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyrebex.android.R;
import com.cyrebex.android.adapters.RecordDetailAdapter;
import com.cyrebex.android.models.BaseModel;
import com.cyrebex.android.models.RecordDetailModel;
import com.cyrebex.android.models.SendElectionId;
import com.cyrebex.android.network.ApiController;
import com.cyrebex.android.utiles.Bases.BaseAppCompatActivity;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RecordDetailActivity extends BaseAppCompatActivity<List<RecordDetailModel>> implements View.OnClickListener {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    private RecordDetailAdapter recordDetailAdapter;
    String ElectionStatus;
    String ElectionStatusID;
    String ReportNumber;
    private String ElectionId;
    @BindView(R.id.moreDetailLayout)
    LinearLayout moreDetailLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_detail);

        recycleView.setLayoutManager(new LinearLayoutManager(getBaseContext()));

        // All four extras are read as strings, and a missing one leaves its field null.
        ElectionId = getIntent().getExtras().getString("ElectionId");
        ElectionStatus = getIntent().getExtras().getString("ElectionStatus");
        ElectionStatusID = getIntent().getExtras().getString("ElectionStatusID");
        ReportNumber = getIntent().getExtras().getString("ReportNumber");
        showDetainOnWeb();
        getRecordDetail();
    }

    /**
     * The link layout becomes visible and clickable only when a non-empty report number exists.
     * Otherwise GONE removes it from the layout.
     */
    private void showDetainOnWeb() {
        if (ReportNumber != null && !ReportNumber.equals("")) {
            moreDetailLayout.setVisibility(View.VISIBLE);
            moreDetailLayout.setOnClickListener(this);
        } else moreDetailLayout.setVisibility(View.GONE);
    }

    private void getRecordDetail() {
        showLoading();
        ApiController.getRecordDetail(this, new SendElectionId(ElectionId), this);
    }

    @Override
    public void onApiControllerResponse(BaseModel<List<RecordDetailModel>> apiResult) {
        super.onApiControllerResponse(apiResult);
        // Any failure here, such as a null reply, a null ElectionStatusID or a vote count that is
        // not a number, goes to exceptionWithMessageHandler, and no adapter is attached.
        try {

            List<RecordDetailModel> records = apiResult.getData();
            // Only status ID "2" reorders the list. Other statuses keep the server's order.
            if (ElectionStatusID.equals("2")) {
                Collections.sort(records, new CandidateComparator());
            }
            recordDetailAdapter = new RecordDetailAdapter(this, records, ElectionStatus);
            recycleView.setAdapter(recordDetailAdapter);
        } catch (Exception e) {
            exceptionWithMessageHandler(e);
        }


    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.moreDetailLayout) {
            // Opens the report page for ReportNumber in whatever app handles ACTION_VIEW for that
            // address. Any other clicked view closes the activity.
            Intent detailIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://vote-reports.example/report/reportApp/" + ReportNumber)
            );
            startActivity(detailIntent);
        } else finish();
    }

    // Orders by vote count descending, then by full name.
    public class CandidateComparator implements Comparator<RecordDetailModel> {

        /**
         * Counts are parsed on every comparison. Example: 120 against 95 returns 95 - 120 = -25,
         * which puts the 120 record first. With equal counts, names such as "AB" and "AC" compare
         * by String.compareTo, so "AB" comes first. First and last names are joined with no
         * separator.
         */
        @Override
        public int compare(RecordDetailModel left, RecordDetailModel right) {
            int leftValue = Integer.parseInt(left.getCandidateVotesCount());
            int rightValue = Integer.parseInt(right.getCandidateVotesCount());
            if (leftValue != rightValue) {
                return rightValue - leftValue;
            } else {
                String leftName = left.getCandidateFirstName() + left.getCandidateLastName();
                String rightName = right.getCandidateFirstName() + right.getCandidateLastName();
                return leftName.compareTo(rightName);
            }
        }
    }
}
