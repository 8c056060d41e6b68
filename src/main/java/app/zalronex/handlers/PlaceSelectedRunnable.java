/*
 * Applies a chosen place to the fragment. It stores the place's coordinates and the place, shows
 * its address in the search box, draws the place on the map, and animates the camera there. It
 * then clears myPosition and looks up the marker for the place.
 */
package app.zalronex.handlers;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.libraries.places.api.model.Place;

import it.bps.scrigno.features.ricercarefiliali.ZalronexFragment;

/**
 * Runnable that handles place selection.
 */
public final class PlaceSelectedRunnable implements Runnable {
    
    public final ZalronexFragment owner;
    public final Place place;
    
    public PlaceSelectedRunnable(ZalronexFragment owner, Place place) {
        this.owner = owner;
        this.place = place;
    }
    
    @Override
    public void run() {
        // Must be set first, because the camera target and drawMyPlace below both read
        // queriedLocation.
        owner.queriedLocation = place.getLatLng();
        // Kept as the last searched place, which the filter sheet searches around again.
        owner.place = place;
        // Putting the address in the search box makes the text shown match the chosen place.
        owner.searchBranches.setText(place.getAddress());
        
        CameraPosition.Builder builder = new CameraPosition.Builder();
        builder.target(owner.queriedLocation);
        // Zoom 15 is about street level in the Google Maps zoom scale.
        builder.zoom(15.0f);
        CameraPosition position = builder.build();
        
        // The view model draws the place marker on the fragment's map, using the activity as
        // context.
        owner.zalronexViewModel.drawMyPlace(
                owner.queriedLocation,
                owner.mMap,
                owner.getActivity()
        );
        owner.mMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));
        // Cleared after the move to the searched place; findMarker then gets false as its second
        // argument.
        owner.myPosition = false;
        owner.findMarker(place, false);
    }
}
