/*
 * Holds a non-final static tag string, equal to InviteTeammateViewModelClassName's value.
 */
package com.zalrelin.messenger.inviteTeammate;

public final class InviteTeammateViewModelTag {
  public static String viewModelTagName = "com.zalrelin.messenger.inviteTeammate.ViewModel";
}
