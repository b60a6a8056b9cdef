/*
 * Handles a state spinner selection by turning the chosen name into its code, storing that code as
 * the address state and deriving the country from it.
 */
package com.zalrelin.messenger.brandRegistration

import android.view.View
import android.widget.AdapterView

class StateSpinnerListener internal constructor(
    private val items: List<String>,
    fragment: BrandRegistrationFragment,
    stateNames: StateNames,
    private val editedInfo: ViewModel.EditedInfo,
    stateCodeToName: StateCodeToName,
    private val stateNameToCode: StateNameToCode,
    private val canadaCodes: List<String>
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (adapterView != null) {
            // A name with no code is stored as an empty state. Because both fill checks require a
            // non-empty state, the form then stays incomplete, and the country becomes "US".
            var str = stateNameToCode(items[position])
            if (str == null) {
                str = ""
            }
            editedInfo.brandInfo.addressDetails.state = str
            // Codes found in canadaCodes are Canadian; everything else is treated as US
            editedInfo.brandInfo.addressDetails.country =
                if (str.length <= 0 || !canadaCodes.contains(str)) "US" else "CA"
        }
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {
    }
}
