/*
 * Handles a stock exchange spinner selection by mapping the chosen label back through
 * nameToStockExchange and storing the result on the edited brand.
 */
package com.zalrelin.messenger.brandRegistration

import android.view.View
import android.widget.AdapterView

class ViewModelSpinnerListener internal constructor(
    private val items: List<String>,
    fragment: BrandRegistrationFragment,
    stockExchangeNames: StockExchangeList,
    private val editedInfo: ViewModel.EditedInfo,
    stockExchangeToName: StockExchangeNameLookup,
    private val nameToStockExchange: StockExchangeFromName
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (adapterView != null) {
            // Position indexes items, so items must list labels in the adapter's order; a null
            // adapter view is ignored.
            editedInfo.brandInfo.stockExchangeEnum = nameToStockExchange(items[position])
        }
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {
    }
}
