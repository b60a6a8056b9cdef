/*
 * Builds visit question models from raw question bytes. It looks up the model class registered for
 * a question type and invokes that class's ByteString constructor reflectively. A static block
 * fills the shared map with five types before any call, and register may add or replace entries
 * later.
 */
package app.visit.screens;

import com.zalrelin.messenger.visits.models.AutoCompleteQuestionModel;
import com.zalrelin.messenger.visits.models.FreeTextQuestionModel;
import com.zalrelin.messenger.visits.models.MediaSectionQuestionModel;
import com.zalrelin.messenger.visits.models.MultipleChoiceQuestionModel;
import com.zalrelin.messenger.visits.models.SingleEntryQuestionModel;

import java.lang.reflect.Constructor;
import java.util.HashMap;

import app.questionnaire.QuestionData;

public class QuestionModelRegistry {
  private static HashMap<QuestionData.QuestionDataType, Class<? extends VisitQuestionModel>> registry = new HashMap<>();

  public static VisitQuestionModel create(
          QuestionData.QuestionDataType questionType, com.google.protobuf.ByteString data) throws Exception {
    Class<? extends VisitQuestionModel> questionModel = registry.get(questionType);
    // Unregistered types fail here rather than returning null.
    if (questionModel == null) {
      throw new ClassNotFoundException("Unable to find class for type: " + questionType.toString());
    }

    // The model class must declare a constructor taking the raw question data.
    Constructor<?> constructor = questionModel.getDeclaredConstructor(com.google.protobuf.ByteString.class);
    // Exceptions thrown by the model's constructor reach the caller wrapped in
    // InvocationTargetException. A class without a ByteString constructor fails earlier, with
    // NoSuchMethodException.
    return (VisitQuestionModel) constructor.newInstance(data);
  }

  public static void register(
          QuestionData.QuestionDataType questionType,
          Class<? extends VisitQuestionModel> clazz) {
    // HashMap put replaces any class already registered for the same type, so the last call wins.
    registry.put(questionType, clazz);
  }

  static {
    register(QuestionData.QuestionDataType.QUESTION_DATA_AUTOCOMPLETE,
            AutoCompleteQuestionModel.class);

    register(QuestionData.QuestionDataType.QUESTION_DATA_MEDIA_SECTION,
            MediaSectionQuestionModel.class);

    register(QuestionData.QuestionDataType.QUESTION_DATA_MULTIPLE_CHOICE,
            MultipleChoiceQuestionModel.class);

    register(QuestionData.QuestionDataType.QUESTION_DATA_FREE_TEXT,
            FreeTextQuestionModel.class);

    register(QuestionData.QuestionDataType.QUESTION_DATA_SINGLE_ENTRY,
            SingleEntryQuestionModel.class);
  }
}
