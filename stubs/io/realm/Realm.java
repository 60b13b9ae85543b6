/*
 * Stand-in for Realm's io.realm.Realm: the native library does not load on the JVM. An in-memory
 * object store for the process, with only the members the app calls. Objects live in one table per
 * model class, keyed by their primary key _id; a write copies the given object into the stored one.
 */
package io.realm;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm extends BaseRealm {

    public interface Transaction {
        void execute(Realm realm);
    }

    /**
     * One store for the whole process, shared by every configuration, where the library keeps a
     * file per configuration.
     */
    static final Map<Class<?>, LinkedHashMap<Object, RealmObject>> tables = new LinkedHashMap<>();
    private static final List<WeakReference<Realm>> openRealms = new ArrayList<>();
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    final List<WeakReference<RealmResults<?>>> results = new ArrayList<>();
    private final List<RealmChangeListener<Realm>> listeners = new ArrayList<>();
    private boolean inTransaction;
    private boolean closed;

    Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.schema = new RealmSchema(this);
    }

    /** The store does not run on a shared native Realm: this gives an instance of the default configuration. */
    public static Realm createInstance(io.realm.internal.OsSharedRealm sharedRealm) {
        return getDefaultInstance();
    }

    /** A new application context starts a new process, and with it an empty store. */
    public static synchronized void init(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (appContext != applicationContext) {
            applicationContext = appContext;
            tables.clear();
            openRealms.clear();
        }
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // A new instance on every call; the library hands back the thread's cached instance and
        // counts references.
        Realm realm = new Realm(defaultConfiguration);
        openRealms.add(new WeakReference<>(realm));
        return realm;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz, null);
    }

    public void beginTransaction() {
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
        // Listeners run at once on the committing thread, before this returns; the library
        // delivers change notifications later through each thread's looper.
        notifyAllRealms();
    }

    public void cancelTransaction() {
        checkInTransaction();
        // Writes already made stay in the tables, where the library's cancel rolls them back.
        inTransaction = false;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException e) {
            // Only a RuntimeException cancels here; the library cancels on any Throwable.
            if (inTransaction) {
                cancelTransaction();
            }
            throw e;
        }
        commitTransaction();
    }

    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        checkInTransaction();
        Object id = primaryKey(object);
        if (table(object.getClass()).containsKey(id) && table(object.getClass()).get(id) != object) {
            throw new IllegalArgumentException("Primary key value already exists: " + id);
        }
        return upsert(object, new IdentityHashMap<>());
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        checkInTransaction();
        return upsert(object, new IdentityHashMap<>());
    }

    public void deleteAll() {
        checkInTransaction();
        for (LinkedHashMap<Object, RealmObject> table : tables.values()) {
            for (RealmObject object : table.values()) {
                object.managed = false;
                object.deleted = true;
            }
            table.clear();
        }
    }

    public void addChangeListener(RealmChangeListener<Realm> listener) {
        listeners.add(listener);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        // Closes on the first call; the library closes only when every instance opened on the
        // thread has been closed.
        closed = true;
        listeners.clear();
        results.clear();
    }

    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkInTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    static LinkedHashMap<Object, RealmObject> table(Class<?> clazz) {
        return tables.computeIfAbsent(modelClass(clazz), c -> new LinkedHashMap<>());
    }

    /** The model class an object is stored under: the class right below RealmObject. */
    static Class<?> modelClass(Class<?> clazz) {
        while (clazz.getSuperclass() != null && clazz.getSuperclass() != RealmObject.class) {
            clazz = clazz.getSuperclass();
        }
        return clazz;
    }

    /** The persisted fields of a model class, each made accessible. */
    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass(clazz); c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in class " + modelClass(clazz).getSimpleName());
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object primaryKey(Object object) {
        return get(field(object.getClass(), "_id"), object);
    }

    /**
     * Copies object into the stored object with the same _id, or into a new one, field by field;
     * linked objects and the objects in lists go in the same way. Returns the stored object.
     */
    @SuppressWarnings("unchecked")
    private <E> E upsert(E object, Map<Object, Object> copied) {
        if (object == null) {
            return null;
        }
        if (copied.containsKey(object)) {
            return (E) copied.get(object);
        }
        if (((RealmObject) object).deleted) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        LinkedHashMap<Object, RealmObject> table = table(object.getClass());
        Object id = primaryKey(object);
        RealmObject stored = table.get(id);
        if (stored == null) {
            try {
                java.lang.reflect.Constructor<?> constructor = modelClass(object.getClass()).getDeclaredConstructor();
                constructor.setAccessible(true);
                stored = (RealmObject) constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            table.put(id, stored);
        }
        stored.managed = true;
        copied.put(object, stored);
        if (stored == object) {
            return object;
        }
        try {
            for (Field field : fields(object.getClass())) {
                Object value = field.get(object);
                if (value instanceof RealmObject) {
                    value = upsert(value, copied);
                } else if (value instanceof List) {
                    List<Object> values = new ArrayList<>();
                    for (Object element : (List<Object>) value) {
                        values.add(element instanceof RealmObject ? upsert(element, copied) : element);
                    }
                    Object current = field.get(stored);
                    RealmList<Object> list = current instanceof RealmList ? (RealmList<Object>) current : new RealmList<>();
                    list.clear();
                    list.addAll(values);
                    value = list;
                }
                field.set(stored, value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return (E) stored;
    }

    /** Removes a stored object, and every link and list entry that points to it. */
    static void delete(RealmObject object) {
        table(object.getClass()).values().remove(object);
        object.managed = false;
        object.deleted = true;
        for (LinkedHashMap<Object, RealmObject> table : tables.values()) {
            for (RealmObject other : table.values()) {
                for (Field field : fields(other.getClass())) {
                    Object value = get(field, other);
                    try {
                        if (value == object) {
                            field.set(other, null);
                        } else if (value instanceof List) {
                            ((List<?>) value).removeIf(element -> element == object);
                        }
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    /** After a commit every live result of an open Realm runs its query again, then listeners run. */
    private static void notifyAllRealms() {
        List<Realm> realms = new ArrayList<>();
        for (Iterator<WeakReference<Realm>> it = openRealms.iterator(); it.hasNext(); ) {
            Realm realm = it.next().get();
            if (realm == null || realm.closed) {
                it.remove();
            } else {
                realms.add(realm);
            }
        }
        List<RealmResults<?>> changed = new ArrayList<>();
        for (Realm realm : realms) {
            for (Iterator<WeakReference<RealmResults<?>>> it = realm.results.iterator(); it.hasNext(); ) {
                RealmResults<?> result = it.next().get();
                if (result == null) {
                    it.remove();
                } else {
                    result.reload();
                    changed.add(result);
                }
            }
        }
        for (RealmResults<?> result : changed) {
            result.notifyListeners();
        }
        for (Realm realm : realms) {
            for (RealmChangeListener<Realm> listener : new ArrayList<>(realm.listeners)) {
                listener.onChange(realm);
            }
        }
    }
}
