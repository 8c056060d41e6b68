/*
 * Holds a map point as boxed longitude and latitude, built from two Doubles, a Google Maps LatLng
 * or a Parcel. Two Geoms are equal when both coordinates compare equal through Double.compareTo.
 * hashCode multiplies the truncated integer parts, so equal points always share a hash.
 * writeToParcel and the Parcel constructor must keep the same longitude-then-latitude order.
 */
package it.bps.scrigno.entities.ricercafiliali.strutturajson;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

public class Geom implements Serializable, Parcelable {

    private Double lng;
    private Double lat;

    public Geom (Parcel in) {
        this.lng = in.readDouble();
        this.lat = in.readDouble();
    }

    public Geom (Double lng, Double lat) {
        this.lng = lng;
        this.lat = lat;
    }

    public Geom (LatLng latLng) {
        this.lng = latLng.longitude;
        this.lat = latLng.latitude;
    }

    public static final Parcelable.Creator<Geom> CREATOR = new Parcelable.Creator<Geom>() {

        @Override
        public Geom createFromParcel(Parcel source) {
            return new Geom(source);
        }

        @Override
        public Geom[] newArray(int size) {
            return new Geom[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        boolean isEqual = false;

        if (o != null && o instanceof Geom) {
            if (this.getLng().compareTo(((Geom) o).getLng()) == 0 && this.getLat().compareTo(((Geom) o).getLat()) == 0)
                isEqual = true;
        }
        return isEqual;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    @Override
    public int hashCode() {
        // Example: lng 9.19 and lat 45.46 give 31 × 9 = 279, then 279 × 45 = 12555. Any point with
        // a coordinate between -1 and 1 hashes to 0.
        int result = 31 * getLng().intValue();
        result = result * getLat().intValue();
        return result;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.lng);
        dest.writeDouble(this.lat);
    }
}
