/*
 * Empty marker interface with no methods.
 */
package app.auth.dialog;

public interface OtpMarker {
}
