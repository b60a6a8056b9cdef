/*
 * Turns a screen type into a Screen by dispatching to the creator registered for that type. Each
 * creator is a factory object, obtained once in the static block from a static factory method on a
 * fragment class. register is private, so the six mappings are fixed once the class loads.
 */
package app.visit.screens;

import com.zalrelin.messenger.ui.fragments.visit.VisitGenericPopupScreenFragment;
import com.zalrelin.messenger.ui.fragments.visit.VisitImagePopupScreenFragment;
import com.zalrelin.messenger.ui.fragments.visit.VisitMediaScreenFragment;
import com.zalrelin.messenger.ui.fragments.visit.VisitOverviewScreenFragment;
import com.zalrelin.messenger.ui.fragments.visit.VisitQuestionScreenFragment;
import com.zalrelin.messenger.ui.fragments.visit.VisitTriageScreenFragment;
import com.zalrelin.messenger.utils.Screen;

import java.util.HashMap;

import app.questionnaire.ScreenData;

public class ScreenRegistry {
  /**
   * Shared by all callers and filled only in the static initializer.
   */
  private static HashMap<ScreenData.ScreenDataType, ScreenCreator> registry = new HashMap<>();

  public static Screen create(
          ScreenData.ScreenDataType screenType, String fragmentTag) throws Exception {
    ScreenCreator creator = registry.get(screenType);
    // An unmapped type throws ClassNotFoundException instead of yielding a null screen.
    if (creator == null) {
      throw new ClassNotFoundException("Unable to find type for: " +
              screenType.toString());
    }

    // The same creator instance serves every request for its type; only the tag passed in as the
    // id differs.
    return creator.create(fragmentTag);
  }

  private static void register(
          ScreenData.ScreenDataType screenType,
          ScreenCreator creator) {
    registry.put(screenType, creator);
  }

  // Maps each screen type to its creator
  static {
    register(ScreenData.ScreenDataType.SCREEN_DATA_TYPE_QUESTION,
            VisitQuestionScreenFragment.createFactory());

    register(ScreenData.ScreenDataType.SCREEN_DATA_TYPE_TRIAGE,
            VisitTriageScreenFragment.createFactory());

    register(ScreenData.ScreenDataType.SCREEN_DATA_TYPE_IMAGE_POPUP,
            VisitImagePopupScreenFragment.screenFactory());

    register(ScreenData.ScreenDataType.SCREEN_DATA_TYPE_MEDIA,
            VisitMediaScreenFragment.createScreenFactory());

    register(ScreenData.ScreenDataType.SCREEN_DATA_TYPE_GENERIC_POPUP,
            VisitGenericPopupScreenFragment.createFactory());

    register(ScreenData.ScreenDataType.SCREEN_DATA_TYPE_VISIT_OVERVIEW,
            VisitOverviewScreenFragment.screenFactory());
  }
}
