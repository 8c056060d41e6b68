/*
 * Parcelable transfer data: debit and credit rapporto, amount as BigDecimal and as split strings,
 * optional description.
 */
package it.bps.scrigno.features.giroconto.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class GirocontoModel(

    val rapporto: RapportoAddebitoModel,
    val rappAccredito: RapportoAccreditoModel,
    val importoIntPart: String,
    val importoDecPart: String,
    val importo: BigDecimal,
    val descrizione: String?
) : Parcelable
