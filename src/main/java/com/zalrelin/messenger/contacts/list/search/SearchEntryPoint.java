/*
 * Lets the component inject members into a Search instance.
 */
package com.zalrelin.messenger.contacts.list.search;

public interface SearchEntryPoint {
  void inject(Search search);
}
