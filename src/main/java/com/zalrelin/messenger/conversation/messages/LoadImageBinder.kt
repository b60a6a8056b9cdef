package com.zalrelin.messenger.conversation.messages

import com.airbnb.epoxy.GlidePreloadRequestHolder as f0_2
import com.airbnb.epoxy.EpoxyModel as u_2
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.airbnb.epoxy.preload.ViewData as i_2

class LoadImageBinder(
    private val buildRequest: (
        requestManager: RequestManager,
        model: u_2<*>,
        viewData: i_2<*>
    ) -> RequestBuilder<*>
) : (u_2<*>, f0_2, i_2<*>) -> Unit {

    override fun invoke(model: u_2<*>, target: f0_2, viewData: i_2<*>) {
        // The request is built lazily inside the callback, with the RequestManager that target
        // supplies.
        target.startRequest(viewData) { requestManager ->
            buildRequest(requestManager, model, viewData)
        }
    }
}
