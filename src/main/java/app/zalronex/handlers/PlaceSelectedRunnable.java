package app.zalronex.handlers;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.libraries.places.api.model.Place;

import it.bps.scrigno.features.ricercarefiliali.ZalronexFragment.PlaceHolder;

/**
 * Runnable that handles place selection.
 */
public final class PlaceSelectedRunnable implements Runnable {
    
    public final PlaceHolder owner;
    public final Place place;
    
    public PlaceSelectedRunnable(PlaceHolder owner, Place place) {
        this.owner = owner;
        this.place = place;
    }
    
    @Override
    public void run() {
        // This is stored first because both the camera target and drawMyPlace below read
        // queriedLocation.
        owner.fragment.queriedLocation = place.getLatLng();
        // The search box shows the place's address. The branch list filter reads this same text.
        owner.fragment.searchBranches.setText(place.getAddress());
        
        CameraPosition.Builder builder = new CameraPosition.Builder();
        builder.target(owner.fragment.queriedLocation);
        builder.b = 15.0f;
        CameraPosition position = builder.build();
        
        owner.fragment.zalronexViewModel.drawMyPlace(
                owner.fragment.queriedLocation,
                owner.fragment.mMap,
                owner.fragment.getActivity()
        );
        // The camera moves only after the place marker has been drawn at the same location.
        owner.fragment.mMap.a(p.f.a.c.h.b.a(position));
        owner.fragment.myPosition = false;
        owner.fragment.findMarker(place, false);
    }
}
