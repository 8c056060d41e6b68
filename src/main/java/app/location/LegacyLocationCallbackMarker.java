/*
 * Deprecated empty interface; LocationServices.LEGACY_API is typed as it.
 */
package app.location;

@Deprecated
public interface LegacyLocationCallbackMarker {
}
