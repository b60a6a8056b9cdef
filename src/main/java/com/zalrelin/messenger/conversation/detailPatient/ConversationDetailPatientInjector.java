/*
 * Contract used by Hilt_ConversationDetailPatient to inject ConversationDetailPatient fields.
 */
package com.zalrelin.messenger.conversation.detailPatient;

public interface ConversationDetailPatientInjector {
  void inject(ConversationDetailPatient conversationDetailPatient);
}
