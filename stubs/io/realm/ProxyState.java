/* Stand-in for Realm's io.realm.ProxyState: plain declarations for the generated proxy. */
package io.realm;

import io.realm.internal.Row;

import java.util.List;

public final class ProxyState<E extends RealmModel> {
    public BaseRealm realm;
    public Row row;
    public boolean acceptDefaultValue;
    public List<String> excludeFields;
    public boolean underConstruction = true;

    public ProxyState(E model) {
    }

    public void setConstructionFinished() {
        underConstruction = false;
    }

    /**
     * No check here, unlike the library.
     */
    public void checkValidObject(RealmModel value) {
    }
}
