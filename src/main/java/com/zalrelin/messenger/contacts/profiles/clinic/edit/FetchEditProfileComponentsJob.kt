/*
 * Collects the edit-profile query for one profile id and writes each response into the view
 * model's fields: the available practice offerings, a support link, and the profile components
 * with their sections. Every emission overwrites the previous values. A failure other than
 * cancellation is logged and posted to the view model's error field as an Event. The class is a
 * suspend function type, so a caller can launch it in a coroutine scope.
 */
package com.zalrelin.messenger.contacts.profiles.clinic.edit

import android.net.Uri
import com.zalrelin.messenger.domain.apollo.EditProfleQuery
import com.zalrelin.messenger.domain.interactor.FetchEditProfile
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class FetchEditProfileComponentsJob(
    private val entityProfileComponent: FetchEditProfile,
    private val profileId: String,
    private val viewModel: ViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            entityProfileComponent.fetchEditProfile(EditProfleQuery(profileId)).collect { queryResponse ->
                queryResponse.data?.availablePracticeOfferings?.let {
                    viewModel.availablePracticeOfferingsRes.value = it.map { offering -> offering.practiceOffering }
                }

                queryResponse.data?.organization?.let { organization ->
                    val org = organization.onProviderOrganization
                    // The uuid query parameter is appended whichever URL is parsed.
                    viewModel.supportLink = Uri.parse(org?.supportLinks?.customizeProfileURL ?: "")
                        .buildUpon()
                        .appendQueryParameter("uuid", viewModel.uuid)
                        .toString()

                    if (org != null) {
                        val components = org.entityProfile.structuredComponents?.entityProfileComponents
                        val sections = org.entityProfile.sections.map { section -> section.entityProfileSection }

                        // Sections are published only together with non-null components; otherwise
                        // both are dropped for this emission.
                        if (components != null) {
                            viewModel.entityProfileDataRes.value = ViewModel.EntityProfileData(components, sections)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the collecting coroutine stops instead of reporting an
            // error.
            if (e is CancellationException) throw e
            Timber.d(e)
            viewModel.error.value = Event(e)
        }
    }
}
