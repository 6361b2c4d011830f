/*
 * Loads the user's survey history from the server through ApiController and shows it in a vertical
 * RecyclerView. The optional "FromActiveSurvey" extra is passed on to the adapter. The fetch
 * starts in onCreate after showLoading, and the result comes back to onApiControllerResponse
 * because the activity passes itself as the callback.
 */
package com.cyrebex.android.activities;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyrebex.android.R;
import com.cyrebex.android.adapters.SurveyHistoryListAdapter;
import com.cyrebex.android.models.BaseModel;
import com.cyrebex.android.models.SurveyHistoryModel;
import com.cyrebex.android.network.ApiController;
import com.cyrebex.android.utiles.Bases.BaseAppCompatActivity;
import com.cyrebex.android.view.CustomFontTextView;

import java.util.List;

public class SurveyHistoryListActivity extends BaseAppCompatActivity<List<SurveyHistoryModel>> implements View.OnClickListener {

    @BindView(R.id.txtActionBarTitle)
    CustomFontTextView txtActionBarTitle;

    @BindView(R.id.recyclerViewSurveyList)
    RecyclerView recyclerViewSurveyList;

    private String FromActiveSurvey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_list);
        txtActionBarTitle.setText(R.string.survey_history_title);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        recyclerViewSurveyList.setLayoutManager(layoutManager);
        // The try covers launches with no extras, where getExtras() returns null. FromActiveSurvey
        // then stays null and is still handed to the adapter.
        try {
            FromActiveSurvey = this.getIntent().getExtras().getString("FromActiveSurvey");
        } catch (Exception e) {
            e.printStackTrace();
        }
        getSurveyHistoryList();
    }


    private void getSurveyHistoryList() {
        showLoading();
        // Passing this as the listener routes the result back to onApiControllerResponse below.
        ApiController.getSurveyHistoryList(this, this);
    }

    @Override
    public void onApiControllerResponse(BaseModel<List<SurveyHistoryModel>> response) {
        super.onApiControllerResponse(response);
        // Any exception while building the adapter from the response goes to
        // exceptionWithMessageHandler instead of escaping the callback.
        try {
            SurveyHistoryListAdapter adapter = new SurveyHistoryListAdapter(this, response.getData(), FromActiveSurvey);
            recyclerViewSurveyList.setAdapter(adapter);
        } catch (Exception e) {
            exceptionWithMessageHandler(e);
        }
    }


    /**
     * Closes the screen whichever view was clicked.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

}
