/*
 * isEnabled returns true on every call and has no inputs.
 */
package com.zalrelin.messenger.conversation.detail.matching;

public final class FeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
