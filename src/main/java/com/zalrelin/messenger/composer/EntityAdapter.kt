/*
 * Supplies entity suggestions. The adapter keeps the full entity list and a filtered list, and
 * renders each filtered item as a row with avatar, name and selection state. setEntities replaces
 * the full list. performFiltering works on a locked snapshot of that list, and publishResults
 * stores the outcome as the list that getCount and getView read. setEnabled can hide every row
 * without discarding either list.
 */
package com.zalrelin.messenger.composer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import app.binding.AtRefItemBinding
import com.zalrelin.messenger.utils.ImageRequest
import java.text.BreakIterator
import java.util.Locale

internal class EntityAdapter(context: Context) : ComposerListAdapter() {

    /**
     * Lets only the first setEntities call seed filteredEntities, so rows appear before any
     * filtering has run.
     */
    private var initialized = false
    /**
     * Guards allEntities between setEntities and the snapshots taken in performFiltering.
     */
    private val lock = Any()

    private fun formatSearchText(item: EntitySuggestionItem) =
        normalize(item.entity.requireEntity().name) + " " +
            normalize(item.entity.requireEntity().initials) + " " +
            normalize(item.entity.requireEntity().subtitle)

    private fun normalize(str: String?): String {
        return if (str.isNullOrEmpty()) {
            ""
        } else {
            str.lowercase(Locale.US)
        }
    }

    /**
     * The filter's first character is dropped before matching, so a one-character filter returns
     * every entity. An empty or null filter returns null, which publishResults turns into no rows.
     * For the filter "xjo" the query is "jo", and an entity named "John" matches by name and goes
     * into the first group.
     */
    override fun performFiltering(filter: CharSequence?): List<ComposerItem>? =
        if (filter.isNullOrEmpty()) null else {
            if (filter.length == 1) synchronized(lock) { allEntities.toList() } else {
                val query = filter.subSequence(1, filter.length).toString()
                    .lowercase(Locale.US)
                val entities = synchronized(lock) { allEntities.toList() }
                val count = entities.size

                val newValues = mutableListOf<EntitySuggestionItem>()
                val additionalValues = mutableListOf<EntitySuggestionItem>()

                for (i in 0 until count) {
                    val value = entities[i]
                    if (normalize(value.entity.requireEntity().name).contains(query)) {
                        newValues.add(value)
                    } else if (normalize(value.entity.requireEntity().subtitle).contains(query)) {
                        newValues.add(value)
                    } else {
                        // perform more-expensive word breaking match
                        val searchText = formatSearchText(value)
                        val wordIterator = BreakIterator.getWordInstance(Locale.US)
                        wordIterator.setText(searchText)
                        var start = wordIterator.first()
                        var end = wordIterator.next()
                        while (end != BreakIterator.DONE) {
                            val word = searchText.substring(start, end)
                            // Only words that start with a letter or digit count, which skips
                            // spaces and punctuation. Since the name and subtitle have already
                            // failed, a hit here in practice comes from the initials.
                            if (word[0].isLetterOrDigit() && word.contains(query)) {
                                additionalValues.add(value)
                                break
                            }
                            start = end
                            end = wordIterator.next()
                        }
                    }
                }
                // Direct name or subtitle matches come first and word matches after, each group in
                // its original order.
                newValues + additionalValues
            }
        }

    override fun publishResults(
        constraint: CharSequence?,
        results: List<ComposerItem>?
    ) {
        if (results != null) {
            @Suppress("UNCHECKED_CAST")
            filteredEntities = results as List<EntitySuggestionItem>
        } else {
            filteredEntities = emptyList()
        }
    }

    private var filteredEntities: List<EntitySuggestionItem> = emptyList()
    private var allEntities: List<EntitySuggestionItem> = emptyList()

    private val inflater = LayoutInflater.from(context)

    override fun getItemAt(position: Int): ComposerItem = filteredEntities[position]

    private var enabled = true

    fun setEnabled(enabled: Boolean) {
        if (this.enabled != enabled) {
            this.enabled = enabled
            notifyDataSetChanged()
        }
    }

    fun setEntities(entities: List<EntitySuggestionItem>) {
        if (!initialized) {
            filteredEntities = entities
            initialized = true
        }

        // Later calls only replace the full list; the visible rows change at the next filtering.
        synchronized(lock) { allEntities = entities }
        notifyDataSetChanged()
    }

    /**
     * While disabled the list reports no rows, though filteredEntities is kept.
     */
    override fun getCount() = if (enabled) filteredEntities.size else 0
    override fun getItem(position: Int) = getItemAt(position)
    override fun getItemId(position: Int) = position.toLong()

    // Avatar image requests cached by entity id
    private val avatarCache = ArrayMap<String, ImageRequest>()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = (getItemAt(position) as EntitySuggestionItem)
        val binding: AtRefItemBinding
        val view = if (convertView == null) {
            binding = AtRefItemBinding.inflate(inflater, parent, false)
            binding.root
        } else {
            // A recycled view must come from the inflate branch above, since the binding lookup is
            // asserted non-null.
            binding = DataBindingUtil.getBinding<AtRefItemBinding>(convertView)!!
            convertView
        }

        val id = item.entity.requireEntity().id
        // Avatars are cached per entity id and never evicted, so a later entity with the same id
        // keeps the first avatar built.
        binding.setContact(avatarCache[id] ?: run {
            val avatar = item.entity.requireEntity().avatar()
            avatarCache[id] = avatar
            avatar
        })

        binding.setLabel(item.entity.requireEntity().name)
        binding.setSelected(item.entity.isSelectedCopy())

        // Applies the new values at once, so a reused row does not briefly show the previous item.
        binding.executePendingBindings()
        return view
    }
}
