/*
 * Groups the given Epoxy models inside the model_profile_gallery layout as one list item.
 */
package profile.sections

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import com.zalrelin.messenger.R

class ProfileGalleryGroup(private val models: List<EpoxyModel<*>>) : EpoxyModelGroup(R.layout.model_profile_gallery,
        models)
