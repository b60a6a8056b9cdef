/*
 * Turns a spinner selection back into an ownership type, stores it in the edited brand info, and
 * shows the public company section only for a public company.
 */
package com.zalrelin.messenger.brandRegistration

import android.view.View
import android.widget.AdapterView
import com.zalrelin.messenger.api.query.mutationInput.OwnershipType

class CompanyStatusSpinnerListener internal constructor(
    private val items: List<String>,
    private val fragment: BrandRegistrationFragment,
    companyStatusNames: CompanyStatusNames,
    companyStatusToName: CompanyStatusToName,
    private val editedInfo: ViewModel.EditedInfo,
    private val nameToCompanyStatus: NameToCompanyStatus
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Selections that arrive with a null adapter view are ignored.
        if (adapterView != null) {
            // The items list must match the spinner's entries so that position picks the same
            // label. An unknown label comes back as PRIVATE, which hides the section.
            val ownershipType = nameToCompanyStatus(items[position])
            editedInfo.brandInfo.companyStatusEnum = ownershipType
            fragment.binding.publicCompany.visibility =
                if (ownershipType == OwnershipType.PUBLIC) View.VISIBLE else View.GONE
        }
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {
    }
}
