package it.bps.scrigno.services.utente;

/**
 * Whether the online card-block entry is shown in the menu (GET /v1.0/utente/bloccocarte).
 */
public class BloccoCarteVisibilityResponse {

    private boolean visible;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
