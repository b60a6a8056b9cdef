/*
 * Declares how an AreaCode fragment instance receives its injected dependencies.
 */
package com.zalrelin.messenger.provisionNumber;

public interface AreaCodeComponent {
  void inject(AreaCode fragment);
}
