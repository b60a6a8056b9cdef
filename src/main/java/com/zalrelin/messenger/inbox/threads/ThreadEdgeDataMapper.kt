package com.zalrelin.messenger.inbox.threads

import com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge

/**
 * Copies each node field one to one into NodeData under snake_case names;
 * allow_outbound_communication is read from alwaysAllowOutboundCommunication.
 */
private fun ThreadEdge.Node.mapNode(): ViewModel.NodeData {
    return ViewModel.NodeData(
        id = id,
        unread = unread,
        archived = archived,
        starred = starred,
        last_message_timestamp = lastMessageTimestamp,
        subject = subject,
        subtitle = subtitle,
        tags = tags,
        allow_archive = allowArchive,
        is_secure = isSecure,
        read_only = readOnly,
        allow_outbound_communication = alwaysAllowOutboundCommunication,
        type_indicator = typeIndicator,
        is_team_thread = isTeamThread,
        avatar = avatar,
        post_options = postOptions,
        available_endpoints = availableEndpoints,
        unresolved_page_count = unresolvedPageCount,
        organization_id = organizationID,
        assigned_to_entity = assignedToEntity,
        __typename = __typename,
        external_message_blocking_overlay = externalMessageBlockingOverlay,
    )
}

/**
 * The nested node is mapped through mapNode, and displayDate is taken from displayTimestamp.
 */
private fun ThreadEdge.mapEdge(): ViewModel.ThreadEdgeData {
    return ViewModel.ThreadEdgeData(
        node = node.mapNode(),
        titleMarkup = titleMarkup,
        subtitleMarkup = subtitleMarkup,
        bodyMarkup = bodyMarkup,
        displayDate = displayTimestamp,
        pageID = pageID,
        focusedMessageID = focusedMessageID,
        displayInternalEndpoint = displayInternalEndpoint,
    )
}

/**
 * The only public entry point; both mapping helpers stay private to this file.
 */
fun ThreadEdge.toViewModel(): ViewModel.ThreadEdgeData {
    return mapEdge()
}
