/*
 * Connects SurveyQuestionsActivity's view fields to the views in its layout and clears them again.
 * Each constructor assigns every field by resource ID through a required lookup that fails when
 * the view is missing or of another type; the one-argument form searches the window's decor view.
 * unbind is meant to run once, after which the activity's view fields are null.
 */
package com.cyrebex.android.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.android.R;
import com.cyrebex.android.view.CustomFontButton;
import com.cyrebex.android.view.CustomFontEditText;
import com.cyrebex.android.view.CustomFontTextView;

/**
 * Holds the activity only until unbind sets it to null.
 */
public class SurveyQuestionsActivity_ViewBinding implements Unbinder {
    private SurveyQuestionsActivity target;

    /**
     * onCreate uses these fields right after setContentView, so binding must run after the layout
     * is set and before that use.
     */
    public SurveyQuestionsActivity_ViewBinding(SurveyQuestionsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SurveyQuestionsActivity_ViewBinding(SurveyQuestionsActivity target, View source) {
        this.target = target;
        // Each error text names the field so a missing view can be traced; chip_group is not bound
        // here but looked up in onCreate.
        target.title = Utils.findRequiredViewAsType(source, R.id.questionpage_title, "field 'title'", CustomFontTextView.class);
        target.btnReview = Utils.findRequiredViewAsType(source, R.id.review_btn, "field 'btnReview'", CustomFontButton.class);
        target.btnSend = Utils.findRequiredViewAsType(source, R.id.send_answer_btn, "field 'btnSend'", CustomFontButton.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'btnNext'", ImageView.class);
        target.btnPrevious = Utils.findRequiredViewAsType(source, R.id.previous_btn, "field 'btnPrevious'", ImageView.class);
        target.txtCurrentQues = Utils.findRequiredViewAsType(source, R.id.current_question_txt, "field 'txtCurrentQues'", CustomFontTextView.class);
        target.txtCurrentTag = Utils.findRequiredViewAsType(source, R.id.txt_current_ques_number_tag, "field 'txtCurrentTag'", CustomFontTextView.class);
        target.txtQuestion = Utils.findRequiredViewAsType(source, R.id.txt_question, "field 'txtQuestion'", CustomFontTextView.class);
        target.answering_layout = Utils.findRequiredViewAsType(source, R.id.answering_layout, "field 'answering_layout'", LinearLayout.class);
        target.answering_layout_child = Utils.findRequiredViewAsType(source, R.id.answering_layout_child, "field 'answering_layout_child'", LinearLayout.class);
        target.review_layout = Utils.findRequiredViewAsType(source, R.id.review_layout, "field 'review_layout'", LinearLayout.class);
        target.review_recycleview = Utils.findRequiredViewAsType(source, R.id.review_recycleview, "field 'review_recycleview'", RecyclerView.class);
        target.survey_textbox = Utils.findRequiredViewAsType(source, R.id.survey_textbox, "field 'survey_textbox'", CustomFontEditText.class);
        target.survey_textother = Utils.findRequiredViewAsType(source, R.id.txt_othernote, "field 'survey_textother'", CustomFontTextView.class);
    }

    /**
     * A second call throws because target is already null. Clearing the fields drops the
     * activity's references to the views, so any later use of them meets null.
     */
    @Override
    public void unbind() {
        SurveyQuestionsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.btnReview = null;
        target.btnSend = null;
        target.btnNext = null;
        target.btnPrevious = null;
        target.txtCurrentQues = null;
        target.txtCurrentTag = null;
        target.txtQuestion = null;
        target.answering_layout = null;
        target.answering_layout_child = null;
        target.review_layout = null;
        target.review_recycleview = null;
        target.survey_textbox = null;
        target.survey_textother = null;
    }
}
