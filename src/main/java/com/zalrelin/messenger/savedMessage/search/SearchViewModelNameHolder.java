/*
 * Public non-final static string holding a search view model class name.
 */
package com.zalrelin.messenger.savedMessage.search;

public final class SearchViewModelNameHolder {
  public static String viewModelName = "com.zalrelin.messenger.savedMessage.search.j";
}
