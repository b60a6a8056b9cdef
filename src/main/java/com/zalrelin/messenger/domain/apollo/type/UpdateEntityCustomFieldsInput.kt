package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Attributes necessary for updating the custom fields of an entity.
 *
 * @param fieldsToAdd Custom fields to add to the selected entity.
 * @param fieldsToRemove Custom fields to remove from the selected entity.
 * @param fieldsToUpdate Custom fields to update for the selected entity.
 */
data class UpdateEntityCustomFieldsInput(
  val fieldsToAdd: Optional<List<EntityCustomFieldInput>?> = Optional.Absent,
  val fieldsToRemove: Optional<List<String>?> = Optional.Absent,
  val fieldsToUpdate: Optional<List<EntityCustomFieldInput>?> = Optional.Absent,
)
