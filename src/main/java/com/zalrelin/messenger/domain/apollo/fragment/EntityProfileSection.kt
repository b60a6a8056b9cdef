/*
 * Holds a profile section's title and Markdown body as fragment data.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class EntityProfileSection(
    val title: String,
    val contentMarkdown: String,
) : Fragment.Data
