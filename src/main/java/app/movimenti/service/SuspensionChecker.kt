/*
 * Exposes the user-service suspension check for a dispositiva value as a Single, which fails
 * unless exactly one response arrives.
 */
package app.movimenti.service

import it.bps.scrigno.network.NetworkProvider
import it.bps.scrigno.network.dto.utente.sospensione.SospensioneResponse
import rx.Single

class SuspensionChecker {
    fun checkSospensione(dispositiva: String): Single<SospensioneResponse> {
        return NetworkProvider.utenteService
            .verificaSospensione(dispositiva)
            .toSingle()
    }
}
