/*
 * Holds a public, non-final static string with a fully qualified view model class name.
 */
package com.zalrelin.messenger.inviteTeammate;

public final class InviteTeammateViewModelClassName {
  public static String viewModelClassName = "com.zalrelin.messenger.inviteTeammate.ViewModel";
}
