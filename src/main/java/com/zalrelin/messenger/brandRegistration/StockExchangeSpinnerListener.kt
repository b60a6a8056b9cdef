/*
 * When the user picks a spinner row, the selected label is passed to nameToCompanyIdType and the
 * result is stored as the edited brand info's companyNumberTypeEnum, not as a stock exchange.
 */
package com.zalrelin.messenger.brandRegistration

import android.view.View
import android.widget.AdapterView

class StockExchangeSpinnerListener internal constructor(
    private val items: List<String>,
    fragment: BrandRegistrationFragment,
    companyIdTypeNames: CompanyIdTypeNames,
    companyIdTypeToName: CompanyIdTypeToName,
    private val editedInfo: ViewModel.EditedInfo,
    private val nameToCompanyIdType: NameToCompanyIdType
): AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Items must follow the adapter's order, since position indexes items directly; a null
        // parent leaves the value unchanged.
        if (parent != null) {
            this.editedInfo.brandInfo.companyNumberTypeEnum = this.nameToCompanyIdType(
                this.items[position]
            )
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
