/*
 * Holds a practice offering fragment: only a non-null id and label.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class PracticeOffering(
    val id: String,
    val label: String,
) : Fragment.Data
