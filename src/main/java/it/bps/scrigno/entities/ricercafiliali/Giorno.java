/*
 * Describes the opening hours of one weekday as a morning and an afternoon session, each held as
 * start and end strings. Gson maps the snake_case JSON keys onto the public fields, which the
 * getters and setters also read and write. isOpenNow compares the device's current time with the
 * two sessions, treating each bound as an HHmm number. It returns true only when today is this
 * object's day and the time falls inside one of the sessions.
 */
package it.bps.scrigno.entities.ricercafiliali;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Giorno implements Serializable {

    @SerializedName(value = "giorno")
    public String giornata;

    @SerializedName(value = "giorno_mat_inizio")
    public String giornoMatInizio;

    @SerializedName(value = "giorno_mat_fine")
    public String giornoMatFine;

    @SerializedName(value = "giorno_pom_inizio")
    public String giornoPomInizio;

    @SerializedName(value = "giorno_pom_fine")
    public String giornoPomFine;


    public Giorno (String giorno, String matInizio, String matFine, String pomInizio, String pomFine) {
        this.giornata = giorno;
        this.giornoMatInizio = matInizio;
        this.giornoMatFine = matFine;
        this.giornoPomInizio = pomInizio;
        this.giornoPomFine = pomFine;
    }

    public String getGiorno () {
        return giornata;
    }

    public String getMatFine () {
        return giornoMatFine;
    }

    public String getMatInizio () {
        return giornoMatInizio;
    }

    public String getPomFine () {
        return giornoPomFine;
    }

    public String getPomInizio () {
        return giornoPomInizio;
    }

    public boolean isOpenNow() {
        // A single Calendar instant feeds both the weekday and the time, so a call running across
        // midnight cannot pair one day's name with the other day's clock.
        Calendar calendar = Calendar.getInstance();
        // giornata is one of the app's day names, Italian or English whatever the device's
        // language, so today's full weekday name is written in both. giornata must equal one of
        // their lowercase forms, or the result is false.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.ITALIAN);
        SimpleDateFormat sdfEnglish = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        SimpleDateFormat sdf1 = new SimpleDateFormat("HHmm");

        String giorno = sdf.format(calendar.getTime()).toLowerCase();
        String giornoEnglish = sdfEnglish.format(calendar.getTime()).toLowerCase();
        // HHmm turns the time into a number, for example 09:05 becomes 905 and 14:30 becomes 1430,
        // so plain integer comparison orders times within a day.
        int ora = Integer.parseInt(sdf1.format(calendar.getTime()));

        boolean isOpen = false;

        if (getGiorno().equals(giorno) || getGiorno().equals(giornoEnglish)) {
            // A session whose start is empty is skipped. End times are
            // parsed unchecked and must be numeric, else Integer.valueOf throws.
            if (getMatInizio() != null && !"".equals(getMatInizio())
                    && Integer.valueOf(getMatInizio()) <= ora && ora <= Integer.valueOf(getMatFine())) {
                // Bounds are inclusive. With a morning of "0830" to "1300", a time of 1300 still
                // counts as open, while 1301 fails here and falls through to the afternoon check.
                isOpen = true;
            } else if (getPomInizio() != null && !"".equals(getPomInizio())
                    && Integer.valueOf(getPomInizio()) <= ora && ora <= Integer.valueOf(getPomFine())) {
                isOpen = true;
            }
        }
        return isOpen;
    }

    public void setGiorno (String giorno) {
        this.giornata = giorno;
    }

    public void setMatFine (String matFine) {
        this.giornoMatFine = matFine;
    }

    public void setMatInizio (String matInizio) {
        this.giornoMatInizio = matInizio;
    }

    public void setPomFine (String pomFine) {
        this.giornoPomFine = pomFine;
    }

    public void setPomInzio (String pomInizio) {
        this.giornoPomInizio = pomInizio;
    }
}
