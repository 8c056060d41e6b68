/*
 * Parcelable transfer model holding two ids and two lists of string pairs, plus three nullable
 * strings set after construction.
 */
package it.bps.scrigno.features.giroconto.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransazioneModel(
	val idTransazione: String,
	val idRapporto: String,
	val detailsVerifica: List<Pair<String,String>>,
	val detailsConferma: List<Pair<String,String>>
):Parcelable {
	// campi non scritti nel Parcel
	var firstExtra: String? = null
	var secondExtra: String? = null
	var thirdExtra: String? = null

	/**
	 * Prints only the constructor values; the data-class equals and hashCode likewise ignore the
	 * three extra fields.
	 */
	override fun toString(): String {
		return "TransazioneModel(" +
				"idTransazione=$idTransazione, " +
				"idRapporto=$idRapporto, " +
				"detailsVerifica=${detailsVerifica}, " +
				"detailsConferma=${detailsConferma})"
	}

	override fun describeContents(): Int {
		return 0
	}
}
