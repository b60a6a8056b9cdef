/*
 * Converts a NumberType into the matching value of either of two GraphQL enums: each public
 * function delegates to a private when expression that maps PHONE to PHONE and FAX to FAX.
 */
package com.zalrelin.messenger.portNumber

import com.zalrelin.messenger.domain.apollo.type.ContactType
import com.zalrelin.messenger.domain.apollo.type.PortInContactsRequestType

// Mappings from NumberType to the GraphQL ContactType and PortInContactsRequestType enum values.
fun toContactType(numberType: NumberType) = mapToContactType(numberType)

fun toPortInContactsRequestType(numberType: NumberType) =
    mapToPortInContactsRequestType(numberType)

/**
 * The when is used as an expression with no else branch, so a new NumberType constant stops
 * compilation here until it gets a mapping.
 */
private fun mapToContactType(numberType: NumberType): ContactType =
    when (numberType) {
        NumberType.PHONE -> ContactType.PHONE
        NumberType.FAX -> ContactType.FAX
    }

private fun mapToPortInContactsRequestType(numberType: NumberType): PortInContactsRequestType =
    when (numberType) {
        NumberType.PHONE -> PortInContactsRequestType.PHONE
        NumberType.FAX -> PortInContactsRequestType.FAX
    }
