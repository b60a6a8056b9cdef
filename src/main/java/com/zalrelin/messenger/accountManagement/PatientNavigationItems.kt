/*
 * Holds a fixed list of three connected-organization entries with avatars, plus a flow that
 * supplies that same list.
 */
package com.zalrelin.messenger.accountManagement

import com.zalrelin.messenger.accountManagement.patient.nav.AccountDeletionViewModel.ConnectedOrganizationData
import com.zalrelin.messenger.conversation.Avatar
import kotlinx.coroutines.flow.flowOf

class PatientNavigationItems {
    /**
     * Built once per instance; the entries and avatar values are literals and never change.
     */
    val items = listOf(
        ConnectedOrganizationData(
            "Sample Clinic",
            Avatar(
                "https://media.example/media/e6552f2d-d874-1b71-d57e-2410-3840599c/thumbnail?height=108&width=108",
                "S", "#66B2FF", "#66B2FF", true
            )
        ),
        ConnectedOrganizationData(
            "Example Support Team",
            Avatar(
                "https://media.example/media/21563e08-37b5-c918-06d1-64f3-deff24be/thumbnail?height=108&width=108",
                "S", "#66B2FF", "#66B2FF", true
            )
        ),
        ConnectedOrganizationData(
            "Demo Family Practice",
            Avatar("https://cdn.example/web/25490/img/avatar/avatar_clinic.png", "B", "#66B2FF", "#66B2FF", true)
        )
    )

    /**
     * Emits the list once to each collector and then completes, so collectors never see updates.
     */
    val itemsFlow = flowOf(items)
}
