/*
 * Shows one webinar: onCreate reads its id, subject, date, manager, link, usage status and picture
 * from the intent extras, fills the header views and join button, then getWebinarDetails sends two
 * requests with the same id. The webinar-data response arrives through this activity's own
 * listener method and fills the survey list, while the election response goes to an anonymous
 * listener that fills the election list. The join button reports the webinar as used and opens the
 * link either in another app or in WebinarWebViewActivity, depending on the API level.
 */
package com.cyrebex.android.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyrebex.android.R;
import com.cyrebex.android.adapters.WebinarElectionListAdapter;
import com.cyrebex.android.adapters.WebinarShowAdapter;
import com.cyrebex.android.interfaces.ApiControllerListener;
import com.cyrebex.android.models.BaseModel;
import com.cyrebex.android.models.SendWebinarIDModel;
import com.cyrebex.android.models.SendWebinarUpdateStatusModel;
import com.cyrebex.android.models.WebinarDataModel;
import com.cyrebex.android.models.WebinarElectionModel;
import com.cyrebex.android.network.ApiController;
import com.cyrebex.android.utiles.Bases.BaseAppCompatActivity;
import com.cyrebex.android.utiles.helper.CurrencyUtil;
import com.cyrebex.android.utiles.helper.PicassoImageDownloader;
import com.cyrebex.android.view.CustomFontButton;
import com.cyrebex.android.view.CustomFontTextView;

import java.util.List;

import retrofit2.Response;

public class WebinarShowActivity extends BaseAppCompatActivity<List<WebinarDataModel>> implements View.OnClickListener {

    @BindView(R.id.recyclerViewSurveyList)
    RecyclerView recyclerViewSurveyList;
    @BindView(R.id.recyclerViewElectionList)
    RecyclerView recyclerViewElectionList;
    @BindView(R.id.txtActionBarTitle)
    CustomFontTextView txtActionBarTitle;
    @BindView(R.id.txtSubject)
    CustomFontTextView subject;
    @BindView(R.id.txtManager)
    CustomFontTextView txtManager;
    @BindView(R.id.txtDate)
    CustomFontTextView txtDate;
    @BindView(R.id.webinar_btn)
    CustomFontButton webinarbtn;
    @BindView(R.id.ImgWebinar)
    ImageView imgWebinar;
    /**
     * Values copied from the intent extras in onCreate; the click handler reads WebinarID,
     * UsageStatus, WebinarLink and WebinarSubject later, when the button is pressed.
     */
    private String WebinarID;
    private String WebinarSubject;
    private String WDate;
    private String Manager;
    private String WebinarLink;
    private String UsageStatus;
    private String Picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webinar_show);
        WebinarID = getIntent().getExtras().getString("WebinarID");
        WebinarSubject = getIntent().getExtras().getString("WebinarSubject");
        WDate = getIntent().getExtras().getString("WDate");
        Manager = getIntent().getExtras().getString("Manager");
        WebinarLink = getIntent().getExtras().getString("WebinarLink");
        UsageStatus = getIntent().getExtras().getString("UsageStatus");
        Picture = getIntent().getExtras().getString("Picture");
        PicassoImageDownloader.setImageBackground(this, imgWebinar,
                R.drawable.logo, Picture, null);
        // A link of three characters or fewer counts as absent: for null or "abc" (length 3) the
        // button is hidden, while "abcd" gets the click handler.
        if (WebinarLink != null && WebinarLink.length() > 3) {
            webinarbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The status update is sent only when the stored status is not "2", and
                        // the code goes straight on to opening the link after making the call.
                        if (!UsageStatus.equals("2")) {
                            ApiController.updateWebinarStatus(WebinarShowActivity.this,
                                    new SendWebinarUpdateStatusModel(WebinarID, "2"));
                        }
                        // Below API 23 the link goes to whatever app handles ACTION_VIEW; from 23
                        // on it opens in WebinarWebViewActivity, which also receives the subject
                        // passed through CurrencyUtil.convertDigitToPersian.
                        if (Build.VERSION.SDK_INT < 23) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(WebinarLink)));
                        } else {
                            Intent intent = new Intent(WebinarShowActivity.this, WebinarWebViewActivity.class);
                            intent.putExtra("WebinarSubject", CurrencyUtil.convertDigitToPersian(WebinarSubject));
                            intent.putExtra("WebinarLink", WebinarLink);
                            startActivity(intent);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Toast.makeText(WebinarShowActivity.this, getString(R.string.invalid_link), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            webinarbtn.setVisibility(View.GONE);
        }
        subject.setText(WebinarSubject);
        txtManager.setText(Manager);
        txtDate.setText(WDate);
        // Both lists get their layout managers before the requests start, so the adapters set in
        // the callbacks can lay out rows at once.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        recyclerViewSurveyList.setLayoutManager(linearLayoutManager);
        recyclerViewElectionList.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        getWebinarDetails();
    }

    private void getWebinarDetails() {
        // showLoading is called once for the two requests, and one request model carries the
        // webinar id to both calls.
        showLoading();
        SendWebinarIDModel sendWebinarIDModel = new SendWebinarIDModel(WebinarID);
        ApiController.getWebinarData(this, sendWebinarIDModel, this);
        ApiController.getWebinarElection(this, sendWebinarIDModel,
                new ApiControllerListener<BaseModel<List<WebinarElectionModel>>>() {
                    @Override
                    public void onApiControllerResponse(BaseModel<List<WebinarElectionModel>> response) {
                        WebinarElectionListAdapter adapter = new WebinarElectionListAdapter(WebinarShowActivity.this, response.getData());
                        recyclerViewElectionList.setAdapter(adapter);
                    }

                    @Override
                    public void onApiControllerError(Throwable t, Response<BaseModel<List<WebinarElectionModel>>> response) {

                    }
                });
    }

    @Override
    public void onApiControllerResponse(BaseModel<List<WebinarDataModel>> response) {
        // The superclass handler runs first; then any exception while building or attaching the
        // survey adapter goes to exceptionWithMessageHandler.
        super.onApiControllerResponse(response);
        try {
            WebinarShowAdapter adapter = new WebinarShowAdapter(WebinarShowActivity.this, response.getData());
            recyclerViewSurveyList.setAdapter(adapter);
        } catch (Exception e) {
            exceptionWithMessageHandler(e);
        }
    }

    @Override
    public void onClick(View view) {
        // Any click routed to this listener closes the screen.
        finish();
    }
}
