package it.bps.scrigno.entities.campagne

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
internal class Multimedia : Parcelable {
    @SerializedName("azione") @Expose var azione: String?= null
    /**
     * The key is spelled "scrSet" exactly, and the JSON must match it.
     */
    @SerializedName("scrSet") @Expose var scrSet: String? = null
    @SerializedName("tipo") @Expose var tipo: String? = null
    @SerializedName("uri") @Expose var uri: String? = null
}
