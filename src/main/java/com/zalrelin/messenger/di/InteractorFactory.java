package com.zalrelin.messenger.di;

import com.zalrelin.messenger.domain.interactor.ThumbnailSpec;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorFactory implements uj.e_2<ThumbnailSpec> {
  // The thumbnail spec comes from the module's attachment image size.
  public static ThumbnailSpec provideInteractor() {
    return uj.i_2.d(ApolloModule.INSTANCE.provideAttachmentImageSize());
  }
}
