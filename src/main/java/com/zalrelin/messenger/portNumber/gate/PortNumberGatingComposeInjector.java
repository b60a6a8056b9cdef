/*
 * Contract that Hilt_PortNumberGatingCompose.inject() casts generatedComponent() to before
 * injecting.
 */
package com.zalrelin.messenger.portNumber.gate;

public interface PortNumberGatingComposeInjector {
  void injectPortNumberGatingCompose(PortNumberGatingCompose portNumberGatingCompose);
}
