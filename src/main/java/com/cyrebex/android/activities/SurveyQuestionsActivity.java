/*
 * Runs a survey one question at a time and then submits it. Questions for the survey ID in the
 * launching intent arrive in onApiControllerResponse, which seeds every question ID with the
 * no-answer marker "0" and renders question 1. showQuestion rebuilds the chip group for the
 * current question, and the chip listener records the pick and advances. Three maps keyed by
 * question ID share the state: chosen option ID, chosen option text and free-text note. The review
 * button checks for unanswered questions and switches to a list, from which send posts every entry
 * and returns to MainActivity.
 */
package com.cyrebex.android.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.cyrebex.android.R;
import com.cyrebex.android.adapters.ReviewSurveyListAdapter;
import com.cyrebex.android.interfaces.ApiControllerListener;
import com.cyrebex.android.models.BaseModel;
import com.cyrebex.android.models.SendSurveyOnlineIdModel;
import com.cyrebex.android.models.SendSurveyVotesModel;
import com.cyrebex.android.models.SurveyAnAnswerResModel;
import com.cyrebex.android.models.SurveyQuestionsModel;
import com.cyrebex.android.network.ApiController;
import com.cyrebex.android.utiles.Bases.BaseAppCompatActivity;
import com.cyrebex.android.utiles.helper.AppUtils;
import com.cyrebex.android.utiles.helper.CurrencyUtil;
import com.cyrebex.android.view.CustomFontButton;
import com.cyrebex.android.view.CustomFontEditText;
import com.cyrebex.android.view.CustomFontTextView;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * The type argument is the payload of the question request, delivered to onApiControllerResponse.
 * The view click handler leaves or quits review, and the dialog button handler goes to the main
 * screen.
 */
