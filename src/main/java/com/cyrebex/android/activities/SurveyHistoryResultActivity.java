/*
 * Shows the questions of one past survey, identified by extras from the launching intent. onCreate
 * reads the extras, sets up the optional details button and the title, then requests the questions
 * for SurveyOnlineID. The reply comes back to onApiControllerResponse, which fills the
 * RecyclerView.
 */
package com.cyrebex.android.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyrebex.android.R;
import com.cyrebex.android.adapters.SurveyHistoryResultAdapter;
import com.cyrebex.android.models.BaseModel;
import com.cyrebex.android.models.SendSurveyOnlineIdModel;
import com.cyrebex.android.models.SurveyQuestionsModel;
import com.cyrebex.android.network.ApiController;
import com.cyrebex.android.utiles.Bases.BaseAppCompatActivity;
import com.cyrebex.android.view.CustomFontButton;
import com.cyrebex.android.view.CustomFontTextView;

import java.util.List;

public class SurveyHistoryResultActivity extends BaseAppCompatActivity<List<SurveyQuestionsModel>> implements View.OnClickListener {

    @BindView(R.id.txtActionBarTitle)
    CustomFontTextView txtActionBarTitle;

    @BindView(R.id.recyclerViewSurveyList)
    RecyclerView recyclerViewSurveyList;

    @BindView(R.id.more_btn)
    CustomFontButton btnMoreDetail;

    private String SurveyOnlineID, SurveySubject, VerificationCode, ReportLink;
    private int QuestionCount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_result);

        // These reads require the intent to carry extras. "QuestionCount" must hold a decimal
        // integer string, since Integer.parseInt throws NumberFormatException on anything else,
        // null included.
        SurveyOnlineID = getIntent().getExtras().getString("SurveyOnlineID");
        SurveySubject = getIntent().getExtras().getString("SurveySubject");
        VerificationCode = getIntent().getExtras().getString("VerificationCode");
        QuestionCount = Integer.parseInt(getIntent().getExtras().getString("QuestionCount"));
        ReportLink = getIntent().getExtras().getString("ReportLink");

        // A link longer than three characters makes the button open it in a browser through
        // ACTION_VIEW. A null or shorter link hides the button with GONE, so it takes no layout
        // space.
        if(ReportLink != null && ReportLink.length() > 3)
        {
            btnMoreDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ReportLink));
                    startActivity(browserIntent);
                }
            });

        }
        else
        {
            btnMoreDetail.setVisibility(View.GONE);
        }

        // The title is a fixed prefix followed by the survey subject.
        txtActionBarTitle.setText("تاریخچه " + SurveySubject);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        recyclerViewSurveyList.setLayoutManager(layoutManager);
        getQuestionsFromServer();
    }


    private void getQuestionsFromServer() {
        showLoading();
        // The survey id is wrapped in SendSurveyOnlineIdModel as the request body; the activity
        // serves as both context and callback.
        ApiController.getSurveyQuestions(this, new SendSurveyOnlineIdModel(SurveyOnlineID), this);
    }

    @Override
    public void onApiControllerResponse(BaseModel<List<SurveyQuestionsModel>> response) {
        super.onApiControllerResponse(response);
        try {
            SurveyHistoryResultAdapter adapter = new SurveyHistoryResultAdapter(this, response.getData());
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
