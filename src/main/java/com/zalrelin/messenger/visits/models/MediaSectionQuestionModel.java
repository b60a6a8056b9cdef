/*
 * Wraps a media section config as a visit question that always reports complete and returns no
 * answer message. Its question type comes from the config's question info id.
 */
package com.zalrelin.messenger.visits.models;

import android.os.Bundle;

import com.google.protobuf.MessageLite;

import app.visit.screens.VisitQuestionModel;

import app.questionnaire.MediaSectionConfig;

public class MediaSectionQuestionModel extends VisitQuestionModel {
    public MediaSectionConfig question;

    public MediaSectionQuestionModel(MediaSectionConfig question2, String title) {
        this.question = question2;
    }

    @Override
    public MessageLite toProto() {
        // toProto yields null, so this section produces no PatientAnswer.
        return null;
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
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
    }
}
