/*
 * Declares the one callback a component uses to inject a Usergroups fragment.
 */
package com.zalrelin.messenger.team.usergroups;

public interface UsergroupsInjector {
  void injectUsergroups(Usergroups usergroups);
}
