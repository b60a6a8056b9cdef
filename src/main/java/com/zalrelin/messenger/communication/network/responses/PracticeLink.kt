/*
 * Groups a link's token and URL with its tags and thread member entity IDs.
 */
package com.zalrelin.messenger.communication.network.responses

class PracticeLink(
    val tags: List<String>,
    val threadMemberEntityIDs: List<String>,
    val token: String,
    val url: String
)
