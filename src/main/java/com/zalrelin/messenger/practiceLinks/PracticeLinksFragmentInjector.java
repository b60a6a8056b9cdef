/*
 * Contract that Hilt_PracticeLinksFragment.inject() casts generatedComponent() to before
 * injecting.
 */
package com.zalrelin.messenger.practiceLinks;

public interface PracticeLinksFragmentInjector {
  void injectPracticeLinksFragment(PracticeLinksFragment practiceLinksFragment);
}
