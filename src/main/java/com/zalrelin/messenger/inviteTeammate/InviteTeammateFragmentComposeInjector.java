/*
 * Declares the call Hilt_InviteTeammateFragmentCompose uses to inject its fragment.
 */
package com.zalrelin.messenger.inviteTeammate;

public interface InviteTeammateFragmentComposeInjector {
  void injectInviteTeammateFragmentCompose(InviteTeammateFragmentCompose paramInviteTeammateFragmentCompose);
}
