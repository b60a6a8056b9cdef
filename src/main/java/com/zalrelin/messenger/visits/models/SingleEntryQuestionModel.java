/*
 * Shows one single-entry question as a titled input and keeps the typed text as its answer.
 * createView inflates the layout, bindInputView sets the title, hint and starting text, and a
 * watcher then copies each edit into answerText. toProto wraps that text in a TextAnswer inside a
 * single-entry PatientAnswer. answerText survives view rebuilds, so the user's latest text wins
 * over the saved answer.
 */
package com.zalrelin.messenger.visits.models;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

import app.visit.screens.VisitQuestionModel;

import app.questionnaire.PatientAnswer;
import app.questionnaire.SingleEntryQuestion;
import app.questionnaire.TextAnswer;

import app.binding.SingleEntryQuestionBinding;

public class SingleEntryQuestionModel extends VisitQuestionModel {
    /**
     * Null until the user types or a saved answer is prefilled; once it is set, any rebuilt view
     * restores it.
     */
    private String answerText;
    /**
     * Current input view; onDestroyView clears it so the model does not keep a destroyed view.
     */
    private EditText inputField;
    private SingleEntryQuestion question;

    public SingleEntryQuestionModel(ByteString bytes) throws Exception {
        this.question = SingleEntryQuestion.parseFrom(bytes);
    }

    /**
     * Returns the filled input so createView can attach its watcher after the starting text is
     * set.
     */
    private EditText bindInputView(SingleEntryQuestionBinding binding) {
        binding.answerLabel.setText(this.question.getQuestionInfo().getTitle());
        bindText(this.question.getQuestionInfo(), binding.questionInput.titleView);
        EditText input = binding.answerInput;
        input.setHint(this.question.getPlaceholderText());
        // Text already in answerText is restored; otherwise a saved non-empty answer is prefilled
        // and also copied into answerText, so toProto returns it even if the user never types.
        if (this.answerText != null) {
            input.setText(this.answerText);
        } else if (!(this.question.getAnswer() == null || TextUtils.isEmpty(this.question.getAnswer().getText()))) {
            input.setText(this.question.getAnswer().getText());
            this.answerText = this.question.getAnswer().getText();
        }
        return input;
    }

    @Override
    public MessageLite toProto() {
        TextAnswer.TextAnswerBuilder builder = TextAnswer.newBuilder();
        if (!(this.question == null || this.question.getAnswer() == null)) {
            this.question.getAnswer();
            builder = TextAnswer.newBuilder();
        }
        // A null answerText is sent as an empty string; for example, a question that was never
        // shown returns text "".
        com.google.protobuf.MessageLite message = builder.setText(this.answerText == null ? "" : this.answerText).build();
        return PatientAnswer.newBuilder().setType(PatientAnswer.PatientAnswerType.PATIENT_ANSWER_SINGLE_ENTRY).setData(message.toByteString()).build();
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup parent) {
        SingleEntryQuestionBinding binding = SingleEntryQuestionBinding.inflate(layoutInflater, parent, false);
        this.inputField = bindInputView(binding);
        // The watcher is added after the prefill, so setting the starting text does not trigger
        // it.
        this.inputField.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence s, int start, int after, int count) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable s) {
                // An emptied field stores "" rather than null, so a rebuild keeps it empty instead
                // of prefilling the saved answer.
                SingleEntryQuestionModel.this.answerText = s.toString();
            }
        });
        return binding.getRoot();
    }

    @Override
    public String getQuestionType() {
        return this.question.getQuestionInfo().getId();
    }

    @Override
    public boolean isComplete() {
        // Reports complete even when no text was entered.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.inputField = null;
    }
}
