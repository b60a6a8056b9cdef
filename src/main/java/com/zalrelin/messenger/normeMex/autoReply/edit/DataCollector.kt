/*
 * Consumes the organization data query and pushes the result into NormeMexEditViewModel. It first
 * stores the allowed MIME types. It then collects schedules and entities from the first
 * organization and passes them to applySchedules, together with the schedule id and enabled
 * periods read from saved state.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import android.os.Bundle
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.NormeMexDataQuery
import com.zalrelin.messenger.utils.realmListOf
import com.zalrelin.messenger.utils.toRealmList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector

/** Applies the fetched organization data (MIME types, schedules, entities) to the view model. */
internal class DataCollector(
    private val viewModel: NormeMexEditViewModel,
) : FlowCollector<ApolloResponse<NormeMexDataQuery.Data>> {
    override suspend fun emit(value: ApolloResponse<NormeMexDataQuery.Data>) {
        // A response without data, such as one carrying only errors, is skipped and leaves the
        // view model unchanged.
        val response = value.data ?: return
        val organization =
            response.me.account.onProviderAccount?.organizations?.firstOrNull()?.onProviderOrganization
        val allowedMimeTypes =
            organization?.allowedNormemexMIMETypes?.secureMessaging?.toRealmList() ?: realmListOf()
        // Set before applySchedules runs, and set to an empty list when the organization or its
        // types are missing.
        viewModel.allowedMimeTypes = allowedMimeTypes
        val schedules = organization?.selfServiceSchedules
            ?.map { schedule ->
                schedule.selfServiceSchedule
            }
        val entities =
            organization?.entities
                ?.map { entity ->
                    entity.plainEntity
                }
                ?.toImmutableList()
        // Either key may be absent, and the resulting nulls are passed on to applySchedules
        // unchanged.
        val dataBundle = viewModel.getSavedState().get<Bundle>("normemex-data-bundle")
        val scheduleId = dataBundle?.getString("schedule-id")
        val enabledPeriods = dataBundle?.getStringArrayList("enabled-periods")
        viewModel.applySchedules(
            schedules ?: emptyList(),
            viewModel.normeMexId,
            entities ?: persistentListOf(),
            scheduleId,
            enabledPeriods,
        )
    }
}
