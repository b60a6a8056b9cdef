/*
 * Declares the one callback a component uses to inject a Detail fragment.
 */
package com.zalrelin.messenger.team.usergroups.detail;

public interface DetailInjector {
  void injectDetail(Detail detail);
}
