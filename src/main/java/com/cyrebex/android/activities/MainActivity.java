/*
 * Runs the main dashboard. On every resume it hides the task badges and asks ApiController for
 * badge counts. The response callback shows the online, survey and webinar counts, or, when the
 * token status is -1, hides the screen behind a re-login dialog. When no count is positive and the
 * stored first-message flag is not "showed", it opens DoubleModal once per activity instance.
 * Button clicks lead to the election, survey, records and DoubleModal screens, description dialogs
 * or a share chooser, and the MaterialDialog callback opens the survey page in a browser.
 */
package com.cyrebex.android.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cyrebex.android.R;
import com.cyrebex.android.models.BadgeCountModel;
import com.cyrebex.android.models.BaseModel;
import com.cyrebex.android.network.ApiController;
import com.cyrebex.android.sidemenu.NavigationDrawerFragment;
import com.cyrebex.android.utiles.Bases.BaseAppCompatActivity;
import com.cyrebex.android.utiles.helper.CurrencyUtil;
import com.cyrebex.android.utiles.helper.PrefrenceManager;
import com.cyrebex.android.view.CustomFontTextView;
import com.cyrebex.android.view.MainActivityDescriptionDialog;

public class MainActivity extends BaseAppCompatActivity<BadgeCountModel> implements View.OnClickListener, MaterialDialog.SingleButtonCallback {

    @BindView(R.id.election_present_badge)
    CustomFontTextView bdgpresent;

    @BindView(R.id.election_badge)
    CustomFontTextView bdgonline;

    @BindView(R.id.survey_badge)
    CustomFontTextView bdgsurvey;

    @BindView(R.id.webinar_badge)
    CustomFontTextView bdgwebinar;

