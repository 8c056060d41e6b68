package it.bps.scrigno.entities;

import com.google.gson.annotations.SerializedName;

/**
 * The Class UserObject.
 */
public class UserObject {

    /** The username. */
    @SerializedName("username")
    private String username = "";

    /** The profile photo. */
    private String profilePhoto;

    /**
     * Gets the anagrafica utente.
     *
     * @return the anagrafica utente
     */
    public AnagraficaUtente getAnagraficaUtente() {
        return anagraficaUtente;
    }

    /**
     * No constructor but the two-arg one sets this, so it is null after new UserObject() until
     * setAnagraficaUtente is called.
     */
    private AnagraficaUtente anagraficaUtente;

    /**
     * Instantiates a new user object.
     */
    public UserObject() {
    }

    /**
     * Instantiates a new user object.
     *
     * @param username         The username
     * @param anagraficaUtente The anagrafica utente @see{@link AnagraficaUtente}
     */
    public UserObject(String username, AnagraficaUtente anagraficaUtente) {
        // Unlike the no-arg constructor, this stores username as given, so it may be null.
        this.username = username;
        this.anagraficaUtente = anagraficaUtente;
    }

    /**
     * Gets the profile photo.
     *
     * @return the profile photo
     */
    public String getProfilePhoto() {
        return profilePhoto;
    }

    /**
     * Gets the username.
     *
     * @return the username
     */
    public String getUsername() {
        return username;
    }

    /**
     * Imposta il valore anagraficaUtente.
     *
     * @param anagraficaUtente valore da impostare
     */
    public void setAnagraficaUtente(final AnagraficaUtente anagraficaUtente) {
        this.anagraficaUtente = anagraficaUtente;
    }

    /**
     * Imposta il valore profilePhoto.
     *
     * @param profilePhoto valore da impostare
     */
    public void setProfilePhoto(final String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    /**
     * Imposta il valore username.
     *
     * @param username valore da impostare
     */
    public void setUsername(final String username) {
        // Replaces the "" default, and null is accepted.
        this.username = username;
    }
}
