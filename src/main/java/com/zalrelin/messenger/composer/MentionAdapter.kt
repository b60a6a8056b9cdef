/*
 * Routes dropdown suggestions to one of several ComposerListAdapters, chosen by the first
 * character of the typed text; registering a character also adds it as a tokenizer prefix.
 * Filtering runs the matching adapter's performFiltering, and publishResults then makes that
 * adapter current, calls resetAdapter when it changed and hands it the results. Count, items, view
 * types and views all go to the current adapter, with empty or zero values when there is none.
 */
package com.zalrelin.messenger.composer

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable

class MentionAdapter(
  private val prefixTokenizer: PrefixTokenizer,
  private val resetAdapter: () -> Unit,
) : BaseAdapter(), Filterable {
  val filterAdapters = mutableMapOf<Char, ComposerListAdapter>()

  var currentAdapter: ComposerListAdapter? = null

  fun registerFilterAdapter(c: Char, filterAdapter: ComposerListAdapter) {
    filterAdapters[c] = filterAdapter
    prefixTokenizer.addPrefix(c)
  }

  override fun getCount(): Int = currentAdapter?.count ?: 0

  override fun getItem(position: Int): ComposerItem? = currentAdapter?.getItemAt(position)

  override fun getFilter(): Filter {
    return object : Filter() {
      fun updateCurrentAdapter(sequence: CharSequence?) {
        if (sequence.isNullOrEmpty()) {
          currentAdapter = null
          return
        }

        // For example, "@jo" picks the adapter registered for '@'; a character with no adapter
        // makes current null, which empties the list and, when an adapter was set before, triggers
        // resetAdapter.
        val adapter = filterAdapters[sequence[0]]
        val adapterChanged = currentAdapter != adapter
        currentAdapter = adapter
        if (adapterChanged) {
          resetAdapter()
        }
      }

      override fun convertResultToString(resultValue: Any?): CharSequence {
        val item = resultValue as? ComposerItem
        // Values that are not ComposerItems fall back to Filter's default string conversion.
        return item?.previewText ?: super.convertResultToString(resultValue)
      }

      override fun performFiltering(sequence: CharSequence?): FilterResults {
        val results = FilterResults()
        if (sequence.isNullOrEmpty()) return results

        val adapter = filterAdapters[sequence[0]]
        val filteredResults = adapter?.performFiltering(sequence)
        results.values = filteredResults
        results.count = filteredResults?.size ?: 0

        return results
      }

      @Suppress("UNCHECKED_CAST")
      override fun publishResults(sequence: CharSequence?, results: FilterResults) {
        updateCurrentAdapter(sequence)
        currentAdapter?.let {
          it.publishResults(sequence, results.values as List<ComposerItem>?)
          notifyDataSetChanged()
        }
      }
    }
  }

  override fun getItemId(position: Int): Long = position.toLong()

  override fun getViewTypeCount(): Int {
    // ListView needs at least one view type, so 1 is returned when no adapter is current.
    return currentAdapter?.viewTypeCount ?: 1
  }

  override fun getItemViewType(position: Int): Int =
    currentAdapter?.getItemViewType(position) ?: 0

  override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? =
    currentAdapter?.getView(position, convertView, parent)
}
