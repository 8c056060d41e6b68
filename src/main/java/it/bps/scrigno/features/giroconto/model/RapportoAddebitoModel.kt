/*
 * Parcelable debit rapporto entry with a label and an id, plus isPreferito and isHint flags.
 */
package it.bps.scrigno.features.giroconto.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RapportoAddebitoModel(
    val label: String,
    val id: String,
    val isPreferito: Boolean,
    val isHint: Boolean
) : Parcelable
