/*
 * Adapts a request-building function to the preload binding shape. For each model, the target
 * holder starts a request for the view data, built from the holder's RequestManager together with
 * that same model and view data.
 */
package com.zalrelin.messenger.conversation.messages

import com.airbnb.epoxy.GlidePreloadRequestHolder
import com.airbnb.epoxy.EpoxyModel
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.airbnb.epoxy.preload.ViewData

class ImageLoadBinder(
    private val buildRequest: (requestManager: RequestManager, model: EpoxyModel<*>, viewData: ViewData<*>) -> RequestBuilder<*>
) : (EpoxyModel<*>, GlidePreloadRequestHolder, ViewData<*>) -> Unit {

    override fun invoke(
        model: EpoxyModel<*>,
        target: GlidePreloadRequestHolder,
        viewData: ViewData<*>
    ) {
        target.startRequest(viewData) { buildRequest(it, model, viewData) }
    }
}
