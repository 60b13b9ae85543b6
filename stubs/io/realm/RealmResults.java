/*
 * Stand-in for Realm's io.realm.RealmResults: a live list. After each committed transaction it runs
 * its query again and calls its change listeners.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final RealmQuery<E> query;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();
    private List<E> rows;

    RealmResults(Realm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
        this.rows = query.run();
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, query.clazz(), this);
    }

    public Number sum(String fieldName) {
        return sum(rows, fieldName);
    }

    /**
     * A null listener is accepted and stored here, whereas Realm throws IllegalArgumentException
     * for it.
     */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.add(listener);
    }

    void reload() {
        rows = query.run();
    }

    void notifyListeners() {
        for (RealmChangeListener<RealmResults<E>> listener : new ArrayList<>(listeners)) {
            listener.onChange(this);
        }
    }

    /**
     * Every total comes back as a Double, even over integer fields, unlike Realm, which gives a
     * Long there; null values are skipped.
     */
    static Number sum(List<?> objects, String fieldName) {
        double total = 0;
        for (Object object : objects) {
            Object value = Realm.get(Realm.field(object.getClass(), fieldName), object);
            if (value != null) {
                total += ((Number) value).doubleValue();
            }
        }
        return total;
    }
}
