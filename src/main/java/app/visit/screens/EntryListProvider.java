/*
 * Supplies an ordered list of string-keyed protobuf messages; each Entry fixes its key and value
 * at construction.
 */
package app.visit.screens;

import com.google.protobuf.MessageLite;

import java.util.List;

public interface EntryListProvider {

  public static class Entry {
    public final String key;
    public final MessageLite value;
    public Entry(String key, MessageLite value) {
      this.key = key;
      this.value = value;
    }
  }

  List<Entry> getEntries();
}
