package com.zalrelin.messenger.utils

import com.apollographql.apollo3.api.Optional

/**
 * Wraps a value as a present input field, so a mutation sends it rather than leaving the field
 * out.
 */
val <T : Any> T.asInput: Optional<T>
    get() = Optional.present(this)

/**
 * Wraps a nullable value as an input field: present when there is a value, absent (left out of
 * the mutation) when it is null.
 */
fun <T : Any> T?.toOptional(): Optional<T> = Optional.presentIfNotNull(this)
