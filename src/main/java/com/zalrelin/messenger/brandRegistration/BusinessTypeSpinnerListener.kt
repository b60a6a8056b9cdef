/*
 * When the user picks a spinner row, the row's label is turned back into a business type through
 * BusinessTypeFromName and stored in the edited brand info.
 */
package com.zalrelin.messenger.brandRegistration

import android.view.View
import android.widget.AdapterView

class BusinessTypeSpinnerListener internal constructor(
    private val items: List<String>,
    fragment: BrandRegistrationFragment,
    businessTypeNames: BusinessTypeNames,
    businessTypeToName: BusinessTypeToName,
    private val editedInfo: ViewModel.EditedInfo,
    private val businessTypeFromName: BusinessTypeFromName
): AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The position indexes items directly, so items must follow the adapter's order. A
        // position out of range throws, and a null parent skips the update.
        if (parent != null) {
            this.editedInfo.brandInfo.businessTypeEnum = this.businessTypeFromName(
                this.items[position]
            )
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
