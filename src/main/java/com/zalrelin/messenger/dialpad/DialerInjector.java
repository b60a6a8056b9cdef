/*
 * Contract that lets a component fill a Dialer's injected fields; Hilt_Dialer casts its component
 * to it.
 */
package com.zalrelin.messenger.dialpad;

public interface DialerInjector {
  void injectDialer(Dialer dialerFragment);
}
