/*
 * Contract that Hilt_PracticeLinkConfiguration.inject() casts generatedComponent() to before
 * injecting.
 */
package com.zalrelin.messenger.practiceLinks.configuration;

public interface PracticeLinkConfigurationInjector {
  void injectPracticeLinkConfiguration(PracticeLinkConfiguration practiceLinkConfiguration);
}
