package com.zalrelin.messenger.fax.configuration;

// Injects the dependencies of a FaxConfiguration fragment.
public interface FaxConfigurationInjector {
  void inject(FaxConfiguration fragment);
}
