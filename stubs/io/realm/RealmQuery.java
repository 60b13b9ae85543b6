/*
 * Stand-in for Realm's io.realm.RealmQuery over the in-memory store. Field names are the model's
 * field names; a dotted path goes through links and through lists, where any element may match.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

import org.bson.types.ObjectId;

public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final RealmResults<E> source;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private Comparator<Object> order;

    RealmQuery(Realm realm, Class<E> clazz, RealmResults<E> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.source = source;
    }

    Class<E> clazz() {
        return clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, ObjectId value) {
        return matching(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return matching(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return matching(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return matching(fieldName, value);
    }

    public RealmQuery<E> and() {
        realm.checkIfValid();
        return this;
    }

    /**
     * Only the last sort call is kept: each call replaces the previous order rather than adding a
     * further sort key.
     */
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Comparator<Object> comparator = Comparator.comparing(object -> (Comparable<Object>) values(object, fieldName).get(0),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        order = sortOrder == Sort.DESCENDING ? comparator.reversed() : comparator;
        return this;
    }

    /**
     * This stub always returns a Double, since the total is kept as a double, whereas Realm
     * returns a Long for integer fields.
     */
    public Number sum(String fieldName) {
        return RealmResults.sum(run(), fieldName);
    }

    public long count() {
        return run().size();
    }

    public E findFirst() {
        List<E> found = run();
        return found.isEmpty() ? null : found.get(0);
    }

    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>(realm, this);
        realm.results.add(new java.lang.ref.WeakReference<>(results));
        return results;
    }

    private RealmQuery<E> matching(String fieldName, Object value) {
        realm.checkIfValid();
        conditions.add(object -> {
            for (Object candidate : values(object, fieldName)) {
                if (same(candidate, value)) {
                    return true;
                }
            }
            return false;
        });
        return this;
    }

    private static boolean same(Object stored, Object value) {
        if (stored instanceof Number && value instanceof Number) {
            return ((Number) stored).doubleValue() == ((Number) value).doubleValue();
        }
        return Objects.equals(stored, value);
    }

    /** The values at the end of a dotted path, one per list element passed on the way. */
    private static List<Object> values(Object object, String path) {
        List<Object> current = new ArrayList<>();
        current.add(object);
        for (String name : path.split("\\.")) {
            List<Object> next = new ArrayList<>();
            for (Object item : current) {
                if (item == null) {
                    continue;
                }
                Object value = Realm.get(Realm.field(item.getClass(), name), item);
                if (value instanceof Collection) {
                    next.addAll((Collection<?>) value);
                } else {
                    next.add(value);
                }
            }
            current = next;
        }
        if (current.isEmpty()) {
            current.add(null);
        }
        return current;
    }

    @SuppressWarnings("unchecked")
    List<E> run() {
        realm.checkIfValid();
        List<E> found = new ArrayList<>();
        Collection<?> candidates = source != null ? source : Realm.table(clazz).values();
        for (Object object : candidates) {
            boolean matches = true;
            for (Predicate<Object> condition : conditions) {
                matches &= condition.test(object);
            }
            if (matches) {
                found.add((E) object);
            }
        }
        if (order != null) {
            found.sort(order);
        }
        return found;
    }
}
