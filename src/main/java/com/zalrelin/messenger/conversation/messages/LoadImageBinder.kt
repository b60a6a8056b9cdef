/*
 * Binds preloaded images for one model. invoke hands the target holder a lambda that takes the
 * holder's RequestManager and passes it to buildRequest, along with the model and the view data.
 * The holder starts whatever request that lambda returns.
 */
package com.zalrelin.messenger.conversation.messages

import com.airbnb.epoxy.GlidePreloadRequestHolder
import com.airbnb.epoxy.EpoxyModel
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.airbnb.epoxy.preload.ViewData

class LoadImageBinder(
    private val buildRequest: (
        requestManager: RequestManager,
        model: EpoxyModel<*>,
        viewData: ViewData<*>
    ) -> RequestBuilder<*>
) : (EpoxyModel<*>, GlidePreloadRequestHolder, ViewData<*>) -> Unit {

    override fun invoke(model: EpoxyModel<*>, target: GlidePreloadRequestHolder, viewData: ViewData<*>) {
        target.startRequest(viewData) { requestManager ->
            buildRequest(requestManager, model, viewData)
        }
    }
}
