package it.bps.scrigno.services.utente.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class SospensioneServiziModel(val statoServizio: String, val tipoServizio: String) : Parcelable
