package app.visit.screens;

import com.google.protobuf.s0_2;

import java.util.List;

public interface EntryListProvider {

  /**
   * Immutable key to message pair; neither field is checked for null.
   */
  public static class Entry {
    public final String key;
    public final s0_2 value;
    public Entry(String key, s0_2 value) {
      this.key = key;
      this.value = value;
    }
  }

  List<Entry> getEntries();
}
