/*
 * Empty PlacesComponent implementation with no fields or methods of its own.
 */
package app.places.photo;

import app.places.PlacesComponent;

public final class PhotosCallbackImpl implements PlacesComponent {
}
