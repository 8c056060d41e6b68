/*
 * Single-method callback interface that receives a non-null Location on each change.
 */
package app.location;

import android.location.Location;

import androidx.annotation.RecentlyNonNull;

public interface LocationListener2 {

    void onLocationChanged(@RecentlyNonNull Location location);
}
