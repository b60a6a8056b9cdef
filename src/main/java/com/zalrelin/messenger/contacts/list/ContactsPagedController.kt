/*
 * Builds the Epoxy model list for a paged contact list. Each loaded ControllerEntity becomes a
 * person row in buildItemModel, and addModels then wraps those rows with an optional invite row,
 * an announcement card, alphabetical section headers and a trailing loading or error row chosen
 * from mediatorLoadState. The public vars inviting, showingSearchResults, announcementCard,
 * filters and mediatorLoadState are read while models are built, so a change shows only once
 * models are built again. Taps are forwarded to ContactsCallbacks.
 */
package com.zalrelin.messenger.contacts.list

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.paging.LoadState
import androidx.recyclerview.widget.DiffUtil
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyModel
import com.zalrelin.messenger.R
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.domain.apollo.type.AnnouncementDismissalType
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import com.zalrelin.messenger.main.provider.AnnouncementCard
import com.zalrelin.messenger.utils.toSpannableFromHtml
import folders2.DraggableItemModel_ as FolderListItemModel
import app.ui.models.AnnouncementCardModel_
import app.ui.models.HeaderItem_ as HeaderHolder
import app.ui.models.PersonWithSubtitleModel
import app.ui.models.PersonWithSubtitleModel_
import app.ui.models.TextItem_ as TextHolder_
import java.util.Locale

