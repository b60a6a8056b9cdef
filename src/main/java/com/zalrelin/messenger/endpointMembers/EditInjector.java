package com.zalrelin.messenger.endpointMembers;

// Injects the dependencies of an Edit fragment.
public interface EditInjector {
  void inject(Edit fragment);
}
