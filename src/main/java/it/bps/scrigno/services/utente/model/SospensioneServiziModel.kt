/*
 * Parcelable pair of a service status string and a service type string, so it can travel between
 * Android components.
 */
package it.bps.scrigno.services.utente.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class SospensioneServiziModel(val statoServizio: String, val tipoServizio: String) : Parcelable
