/*
 * Builds an Epoxy list of the contacts that share one phone number, or a centered "no matching
 * contacts" message when there are none. Assigning duplicateData triggers a build, which emits
 * help text, a header and one person row per entity, each row carrying its case-insensitively
 * sorted tag chips. A tag group reports its hidden-chip count through the measure callback, which
 * stores the count per entity id and schedules a delayed rebuild. The next build truncates the
 * chips and appends an ellipsis chip. A second map holds each entity's tag-list hash, so a changed
 * tag list discards a stale count.
 */
package com.zalrelin.messenger.conversation.detail.matching

import android.content.Context
import android.content.res.Resources
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.detail.ConversationDetail
import com.zalrelin.messenger.conversation.toAvatar
import com.zalrelin.messenger.domain.apollo.fragment.DuplicateEntity
import androidx.core.text.parseAsHtml
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import app.conversation.models.TagChipModel_ as TagChipModel2
import app.conversation.models.TagGroupModel
import app.conversation.models.TagGroupModel_ as TagGroupModel2
import app.ui.models.PersonWithSubtitleModel3_ as PersonWithQuickActionGroupModel
import app.ui.models.headerItem as headerHolder
import app.ui.models.textItem as textHolder

class Controller(
    private val context: Context,
    private val resources: Resources,
    private val ellipsisMeasureView: View,
    private val callBack: EntityClickCallback
) : AsyncEpoxyController() {
    /**
     * Hidden-chip count last reported per entity id, read by buildModels to cut the chip list
     * short.
     */
    private val tagsMeasureMap = ConcurrentHashMap<String, Int>()
    /**
     * Tag-list hashCode last seen per entity id; a mismatch means the stored hidden count no
     * longer applies.
     */
    private val tagsSanityCheckMap = ConcurrentHashMap<String, Int>()
    private val tagsMeasureResultCallBack = object : TagGroupModel.EllipsisMeasureCallback {
        override fun createEllipsisView(context: Context): View {
            // Hands back the same view passed to the constructor on every call.
            return ellipsisMeasureView
        }

        override fun onEllipsisClicked(context: Context, ellipsisView: View, count: Int) {
            if (ellipsisView is TextView) {
                ellipsisView.text = getEllipsisCountText(count)
            }
        }

        // Only a new or changed count is stored and triggers a build, so a repeated identical
        // measurement does not cause endless rebuilds; the build is delayed by 100 ms.
        override fun onEllipsisCount(id: String, countHidden: Int) {
            val precalcEllipsisCount = tagsMeasureMap[id]
            if (precalcEllipsisCount == null || precalcEllipsisCount != countHidden) {
                tagsMeasureMap[id] = countHidden
                requestDelayedModelBuild(100)
            }
        }
    }

    private fun getEllipsisCountText(countHidden: Int): String {
        return resources.getString(R.string.tags_ellipsis, countHidden)
    }

    /**
     * Every assignment, including null, requests a model build; null ends up showing only the
     * empty message.
     */
    var duplicateData: DuplicateData? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    data class DuplicateData(
        val duplicateNumber: String,
        val duplicateEntities: List<DuplicateEntity>
    )

    protected override fun buildModels() {
        duplicateData?.let { data ->
            run {
                val number = data.duplicateNumber
                val help = resources.getString(R.string.multiple_matching_contact_help, number)

                textHolder {
                    id("multiple-matching-help")
                    text(help.parseAsHtml(1))
                    textColor(ContextCompat.getColor(context, R.color.neutral_10))
                    textSizeOverride(13f)
                }
                headerHolder {
                    id("multiple-matching-header")
                    label(resources.getString(R.string.contacts_containing_, number))
                }

                data.duplicateEntities.forEach { entity ->
                    val groups = mutableListOf<TagGroupModel2>()

                    val tags = entity.tags.orEmpty()
                    val threadEdgeId = entity.id
                    if (tags.isNotEmpty()) {
                        val allCount = tags.size
                        val chips = mutableListOf<TagChipModel2>()
                        var seq = tags
                            .sortedWith(LowercaseComparator())
                            .asSequence()
                        // On first sight or after the tags change, the hash is recorded and the
                        // old count dropped, so all chips render and get measured again; otherwise
                        // a stored count is applied.
                        val precalcSanityCheck = tagsSanityCheckMap[threadEdgeId]
                        if (precalcSanityCheck == null || precalcSanityCheck != tags.hashCode()) {
                            tagsSanityCheckMap[threadEdgeId] = tags.hashCode()
                            tagsMeasureMap.remove(threadEdgeId)
                        } else {
                            tagsMeasureMap[threadEdgeId]?.let { countHidden ->
                                val take = seq.take(countHidden + 1)
                                val ellipsisText = getEllipsisCountText(
                                    allCount -
                                        countHidden - 1
                                )
                                // The ellipsis text becomes an ordinary chip in the sequence, so
                                // its text also serves as its model id.
                                seq = take + ellipsisText
                            }
                        }
                        chips.addAll(
                            seq.map {
                                TagChipModel2()
                                    .id(it)
                                    .text(it)
                                    .tagType(ConversationDetail.TagType.CONTACT_TAG)
                            }
                        )

                        val tagGroupModel2 = TagGroupModel2(chips)
                            .threadEdgeId(threadEdgeId)
                            .ellipsisMeasureCallBack(tagsMeasureResultCallBack)
                        groups.add(tagGroupModel2)
                    }

                    // Row id is the entity id plus a fixed suffix; tapping the row or the avatar
                    // both pass the shared number and the entity to the callback.
                    add(
                        PersonWithQuickActionGroupModel(groups)
                            .id(entity.id + "-regarding")
                            .name(entity.displayName)
                            .avatar(entity.avatarObject.avatar.toAvatar().avatar())
                            .onTap { _, model, _, _ ->
                                callBack.onEntityClick(number, entity)
                            }
                            .onAvatarTap { _, model, _, _ ->
                                callBack.onEntityClick(number, entity)
                            }
                    )
                }
            }
        }

        /**
         * True when duplicateData is null or its list is empty; with an empty list the help text
         * and header above are still emitted before this message.
         */
        if (duplicateData?.duplicateEntities.isNullOrEmpty()) {
            textHolder {
                id("no-duplicates")
                text("${resources.getString(R.string.no_matching_contacts)}")
                gravity(Gravity.CENTER)
                textColor(ContextCompat.getColor(context, R.color.neutral_5))
                textSizeOverride(14f)
            }
        }
    }

    interface EntityClickCallback {
        fun onEntityClick(numberFull: String, entity: DuplicateEntity)
    }

    /**
     * Casts both values to String and compares their Locale.US lowercase forms, so ordering
     * ignores case and does not depend on the device locale; a non-String element throws
     * ClassCastException.
     */
    class LowercaseComparator<T> : Comparator<T> {
        override fun compare(first: T, second: T): Int {
            return compareValues((first as String).lowercase(Locale.US), (second as String).lowercase(Locale.US))
        }
    }
}
