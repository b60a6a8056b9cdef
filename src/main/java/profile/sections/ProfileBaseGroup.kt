/*
 * Groups the given Epoxy models inside the model_profile_base_group layout as one list item.
 */
package profile.sections

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import com.zalrelin.messenger.R

class ProfileBaseGroup(private val models: List<EpoxyModel<*>>) : EpoxyModelGroup(R.layout.model_profile_base_group,
        models)
