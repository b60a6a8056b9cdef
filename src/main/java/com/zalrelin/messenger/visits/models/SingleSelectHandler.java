/*
 * Reuses the multiple-choice view and restore logic, but only one row can be checked at a time and
 * the answer is stored as a single choice. Any check clears every other row. The free-text row
 * shows a single field because its add-another control is hidden. Only the first selection is
 * encoded, and a saved answer restores at most one selection.
 */
package com.zalrelin.messenger.visits.models;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.common.collect.ImmutableList;
import com.google.protobuf.MessageLite;
import com.zalrelin.messenger.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.binding.SingleChoiceBinding;
import app.questionnaire.AnswerChoice;
import app.questionnaire.PatientAnswer;
import app.questionnaire.QuestionPayload;

public class SingleSelectHandler extends MultipleChoiceHandler {

    public SingleSelectHandler(QuestionPayload question) {
        super(question);
    }

    @Override
    protected MessageLite buildAnswerProto(List<SelectedOption> selectedOptions) {
        if (selectedOptions == null || selectedOptions.size() == 0) {
            return null;
        }
        // Only the first selection is kept; for a free-text row this is its first non-empty field.
        SelectedOption selectedOption = selectedOptions.get(0);
        com.google.protobuf.MessageLite answerChoice = AnswerChoice.newBuilder()
                .setPotentialAnswerId(selectedOption.key)
                .setText(selectedOption.text)
                .build();
        return PatientAnswer.newBuilder()
                .setType(PatientAnswer.PatientAnswerType.PATIENT_ANSWER_SINGLE_SELECT)
                .setData(answerChoice.toByteString())
                .build();
    }

    @Override
    protected List<SelectedOption> parseAnswer(PatientAnswer patientAnswer) {
        if (patientAnswer == null) {
            return ImmutableList.of();
        }
        if (patientAnswer.getType() != PatientAnswer.PatientAnswerType.PATIENT_ANSWER_SINGLE_SELECT) {
            return ImmutableList.of();
        }
        try {
            AnswerChoice answerSet = AnswerChoice.fromByteString(patientAnswer.getData());
            List<SelectedOption> selectedOptions = new ArrayList<>();
            // A parsed choice gives exactly one selection.
            if (answerSet == null) {
                return ImmutableList.of();
            } else {
                selectedOptions.add(new SelectedOption(answerSet.getPotentialAnswerId(), answerSet.getText()));
            }
            return selectedOptions;
        } catch (IOException e) {
            timber.log.Timber.e(e, ">>>");
        }
        return ImmutableList.of();
    }

    @Override
    protected View createOptionView(LayoutInflater inflater, ViewGroup parent) {
        SingleChoiceBinding binding = SingleChoiceBinding.inflate(inflater, parent, false);
        return binding.getRoot();
    }

    @Override
    protected void onOptionCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Any check clears rows of all three types, this button included. Free-text rows also come
        // here through toggleFreeTextGroup before their group is shown.
        if (isChecked) {
            uncheckType(QuestionPayload.PotentialAnswer.PotentialAnswerType.POTENTIAL_ANSWER_TYPE_OPTION);
            uncheckType(QuestionPayload.PotentialAnswer.PotentialAnswerType.POTENTIAL_ANSWER_TYPE_OTHER_FREE_TEXT);
            uncheckType(QuestionPayload.PotentialAnswer.PotentialAnswerType.POTENTIAL_ANSWER_TYPE_NONE_OF_THE_ABOVE);
        }
        // Puts this button back to the chosen state after the clearing above.
        buttonView.setChecked(isChecked);
    }

    @Override
    protected void bindAddAnother(LayoutInflater inflater,
                                  ViewGroup group,
                                  QuestionPayload.PotentialAnswer potentialAnswer) {
        // Hidden rather than wired, so a checked free-text row keeps only the field added when its
        // group opens.
        View addAnother = group.findViewById(R.id.addAnother);
        addAnother.setVisibility(View.GONE);
    }
}
