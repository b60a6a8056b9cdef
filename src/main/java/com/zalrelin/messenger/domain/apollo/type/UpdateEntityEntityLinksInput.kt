package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Attributes necessary for updating entity links.
 *
 * @param entityLinksToCreate Entity links to be created for the entity.
 * @param entityLinksToDelete Entity links to be deleted for the entity.
 * @param entityLinksToUpdate Entity links to be updated for the entity.
 */
data class UpdateEntityEntityLinksInput(
  val entityLinksToCreate: Optional<List<CreateEntityLinkInput>?> = Optional.Absent,
  val entityLinksToDelete: Optional<List<DeleteEntityLinkInput>?> = Optional.Absent,
  val entityLinksToUpdate: Optional<List<UpdateEntityLinkInput>?> = Optional.Absent,
)
