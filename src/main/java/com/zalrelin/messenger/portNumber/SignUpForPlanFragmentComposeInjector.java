/*
 * Contract that Hilt_SignUpForPlanFragmentCompose.inject() casts generatedComponent() to before
 * injecting.
 */
package com.zalrelin.messenger.portNumber;

public interface SignUpForPlanFragmentComposeInjector {
  void injectSignUpForPlanFragmentCompose(SignUpForPlanFragmentCompose signUpForPlanFragmentCompose);
}
