/*
 * Lists the available surveys in a vertical RecyclerView. The list is fetched in onResume, not
 * onCreate, so it is requested again each time the screen comes back to the foreground, and the
 * adapter is replaced with the fresh data. Unlike the history screens, this activity calls
 * dismissLoading itself in the response handler.
 */
package com.cyrebex.android.activities;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyrebex.android.R;
import com.cyrebex.android.adapters.SurveyListAdapter;
import com.cyrebex.android.models.BaseModel;
import com.cyrebex.android.models.SurveyModel;
import com.cyrebex.android.network.ApiController;
import com.cyrebex.android.utiles.Bases.BaseAppCompatActivity;

import java.util.List;

public class SurveyListActivity extends BaseAppCompatActivity<List<SurveyModel>> implements View.OnClickListener {

    @BindView(R.id.recyclerViewSurveyList)
    RecyclerView recyclerViewSurveyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_list);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        // The layout manager is set once, before any adapter arrives from the server.
        recyclerViewSurveyList.setLayoutManager(layoutManager);
    }


    private void getSurveyList() {
        showLoading();
        ApiController.getSurveyList(this, this);
    }

    @Override
    public void onApiControllerResponse(BaseModel<List<SurveyModel>> response) {
        super.onApiControllerResponse(response);
        // The loading indicator is hidden before the adapter is built, so it goes away even if
        // adapter construction throws.
        dismissLoading();
        try {
            SurveyListAdapter surveyAdapter = new SurveyListAdapter(this, response.getData());
            recyclerViewSurveyList.setAdapter(surveyAdapter);
        } catch (Exception e) {
            exceptionWithMessageHandler(e);
        }
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getSurveyList();
    }
}
