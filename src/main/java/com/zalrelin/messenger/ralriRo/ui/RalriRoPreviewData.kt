/*
 * Builds fixed sample data for the ring list screen: three entries and three phone tree options,
 * assembled once in init. getUiState exposes them as a single RalriRoUiState. Each entry carries
 * callbacks bound to this object's own private methods, so constructing the sample needs nothing
 * beyond this class.
 */
package com.zalrelin.messenger.ralriRo.ui

import android.graphics.drawable.GradientDrawable
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.type.RalriRoEntryType
import com.zalrelin.messenger.utils.ImageRequestSrc
import com.zalrelin.messenger.utils.ImageRequestUrl
import com.zalrelin.messenger.utils.GradientSpec
import com.zalrelin.messenger.utils.ShapeRect
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

class RalriRoPreviewData {
    /**
     * Every entry is an ENTITY whose first id string is a shared prefix, a colon and the entity id
     * given again as the third argument.
     */
    private val ringEntries: PersistentList<RalriRoEntryData>
    private val phoneTreeOptions: PersistentList<Usage>

    init {
        // The first two entries load a remote thumbnail with identical rounded-shape and gradient
        // settings; the third uses a local drawable with no shape or gradient.
        ringEntries = persistentListOf(
            RalriRoEntryData(
                EntryData(
                    "ntrl_2D5P9FN8HRG00:entity_1ALKCU8ELHO00", false,
                    "entity_1ALKCU8ELHO00", RalriRoEntryType.ENTITY,
                    ImageRequestUrl(
                        "https://msg-media.example/media/4ffb5be7-7441-4f6c-8587-ed44-c9e7a687/thumbnail?height=108&width=108",
                        ShapeRect(true, 0, RoundedCornersTransformation.CornerType.ALL),
                        GradientSpec(-13487049, -13487049, GradientDrawable.Orientation.BL_TR),
                        0
                    ),
                    null,
                    "Dr Alex Sample"
                ),
                ::onFirstEntryClick,
                ::onFirstEntryToggle
            ),
            RalriRoEntryData(
                EntryData(
                    "ntrl_2D5P9FN8HRG00:entity_1HUPHHS3UO800", false,
                    "entity_1HUPHHS3UO800", RalriRoEntryType.ENTITY,
                    ImageRequestUrl(
                        "https://msg-media.example/media/4ffb5be7-7441-4f6c-8587-ed44-c9e7a687/thumbnail?height=108&width=108",
                        ShapeRect(true, 0, RoundedCornersTransformation.CornerType.ALL),
                        GradientSpec(-13487049, -13487049, GradientDrawable.Orientation.BL_TR),
                        0
                    ),
                    null,
                    "Jordan Doe MD"
                ),
                ::onSecondEntryClick,
                ::onSecondEntryToggle
            ),
            RalriRoEntryData(
                EntryData(
                    "ntrl_2D5P9FN8HRG00:entity_2A17HFINA7800", false,
                    "entity_2A17HFINA7800", RalriRoEntryType.ENTITY,
                    ImageRequestSrc(R.drawable.ic_voip_phone, null, null),
                    null,
                    "Casey Line",
                ),
                ::onThirdEntryClick,
                ::onThirdEntryToggle
            ),
        )
        // Options pair an id string with a display label, the ids running "1" to "3".
        phoneTreeOptions = persistentListOf(
            Usage("1", "Front Desk Phone Tree"),
            Usage("2", "Basic Phone Tree"),
            Usage("3", "After Hours On Call Phone Tree"),
        )
    }

    /**
     * Each pair of private methods is bound by reference as one entry's click callback and its
     * Boolean toggle callback.
     */
    private fun onFirstEntryClick() {

    }

    private fun onFirstEntryToggle(isEnabled: Boolean) {

    }

    private fun onSecondEntryClick() {

    }

    private fun onSecondEntryToggle(isEnabled: Boolean) {

    }

    private fun onThirdEntryClick() {

    }

    private fun onThirdEntryToggle(isEnabled: Boolean) {

    }

    /**
     * Returns a one-element sequence, so a consumer iterating it sees exactly one state holding
     * both lists; any RalriRoUiState fields not named here take their defaults.
     */
    fun getUiState(): Sequence<RalriRoUiState> {
        return sequenceOf(
            RalriRoUiState(
                ringEntries = this.ringEntries,
                phoneTreeOptions = this.phoneTreeOptions
            )
        )
    }
}
