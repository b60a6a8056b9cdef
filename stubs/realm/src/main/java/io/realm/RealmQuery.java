// Stand-in for Realm's database: a query over the stored objects of one class. Conditions read the named
// fields by reflection ("a.b" follows a link; through a list, any element may match). Conditions in a row
// must all hold; or() starts an alternative; not() negates the next condition or group; beginGroup() and
// endGroup() bracket conditions.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final ObjectSchema schema;
    private final Deque<Group> groups = new ArrayDeque<>();
    private final List<Comparator<Object>> sorts = new ArrayList<>();
    private long limit = -1;

    /** Alternatives, each a list of conditions that must all hold. */
    private static final class Group {
        final List<List<Predicate<Object>>> alternatives = new ArrayList<>();
        final boolean negated;
        boolean negateNext;

        Group(boolean negated) {
            this.negated = negated;
            alternatives.add(new ArrayList<>());
        }

        void add(Predicate<Object> condition) {
            alternatives.get(alternatives.size() - 1).add(negateNext ? condition.negate() : condition);
            negateNext = false;
        }

        Predicate<Object> predicate() {
            List<List<Predicate<Object>>> copy = new ArrayList<>();
            for (List<Predicate<Object>> all : alternatives) {
                copy.add(new ArrayList<>(all));
            }
            Predicate<Object> result = object -> {
                for (List<Predicate<Object>> all : copy) {
                    if (all.stream().allMatch(c -> c.test(object))) {
                        return true;
                    }
                }
                return false;
            };
            return negated ? result.negate() : result;
        }
    }

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.schema = ObjectSchema.of(clazz);
        groups.push(new Group(false));
    }

    // ---- conditions ----

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, v -> equal(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return where(fieldName, v -> equal(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, v -> equal(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return where(fieldName, v -> equal(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return where(fieldName, v -> equal(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Float value) {
        return where(fieldName, v -> equal(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return where(fieldName, v -> !equal(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return where(fieldName, v -> !equal(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return where(fieldName, v -> !equal(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return where(fieldName, v -> !equal(v, value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return in(fieldName, (Object[]) values);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return in(fieldName, (Object[]) values);
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return in(fieldName, (Object[]) values);
    }

    private RealmQuery<E> in(String fieldName, Object[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        return where(fieldName, v -> {
            for (Object value : values) {
                if (equal(v, value)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> isNull(String fieldName) {
        return where(fieldName, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return where(fieldName, v -> v != null);
    }

    /** A string, list or byte array of length zero; null is not empty. */
    public RealmQuery<E> isEmpty(String fieldName) {
        return where(fieldName, RealmQuery::empty);
    }

    public RealmQuery<E> isNotEmpty(String fieldName) {
        return where(fieldName, v -> !empty(v));
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return where(fieldName, v -> v instanceof String && ((String) v).contains(value));
    }

    public RealmQuery<E> beginsWith(String fieldName, String value) {
        return where(fieldName, v -> v instanceof String && ((String) v).startsWith(value));
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return where(fieldName, v -> v != null && compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, double value) {
        return where(fieldName, v -> v != null && compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return greaterThan(fieldName, (long) value);
    }

    public RealmQuery<E> lessThan(String fieldName, int value) {
        return lessThan(fieldName, (long) value);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return where(fieldName, v -> v != null && compare(v, value) < 0);
    }

    public RealmQuery<E> lessThan(String fieldName, double value) {
        return where(fieldName, v -> v != null && compare(v, value) < 0);
    }

    // ---- combining ----

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> or() {
        Group group = groups.peek();
        if (group.alternatives.get(group.alternatives.size() - 1).isEmpty()) {
            throw new UnsupportedOperationException("Missing left-hand side of OR");
        }
        group.alternatives.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> not() {
        groups.peek().negateNext = true;
        return this;
    }

    public RealmQuery<E> beginGroup() {
        Group outer = groups.peek();
        groups.push(new Group(outer.negateNext));
        outer.negateNext = false;
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("endGroup() without beginGroup()");
        }
        Predicate<Object> group = groups.pop().predicate();
        groups.peek().add(group);
        return this;
    }

    // ---- order and size ----

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Comparator<Object> byField = (a, b) -> compareForSort(value(a, fieldName), value(b, fieldName));
        sorts.add(sortOrder == Sort.DESCENDING ? byField.reversed() : byField);
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) {
            throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        }
        this.limit = limit;
        return this;
    }

    /** The same conditions, order and limit, to add more to without changing this query. */
    RealmQuery<E> copy() {
        RealmQuery<E> copy = new RealmQuery<>(realm, clazz);
        Predicate<Object> current = groups.getLast().predicate();
        copy.groups.peek().add(current);
        copy.sorts.addAll(sorts);
        copy.limit = limit;
        return copy;
    }

    // ---- running ----

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, this, true);
    }

    /** The results load on the calling thread's next looper turn, and then tell their listeners. */
    public RealmResults<E> findAllAsync() {
        // Realm runs an async query on a background thread; this stub evaluates it later on the
        // caller's own thread instead.
        return new RealmResults<>(realm, this, false);
    }

    public E findFirst() {
        List<E> rows = evaluate();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return evaluate().size();
    }

    /** The largest value of a numeric field, as Long or Double; null when no object matches. */
    public Number max(String fieldName) {
        return extreme(fieldName, 1);
    }

    public Number min(String fieldName) {
        return extreme(fieldName, -1);
    }

    private Number extreme(String fieldName, int sign) {
        Number best = null;
        for (E row : evaluate()) {
            // This stub makes no field-type check, so a non-numeric field is just skipped and max
            // or min on it gives null, where Realm throws IllegalArgumentException for a field
            // type it cannot aggregate.
            Object v = value(row, fieldName);
            if (v instanceof Number && (best == null || sign * compare(v, best) > 0)) {
                best = (Number) v;
            }
        }
        if (best == null) {
            return null;
        }
        return best instanceof Double || best instanceof Float ? (Number) best.doubleValue() : (Number) best.longValue();
    }

    /** The stored objects that match, sorted and limited. */
    List<E> evaluate() {
        realm.checkIfValid();
        if (groups.size() != 1) {
            throw new UnsupportedOperationException("Missing endGroup()");
        }
        Predicate<Object> predicate = groups.peek().predicate();
        List<E> rows = new ArrayList<>();
        for (Object object : realm.store.objects(clazz)) {
            if (predicate.test(object)) {
                rows.add(clazz.cast(object));
            }
        }
        if (!sorts.isEmpty()) {
            Comparator<Object> order = sorts.get(0);
            for (int i = 1; i < sorts.size(); i++) {
                order = order.thenComparing(sorts.get(i));
            }
            rows.sort(order);
        }
        if (limit > 0 && rows.size() > limit) {
            rows = new ArrayList<>(rows.subList(0, (int) limit));
        }
        return rows;
    }

    // ---- fields and values ----

    private RealmQuery<E> where(String fieldPath, Predicate<Object> test) {
        // This stub checks only the field names. Realm also throws when the value's type does not
        // match the field, as with equalTo on an int field given a String, while here such a
        // condition simply never matches.
        checkPath(fieldPath);
        groups.peek().add(object -> {
            for (Object value : values(object, fieldPath)) {
                if (test.test(value)) {
                    return true;
                }
            }
            return false;
        });
        return this;
    }

    private void checkPath(String fieldPath) {
        ObjectSchema current = schema;
        String[] parts = fieldPath.split("\\.");
        for (int i = 0; i < parts.length; i++) {
            Field field = current.field(parts[i]);
            if (i < parts.length - 1) {
                Class<?> next = field.getType();
                // This stub stops checking at the first list link, so the names after it are not
                // checked when the condition is added, unlike Realm, which checks the whole path
                // at once.
                if (!RealmModel.class.isAssignableFrom(next)) {
                    // A list link: its element class is known only from stored values.
                    return;
                }
                current = ObjectSchema.of(next);
            }
        }
    }

    /** The values at a path; a path through a list gives one value per element. */
    private static List<Object> values(Object object, String fieldPath) {
        String[] parts = fieldPath.split("\\.");
        List<Object> current = new ArrayList<>();
        current.add(object);
        for (int i = 0; i < parts.length; i++) {
            List<Object> next = new ArrayList<>();
            for (Object o : current) {
                if (o == null) {
                    continue;
                }
                Object v = ObjectSchema.get(o, ObjectSchema.of(o).field(parts[i]));
                if (v instanceof RealmList && i < parts.length - 1) {
                    next.addAll((Collection<?>) v);
                } else {
                    next.add(v);
                }
            }
            current = next;
        }
        return current;
    }

    private static Object value(Object object, String fieldPath) {
        List<Object> values = values(object, fieldPath);
        return values.isEmpty() ? null : values.get(0);
    }

    private static boolean equal(Object stored, Object value) {
        if (stored == null || value == null) {
            return stored == value;
        }
        if (stored instanceof Number && value instanceof Number) {
            return compare(stored, value) == 0;
        }
        return stored.equals(value);
    }

    private static boolean empty(Object v) {
        return (v instanceof String && ((String) v).isEmpty())
                || (v instanceof Collection && ((Collection<?>) v).isEmpty())
                || (v instanceof byte[] && ((byte[]) v).length == 0);
    }

    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            Number x = (Number) a;
            Number y = (Number) b;
            if (whole(x) && whole(y)) {
                return Long.compare(x.longValue(), y.longValue());
            }
            return Double.compare(x.doubleValue(), y.doubleValue());
        }
        if (a instanceof Date && b instanceof Date) {
            return ((Date) a).compareTo((Date) b);
        }
        throw new IllegalArgumentException("Can't compare " + a + " with " + b);
    }

    private static boolean whole(Number n) {
        return n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte;
    }

    /** Nulls first; numbers by value; strings, booleans and dates in their natural order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareForSort(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : (a == null ? -1 : 1);
        }
        if (a instanceof Number && b instanceof Number) {
            return compare(a, b);
        }
        if (a instanceof Comparable) {
            return ((Comparable) a).compareTo(b);
        }
        throw new IllegalArgumentException("Can't sort on a field of type " + a.getClass().getSimpleName());
    }
}
