/*
 * Holds a phone tree's id, group key, name and numeric created value.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class PhoneTree(
    val id: String,
    val groupKey: String,
    val name: String,
    val created: Double,
) : Fragment.Data
