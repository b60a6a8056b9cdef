package com.zalrelin.messenger.autosend;

/**
 * Injects the members of {@link AutoSendMessage}.
 */
public interface AutoSendMessageInjector {
  /**
   * Called once per fragment instance, from inject in the base class.
   */
  void inject(AutoSendMessage fragment);
}
