/*
 * Shows the ballot a voter filled in for a last review and then submits it to the server in one of
 * three forms. onCreate reads the candidates and election settings from the launching intent,
 * drops candidates with no votes, and hands the rest to PreviewAdapter for display. A click on the
 * save button, or the EventListener callback, runs happend, which picks the plain, stock or pvote
 * submission from isPresent, ElectionBaseTypeID and VoteMember. Each path shows a loading state.
 * On a reply it either shows the server message in a dialog or goes straight back to MainActivity
 * with a voted flag.
 */
package com.cyrebex.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cyrebex.android.R;
import com.cyrebex.android.adapters.PreviewAdapter;
import com.cyrebex.android.application.App;
import com.cyrebex.android.interfaces.ApiControllerListener;
import com.cyrebex.android.interfaces.EventListener;
import com.cyrebex.android.models.BaseModel;
import com.cyrebex.android.models.CandidateList;
import com.cyrebex.android.models.CandidateModel;
import com.cyrebex.android.models.SaveVotesForStocksModel;
import com.cyrebex.android.models.SaveVotesPvoteModel;
import com.cyrebex.android.models.SendVoteModel;
import com.cyrebex.android.network.ApiController;
import com.cyrebex.android.utiles.Bases.BaseAppCompatActivity;
import com.cyrebex.android.utiles.helper.AppUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class PreviewActivity extends BaseAppCompatActivity<String> implements EventListener, View.OnClickListener, MaterialDialog.SingleButtonCallback {
    @BindView(R.id.previewRecycle)
    RecyclerView previewRecycle;
    PreviewAdapter previewAdapter;
    /**
     * Candidates passed in by the caller. filterList prunes this list in place, and every
     * submission path builds its payload from what remains.
     */
    List<CandidateModel> list;
    String VerificationCode;
    String ElectionId;
    Integer VoteMember;
    Integer ElectionBaseTypeID;
    /**
     * Overwritten in onCreate from the intent, where a missing value gives 1. It is only passed on
     * to PreviewAdapter.
     */
    int maxPerCandidate = 0;
    /**
     * When true, happend chooses the pvote submission ahead of every other path. It is also the
     * only case in which CaptchaToSend is read.
     */
    boolean isPresent = false;
    String CaptchaToSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);

        String notice = "کاربر گرامی، به علت استفاده از سیستم پیشرفته\u200cی رمزنگاری انتخابات، امکان نمایش  آرا پس از ثبت، تحت هیچ شرایطی امکان پذیر نیست.\n" +
                "\n" +
                "لذا در صورتی که به رسید رای خود نیاز دارید از صفحه فعلی اسکرین شات گرفته و سپس کلید ثبت آرا با امضای دیجیتال را بزنید.";
        // The notice is shown before any extras are read, so it appears even when reading them
        // fails below.
        showMessage(notice);


        // Any failure here, such as a null extras bundle or a null list, goes to
        // exceptionWithMessageHandler. onCreate then returns before the adapter is attached, so no
        // candidates are shown.
        try {
            list = (List<CandidateModel>) getIntent().getExtras().getSerializable("list");
            for (CandidateModel candidateModel : list)
                Log.e("aaa", candidateModel.getFullName() + "k");

            ElectionId = getIntent().getExtras().getString("ElectionId");
            VerificationCode = getIntent().getExtras().getString("VerificationCode");
            // Missing extras fall back to defaults: 1 vote per candidate, base type 0 and
            // VoteMember 0. With those defaults happend never chooses the stock path.
            maxPerCandidate = getIntent().getExtras().getInt("maxPerCandidate", 1);
            ElectionBaseTypeID = getIntent().getExtras().getInt("ElectionBaseTypeID", 0);
            VoteMember = getIntent().getExtras().getInt("VoteMember", 0);


            isPresent = getIntent().getExtras().getBoolean("isPresent", false);
            if (isPresent) {
                // Read with getStringExtra from the same extras. When isPresent is false
                // CaptchaToSend stays null, and only sendVotePvote sends it.
                CaptchaToSend = getIntent().getStringExtra("CaptchaToSend");
            }

        } catch (Exception e) {
            exceptionWithMessageHandler(e);
            return;
        }
        // Filtering must come before the adapter is built and before any submission, so candidates
        // with a zero count are neither shown nor sent.
        filterList();


        previewRecycle.setLayoutManager(new LinearLayoutManager(this));


        previewAdapter = new PreviewAdapter(this, list, this, maxPerCandidate, ElectionBaseTypeID, VoteMember);
        previewRecycle.setAdapter(previewAdapter);
    }

    /**
     * Walks backwards so that removing an element never shifts an index not yet visited. For
     * example, counts [2, 0, 1] are checked at index 2, 1, 0 and become [2, 1]. Negative counts
     * are dropped too.
     */
    private void filterList() {
        for (int index = list.size() - 1; index >= 0; index--) {
            if (list.get(index).getClientVoteNumber() <= 0) {
                list.remove(index);
            }
        }
    }

    /**
     * Flattens the ballot into one ID per vote: ID 7 with count 3 followed by ID 9 with count 1
     * gives [7, 7, 7, 9]. Integer.parseInt throws NumberFormatException for an ID that is not a
     * decimal number, and there is no catch here.
     */
    private Integer[] getCandidatesIds() {
        ArrayList<Integer> tempArraySelectedItems = new ArrayList<>();
        for (CandidateModel selectedItem : list) {
            for (int i = 0; i < selectedItem.getClientVoteNumber(); i++) {
                tempArraySelectedItems.add(Integer.parseInt(selectedItem.getCandidateID()));
            }
        }
        return tempArraySelectedItems.toArray(new Integer[tempArraySelectedItems.size()]);
    }


    /**
     * Sends one entry per candidate with its count turned into a string. ID 7 with count 3 becomes
     * CandidateList("7", "3") instead of the repeated IDs built by getCandidatesIds.
     */
    private CandidateList[] getForStocks() {
        ArrayList<CandidateList> tempArraySelectedItems = new ArrayList<>();
        for (CandidateModel selectedItem : list) {
            tempArraySelectedItems.add(new CandidateList(selectedItem.getCandidateID(), selectedItem.getClientVoteNumber() + ""));
        }
        return tempArraySelectedItems.toArray(new CandidateList[tempArraySelectedItems.size()]);
    }

    /**
     * The activity itself is the listener here, so the reply arrives in the
     * onApiControllerResponse override below rather than in an inline callback.
     */
    private void sendVote() {
        showLoading();
        ApiController.sendVoteModel(this, new SendVoteModel(ElectionId, VerificationCode, getCandidatesIds()), this);
    }

    private void sendVoteForStocks() {
        showLoading();
        ApiController.sendVoteModelForStocks(this, new SaveVotesForStocksModel(ElectionId, VerificationCode, getForStocks()), new ApiControllerListener<BaseModel<String>>() {
            @Override
            public void onApiControllerResponse(BaseModel<String> apiResult) {
                dismissLoading();
                if (apiResult == null || apiResult.getMessage() == null)
                    intentToMain(false);
                else {
                    showSuccess(apiResult.getMessage());
                }
            }

            @Override
            public void onApiControllerError(Throwable t, Response<BaseModel<String>> response) {
                dismissLoading();
            }
        });
    }

    /**
     * Builds a JSON array by hand, e.g. [{"cid":"7","vc":3},{"cid":"9","vc":1}]. When forStocks is
     * false every vc is 1 whatever count was chosen. IDs are not escaped, so they must not contain
     * quotes. An empty list gives "[]".
     */
    private void sendVotePvote(boolean forStocks) {
        // index only tells whether a comma is needed before the next object.
        int index = 0;
        String votesJson = "[";
        for (CandidateModel selectedItem : list) {

            String id = selectedItem.getCandidateID();
            int vc = 1;
            if (forStocks) {
                vc = selectedItem.getClientVoteNumber();
            }

            if (index > 0) {
                votesJson += ",";
            }
            votesJson += "{\"cid\":\"" + id + "\",\"vc\":" + vc + "}";
            index++;
        }
        votesJson += "]";

        Log.e("dfdf", "444");

        showLoading();
        // Reply handling matches sendVoteForStocks: a null reply or message returns to
        // MainActivity with voted false, and anything else goes to showSuccess.
        ApiController.sendVoteModelPVote(this, new SaveVotesPvoteModel(ElectionId, VerificationCode, votesJson, CaptchaToSend), new ApiControllerListener<BaseModel<String>>() {
            @Override
            public void onApiControllerResponse(BaseModel<String> apiResult) {
                dismissLoading();
                if (apiResult == null || apiResult.getMessage() == null)
                    intentToMain(false);
                else {
                    showSuccess(apiResult.getMessage());
                }
            }

            @Override
            public void onApiControllerError(Throwable t, Response<BaseModel<String>> response) {
                dismissLoading();
            }
        });
    }

    @Override
    public void onApiControllerResponse(BaseModel<String> apiResult) {
        // The base class sees the reply first. Any exception from the branch below is handed to
        // exceptionWithMessageHandler instead of propagating.
        super.onApiControllerResponse(apiResult);
        try {
            if (apiResult == null || apiResult.getMessage() == null)
                intentToMain(false);
            else {
                showSuccess(apiResult.getMessage());
            }
        } catch (Exception e) {
            exceptionWithMessageHandler(e);
        }

    }

    /**
     * autoDismiss(false) keeps the dialog open after a button press, so the positive handler must
     * dismiss it itself before moving to MainActivity. Both typeface slots get the application
     * typeface.
     */
    private void showSuccess(String result) {
        //set the application typeface on the dialog
        new MaterialDialog.Builder(this)
                .content(result)
                .contentGravity(GravityEnum.END)
                .positiveText(getString(R.string.okey))
                .itemsGravity(GravityEnum.END)
                .typeface(AppUtils.getApplicationTypeface(App.applicationContext), AppUtils.getApplicationTypeface(App.applicationContext)
                )
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        intentToMain(true);
                    }
                }).autoDismiss(false).show();
    }

    /**
     * Does the same as the positive handler built in showSuccess: it dismisses the dialog and
     * returns to MainActivity with voted true.
     */
    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        dialog.dismiss();
        intentToMain(true);
    }

    /**
     * NEW_TASK with CLEAR_TASK starts MainActivity in a fresh task with the old back stack
     * cleared, so back cannot return to this preview. finish() closes this activity as well.
     */
    private void intentToMain(Boolean voted) {
        Intent mainActivity = new Intent(this, MainActivity.class);
        mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mainActivity.putExtra("voted", voted);
        startActivity(mainActivity);
        finish();
    }

    /**
     * Example: with isPresent false, ElectionBaseTypeID 2 and VoteMember 3, forStocks is true and
     * sendVoteForStocks runs. With ElectionBaseTypeID 1 the same ballot goes to sendVote, which
     * repeats each ID by its count instead.
     */
    @Override
    public void happend() {
        // The stock type applies only when ElectionBaseTypeID is 2 and VoteMember is positive; an
        // isPresent ballot still takes priority and gets this flag as forStocks.
        boolean forStocks = ElectionBaseTypeID != null && ElectionBaseTypeID == 2 && VoteMember > 0;

        if (isPresent) {
            Log.e("dfdf", "111");
            sendVotePvote(forStocks);
        } else if (forStocks) {
            Log.e("dfdf", "222");
            sendVoteForStocks();
        } else {
            Log.e("dfdf", "333");
            sendVote();
        }
    }

    /**
     * The save button submits the ballot. A click on any other view registered with this listener
     * closes the preview without sending.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_save_vote)
            happend();
        else finish();
    }
}
