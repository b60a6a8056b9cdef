/*
 * Holds the brand registration screen's state and runs two network flows on viewModelScope,
 * reporting to observers through LiveData. registerBrand builds a request from the caller's
 * builder lambda, submits it, and on success refreshes the session account on the IO dispatcher
 * before posting the success message. getBrandRegistration loads the registration attached to a
 * provider account's first phone number. Server-reported failures and thrown exceptions are both
 * logged and posted to error.
 */
package com.zalrelin.messenger.brandRegistration

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.Api
import app.error.SimpleMessageException as BrandRegistrationException
import com.zalrelin.messenger.domain.apollo.BrandRegistrationQuery
import com.zalrelin.messenger.domain.apollo.RegisterBrandMutation
import com.zalrelin.messenger.domain.apollo.fragment.BrandRegistrationResponse
import com.zalrelin.messenger.domain.apollo.type.AssignmentType
import com.zalrelin.messenger.domain.apollo.type.BrandRegistrationRequest
import com.zalrelin.messenger.api.query.mutationInput.BrandRegistrationType
import com.zalrelin.messenger.api.query.mutationInput.BusinessType
import com.zalrelin.messenger.api.query.mutationInput.CompanyNumberType
import com.zalrelin.messenger.api.query.mutationInput.OwnershipType
import com.zalrelin.messenger.api.query.mutationInput.StockExchange
import com.zalrelin.messenger.domain.usecase.GetBrandRegistrationUseCase
import com.zalrelin.messenger.domain.usecase.RegisterBrandUseCase
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.ResponseUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Keep
class ViewModel(
    private val savedState: SavedStateHandle,
) : androidx.lifecycle.ViewModel() {
    val error = MutableLiveData<Event<Exception>>()
    val registerBrandResult = MutableLiveData<Event<String>>()
    val brandRegistration = MutableLiveData<BrandRegistrationResponse>()
    val editedBrandInfo = MutableLiveData<EditedInfo>()

    /**
     * Most fields are var, so an address can be edited in place while name and coordinates stay
     * fixed.
     */
    data class Address(
        val name: String = "",
        var addressCity: String = "",
        var addressCountry: String = "",
        var addressLine1: String = "",
        var addressLine2: String? = null,
        var addressState: String = "",
        var addressZip: String = "",
        val latitude: Float? = null,
        val longitude: Float? = null,
    )

    data class EditedInfo(
        val allowEdit: Boolean,
        val brandRegistrationType: BrandRegistrationType,
        val brandInfo: BrandInfo,
    )

    /**
     * The defaults describe a privately owned corporation with a US EIN, listed on NASDAQ.
     */
    data class BrandInfo(
        val userMessage: String? = null,
        val address: Address = Address(),
        var businessName: String = "",
        var businessTypeEnum: BusinessType = BusinessType.CORPORATION,
        var companyNumber: String = "",
        var companyNumberTypeEnum: CompanyNumberType = CompanyNumberType.US_EIN,
        var companyStatusEnum: OwnershipType = OwnershipType.PRIVATE,
        var stockExchangeEnum: StockExchange? = StockExchange.NASDAQ,
        var stockTicker: String? = null,
        var websiteURL: String = "",
    )

    fun registerBrand(
        registerBrand: RegisterBrandUseCase,
        input: (BrandRegistrationRequest.Builder).() -> Unit,
    ) = viewModelScope.launch {
        try {
            // The caller's lambda runs first, so the organization id set next always overrides any
            // value the lambda gave.
            val brandRequestBuilder = BrandRegistrationRequest.builder().apply(input)
            brandRequestBuilder.organizationId(Session.getOrganizationId())
            val response = registerBrand.execute(brandRequestBuilder.build())
            // If data is null or of another type, this cast throws and the catch block posts it as
            // an error.
            val data = response.data as RegisterBrandMutation.Data
            // On a server-reported failure the account is not refreshed and no success result is
            // posted.
            if (!data.success()) {
                val brandFailure = BrandRegistrationException(data.errorMessage())
                timber.log.Timber.d(brandFailure)
                error.setValue(Event(brandFailure))
                return@launch
            }
            // Fetch the user data to update the account information.
            withContext(Dispatchers.IO) {
                // This is a blocking call, which is why it runs inside withContext(Dispatchers.IO)
                // rather than on the launch dispatcher.
                val meResponse = Api.getService().me().execute()
                // If the refresh fails or returns no account, it is skipped silently and the
                // success message is still posted.
                if (ResponseUtils.isResponseSuccessful(meResponse)) {
                    val account = meResponse?.body()?.data?.me
                    if (account != null) {
                        Session.updateAccount(
                            account.account,
                            account.clientEncryptionKey,
                            account.intercomToken,
                        )
                    }
                }
            }
            // A null success message becomes an empty string, so observers always receive a
            // non-null value.
            val message = data.successMessage() ?: ""
            registerBrandResult.setValue(Event(message))
        } catch (e: Exception) {
            // This also catches exceptions from the account refresh, so registration can succeed
            // on the server yet be reported here as an error.
            timber.log.Timber.d(e)
            error.setValue(Event(e))
        }
    }

    fun getBrandRegistration(getBrandRegistration: GetBrandRegistrationUseCase) = viewModelScope.launch {
        try {
            val responseIgnCallback = getBrandRegistration.execute(AssignmentType.LINK)
            // If the data is missing or the account is not a provider account, the non-null cast
            // on the next line throws and the error is posted.
            val brandRegistrationQuery = responseIgnCallback.data as BrandRegistrationQuery.Data?
            val providerAccount = brandRegistrationQuery?.me()?.account() as BrandRegistrationQuery.AsProviderAccount
            // Only the first phone number is read; an empty list or any null link in the chain
            // yields null.
            val brandRegistrationResponse = (providerAccount).phoneNumbers()?.firstOrNull()?.brandRegistration()?.fragments()?.brandRegistrationResponse()
            // A null value can be posted here, meaning no registration was found.
            brandRegistration.setValue(brandRegistrationResponse)
        } catch (e: Exception) {
            timber.log.Timber.d(e)
            error.setValue(Event(e))
        }
    }
}
