/*
 * Gson-mapped notice carrying commands, media, text and title, with Parcelize generating its
 * Parcel code from the constructor. Every parameter has a default, so stato is INFO when none is
 * given.
 */
package it.bps.scrigno.entities.campagne

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
internal class Informativa(
    @SerializedName("comandi") @Expose var comandi: List<Comando>? = null,
    @SerializedName("identificativo") @Expose var identificativo: String? = null,
    @SerializedName("multimedia") @Expose var multimedie: List<Multimedia>? = null,
    @SerializedName("sorgente") @Expose var sorgente: String? = null,
    @SerializedName("testo") @Expose var testo: String? = null,
    @SerializedName("titolo") @Expose var titolo: String? = null,
    @SerializedName("stato") @Expose var stato: Stato = Stato.INFO
) : Parcelable
