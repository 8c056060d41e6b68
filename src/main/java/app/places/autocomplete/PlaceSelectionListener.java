/*
 * Callback contract that reports either a selected Place or a failure Status; it is marked
 * deprecated.
 */
package app.places.autocomplete;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;

@Deprecated
public interface PlaceSelectionListener {

    void onError(Status status);

    void onPlaceSelected(Place place);
}
