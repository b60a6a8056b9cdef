package com.zalrelin.messenger.endpointOwner;

// Injects the dependencies of an EditOwner fragment.
public interface EditOwnerInjector {
  void inject(EditOwner fragment);
}
