/*
 * Thin adapter over the native VisitManager, whose calls exchange protobuf bytes. Requests are
 * serialized with toByteArray and replies are parsed with parseFrom, so a malformed reply surfaces
 * as an exception from the parse.
 */
package app.visit.session;

import com.zalrelin.messenger.utils.Screen;
import com.zalneza.intakelib.proto.manager.VisitManager;

import app.visit.screens.ScreenRegistry;

import app.questionnaire.ReplaceIdRequest;
import app.questionnaire.ValidationResult;
import app.questionnaire.ScreenData;
import app.questionnaire.ScreenRef;

public class VisitApi {
  private final VisitManager manager;

  public VisitApi(VisitManager manager) {
    this.manager = manager;
  }

  /**
   * The manager returns a serialized ScreenRef, whose type and id are passed to ScreenRegistry to
   * build the Screen to show.
   */
  public Screen getNextScreen(String screenId) throws Exception {
    byte[] data = manager.computeNextScreen(screenId);
    ScreenRef ref = ScreenRef.parseFrom(data);
    return ScreenRegistry.create(ref.getType(), ref.getId());
  }

  public ScreenData getScreen(String screenId) throws Exception {
    return ScreenData.parseFrom(manager.screen(screenId));
  }

  public void replaceId(String id, ReplaceIdRequest request) throws Exception {
    manager.replaceID(id, request.toByteArray());
  }

  /**
   * Answer bytes pass through unchanged, in whatever encoding the caller and the manager agree on.
   */
  public void setAnswerForQuestion(String questionId, byte[] answerData) throws Exception {
    manager.setAnswerForQuestion(questionId, answerData);
  }

  public ValidationResult validateRequirements() throws Exception {
    return ValidationResult.parseFrom(manager.validateRequirementsInLayout());
  }

  public ValidationResult validateScreen(String screenId) throws Exception {
    return ValidationResult.parseFrom(manager.validateScreen(screenId));
  }
}