class ContactsPagedController(
    private val context: Context,
    private val resources: Resources,
    var inviting: Boolean = false,
    private val callBack: ContactsCallbacks,
) : PagingDataEpoxyController<ContactsPagedController.ControllerEntity>(
    EpoxyAsyncUtil.AYSNC_MAIN_THREAD_HANDLER,
    itemDiffCallback = object : DiffUtil.ItemCallback<ContactsPagedController.ControllerEntity>() {
        /**
         * Uses data-class equality over entity, title, subtitle and actualIndex, so any changed
         * field makes DiffUtil treat the row as a new item rather than an update; if either entity
         * is no longer valid the result is false.
         */
        override fun areItemsTheSame(
            oldItem: ContactsPagedController.ControllerEntity,
            newItem: ContactsPagedController.ControllerEntity): Boolean {
            // ensure that we even have contact existing in the realm instance
            if (oldItem.entity.isValid && newItem.entity.isValid) {
                return oldItem == newItem
            }
            return false
        }

        /**
         * Same check as areItemsTheSame, so two valid entities that pass that check always pass
         * this one too.
         */
        override fun areContentsTheSame(
            oldItem: ContactsPagedController.ControllerEntity,
            newItem: ContactsPagedController.ControllerEntity): Boolean {
            // ensure that we even have contact existing in the realm instance
            if (oldItem.entity.isValid && newItem.entity.isValid) {
                return oldItem == newItem
            }
            return false
        }
    }
) {
    // Lazy, so one model instance with id "loading" is reused for every trailing loading row.
    private val loadingModel by lazy {
        TextHolder_().apply {
            id("loading")
            text(resources.getString(R.string.loading))
            gravity(Gravity.CENTER)
            textColor(ContextCompat.getColor(context, R.color.gray_two))
            textSizeOverride(14f)
        }
    }

    // A function rather than a single model, so the retry callback receives the error that
    // produced this row.
    private val errorModel: (Throwable) -> EpoxyModel<*> = { error: Throwable ->
        TextHolder_().apply {
            id("error")
            text(context.getString(R.string.can_not_load_data_retry))
            gravity(Gravity.CENTER)
            textColor(ContextCompat.getColor(context, R.color.red_10))
            textSizeOverride(14f)
            onTap { _, _, _, _ -> callBack.onRetryLoad(error) }
        }
    }

    // Null adds no trailing row, through the else branch below.
    var mediatorLoadState : LoadState? = null
    var showingSearchResults = false
    var announcementCard : AnnouncementCard? = null
    var filters: List<ChannelType> = listOf()

    // A non-null title or subtitle replaces the entity's own name or subtitle in the row.
    data class ControllerEntity(
        val entity: SimpleEntity,
        val title: String? = null,
        val subtitle: String? = null,
        val actualIndex: Int = -1
    )

    interface ContactsCallbacks {
        fun onAnnouncementTapped(announcementCard: AnnouncementCard)
        fun onAnnouncementDismissed(announcementCard: AnnouncementCard, dismissalType: AnnouncementDismissalType)
        fun onInviteClicked()
        fun onRetryLoad(error: Throwable)
        fun onEntityClicked(entity: SimpleEntity)
        fun onEntityActionClicked(entity: SimpleEntity)
    }

    override fun addModels(models: List<EpoxyModel<*>>) {

        // override addModels instead of buildItemModel to insert additional models.

        val allmodels = mutableListOf<EpoxyModel<*>>()

        // Search results get no invite row, card, headers or trailing loading row.
        if (showingSearchResults) {
            super.addModels(models)
            return
        }

        if (inviting) {
            allmodels.add(
                FolderListItemModel()
                    .id("create_new")
                    .text(resources.getString(R.string.invite_new_patient))
                    .icon(R.drawable.ic_plus)
                    .tint(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.blue_7)))
                    .onTap { _, _, _, _ -> callBack.onInviteClicked() }
                    .onTapMore { _, _, _, _ -> }
            )
        }

        // Because it is added before super.addModels runs, the card comes ahead of the invite row
        // and every contact.
        announcementCard?.let {
            // added to the controller directly, not to allmodels
            add(
                AnnouncementCardModel_()
                    .id(it.id)
                    .card(it)
                    .onTapDismiss { _, _, _, _ -> announcementCard?.let { ac ->
                        callBack.onAnnouncementDismissed(ac,
                            AnnouncementDismissalType.DISMISS_BUTTON_PRESSED) } }
                    .onTapCta { _, _, _, _ -> announcementCard?.let(callBack::onAnnouncementTapped) }
            )
        }

        val locale = Locale.getDefault()
        // The space sentinel makes the first person get a header unless their name starts with a
        // space.
        var previousCharacter = ' '

        models.forEach { model ->
            if (model is PersonWithSubtitleModel) {

                // An empty name groups under '#'.
                val char = model.name.firstOrNull() ?: '#'

                // The case-insensitive match keeps "alice" after "Anna" under the same A header.
                if (!previousCharacter.equals(char, ignoreCase = true)) {
                    previousCharacter = char
                    allmodels.add(
                        HeaderHolder()
                            .id(char.toString())
                            .apply {
                                // Only ASCII letters get their own label; a name starting with 'É'
                                // falls under "#".
                                if (char in 'A'..'Z' || char in 'a'..'z') {
                                    label(char.toString().uppercase(locale))
                                } else {
                                    label("#")
                                }
                            }
                    )
                }
            }

            allmodels.add(model)
        }

        // NotLoading with more pages left and Loading both add the loading row, Error adds the
        // retry row, and a null state adds nothing.
        when (val loadState = mediatorLoadState) {

            is LoadState.NotLoading -> {
                if (!loadState.endOfPaginationReached) {
                    allmodels.add(loadingModel)
                }
            }
            LoadState.Loading -> allmodels.add(loadingModel)
            is LoadState.Error -> {
                allmodels.add(errorModel(loadState.error))
            }
            else -> {}
        }

        super.addModels(allmodels)
    }

    // A null item is a placeholder for a page that has not loaded yet.
    override fun buildItemModel(currentPosition: Int, item: ControllerEntity?): EpoxyModel<*> {

        if (item != null) {
            return PersonWithSubtitleModel_()
                .id(item.entity.id)
                .name(toSpannableFromHtml(item.title ?: item.entity.name))
                .subtitle(toSpannableFromHtml(item.subtitle ?: item.entity.subtitle))
                .avatar(item.entity.avatar())
                .also { m ->
                    if (filters.isNotEmpty()) {
                        // A row is disabled when none of its endpoints has a channel in filters;
                        // with empty filters, disabled is not set here.
                        val found = item.entity.endpoints.any { filters.contains(it.channelEnum) }
                        m.disabled(!found)
                    }
                }
                .onTap { _, _, _, _ -> callBack.onEntityActionClicked(item.entity) }
                .onTapAvatar { _, _, _, _ -> callBack.onEntityClicked(item.entity) }
        }

        return TextHolder_().apply {
            val loading = resources.getString(R.string.loading)
            // Putting the position in the id keeps placeholder ids apart from each other.
            id("empty_$currentPosition$loading")
            text(loading)
            onTap { _, _, _, _ -> }
        }
    }

}
