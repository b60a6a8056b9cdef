package com.zalrelin.messenger.utils

import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.BooleanInput
import com.zalrelin.messenger.domain.apollo.type.StringInput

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

/**
 * The value as the BooleanInput a mutation takes; null stays null, so toOptional() leaves the
 * field out.
 */
fun Boolean?.booleanInputOf(): BooleanInput? = this?.let { BooleanInput(set = it) }

/**
 * The text as the StringInput a mutation takes; null stays null, so the field can be left out.
 */
fun String?.stringInputOf(): StringInput? = this?.let { StringInput(value = Optional.present(it)) }
