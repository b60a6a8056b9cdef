/*
 * Feeds an Epoxy list of checkable strings, optionally narrowed by a search query, and tracks
 * which ones the user has ticked. The host sets allStrings, originalSelectedStrings and
 * currentlySelectedStrings, then requests a build. buildModels merges all known strings with the
 * live selection and emits one checked row per string, plus a "create" row when no string starts
 * with the query. Each tap toggles the string in the shared selectedStrings set, rebuilds, and
 * then calls SelectionCallback. addedTags and removedTags diff the live selection against
 * originalSelectedStrings.
 */
package com.zalrelin.messenger.conversation.strings

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableStringBuilder
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.FontUtils
import com.zalrelin.messenger.utils.TextUtils2
import app.ui.models.CheckedItemModel
import app.ui.models.checkedItem
import java.util.Locale

class Controller(private val resources: Resources, private val callBack: SelectionCallback) :
    AsyncEpoxyController() {

    /**
     * Called after the selection has already been toggled and a rebuild requested, so the receiver
     * reads the new state.
     */
    interface SelectionCallback {
        fun onTap(holder: CheckedItemModel.Holder)
    }

    /**
     * Marker attached as a span to the create row; being a data class, two markers with the same
     * text compare equal.
     */
    private data class NewString(val value: CharSequence)

    var allStrings: MutableList<String> = mutableListOf()
    var originalSelectedStrings: List<String> = listOf()
    /**
     * Strings selected now but not at load time; with original [a, b] and current [b, c] this
     * gives [c].
     */
    val addedTags: List<String>
        get() = selectedStrings.toList() - originalSelectedStrings.toSet()
    /**
     * Strings selected at load time but not now; with the same example this gives [a].
     */
    val removedTags: List<String>
        get() = originalSelectedStrings - selectedStrings

    /**
     * LinkedHashSet keeps insertion order and ignores duplicates, so toggling a string twice
     * leaves it absent.
     */
    private val selectedStrings = LinkedHashSet<String>()
    /**
     * Reads always come from selectedStrings; the setter adds the given values into that set.
     */
    var currentlySelectedStrings: List<String> = listOf()
        get() = selectedStrings.toList()
        set(value) {
            field = value
            selectedStrings.addAll(value)
        }

    var query: String = ""
        set(value) {
            // Only a changed query triggers a rebuild, so repeated identical text callbacks cost
            // nothing.
            if (field != value) {
                field = value
                requestModelBuild()
            }
        }

    /**
     * Built once on first use and appended after the query text in the create row.
     */
    private val willBeCreated: CharSequence by lazy {
        val colorized = TextUtils2.colorize(
            resources.getString(R.string.will_be_created),
            resources.getColor(R.color.neutral_6)
        )
        TextUtils2.withTypefaceSpan(colorized, FontUtils.getInstance().getTypeface("roboto-regular"))
    }

    private fun addItem(str: String) {
        // The checked state is captured at build time; a tap changes it by rebuilding rather than
        // by editing this model.
        val checked = selectedStrings.contains(str)
        checkedItem {
            id(str)
            label(str)
            checked(checked)
            // The toggle runs before the callback so the callback sees the updated selection.
            onTap { _, holder, _, _ ->
                onTapString(str)
                callBack.onTap(holder)
            }
        }
    }

    private fun onTapString(str: String) {
        if (selectedStrings.contains(str)) {
            selectedStrings.remove(str)
        } else {
            selectedStrings.add(str)
        }
        requestModelBuild()
    }

    override fun buildModels() {
        // Merge, de-duplicate and sort the strings alphabetically
        val existingStrings = (allStrings + selectedStrings).distinct()
            .sortedWith(AscendingCaseInsensitiveComparator())
        // The split uses the original selection, not the live one, so ticking a row does not move
        // it while the list is unfiltered.
        val existingSelectedStrings = existingStrings.filter { originalSelectedStrings.contains(it) }
        val existingUnselectedStrings = existingStrings.filter { !originalSelectedStrings.contains(it) }

        // If we have no search query just show everything
        if (query.isEmpty()) {
            existingSelectedStrings.forEach { addItem(it) }
            existingUnselectedStrings.forEach { addItem(it) }
            return
        }

        // Prefix matches come first; for query "ab", "Abc" and "abz" land here, while "cab" falls
        // to the contains pass below.
        val matchingStart = existingStrings.filter { it.startsWith(query, ignoreCase = true) }
        if (matchingStart.isNotEmpty()) {
            matchingStart.forEach { addItem(it) }
        }

        // Subtracting prefix matches keeps any string from being emitted twice under the same
        // Epoxy id.
        val remainingStrings = (existingStrings - matchingStart.toSet())
            .filter { result -> result.contains(query, ignoreCase = true) }
        if (remainingStrings.isNotEmpty()) {
            remainingStrings.forEach { addItem(it) }
        }

        // If nothing starts with the query, offer to create it
        if (matchingStart.isEmpty()) {
            val newItem = SpannableStringBuilder()
                .append(query)
                .append(" ")
                .append(willBeCreated)
            // Attach the query as a marker span on the first character
            newItem.setSpan(NewString(query), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            checkedItem {
                id(query)
                label(newItem)
                checked(false)
                onTap { _, holder, _, _ ->
                    allStrings.add(query)
                    if (allStrings.size > 1) {
                        allStrings.sortWith(CaseInsensitiveTagComparator())
                    }
                    onTapString(query)
                    callBack.onTap(holder)
                }
            }
        }
    }

    /**
     * Orders by the US-locale lowercase form, so "apple", "Banana", "cherry" sort in that order
     * regardless of case.
     */
    class AscendingCaseInsensitiveComparator : Comparator<String> {
        override fun compare(one: String, two: String): Int {
            val oneLower = one.lowercase(Locale.US)
            val otherLower = two.lowercase(Locale.US)
            return compareValues(oneLower, otherLower)
        }
    }

    /**
     * Compares the same way as AscendingCaseInsensitiveComparator; used to keep allStrings ordered
     * after a new entry is added.
     */
    class CaseInsensitiveTagComparator : Comparator<String> {
        override fun compare(one: String, two: String): Int {
            val oneLower = one.lowercase(Locale.US)
            val otherLower = two.lowercase(Locale.US)
            return compareValues(oneLower, otherLower)
        }
    }

}
