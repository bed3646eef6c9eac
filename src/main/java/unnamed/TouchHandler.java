/*
 * Receives motion events for touch handling and offers a reset operation.
 */
package unnamed;

import android.view.MotionEvent;

public interface TouchHandler {
    void onTouchEvent(MotionEvent event);

    void reset();
}
