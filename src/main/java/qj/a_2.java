/*
 * Builds view-model factories for an activity or a fragment. Each static method looks up an entry
 * point through kj.a_2.a, gets its c_2 and asks it for a factory wrapping the given delegate. c_2
 * keeps a class-to-boolean key map and a pj.e_2 component.
 */
package qj;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import tj.d_2;

public final class a_2 {
  public static ViewModelProvider.Factory a(
      ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
    a_3 entryPoint = kj.a_2.a(activity, a_3.class);
    return entryPoint.a().a(activity, delegateFactory);
  }

  public static ViewModelProvider.Factory b(
      Fragment fragment, ViewModelProvider.Factory delegateFactory) {
    b_2 entryPoint = kj.a_2.a(fragment, b_2.class);
    return entryPoint.a().b(fragment, delegateFactory);
  }

  public static final class c_2 {
    private final Map<Class<?>, Boolean> a;

    private final pj.e_2 b;

    c_2(
        Map<Class<?>, Boolean> viewModelKeys,
        pj.e_2 factoryComponent) {
      this.a = viewModelKeys;
      this.b = factoryComponent;
    }

    // Wraps the delegate factory together with the view model keys.
    private ViewModelProvider.Factory c(ViewModelProvider.Factory delegateFactory) {
      // Both public paths end here; the activity or fragment argument is not used in building the
      // factory.
      return new qj.c_2(
            a, d_2.a(delegateFactory), b);
    }

    ViewModelProvider.Factory a(ComponentActivity activity,
        ViewModelProvider.Factory delegateFactory) {
      return c(delegateFactory);
    }

    ViewModelProvider.Factory b(Fragment fragment,
        ViewModelProvider.Factory delegateFactory) {
      return c(delegateFactory);
    }
  }

  public interface a_3 {
    c_2 a();
  }

  public interface b_2 {
    c_2 a();
  }
}
