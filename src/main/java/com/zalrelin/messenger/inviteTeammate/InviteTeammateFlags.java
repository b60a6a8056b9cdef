/*
 * Reports the invite-teammate feature as enabled. The method returns true unconditionally.
 */
package com.zalrelin.messenger.inviteTeammate;

public final class InviteTeammateFlags {
  public static boolean isInviteTeammateEnabled() {
    return true;
  }
}
