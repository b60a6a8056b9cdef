/*
 * Shows a question as a drop-down list whose first entry is a fixed select prompt and whose later
 * entries are the potential answers in order, so spinner position p maps to answer p - 1.
 * createView builds the list and selects the saved answer, buildAnswer encodes the chosen entry as
 * a segmented-control patient answer, and onDestroyView drops the spinner. buildAnswer therefore
 * only works between createView and onDestroyView.
 */
package com.zalrelin.messenger.visits.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.google.protobuf.MessageLite;
import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;

import java.io.IOException;
import java.util.List;

import app.binding.SpinnerBinding;
import app.questionnaire.PatientAnswer;
import app.questionnaire.QuestionPayload;
import app.questionnaire.SegmentedControlAnswer;

public class SegmentedControlHandler implements MultipleChoiceQuestionModel.QuestionHandler {
    public final QuestionPayload question;
    private Spinner spinner;

    public SegmentedControlHandler(QuestionPayload question) {
        this.question = question;
    }

    /**
     * Spinner position of the saved answer: 0 when there is none, it has another type, it fails to
     * parse or its id matches no potential answer. A match at list index 2 gives position 3.
     */
    private int getSelectedIndex() {
        PatientAnswer patientAnswer = question.getPatientAnswer();
        if (patientAnswer == null) {
            return 0;
        }
        if (patientAnswer.getType() != PatientAnswer.PatientAnswerType.PATIENT_ANSWER_SEGMENTED_CONTROL) {
            return 0;
        }
        SegmentedControlAnswer answer;
        try {
            answer = SegmentedControlAnswer.parseFrom(patientAnswer.getData());
        } catch (IOException e) {
            timber.log.Timber.e(e, ">>");
            return 0;
        }
        int size = question.getPotentialAnswersList().size();
        for (int i = 0; i < size; i++) {
            if (answer.getPotentialAnswerId().equals(question.getPotentialAnswersList().get(i).getId())) {
                return i + 1;
            }
        }
        return 0;
    }

    private CharSequence[] buildSpinnerItems(List<QuestionPayload.PotentialAnswer> potentialAnswers) {
        int size = potentialAnswers.size();
        // One extra slot for the prompt at position 0, e.g. three answers give four items.
        CharSequence spinnerItems[] = new CharSequence[size + 1];
        spinnerItems[0] = MessengerApplication.getStringById(R.string.select);
        for (int i = 0; i < size; i++) {
            spinnerItems[i + 1] = potentialAnswers.get(i).getText();
        }
        return spinnerItems;
    }

    @Override
    public MessageLite buildAnswer() {
        int selectedItemPosition = spinner.getSelectedItemPosition();
        // Position 0 is the prompt, meaning nothing was chosen, so there is no answer to send.
        if (selectedItemPosition == 0) {
            return null;
        }
        // Shifts back by one past the prompt, e.g. position 1 gives the first answer.
        QuestionPayload.PotentialAnswer selectedPotentialAnswer = question.getPotentialAnswersList().get(selectedItemPosition - 1);
        com.google.protobuf.MessageLite selectedAnswer =
                SegmentedControlAnswer.newBuilder()
                        .setPotentialAnswerId(selectedPotentialAnswer.getId())
                        .setText(selectedPotentialAnswer.getText())
                        .build();
        return PatientAnswer.newBuilder()
                .setType(PatientAnswer.PatientAnswerType.PATIENT_ANSWER_SEGMENTED_CONTROL)
                .setData(selectedAnswer.toByteString())
                .build();
    }

    /**
     * Any position is valid; leaving the prompt selected simply yields no answer.
     */
    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        SpinnerBinding binding = SpinnerBinding.inflate(inflater, parent, false);
        binding.captionView.setText(question.getQuestionInfo().getTitle());
        spinner = binding.spinner;
        CharSequence[] spinnerItems = buildSpinnerItems(question.getPotentialAnswersList());
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(spinner.getContext(), R.layout.spinner_item,
                0, spinnerItems) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View dropDownView = super.getDropDownView(position, convertView, parent);
                // Marks the entry that matches the current selection in the open list.
                dropDownView.setActivated((spinner.getSelectedItemPosition() == position));
                return dropDownView;
            }
        };
        adapter.setDropDownViewResource(R.layout.spinner_drop_down);
        spinner.setAdapter(adapter);
        spinner.setSelection(getSelectedIndex());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        spinner = null;
    }
}
