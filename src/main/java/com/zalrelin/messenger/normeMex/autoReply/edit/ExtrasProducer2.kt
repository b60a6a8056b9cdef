/*
 * Chooses the CreationExtras used to create a view model. It takes the supplied producer's result
 * if a producer was given, otherwise the owner's default extras, otherwise CreationExtras.Empty.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ExtrasProducer2(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The lazy owner is resolved here only when no explicit producer exists.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }


}
