package app.core.data.repository

import app.campaign.notice.NoticeData
import it.bps.scrigno.network.NetworkProvider
import it.bps.scrigno.network.dto.utente.campagne.AzioneCampagnaResponse
import it.bps.scrigno.network.dto.utente.sospensione.SospensioneResponse
import rx.Observable

/**
 * User calls made by the Kotlin view models: campaign notice actions and service suspension.
 */
class UtenteRepository {

    private val service get() = NetworkProvider.utenteService

    /**
     * Records the user's action on a campaign notice (source, campaign name, action).
     */
    fun putAzioneCampagna(notice: NoticeData): Observable<AzioneCampagnaResponse> =
        service.putAzioneCampagna(notice.source, notice.identifier, notice.action)

    /**
     * Asks whether the given service (e.g. OPERAZIONI_VELOCI) is suspended.
     */
    fun checkSospensione(servizio: String): Observable<SospensioneResponse> =
        service.verificaSospensione(servizio)
}
