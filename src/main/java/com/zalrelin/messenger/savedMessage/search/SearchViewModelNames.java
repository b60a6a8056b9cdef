/*
 * Public non-final static string, equal in value to SearchViewModelNameHolder.viewModelName.
 */
package com.zalrelin.messenger.savedMessage.search;

public final class SearchViewModelNames {
  public static String viewModelName = "com.zalrelin.messenger.savedMessage.search.j";
}
