package com.zalrelin.messenger.fax;

// Injects the dependencies of a FaxNumbersFragment.
public interface FaxNumbersFragmentInjector {
  void inject(FaxNumbersFragment fragment);
}
