// Stand-in for the Realm database library: query results, written from this app's callers.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * The objects a query found, as a read-only list. It is taken when the query runs and does not
 * follow later changes to the store.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final List<E> items;

    RealmResults(List<E> items) {
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
