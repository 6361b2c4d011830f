/*
 * Tests answering, reviewing and viewing surveys through the survey list, question, history and
 * result screens. The first test answers the three questions of the first survey, stepping back
 * and forward to check that choices and notes are kept, sends them, and then finds the survey
 * marked as answered and opening its result. Other tests check that review refuses an unanswered
 * question, that history shows counts, option shares and a report link, and that recycled list
 * rows rebind their own survey. tapChip clicks an option and advances the main looper so the
 * screen's delayed move to the next question runs; chip finds an option by its exact label.
 */
package com.cyrebex.android.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.cyrebex.android.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SurveyTest extends AppTestBase {

    @Test
    public void answeringASurveySendsItAndOpensItsResultNextTime() {
        MainActivity main = signIn();
        // The survey badge reads ۲ here and must read ۱ after this survey is sent.
        waitFor(() -> main.bdgsurvey.getVisibility() == View.VISIBLE);
        assertEquals("۲", main.bdgsurvey.getText().toString());
        main.findViewById(R.id.SurveyBtn).performClick();
        SurveyListActivity list = next(main, SurveyListActivity.class);
        row(list.recyclerViewSurveyList, 0).findViewById(R.id.linearLayout).performClick();
        SurveyQuestionsActivity questions = next(list, SurveyQuestionsActivity.class);
        // myList stays null until the questions arrive, so nothing is read before then.
        waitFor(() -> questions.myList != null);

        // The counter shows current/total in Persian digits, and choosing an option moves it from
        // ۱/۳ to ۲/۳.
        assertEquals("۱/۳", questions.txtCurrentQues.getText().toString());
        tapChip(questions, "متوسط");
        assertEquals("۲/۳", questions.txtCurrentQues.getText().toString());
        questions.survey_textbox.setText("وام مسکن مهم تر است");
        // Going back shows the first question with no note and its chosen chip still checked;
        // going forward again restores the note typed on the second question.
        questions.btnPrevious.performClick();
        assertEquals("", questions.survey_textbox.getText().toString());
        assertTrue(chip(questions.findViewById(R.id.chip_group), "متوسط").isChecked());
        questions.btnNext.performClick();
        assertEquals("وام مسکن مهم تر است", questions.survey_textbox.getText().toString());
        // survey_textother begins with the option's label prefixed by its number, here option 2.
        assertTrue(questions.survey_textother.getText().toString().startsWith("گزینه۲: تسهیلات مسکن"));
        tapChip(questions, "تسهیلات مسکن و وام قرض الحسنه برای اعضای جوان انجمن");
        assertEquals("۳/۳", questions.txtCurrentQues.getText().toString());
        // The third question has no chips and is the last one, so the review button appears.
        assertEquals(0, ((ChipGroup) questions.findViewById(R.id.chip_group)).getChildCount());
        assertEquals(View.VISIBLE, questions.btnReview.getVisibility());
        questions.survey_textbox.setText("جلسات ماهانه");

        questions.btnReview.performClick();
        assertEquals(View.VISIBLE, questions.review_layout.getVisibility());
        // Review rows follow question order: row 1 holds the second question's choice and its note
        // behind the fixed prefix.
        View review = row(questions.review_recycleview, 1);
        assertEquals("تسهیلات مسکن و وام قرض الحسنه برای اعضای جوان انجمن",
                text(review, R.id.selected_item_text_adap));
        assertEquals("توضیحات شما:وام مسکن مهم تر است", text(review, R.id.txt_question_description));
        assertEquals("توضیحات شما:جلسات ماهانه", text(row(questions.review_recycleview, 2), R.id.txt_question_description));
        questions.btnSend.performClick();
        assertEquals("پاسخ شما با موفقیت ثبت شد", dialogText());
        // One second of main looper time lets the return to the main screen run after the success
        // dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MainActivity back = next(questions, MainActivity.class);
        waitFor(() -> back.bdgsurvey.getVisibility() == View.VISIBLE);
        assertEquals("۱", back.bdgsurvey.getText().toString());

        back.findViewById(R.id.SurveyBtn).performClick();
        SurveyListActivity again = next(back, SurveyListActivity.class);
        View answered = row(again.recyclerViewSurveyList, 0);
        assertEquals(View.VISIBLE, answered.findViewById(R.id.txt_answered).getVisibility());
        answered.findViewById(R.id.linearLayout).performClick();
        SurveyHistoryListActivity history = next(again, SurveyHistoryListActivity.class);
        SurveyHistoryResultActivity result = next(history, SurveyHistoryResultActivity.class);
        // For an answered survey, the list opens history, which starts the result screen and
        // finishes itself.
        assertTrue(history.isFinishing());
        assertEquals("تاریخچه نظرسنجی رضایت از خدمات رفاهی", result.txtActionBarTitle.getText().toString());
        ChipGroup options = row(result.recyclerViewSurveyList, 0).findViewById(R.id.chip_group);
        // On the result screen, the chosen option has white text and the others black, each
        // labelled with its percentage share.
        assertEquals(Color.WHITE, chip(options, "متوسط (100%)").getCurrentTextColor());
        assertEquals(Color.BLACK, chip(options, "کم (0%)").getCurrentTextColor());
        assertEquals("توضیحات شما:جلسات ماهانه", text(row(result.recyclerViewSurveyList, 2), R.id.txt_question_description));
    }

    @Test
    public void reviewRefusesAQuestionLeftWithoutAnswer() {
        MainActivity main = signIn();
        main.findViewById(R.id.SurveyBtn).performClick();
        SurveyListActivity list = next(main, SurveyListActivity.class);
        row(list.recyclerViewSurveyList, 1).findViewById(R.id.linearLayout).performClick();
        SurveyQuestionsActivity questions = next(list, SurveyQuestionsActivity.class);
        waitFor(() -> questions.myList != null);
        // Skipping the first question with Next and then answering the second leaves question 1
        // unanswered.
        questions.btnNext.performClick();
        tapChip(questions, "عصر");

        questions.btnReview.performClick();
        // Review names the first unanswered question by its 1-based number in a toast and keeps
        // the review layout hidden.
        assertEquals("سوال 1 را پاسخ ندادید!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, questions.review_layout.getVisibility());
    }

    @Test
    public void historyShowsSharesOwnAnswerNoteAndReportLink() {
        MainActivity main = signIn();
        main.findViewById(R.id.survey_history_btn).performClick();
        SurveyHistoryListActivity history = next(main, SurveyHistoryListActivity.class);
        View ended = row(history.recyclerViewSurveyList, 0);
        // Only the ended survey appears in history.
        assertEquals(1, history.recyclerViewSurveyList.getAdapter().getItemCount());
        TextView status = ended.findViewById(R.id.txtSurveyStatus);
        assertEquals("پایان یافته", status.getText().toString());
        assertEquals(history.getColor(R.color.s2color), status.getCurrentTextColor());
        assertEquals("۳", text(ended, R.id.txt_survey_invited_count));
        assertEquals("۳", text(ended, R.id.txt_survey_participant_count));
        // The invited, participant and vote counts are all shown in Persian digits.
        assertEquals("۶", text(ended, R.id.txt_survey_votes_count));

        ended.findViewById(R.id.linearLayout).performClick();
        SurveyHistoryResultActivity result = next(history, SurveyHistoryResultActivity.class);
        View first = row(result.recyclerViewSurveyList, 0);
        ChipGroup options = first.findViewById(R.id.chip_group);
        // Shares are truncated, not rounded: 2 of 3 shows 66% and 1 of 3 shows 33%.
        assertEquals(Color.WHITE, chip(options, "خوب (66%)").getCurrentTextColor());
        assertEquals(Color.BLACK, chip(options, "متوسط (33%)").getCurrentTextColor());
        assertEquals(Color.BLACK, chip(options, "ضعیف (0%)").getCurrentTextColor());
        assertEquals("توضیحات شما:صف رای گیری کوتاه بود", text(first, R.id.txt_question_description));
        // A question left without a note hides its note view.
        assertEquals(View.GONE, row(result.recyclerViewSurveyList, 1).findViewById(R.id.txt_question_description).getVisibility());

        assertEquals(View.VISIBLE, result.btnMoreDetail.getVisibility());
        // More detail opens the survey's web report through ACTION_VIEW.
        result.btnMoreDetail.performClick();
        Intent report = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, report.getAction());
        assertEquals("https://vote-reports.example/report/survey/303", report.getDataString());
    }

    @Test
    public void scrolledRowsShowTheirOwnSurvey() throws Exception {
        // Eight open surveys: the even ones with a document and not answered, the odd ones
        // answered and with none, so that scrolling hands each row's view to the other kind.
        StringBuilder surveys = new StringBuilder();
        // Builds eight survey objects by hand: i runs from 0 to 7, so the ids are 500 to 507; each
        // even i gets a DocumentLink and each odd i gets a response from PHONE.
        for (int i = 0; i < 8; i++) {
            surveys.append(i == 0 ? "" : ",").append("{\"SurveyOnlineID\": \"50").append(i)
                    .append("\", \"SurveySubject\": \"نظرسنجی ").append(i)
                    .append("\", \"DateOfSurvey\": \"11/20/2026 10:30:00 AM\", \"ExpiredDate\": \"12/29/2030 06:00:00 PM\", \"Voters\": [\"")
                    .append(PHONE).append(i % 2 == 0 ? "\"], \"DocumentLink\": \"https://ballotapp.example/Documents/survey.pdf\"}"
                            : "\"], \"Responses\": [{\"Voter\": \"" + PHONE + "\"}]}");
        }
        // serve replaces the server data with these surveys for the single registered number.
        serve("{\"RegisteredNumbers\": [\"" + PHONE + "\"], \"Surveys\": [" + surveys + "]}");
        MainActivity main = signIn();
        main.findViewById(R.id.SurveyBtn).performClick();
        SurveyListActivity list = next(main, SurveyListActivity.class);
        // The check runs for each of the 8 positions: even rows show the document link on white,
        // and odd rows hide it on 0xfff7f7f7.
        scrollDownAndBack(list.recyclerViewSurveyList, 8, (i, survey) -> {
            assertEquals(i % 2 == 0 ? View.VISIBLE : View.GONE, survey.findViewById(R.id.txtDocLink).getVisibility());
            assertEquals(i % 2 == 0 ? Color.WHITE : 0xfff7f7f7,
                    ((ColorDrawable) survey.findViewById(R.id.survey_row_bglay).getBackground()).getColor());
        });
    }

    /** Taps the option as a user does and lets the screen move on to the next question. */
    private static void tapChip(SurveyQuestionsActivity questions, String option) {
        // 150 ms of main looper time lets the screen's delayed move to the next question happen
        // before the caller reads it.
        chip(questions.findViewById(R.id.chip_group), option).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
    }

    private static Chip chip(ChipGroup group, String label) {
        // Labels must match exactly, so result chips have to include their percentage; if none
        // matches, the test fails with an AssertionError.
        for (int i = 0; i < group.getChildCount(); i++) {
            Chip chip = (Chip) group.getChildAt(i);
            if (chip.getText().toString().equals(label)) {
                return chip;
            }
        }
        throw new AssertionError("no option " + label);
    }
}
