/*
 * Factory interface that builds a Screen for a given string id.
 */
package app.visit.screens;

import com.zalrelin.messenger.utils.Screen;

public interface ScreenCreator {
  Screen create(String id);
}
