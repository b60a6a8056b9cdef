/*
 * Turns a fetched thread edge fragment into the view model's ThreadEdgeData by copying fields one
 * to one. The edge's node is converted first by mapNode and placed in the edge data. toViewModel
 * is the only non-private function here.
 */
package com.zalrelin.messenger.inbox.threads

import com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge

/**
 * Each field is passed by name with no conversion, so each NodeData parameter must match the
 * fragment field's type and nullability. A new fragment field is dropped unless it is added here.
 */
private fun ThreadEdge.Node.mapNode(): ViewModel.NodeData {
    return ViewModel.NodeData(
        id = id,
        unread = unread,
        archived = archived,
        starred = starred,
        lastMessageTimestamp = lastMessageTimestamp,
        subject = subject,
        subtitle = subtitle,
        tags = tags,
        allowArchive = allowArchive,
        isSecure = isSecure,
        readOnly = readOnly,
        alwaysAllowOutboundCommunication = alwaysAllowOutboundCommunication,
        typeIndicator = typeIndicator,
        isTeamThread = isTeamThread,
        avatar = avatar,
        postOptions = postOptions,
        availableEndpoints = availableEndpoints,
        unresolvedPageCount = unresolvedPageCount,
        organizationID = organizationID,
        assignedToEntity = assignedToEntity,
        __typename = __typename,
        externalMessageBlockingOverlay = externalMessageBlockingOverlay,
    )
}

private fun ThreadEdge.mapEdge(): ViewModel.ThreadEdgeData {
    return ViewModel.ThreadEdgeData(
        node = node.mapNode(),
        titleMarkup = titleMarkup,
        subtitleMarkup = subtitleMarkup,
        bodyMarkup = bodyMarkup,
        displayTimestamp = displayTimestamp,
        pageID = pageID,
        focusedMessageID = focusedMessageID,
        displayInternalEndpoint = displayInternalEndpoint,
    )
}

/**
 * Delegates straight to mapEdge, so callers get the edge and its node data in one call.
 */
fun ThreadEdge.toViewModel(): ViewModel.ThreadEdgeData {
    return mapEdge()
}