    private Toolbar toolbar;
    /**
     * Taken from the "voted" intent extra in onCreate, which defaults to false when the extra is
     * absent.
     */
    private Boolean userVoted = false;
    /**
     * Set once the help modal has been launched, so later responses in the same activity instance
     * do not launch it again.
     */
    boolean showHelpOneTime = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Forces right-to-left layout for the whole window, whatever the device locale.
        this.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        userVoted = getIntent().getBooleanExtra("voted", false);
        // A caller that passes voted=true gets the survey popup message once, when the activity is
        // created.
        if (userVoted) {
            showNegativeMessage(getString(R.string.rayshomar_surveypopup),MainActivity.this);
        }
        toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        NavigationDrawerFragment drawerFragment = (NavigationDrawerFragment)
                getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        // Links the drawer fragment to the drawer layout and the toolbar that was just installed
        // as the action bar, so setSupportActionBar must run first.
        drawerFragment.setUp(R.id.fragment_navigation_drawer,
                findViewById(R.id.drawer_layout), toolbar);
    }

    /**
     * All four badges are hidden before the request goes out, so counts from an earlier resume do
     * not stay on screen; the response shows again only the online, survey and webinar badges, and
     * only those whose counts are positive.
     */
    private void loadBadgesCount() {
        bdgonline.setVisibility(View.GONE);
        bdgpresent.setVisibility(View.GONE);
        bdgsurvey.setVisibility(View.GONE);
        bdgwebinar.setVisibility(View.GONE);
        ApiController.getBadgeCount(this, this);
    }

    @Override
    public void onApiControllerResponse(BaseModel<BadgeCountModel> result) {
        super.onApiControllerResponse(result);
        try {
            int online = Integer.parseInt(result.getData().getElectionNonInPersonCount());
            int survey = Integer.parseInt(result.getData().getSurveyCount());
            int webinar = Integer.parseInt(result.getData().getWebinarCount());
            // Stays true only when none of the three counts is positive. For example, online 0,
            // survey 2 and webinar 0 show the survey badge with "2" passed through
            // CurrencyUtil.convertDigitToPersian, and the help modal is not offered.
            boolean showModalHelp = true;
            if (online > 0) {
                showModalHelp = false;
                bdgonline.setVisibility(View.VISIBLE);
                bdgonline.setText(CurrencyUtil.convertDigitToPersian("" + online));
            }
            if (survey > 0) {
                showModalHelp = false;
                bdgsurvey.setVisibility(View.VISIBLE);
                bdgsurvey.setText(CurrencyUtil.convertDigitToPersian("" + survey));
            }
            if (webinar > 0) {
                showModalHelp = false;
                bdgwebinar.setVisibility(View.VISIBLE);
                bdgwebinar.setText(CurrencyUtil.convertDigitToPersian("" + webinar));
            }
            // A token status of -1 takes priority over the help modal; any other value falls
            // through to the help check.
            if (Integer.parseInt(result.getData().getTokenStatus()) == -1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("");
                builder.setMessage(getString(R.string.token_expire));
                builder.setPositiveButton("ورود مجدد", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int id) {
                        // Clears the stored token, then finishes this activity before starting
                        // SplashActivity, so the dashboard is not left underneath.
                        PrefrenceManager.write(PrefrenceManager.TOKEN, "");
                        MainActivity.this.finish();
                        Intent intent = new Intent(MainActivity.this, SplashActivity.class);
                        MainActivity.this.startActivity(intent);
                    }
                });

                // The dialog cannot be cancelled, and the content view is swapped for an empty
                // View, so the re-login button is the only way forward.
                builder.setCancelable(false);
                setContentView(new View(this));
                builder.show();
            }else{
                // Calling equals on the literal keeps a null preference read from throwing, and a
                // null read counts as "not yet shown".
                if (showModalHelp && !"showed".equals(PrefrenceManager.read(PrefrenceManager.FIRST_MESSAGE))) {
                    // onResume fetches the counts again every time, including on return from
                    // DoubleModal. Without this flag, every qualifying response would launch the
                    // modal again.
                    if(!showHelpOneTime){
                        Intent intent = new Intent(MainActivity.this , DoubleModal.class);
                        intent.putExtra("first" ,true);
                        startActivity(intent);
                        showHelpOneTime = true;
                    }
                }
            }
        } catch (Exception e) {
            exceptionWithMessageHandler(e);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Dispatches on the clicked view's id; ids that are not listed reach default and do
        // nothing.
        switch (v.getId()) {
            case R.id.presentBtn:
                intent = new Intent(MainActivity.this, PresentElectionActivity.class);
                startActivity(intent);
                break;
            case R.id.onlineBtn:
                intent = new Intent(MainActivity.this, ElectionListActivity.class);
                startActivity(intent);
                break;
            case R.id.SurveyBtn:
                intent = new Intent(MainActivity.this, SurveyListActivity.class);
                startActivity(intent);
                break;
            case R.id.recordsBtn:
                intent = new Intent(MainActivity.this, RecordsActivity.class);
                startActivity(intent);
                break;
            case R.id.infoBtnPresent:
                // Only the constructor is called, and no reference to the dialog is kept.
                new MainActivityDescriptionDialog(this, getResources().getString(R.string.present_description));
                break;
            case R.id.infoBtnOnline:
                new MainActivityDescriptionDialog(this, getResources().getString(R.string.online_description));
                break;
            case R.id.infoBtnRecords:
                new MainActivityDescriptionDialog(this, getResources().getString(R.string.records_description));
                break;
            case R.id.webinar_btn:
                intent = new Intent(MainActivity.this, DoubleModal.class);
                startActivity(intent);
                break;
            case R.id.survey_history_btn:
                intent = new Intent(MainActivity.this, SurveyHistoryListActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_share:
                // Plain-text ACTION_SEND wrapped in a chooser, so the user picks the app that
                // receives the recommendation text.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.sahre_app));
                String shareBody = "اپلیکیشن رای شمار را به شما توصیه میکنم\nدر:\nhttps://ballot-app.example/#app";
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(shareIntent, getString(R.string.sahre_app)));
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        if (which.equals(DialogAction.POSITIVE)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://ballot-app.example/Survey/Index")));
        }
        dialog.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadBadgesCount();
    }
}
