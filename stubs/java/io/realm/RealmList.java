// Stand-in for the Realm database library: the list type of model fields, written from this app's callers.
package io.realm;

import java.util.ArrayList;

/**
 * A list held by a model field (User.pass_area). An ordinary ArrayList: storing the owning object
 * in a {@link Realm} also stores every element that is a {@link RealmObject}.
 */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
        super();
    }
}
