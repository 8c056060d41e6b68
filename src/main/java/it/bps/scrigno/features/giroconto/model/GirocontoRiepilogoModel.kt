/*
 * Parcelable transfer summary held as display strings, with a split amount and a nullable
 * execution date.
 */
package it.bps.scrigno.features.giroconto.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GirocontoRiepilogoModel(
    val addebitoLabel: String,
    val accreditoLabel: String,
    val importoIntPart: String,
    val importoDecPart: String,
    val descrizione: String,
    val dataEsecuzione: String?

) : Parcelable
