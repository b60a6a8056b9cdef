/*
 * Holds an entity's details as an Apollo input value. Every field defaults to Optional.Absent, so
 * a caller sets only the fields it wants to send.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Absent differs from Optional.Present(null). Each field's type admits null, so a field can be
 * sent as explicitly null rather than left out.
 */
data class EntityInfoInput(
    val contactInfos: Optional<List<ContactInfoInput>?> = Optional.Absent,
    val dob: Optional<DateInput?> = Optional.Absent,
    val firstName: Optional<String?> = Optional.Absent,
    val gender: Optional<Gender?> = Optional.Absent,
    val genderDetail: Optional<String?> = Optional.Absent,
    val groupName: Optional<String?> = Optional.Absent,
    val lastName: Optional<String?> = Optional.Absent,
    val longTitle: Optional<String?> = Optional.Absent,
    val middleInitial: Optional<String?> = Optional.Absent,
    val middleName: Optional<String?> = Optional.Absent,
    val note: Optional<String?> = Optional.Absent,
    val pronouns: Optional<String?> = Optional.Absent,
    val serializedContacts: Optional<List<SerializedContactInput>?> = Optional.Absent,
    val shortTitle: Optional<String?> = Optional.Absent,
)
