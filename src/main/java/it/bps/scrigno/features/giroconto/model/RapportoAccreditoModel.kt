/*
 * Parcelable credit rapporto entry with a display label, an id and an isHint flag.
 */
package it.bps.scrigno.features.giroconto.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RapportoAccreditoModel(
    val label: String,
    val id: String,
    val isHint: Boolean
) : Parcelable
