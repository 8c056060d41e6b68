/*
 * Wraps one Main record so it can pass between Android components as a Parcelable or be
 * Java-serialized. writeToParcel stores the Main with writeValue, which records its type before
 * its fields. The Parcel constructor reads it back with readValue using Main's class loader, and
 * CREATOR routes unparcelling to that constructor.
 */
package it.bps.scrigno.entities.ricercafiliali;

import android.os.Parcel;
import android.os.Parcelable;

import it.bps.scrigno.entities.ricercafiliali.strutturajson.Main;

import java.io.Serializable;

public class FilialeAtm implements Serializable, Parcelable{

    private Main main;

    public FilialeAtm(Parcel in){
        this.main = (Main) in.readValue(Main.class.getClassLoader());
    }

    public FilialeAtm(Main main){
        this.main = main;
    }

    public static final Parcelable.Creator<FilialeAtm> CREATOR  = new Parcelable.Creator<FilialeAtm>(){

        @Override
        public FilialeAtm createFromParcel(Parcel source) {
            return new FilialeAtm(source);
        }

        @Override
        public FilialeAtm[] newArray(int size) {
            return new FilialeAtm[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public Main getMain(){
        return main;
    }

    public void setMain(Main main){
        this.main = main;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.main);
    }
}
