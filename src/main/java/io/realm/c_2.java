/*
 * Byte-array element handling for a ManagedListOperator over an OsList: each method casts the
 * element to byte[] and passes it, with its index where one is given, to the inherited b, and g
 * casts what b.t returns back to byte[].
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

final class c_2 extends ManagedListOperator<byte[]> {

    c_2(BaseRealm realm, OsList osList, Class<byte[]> clazz) {
        super(realm, osList, clazz);
    }

    @Override
    public void c(Object object) {
        b.a((byte[]) object);
    }

    @Override
    protected void e(Object element) {
        // Null passes this check and reaches b unrejected; any other non-byte[] value throws,
        // naming its class.
        if (element == null) {
            return;
        }
        if (!(element instanceof byte[])) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", "byte[]", element.getClass().getName()));
        }
    }

    @Override
    public void k(int index, Object object) {
        b.u(index, (byte[]) object);
    }

    @Override
    protected void r(int pos, Object object) {
        b.L(pos, (byte[]) object);
    }

    @Override
    public byte[] g(int index) {
        //noinspection ConstantConditions
        return (byte[]) b.t(index);
    }
}
