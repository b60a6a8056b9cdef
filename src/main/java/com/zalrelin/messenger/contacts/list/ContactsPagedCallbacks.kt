/*
 * Turns user actions on the paged contacts list into navigation and state changes on the hosting
 * ContactsList, which supplies the context, controller, view models and launchers that the
 * handlers use. Entity taps behave differently when the list was opened for picking. A tapped
 * announcement card flagged to dismiss on its call to action is dismissed first, and then its link
 * is opened.
 */
package com.zalrelin.messenger.contacts.list

import android.net.Uri
import com.afollestad.materialdialogs.MaterialDialog
import com.zalrelin.messenger.AnnouncementCardHelper
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.domain.apollo.type.AnnouncementDismissalType
import com.zalrelin.messenger.domain.apollo.type.DismissAnnouncementInput
import com.zalrelin.messenger.main.provider.AnnouncementCard
import com.zalrelin.messenger.utils.ActivityLauncher
import com.zalrelin.messenger.utils.DeepLinkRouter
import com.zalrelin.messenger.utils.IntentFactory

class ContactsPagedCallbacks(private val list: ContactsList) : ContactsPagedController.ContactsCallbacks {

    /**
     * The dialog shows the failure's own message, and its retry action calls refresh on the
     * contacts controller.
     */
    override fun onRetryLoad(throwable: Throwable) {
        val dialog = MaterialDialog(list.requireContext())
        dialog.H(R.string.error)
        dialog.w(null, throwable.message)
        dialog.E(R.string.retry) { _ ->

            list.readContactsController().refresh()
        }
        dialog.y(R.string.cancel)
        dialog.show()
    }

    override fun onEntityClicked(entity: SimpleEntity) {
        // In pick mode the detail screen is started for a result under request code 200; otherwise
        // it is launched through the result launcher.
        if (list.readRequestPick()) {
            list.startActivityForResult(IntentFactory.entityDetailIntent(list.context, entity, true, false, false), 200)
        } else {
            list.activityResultLauncher.a(IntentFactory.entityDetailIntent(list.context, entity))
        }
    }

    override fun onEntityActionClicked(entity: SimpleEntity) {
        // In pick mode the action button selects the entity directly instead of opening its
        // detail.
        if (list.readRequestPick()) {
            list.onEntitySelected(entity)
        } else {
            list.activityResultLauncher.a(IntentFactory.entityDetailIntent(list.context, entity))
        }
    }

    override fun onInviteClicked() {
        list.finishWithQuery()
    }

    override fun onAnnouncementTapped(announcementCard: AnnouncementCard) {
        if (announcementCard.dismissUponCTAPress) {
            onAnnouncementDismissed(
                announcementCard,
                AnnouncementDismissalType.CTA_PRESSED
            )
        }

        val uri = Uri.parse(announcementCard.ctaURL)
        // Routable links open inside the app, and any other link goes to a browser intent.
        if (DeepLinkRouter.isRoutable(uri)) {
            DeepLinkRouter.of(uri).open(list.context)
        } else {
            ActivityLauncher.launch(list.context, IntentFactory.buildBrowserIntent(uri))
        }
    }

    override fun onAnnouncementDismissed(announcementCard: AnnouncementCard, dismissalType: AnnouncementDismissalType) {
        // Clearing the card, marking it dismissed and rebuilding the models hide it at once; the
        // server is told only when the session has an entity id.
        list.readContactsController().announcementCard = null
        AnnouncementCardHelper.instance.markDismissed(announcementCard.id)
        list.readContactsController().requestModelBuild()

        Session.getEntityId()?.let {
            list.readProviderViewModel().dismissAnnouncementCard(list.dismissAnnouncement, DismissAnnouncementInput(
                announcementCard.key,
                dismissalType,
                it,
                Session.getOrganizationId()
            ))
        }
    }
}
