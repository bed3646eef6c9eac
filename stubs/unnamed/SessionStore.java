// Stand-in for the ad SDK's session store, handed in by the caller.
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.HashSet;

public interface SessionStore {
    void updateItems(HashSet<Item> items);

    Bundle createState(Context context, SessionHolder holder);
}
