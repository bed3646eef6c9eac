/*
 * Holds a lock-guarded set of items and hands it to the store on status changes; saving state is
 * delegated to the store with this holder passed in.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.HashSet;

import javax.annotation.concurrent.GuardedBy;

public final class SessionHolder implements StatusListener {

    public final Context context;

    public final SessionStore store;

    @GuardedBy("this")
    public final HashSet<Item> items = new HashSet<>();

    public SessionHolder(Context context, SessionStore store) {
        this.context = context;
        this.store = store;
    }

    /**
     * Clearing then adding copies the given elements, so later changes to the caller's set are not
     * seen here.
     */
    public final synchronized void replaceItems(HashSet<Item> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public final synchronized void onStatusChanged(int status) {
        // status 3 leaves the store untouched
        if (status != 3) {
            store.updateItems(items);
        }
    }

    public final Bundle saveState() {
        return store.createState(context, this);
    }
}
