/*
 * Builds a checklist of practice offerings and tracks which ones are ticked. The screen sets all
 * and originalSelected; each tap flips an item's membership in selected and rebuilds the list.
 * getAdded and getRemoved compare selected against originalSelected to report the edits.
 */
package com.zalrelin.messenger.contacts.profiles.clinic.edit.offerings

import android.content.res.Resources
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.domain.apollo.fragment.PracticeOffering
import app.ui.models.CheckedItemModel
import app.ui.models.checkedItem as checkedItemModel2
class Controller(private val resources: Resources, private val callBack: OfferingSelectionCallback) : AsyncEpoxyController() {

  var all: List<PracticeOffering> = mutableListOf()
  var originalSelected: List<PracticeOffering> = emptyList()
    set(value) {
      if (value == field) return
      field = value
      // Adds only the original items not yet selected, so earlier ticks survive and nothing is
      // removed; e.g. selected [A] with value [A, B] gives [A, B].
      selected = selected + (value - selected)
    }
  @Volatile
  private var selected: List<PracticeOffering> = emptyList()

  override fun buildModels() {
    // Reads the volatile list once, so the whole build uses the same selection.
    val current = selected
    // Selected items missing from all still get a row, placed after all's items; distinct drops
    // items present in both.
    val items = all.plus(current).distinct()
    items.forEach {
      checkedItemModel2 {
        val isChecked = current.contains(it)
        id(it.id)
        label(it.label)
        checked(isChecked)
        onTap { _, holder, _, _ ->
          onTap(it)
          callBack.onHolderClicked(holder)
        }
      }
    }
  }

  private fun onTap(item: PracticeOffering) {
    if (selected.contains(item)) {
      selected = selected - item
    } else {
      selected = selected + item
    }
    requestModelBuild()
  }

  fun getAdded(): List<PracticeOffering> {
    // Example: original [A, B] and selected [B, C] give added [C] here and removed [A] below.
    return selected - originalSelected
  }

  fun getRemoved(): List<PracticeOffering> {
    return originalSelected - selected
  }

  interface OfferingSelectionCallback {

    fun onHolderClicked(holder: CheckedItemModel.Holder)
  }
}
