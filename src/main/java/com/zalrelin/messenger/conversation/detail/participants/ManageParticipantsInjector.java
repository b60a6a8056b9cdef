package com.zalrelin.messenger.conversation.detail.participants;

/**
 * Contract used by Hilt_ManageParticipantsFragmentCompose to inject
 * ManageParticipantsFragmentCompose fields.
 */
public interface ManageParticipantsInjector {
  void inject(ManageParticipantsFragmentCompose manageParticipantsFragmentCompose);
}
