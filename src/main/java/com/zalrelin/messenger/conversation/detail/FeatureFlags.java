/*
 * isEnabled returns true on every call and reads no state.
 */
package com.zalrelin.messenger.conversation.detail;

public final class FeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
