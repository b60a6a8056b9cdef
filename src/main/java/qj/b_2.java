/*
 * Static factory that builds an a_2.c_2 from the key map and component.
 */
package qj;

import java.util.Map;

public final class b_2 implements uj.e_2<a_2.c_2> {

    public static a_2.c_2 a(
            Map<Class<?>, Boolean> viewModelKeys,
            pj.e_2 factoryComponent) {
        return new a_2.c_2(viewModelKeys, factoryComponent);
    }
}
