package qj;

import java.util.HashSet;
import java.util.Set;

public final class f_2 implements lj.a_2, lj.c_2 {
  /**
   * A HashSet drops duplicate listeners and notifies them in no fixed order.
   */
  private final Set<dagger.hilt.android.lifecycle.b_2> a = new HashSet<>();
  private boolean b = false;

  // Marks this as cleared and notifies every listener.
  public void a() {
    oj.b_2.a();
    // The flag is set before any listener runs, so a listener that checks it already sees the
    // cleared state.
    b = true;
    for (dagger.hilt.android.lifecycle.b_2 listener : a) {
      listener.a();
    }
  }

}
