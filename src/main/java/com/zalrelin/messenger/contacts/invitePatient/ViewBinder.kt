/*
 * Fetches the binding already attached to a view; the non-null assertion throws when the view has
 * no SimpleListWithToolbarBinding.
 */
package com.zalrelin.messenger.contacts.invitePatient

import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.SimpleListWithToolbarBinding

object ViewBinder: (View) -> SimpleListWithToolbarBinding {
    override fun invoke(view: View): SimpleListWithToolbarBinding {
        return DataBindingUtil.getBinding<SimpleListWithToolbarBinding>(view)!!
    }
}
