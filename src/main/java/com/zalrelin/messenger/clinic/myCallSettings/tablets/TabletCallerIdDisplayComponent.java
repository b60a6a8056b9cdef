/*
 * Injection entry point that Hilt_TabletCallerIdDisplayFragmentCompose calls on its component.
 */
package com.zalrelin.messenger.clinic.myCallSettings.tablets;

public interface TabletCallerIdDisplayComponent {
    void injectFragment(TabletCallerIdDisplayFragmentCompose tabletCallerIdDisplayFragmentCompose);
}
