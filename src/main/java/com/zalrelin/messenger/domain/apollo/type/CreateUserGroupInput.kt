/*
 * Input object for creating a user group; name and orgID are both required.
 */
package com.zalrelin.messenger.domain.apollo.type

data class CreateUserGroupInput(
    val name: String,
    val orgID: String,
)