public class SurveyQuestionsActivity extends BaseAppCompatActivity<List<SurveyQuestionsModel>> implements View.OnClickListener,
        MaterialDialog.SingleButtonCallback {

    /**
     * 1-based position of the shown question, so the index into myList is currentQuestion - 1;
     * goNext and goPrevious keep it within 1..QuestionCount.
     */
    int currentQuestion = 1;

    @BindView(R.id.questionpage_title)
    CustomFontTextView title;

    @BindView(R.id.review_btn)
    CustomFontButton btnReview;

    @BindView(R.id.send_answer_btn)
    CustomFontButton btnSend;

    @BindView(R.id.next_btn)
    ImageView btnNext;

    @BindView(R.id.previous_btn)
    ImageView btnPrevious;

    @BindView(R.id.current_question_txt)
    CustomFontTextView txtCurrentQues;

    @BindView(R.id.txt_current_ques_number_tag)
    CustomFontTextView txtCurrentTag;

    @BindView(R.id.txt_question)
    CustomFontTextView txtQuestion;

    @BindView(R.id.answering_layout)
    LinearLayout answering_layout;

    @BindView(R.id.answering_layout_child)
    LinearLayout answering_layout_child;

    @BindView(R.id.review_layout)
    LinearLayout review_layout;

    @BindView(R.id.review_recycleview)
    RecyclerView review_recycleview;

    @BindView(R.id.survey_textbox)
    CustomFontEditText survey_textbox;

    @BindView(R.id.txt_othernote)
    CustomFontTextView survey_textother;

    /**
     * Question ID to chosen option ID, where "0" means not answered; it is seeded for every
     * question on load, and onCheckedChanged and showQuestion both expect an entry for the current
     * question.
     */
    HashMap<String, String> lastSelectedQuesIdAndAnswerId = new HashMap<>();
    /**
     * Question ID to the chosen chip's text, handed to the review adapter.
     */
    HashMap<String, String> selectedItemText = new HashMap<>();
    /**
     * Question ID to the note typed in survey_textbox, written each time the shown question is
     * left or review opens.
     */
    HashMap<String, String> questionDescriptions = new HashMap<>();
    List<SurveyQuestionsModel> myList;

    private ChipGroup chipGroup;

    /**
     * View ID of the last chip checked, used to re-check it when the group reports that nothing is
     * checked.
     */
    int lastClickChipId = 0;
    /**
     * True while the review list is shown; back and the view click then return to answering
     * instead of leaving.
     */
    boolean reviewFlag = false;

    private String SurveyOnlineID;
    String SurveySubject;
    String VerificationCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_answering);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        review_recycleview.setLayoutManager(layoutManager);

        Bundle b = getIntent().getExtras();
        SurveyOnlineID = b.getString("SurveyOnlineID");
        SurveySubject = b.getString("SurveySubject");
        VerificationCode = b.getString("VerificationCode");

        // QuestionCount arrives as a string extra and sets the navigation bounds; parseInt throws
        // on a missing or non-numeric value.
        QuestionCount = Integer.parseInt(b.getString("QuestionCount"));

        title.setText(SurveySubject);

        // The first question is rendered only when the reply reaches onApiControllerResponse.
        getQuestionsFromServer();

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNext();
            }
        });

        btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goPrevious();
            }
        });

        btnReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the last question's note first so the review shows it.
                saveDescriptionTextBox();
                // Blocks review while any question still holds "0" and has at least one option;
                // questions with no options may stay unanswered. The toast names the 1-based
                // position in myList, e.g. index 2 gives question 3.
                for (Object o : lastSelectedQuesIdAndAnswerId.keySet()) {
                    if (lastSelectedQuesIdAndAnswerId.get(o.toString()).equals("0")) {
                        for (int i = 0; i < myList.size(); i++) {
                            if (myList.get(i).getQuestionID().equals(o.toString()) && myList.get(i).getAnswerList().length > 0) {
                                Toast.makeText(SurveyQuestionsActivity.this, "سوال " + (i + 1) + " را پاسخ ندادید!", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                }

                AppUtils.hideKeyboard(SurveyQuestionsActivity.this, survey_textbox);
                reviewFlag = true;
                review_layout.setVisibility(View.VISIBLE);
                answering_layout.setVisibility(View.GONE);
                // A new adapter is built on each review so it reflects the current maps.
                ReviewSurveyListAdapter adapter = new ReviewSurveyListAdapter(SurveyQuestionsActivity.this, myList, selectedItemText, questionDescriptions);
                review_recycleview.setAdapter(adapter);
            }
        });

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendAnswersToServer();
            }
        });


        chipGroup = findViewById(R.id.chip_group);
        chipGroup.setChipSpacingHorizontal(5000);
        chipGroup.setChipSpacingVertical(40);
        chipGroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {

                // Read before the new pick is stored, so this is the option chosen earlier for
                // this question, whose chip is restyled as unselected below.
                String lastSelectedAnswerId = lastSelectedQuesIdAndAnswerId.get(myList.get(currentQuestion - 1).getQuestionID() + "");

                if (!lastSelectedAnswerId.equals("0")) {
                    Chip last = group.findViewWithTag(lastSelectedAnswerId);
                    last.setTextColor(Color.BLACK);
                    last.setChipBackgroundColorResource(R.color.chips_notsel);
                }

                // When the group reports no checked chip, re-checking lastClickChipId keeps an
                // answer selected, so an answer can be changed but not cleared; that re-check
                // calls this listener again.
                if (checkedId == View.NO_ID) { // unchecking
                    Chip chip = group.findViewById(lastClickChipId);
                    chip.setChecked(true);
                    return;
                }

                Chip newSelectedChip = group.findViewById(checkedId);

                lastClickChipId = checkedId;
                newSelectedChip.setTextColor(Color.WHITE);
                newSelectedChip.setChipBackgroundColorResource(R.color.s2color);


                // The chip tag holds the option ID, set in showQuestion.
                selectedItemText.put(myList.get(currentQuestion - 1).getQuestionID(), newSelectedChip.getText().toString());
                lastSelectedQuesIdAndAnswerId.put(myList.get(currentQuestion - 1).getQuestionID(), newSelectedChip.getTag().toString());


                // Auto-advances 150 ms after a tap. It is skipped while showQuestion restores a
                // stored pick with lockFlag set, which would otherwise move past the question just
                // opened.
                if (!lockFlag)
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            goNext();
                        }
                    }, 150);


            }
        });
    }


    /**
     * Saves the current note, then steps back; at question 1 the counter is clamped and nothing is
     * redrawn.
     */
    private void goPrevious() {
        saveDescriptionTextBox();
        currentQuestion--;
        if (currentQuestion < 1)
            currentQuestion = 1;
        else {
            showQuestion(currentQuestion);
        }
    }


    /**
     * Past QuestionCount the counter is clamped back and the screen is left as is, so on the last
     * question only review moves on.
     */
    private void goNext() {
        saveDescriptionTextBox();
        currentQuestion++;
        if (currentQuestion > QuestionCount)
            currentQuestion = QuestionCount;
        else
            showQuestion(currentQuestion);
    }

    private void saveDescriptionTextBox() {
        questionDescriptions.put(myList.get(currentQuestion - 1).getQuestionID(), survey_textbox.getText().toString());
    }

    /**
     * Total from the intent extra, not from myList; used as the upper bound and in the counter
     * text.
     */
    int QuestionCount;

    /**
     * qn only decides the button states; the texts and chips are read from currentQuestion, and
     * every caller passes that same value.
     */
    private void showQuestion(int qn) {
        AppUtils.hideKeyboard(this, survey_textbox);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade);
        answering_layout.setAnimation(animation);
        btnReview.setVisibility(View.GONE);
        btnNext.setVisibility(View.VISIBLE);
        btnPrevious.setVisibility(View.VISIBLE);
        btnPrevious.setAlpha(1.0f);
        if (qn == 1)
            btnPrevious.setAlpha(0.4f);

        // On the last question next is hidden and review is shown.
        if (qn == QuestionCount) {
            btnReview.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.GONE);
        }


        // E.g. the third of ten questions shows 3/10 in Persian digits.
        txtCurrentQues.setText(CurrencyUtil.convertDigitToPersian(currentQuestion + "/" + QuestionCount));
        txtCurrentTag.setText(" " + CurrencyUtil.convertDigitToPersian(currentQuestion + ""));
        txtQuestion.setText(myList.get(currentQuestion - 1).getQuestionTitle());

        String prevAnswer = questionDescriptions.get(myList.get(currentQuestion - 1).getQuestionID());

        if (prevAnswer == null || prevAnswer.length() <= 0)
            survey_textbox.setText("");
        else
            survey_textbox.setText(prevAnswer);


        // Chips are rebuilt on every show. IDs run from 100001 by option position and tags carry
        // option IDs, so a stored option ID can find its chip.
        chipGroup.removeAllViews();
        String otherNote = "";
        for (int i = 0; i < myList.get(currentQuestion - 1).getAnswerList().length; i++) {
            Chip chip = new Chip(this);

            String text = myList.get(currentQuestion - 1).getAnswerList()[i].getSurveyTypeOptionTitle();
            // Labels over 15 characters get 15dip text, others 20dip. Labels over 40 are also
            // listed in full under the chips, e.g. a 50-character third option adds a line
            // numbered 3, joined to earlier lines by a newline.
            if (text.length() > 15)
                chip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            else
                chip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);

            if (text.length()>40){
                otherNote += (otherNote.length()>0? "\n":"")+"گزینه"+CurrencyUtil.convertDigitToPersian(""+(i+1))+": "+text;
            }
            chip.setText(text);
            chip.setId(i + 1 + 100000);
            chip.setTag(myList.get(currentQuestion - 1).getAnswerList()[i].getSurveyTypeOptionID());
            chip.setCheckable(true);
            chip.setChipEndPadding(20);
            chip.setChipStartPadding(20);
            chip.setTextColor(Color.BLACK);
            chip.setChipBackgroundColorResource(R.color.chips_notsel);
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/IRANSansMobile.ttf");
            chip.setTypeface(tf);
            chipGroup.addView(chip);


        }

        // setChecked calls onCheckedChanged, which restyles and stores the pick again and sets
        // lastClickChipId; lockFlag stops it from auto-advancing.
        lockFlag = true;
        String previousSelectedId = lastSelectedQuesIdAndAnswerId.get(myList.get(currentQuestion - 1).getQuestionID() + "");
        if (!previousSelectedId.equals("0")) {
            Chip cp = chipGroup.findViewWithTag(previousSelectedId);
            cp.setTextColor(Color.WHITE);
            cp.setChecked(true);
            cp.setChipBackgroundColorResource(R.color.s2color);
        }
        lockFlag = false;


        survey_textother.setText(otherNote);
    }

    /**
     * The activity is the listener, so the reply goes to onApiControllerResponse.
     */
    private void getQuestionsFromServer() {
        showLoading();
        ApiController.getSurveyQuestions(this, new SendSurveyOnlineIdModel(SurveyOnlineID), this);
    }

    @Override
    public void onApiControllerResponse(BaseModel<List<SurveyQuestionsModel>> object) {
        super.onApiControllerResponse(object);
        // Replaces the list and resets every stored pick to "0"; currentQuestion is not reset.
        myList = object.getData();
        lastSelectedQuesIdAndAnswerId.clear();
        for (int i = 0; i < object.getData().size(); i++) {
            lastSelectedQuesIdAndAnswerId.put(object.getData().get(i).getQuestionID(), "0");
        }
        showQuestion(currentQuestion);
    }

    /**
     * Builds one entry per question ID in the picks map, with that ID's note, which is null if it
     * was never saved. HashMap iteration means the array is not in question order.
     */
    private void sendAnswersToServer() {
        showLoading();
        SurveyAnAnswerResModel[] surveyAnAnswerResModels = new SurveyAnAnswerResModel[lastSelectedQuesIdAndAnswerId.size()];
        int index = 0;
        for (String q : lastSelectedQuesIdAndAnswerId.keySet()) {
            String aId = lastSelectedQuesIdAndAnswerId.get(q);
            String desciption = questionDescriptions.get(q);
            surveyAnAnswerResModels[index++] = new SurveyAnAnswerResModel(q, aId, desciption);
        }


        // A reply with a message shows it and opens the main screen after 1 s; without one it
        // opens at once. On error only the loading indicator is dismissed and the review stays
        // open.
        ApiController.sendSurveyVotes(this, new SendSurveyVotesModel(SurveyOnlineID, VerificationCode, surveyAnAnswerResModels), new ApiControllerListener<BaseModel<String>>() {
            @Override
            public void onApiControllerResponse(BaseModel<String> object) {
                dismissLoading();
                if (object != null && object.getMessage() != null) {
                    showSuccess(object.getMessage());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            intentToMain(false);
                        }
                    }, 1000);
                } else
                    intentToMain(false);
            }

            @Override
            public void onApiControllerError(Throwable t, Response<BaseModel<String>> response) {
                dismissLoading();

            }
        });
    }

    /**
     * In review mode this returns to answering; otherwise it closes the activity.
     */
    @Override
    public void onClick(View v) {
        if (reviewFlag) {
            backToSurvey();
        } else
            finish();
    }

    /**
     * Only swaps the layouts; picks and notes are kept.
     */
    private void backToSurvey() {
        reviewFlag = false;
        review_layout.setVisibility(View.GONE);
        answering_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        if (reviewFlag) {
            backToSurvey();
        } else
            super.onBackPressed();
    }

    private void showSuccess(String message) {
        showMessage(message, this);
    }

    private boolean lockFlag;

    /**
     * Dialog button handler: goes to the main screen with the sent flag true.
     */
    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        intentToMain(true);
    }

    /**
     * The flags clear the task so MainActivity starts as its only activity, and signal is passed
     * as the SurveySend extra.
     */
    private void intentToMain(Boolean signal) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("SurveySend", signal);
        startActivity(intent);
        finish();
    }
}
