/*
 * Declares the one callback a component uses to inject a Teammates fragment.
 */
package com.zalrelin.messenger.team.teammates;

public interface TeammatesInjector {
  void injectTeammates(Teammates teammates);
}
