/*
 * Declares the GraphQL union "CompletedAction" as an Apollo UnionType. Its possible types are the
 * nine completed-action object types, each read from the type field of that class's companion
 * object.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.UnionType

/**
 *  A completed action
 * @see [CompletedActionSendMessage,
CompletedActionApplyTags]: CompletedActionSendMessage,
CompletedActionApplyTags, CompletedActionApplyThreadTags,
CompletedActionAssignConversation, CompletedActionArchiveConversation,
CompletedActionRemoveTags, CompletedActionRemoveThreadTags,
CompletedActionApplyEntityTags, CompletedActionRemoveEntityTags
 */
public class CompletedAction {
  public companion object {
    /**
     * Reading each member's type here initializes that class's companion first, so every member
     * descriptor exists before the union is built.
     */
    public val type: UnionType = UnionType(
      "CompletedAction", CompletedActionSendMessage.type, CompletedActionApplyTags.type,
          CompletedActionApplyThreadTags.type, CompletedActionAssignConversation.type,
          CompletedActionArchiveConversation.type, CompletedActionRemoveTags.type,
          CompletedActionRemoveThreadTags.type, CompletedActionApplyEntityTags.type,
          CompletedActionRemoveEntityTags.type)
  }
}
