package it.bps.scrigno.features.filtro_movimenti.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * Classe che descrive un movimento generico
 *
 * @param causale - Causale del movimento
 * @param descrizione - Descrizione del movimento (custom)
 * @param dataContabile - Data d'esecuzione
 * @param dataValuta - Data di valuta
 * @param importo - Quantità di euro
 * */
@Parcelize
data class MovimentoModel(
	var causale: String?,
	var descrizione: String?,
	var dataContabile: String?,
	var dataValuta: String?,
	var importo: String?,
	val importoDecimal: BigDecimal?,
	val contabilizzato: Boolean,
	val idMovimento: String?,
) : Parcelable
