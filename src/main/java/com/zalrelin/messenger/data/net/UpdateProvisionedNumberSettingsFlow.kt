/*
 * Validates update-provisioned-number-settings mutation responses from an upstream flow and emits
 * just the payload object. Collectors therefore receive a nullable settings result rather than the
 * full response. Each collect call wraps the downstream collector in a new mapper. Checks run in
 * order: GraphQL errors, then missing data, then the payload's error fields.
 */
package com.zalrelin.messenger.data.net

import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateProvisionedNumberSettingsMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateProvisionedNumberSettingsFlow(
  private val upstream: Flow<ApolloResponse<UpdateProvisionedNumberSettingsMutation.Data>>
) : Flow<UpdateProvisionedNumberSettingsMutation.UpdateProvisionedNumberSettings?> {

  override suspend fun collect(
    collector: FlowCollector<UpdateProvisionedNumberSettingsMutation.UpdateProvisionedNumberSettings?>
  ) {
    upstream.collect(UpdateProvisionedNumberSettingsMapper(collector))
  }

  private class UpdateProvisionedNumberSettingsMapper(
    private val collector: FlowCollector<UpdateProvisionedNumberSettingsMutation.UpdateProvisionedNumberSettings?>
  ) : FlowCollector<ApolloResponse<UpdateProvisionedNumberSettingsMutation.Data>> {

    override suspend fun emit(value: ApolloResponse<UpdateProvisionedNumberSettingsMutation.Data>) {
      if (value.hasErrors()) {
        throw GraphQlErrorsException(value.errors)
      }

      val data = value.data ?: throw DetailedException()

      val result = data.updateProvisionedNumberSettings
      // Either errorCode or errorMessage being non-null counts as a failure, and a missing code
      // becomes 0.
      if (result != null && (result.errorCode != null || result.errorMessage != null)) {
        throw DetailedException(message = result.errorMessage, code = result.errorCode ?: 0)
      }

      // When the payload is null, this emits null downstream instead of throwing.
      collector.emit(data.updateProvisionedNumberSettings)
    }
  }
}
