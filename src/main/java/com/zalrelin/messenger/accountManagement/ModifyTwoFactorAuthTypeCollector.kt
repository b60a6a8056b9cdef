/*
 * Handles the reply to a two-factor auth type change. A reply the server marks unsuccessful throws
 * a DetailedException. A successful reply clears loading and flags a successful update on the view
 * model's shared screen state. If data or the payload is missing, nothing happens and loading
 * stays set.
 */
package com.zalrelin.messenger.accountManagement

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ModifyTwoFactorAuthTypeMutation
import app.error.DetailedException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ModifyTwoFactorAuthTypeCollector(
    private val viewModel: AccountUpdateViewModel
) : FlowCollector<ApolloResponse<ModifyTwoFactorAuthTypeMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<ModifyTwoFactorAuthTypeMutation.Data>) {
        handleModifyTwoFactorAuth(value)
    }

    private fun handleModifyTwoFactorAuth(response: ApolloResponse<ModifyTwoFactorAuthTypeMutation.Data>) {
        // A null payload is ignored here, whereas the verify collectors throw in that case.
        response.data?.modifyTwoFactorAuthType?.let { modifyTwoFactorAuth ->
            if (!modifyTwoFactorAuth.success) throw DetailedException(modifyTwoFactorAuth.errorMessage)
            viewModel.screenState.update {
                it.copy(
                    loading = false,
                    dataUpdateResponse = AccountUpdateViewModel.DataUpdateResponse(true)
                )
            }
        }
    }
}
