/*
 * Presents one choice question whose config type selects single select, multiple choice or
 * segmented control behaviour. Each public method asks getHandler for the handler that matches the
 * current config and forwards to it: createView builds the view, toProto returns the handler's
 * answer, and isComplete returns its validity. Handlers are cached by config type, so one handler
 * and its state serve every call for that type. onDestroyView passes the teardown on to every
 * cached handler.
 */
package com.zalrelin.messenger.visits.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.zalrelin.messenger.utils.ViewFactory;

import app.visit.screens.VisitQuestionModel;
import app.visit.screens.VisitQuestionView;

import java.util.HashMap;

import app.questionnaire.InfoPopup;
import app.questionnaire.QuestionPayload;

public class MultipleChoiceQuestionModel extends VisitQuestionModel {
    /**
     * Filled only by getHandler, keyed by the config type that was current when the handler was
     * created.
     */
    private HashMap<QuestionPayload.QuestionConfigType, QuestionHandler> handlers = new HashMap<>();
    public final QuestionPayload question;

    public MultipleChoiceQuestionModel(ByteString bytes) throws Exception {
        this.question = QuestionPayload.parseFrom(bytes);
    }

    // Handlers are created lazily, one per config type.
    private QuestionHandler getHandler() {
        QuestionHandler handler = this.handlers.get(this.question.getConfig());
        if (handler == null) {
            switch (this.question.getConfig()) {
                case CONFIG_SINGLE_SELECT:
                    handler = new SingleSelectHandler(this.question);
                    break;
                case CONFIG_MULTIPLE_CHOICE:
                    handler = new MultipleChoiceHandler(this.question);
                    break;
                case CONFIG_SEGMENTED_CONTROL:
                    handler = new SegmentedControlHandler(this.question);
                    break;
            }
            this.handlers.put(this.question.getConfig(), handler);
        }
        return handler;
    }

    interface QuestionHandler extends ViewFactory, VisitQuestionView {
    }

    @Override
    public MessageLite toProto() {
        return getHandler().buildAnswer();
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup parent) {
        return getHandler().createView(context, layoutInflater, parent);
    }

    @Override
    public String getQuestionType() {
        return this.question.getQuestionInfo().getId();
    }

    @Override
    public boolean isComplete() {
        return getHandler().isValid();
    }

    @Override
    public InfoPopup getDataModel() {
        // Null means the question has no popup; the popup is returned only when the question info
        // holds one.
        if (this.question.getQuestionInfo().hasInfoPopup()) {
            return this.question.getQuestionInfo().getInfoPopup();
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every cached handler is torn down, not only the one for the current config.
        for (QuestionHandler handler : this.handlers.values()) {
            handler.onDestroyView();
        }
    }
}
