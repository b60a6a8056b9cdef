/*
 * Turns the two-factor auth query result into the option list shown on the account update screen.
 * The account's current type is read from whichever account variant the response holds. Each
 * available option is marked selected when its type matches that value, which is also kept as
 * originalTwoFactorAuthType.
 */
package com.zalrelin.messenger.accountManagement

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.TwoFactorAuthTypeDataQuery
import com.zalrelin.messenger.domain.apollo.type.TwoFactorAuthType
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class TwoFactorAuthTypeDataCollector(
    private val viewModel: AccountUpdateViewModel
) : FlowCollector<ApolloResponse<TwoFactorAuthTypeDataQuery.Data>> {
    override suspend fun emit(value: ApolloResponse<TwoFactorAuthTypeDataQuery.Data>) {
        handleTwoFactorAuthTypeData(value)
    }

    private fun handleTwoFactorAuthTypeData(response: ApolloResponse<TwoFactorAuthTypeDataQuery.Data>) {
        // The patient variant is checked first; if it is absent or has no type, the provider
        // variant is used, and a null account gives null.
        val twoFactorAuthType = response.data?.me?.account?.let {
            it.onPatientAccount?.twoFactorAuthType ?: it.onProviderAccount?.twoFactorAuthType
        }

        // State is updated even when data is null: loading is cleared, two-factor is reported as
        // disabled and options become null.
        viewModel.screenState.update { state ->
            state.copy(
                loading = false,
                twoFactorAuthOption = AccountUpdateViewModel.TwoFactorAuthOption(
                    isTwoFactorAuthEnabled = response.data?.twoFactorAuthAvailableOptions?.isTwoFactorAuthEnabled ?: false,
                    options = response.data?.twoFactorAuthAvailableOptions?.options?.map {
                        // If the account's type is null, an option whose own type is null still
                        // counts as selected because null == null, and that option is then given
                        // UNKNOWN as its type.
                        AccountUpdateViewModel.Option(
                            selected = twoFactorAuthType == it.twoFactorAuthType,
                            disabled = it.disabled,
                            heading = it.heading,
                            twoFactorAuthType = it.twoFactorAuthType ?: TwoFactorAuthType.UNKNOWN,
                            description = it.description,
                            disabledMessageText = it.optionDisabledMessageDetails?.message,
                            disabledMessageTitle = it.optionDisabledMessageDetails?.title
                        )
                    }?.toImmutableList()
                ),
                originalTwoFactorAuthType = twoFactorAuthType
            )
        }
    }
}
