/*
 * Describes a loaded ad as an Android IInterface, so it can be passed across Binder: text fields,
 * assets, media and video handles, attribution, extras, Bundle-based state handling and teardown
 * through destroy.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface AdInterface extends IInterface {
    AdAttribution getAttribution();

    String getPrimaryText();

    boolean handleBundle(Bundle bundle);

    String getSecondaryText();

    void loadAdFromBundle(Bundle bundle);

    WrappedObject getMediaView();

    void saveState(Bundle bundle);

    String getActionText();

    void destroy();

    AdAsset getAsset();

    String getSourceName();

    List getAssets();

    Bundle getExtras();

    VideoControllerHandle getVideoController();

    WrappedObject getWrappedObject();

    String getMediationAdapterClass();
}
