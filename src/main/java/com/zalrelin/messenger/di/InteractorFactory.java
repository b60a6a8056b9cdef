/*
 * Provides a ThumbnailSpec obtained from ApolloModule.INSTANCE.provideAttachmentImageSize and
 * throws NullPointerException if the module returns null.
 */
package com.zalrelin.messenger.di;

import com.zalrelin.messenger.domain.interactor.ThumbnailSpec;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorFactory implements dagger.internal.Factory<ThumbnailSpec> {
  public static ThumbnailSpec provideInteractor() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ApolloModule.INSTANCE.provideAttachmentImageSize());
  }
}
