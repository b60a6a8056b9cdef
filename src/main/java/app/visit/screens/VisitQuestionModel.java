/*
 * Base for visit question models. It joins the view-factory, binding, teardown, proto conversion
 * and completeness contracts, and gives no-op or null defaults for the view hooks. Question type,
 * proto output and completeness are left to subclasses. Static helpers build a PatientAnswer
 * message and show or hide a subtitle view.
 */
package app.visit.screens;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.utils.BindingProvider;
import com.zalrelin.messenger.utils.ViewFactory;

import app.questionnaire.InfoPopup;
import app.questionnaire.PatientAnswer;
import app.questionnaire.QuestionInfo;

/**
 * Base model for a visit question; subclasses supply the question's view.
 */
public abstract class VisitQuestionModel implements ViewFactory,
        BindingProvider,
        DestroyViewCallback, ProtoConvertible, Completable {
  private String title;

  public abstract String getQuestionType();

  /**
   * Wraps an answer type and its raw bytes in a PatientAnswer protobuf.
   */
  public static PatientAnswer buildQuestion(
          PatientAnswer.PatientAnswerType questionType,
          com.google.protobuf.ByteString data) {
    return PatientAnswer.newBuilder()
            .setType(questionType)
            .setData(data)
            .build();

  }


  public static void bindText(QuestionInfo questionInfo, TextView textView) {
    // TextUtils.isEmpty treats null and the empty string alike, so either one hides the view.
    boolean shouldDisplay = !TextUtils.isEmpty(questionInfo.getSubtitle());
    if (!shouldDisplay) {
      // Unlike INVISIBLE, GONE also frees the view's layout space.
      textView.setVisibility(View.GONE);
      return;
    } else {
      textView.setVisibility(View.VISIBLE);
    }

    textView.setText(questionInfo.getSubtitle());
  }

  public String getTitle() {
    return title;
  }

  /**
   * Returns null unless a subclass supplies an info popup.
   */
  public InfoPopup getDataModel() {
    return null;
  }

  @Override
  public ViewDataBinding getViewDataBinding(Context context, LayoutInflater inflater, ViewGroup container) {
    return null;
  }

  @Override
  public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
    return null;
  }

  public void restoreState(Bundle savedInstanceState) {

  }

  @Override
  public void onDestroyView() {

  }

  public void setTitle(String title) {
    this.title = title;
  }
}
