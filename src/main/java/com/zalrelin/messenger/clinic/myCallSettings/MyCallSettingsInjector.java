/*
 * Declares the injection method that Hilt_MyCallSettingsFragmentCompose calls on its component.
 */
package com.zalrelin.messenger.clinic.myCallSettings;

public interface MyCallSettingsInjector {
  void injectMyCallSettingsFragmentCompose(MyCallSettingsFragmentCompose fragment);
}
