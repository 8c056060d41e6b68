/*
 * Describes one media item by action, source set, type and URI, all optional strings. Gson reads
 * it from JSON, and a hand-written Parceler flattens it into a Parcel.
 */
package it.bps.scrigno.entities.campagne

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
internal class Multimedia : Parcelable {
    @SerializedName("azione") @Expose var azione: String?= null
    @SerializedName("scrSet") @Expose var scrSet: String? = null
    @SerializedName("tipo") @Expose var tipo: String? = null
    @SerializedName("uri") @Expose var uri: String? = null

    companion object : Parceler<Multimedia> {
        override fun Multimedia.write(parcel: Parcel, flags: Int) {
            parcel.writeString(azione)
            parcel.writeString(scrSet)
            parcel.writeString(tipo)
            parcel.writeString(uri)
        }

        /**
         * Reads the four strings in the order write stores them. Reordering either side would
         * shift values into the wrong fields.
         */
        override fun create(parcel: Parcel): Multimedia = Multimedia().apply {
            azione = parcel.readString()
            scrSet = parcel.readString()
            tipo = parcel.readString()
            uri = parcel.readString()
        }
    }
}
