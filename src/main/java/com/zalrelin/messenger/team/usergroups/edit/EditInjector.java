/*
 * Declares the one callback a component uses to inject an Edit fragment.
 */
package com.zalrelin.messenger.team.usergroups.edit;

public interface EditInjector {
  void injectEdit(Edit edit);
}
