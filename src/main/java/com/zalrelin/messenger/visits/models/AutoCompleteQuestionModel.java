/*
 * Lets a patient build a list of answers to one questionnaire question by picking entries on a
 * separate chooser screen. createView registers this model on the event bus and inflates a
 * container in which each answer is a row with a remove icon. The add button posts a
 * StartActivityEvent, and a matching ActivityResult later adds a row. The answers list mirrors the
 * rows on screen, toProto packs it into an autocomplete PatientAnswer, and onDestroyView
 * unregisters from the bus.
 */
package com.zalrelin.messenger.visits.models;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.events.ActivityResult;
import app.events.StartActivityEvent;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.zalrelin.messenger.utils.EventBus;
import com.zalrelin.messenger.utils.IntentFactory;

import app.visit.screens.VisitQuestionModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.questionnaire.Answers;
import app.questionnaire.PatientAnswer;
import app.questionnaire.QuestionForm;

import app.binding.VisitAutoCompleteItemBinding;
import app.binding.AutoCompleteQuestionBinding;

public class AutoCompleteQuestionModel extends VisitQuestionModel {
    /**
     * Answer strings in the order their rows were added; duplicates are kept, and each row adds
     * one entry when built and removes one when deleted.
     */
    private List<String> answers = new ArrayList();
    /**
     * Root of the latest inflated view; it stays null until createView first runs, and it both
     * marks a rebuild and gates incoming results.
     */
    private ViewGroup container;
    public final QuestionForm question;

    public AutoCompleteQuestionModel(ByteString bytes) throws Exception {
        this.question = QuestionForm.parseFrom(bytes.toByteArray());
    }

    /**
     * Inflates one answer row, records the answer and lets the row's icon undo both steps; the
     * caller must attach the returned view itself.
     */
    private View addAnswerView(String answer, LayoutInflater inflater, ViewGroup parent) {
        VisitAutoCompleteItemBinding binding = VisitAutoCompleteItemBinding.inflate(inflater, parent, false);
        View root = binding.getRoot();
        TextView title = binding.titleView;
        title.setText(answer);
        title.setTag(answer);
        this.answers.add(answer);
        binding.icon.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // List.remove(Object) drops the first equal string, so with duplicate answers the
                // count still falls by exactly one for each deleted row.
                AutoCompleteQuestionModel.this.answers.remove((String) title.getTag());
                parent.removeView(root);
            }
        });
        return root;
    }

    /**
     * Any exception from registering is ignored, so building the view goes on either way.
     */
    private void registerBus() {
        try {
            EventBus.register(this);
        } catch (Exception e) {
        }
    }

    /**
     * An empty answers list still yields a PatientAnswer, with an Answers payload that holds no
     * entries.
     */
    @Override
    public MessageLite toProto() {
        com.google.protobuf.MessageLite message = Answers.newBuilder().addAllAnswers(this.answers).build();
        return PatientAnswer.newBuilder().setType(PatientAnswer.PatientAnswerType.PATIENT_ANSWER_AUTOCOMPLETE).setData(message.toByteString()).build();
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup parent) {
        registerBus();
        AutoCompleteQuestionBinding binding = AutoCompleteQuestionBinding.inflate(layoutInflater, parent, false);
        // A rebuilt view shows the answers the model already holds; only the first view starts
        // from the saved ones.
        boolean rebuilt = this.container != null;
        this.container = (ViewGroup) binding.getRoot();
        binding.hintText.setText(this.question.getQuestionInfo().getTitle());
        bindText(this.question.getQuestionInfo(), binding.autoComplete.titleView);
        TextView titleText = binding.titleText;
        titleText.setText(this.question.getAddButtonText());
        titleText.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                Context context2 = view.getContext();
                Intent intent = IntentFactory.autoCompleteChooserIntent(context2, AutoCompleteQuestionModel.this.question, AutoCompleteQuestionModel.this.getTitle());
                // The chooser result comes back through ActivityResult, handled in
                // onEventMainThread below.
                EventBus.post(new StartActivityEvent(105, intent));
            }
        });
        // Copy first, then clear: addAnswerView appends to answers again, so without the clear a
        // rebuild showing [a, b] would leave answers as [a, b, a, b].
        List<String> shownAnswers = new ArrayList<>(this.answers);
        this.answers.clear();
        Answers savedAnswers = this.question.getPatientAnswer();
        // Example: on the first build with saved answers [x, y], the empty copy is replaced by [x,
        // y]; on a rebuild the saved list is ignored, even if the user deleted every row.
        if (!rebuilt && !(savedAnswers == null || savedAnswers.getAnswersList() == null || savedAnswers.getAnswersList().size() <= 0)) {
            shownAnswers = savedAnswers.getAnswersList();
        }
        for (String answer : shownAnswers) {
            // Each row is inserted before the container's current last child, so that child stays
            // below all answers.
            this.container.addView(addAnswerView(answer, layoutInflater, this.container), this.container.getChildCount() - 1);
        }
        return this.container;
    }

    @Override
    public String getQuestionType() {
        return this.question.getQuestionInfo().getId();
    }

    @Override
    public boolean isComplete() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.unregister(this);
    }

    /**
     * With sticky delivery on the main thread, a result posted before this model registered still
     * reaches it once createView registers it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActivityResult event) {
        // Only the chooser this question opened answers it: its result carries this question's id,
        // which another question's chooser or any other screen's result does not.
        if (this.container != null && event.data != null && TextUtils.equals(event.data.getStringExtra("question_id"), this.question.getQuestionInfo().getId())) {
            // Removing the sticky event stops the same result from being delivered again, and
            // adding a duplicate row, the next time this model registers.
            EventBus.removeStickyEvent(event);
            this.container.addView(addAnswerView(event.data.getStringExtra("name"), LayoutInflater.from(this.container.getContext()), this.container), this.container.getChildCount() - 1);
        }
    }
}
