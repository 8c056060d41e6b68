/*
 * Describes one command by action, colour, external-link flag and text, read from JSON by Gson and
 * flattened into a Parcel by a hand-written Parceler. The write and create methods must handle the
 * fields in the same order.
 */
package it.bps.scrigno.entities.campagne

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
internal class Comando : Parcelable {
    @SerializedName("azione") @Expose var azione = Azione.NOTHING
    @SerializedName("colore") @Expose var colore: String? = null
    @SerializedName("linkEsterno") @Expose var linkEsterno: Boolean? = null
    @SerializedName("testo") @Expose var testo: String? = null

    companion object : Parceler<Comando> {
        override fun Comando.write(parcel: Parcel, flags: Int) {
            // The action is stored by name, and create rebuilds it with valueOf, which throws on
            // an unknown name.
            parcel.writeString(azione.name)
            parcel.writeString(colore)
            // writeValue keeps a null flag distinct from false when the flag is read back.
            parcel.writeValue(linkEsterno)
            parcel.writeString(testo)
        }

        override fun create(parcel: Parcel): Comando = Comando().apply {
            azione = Azione.valueOf(parcel.readString()!!)
            colore = parcel.readString()
            linkEsterno = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
            testo = parcel.readString()
        }
    }
}
