package com.zalrelin.messenger.dialpad;

/**
 * Contract that lets a component inject a DialpadFragment; Hilt_DialpadFragment casts its
 * component to it.
 */
public interface DialpadFragmentInjector {
  void injectDialpadFragment(DialpadFragment dialpadFragment);
}
