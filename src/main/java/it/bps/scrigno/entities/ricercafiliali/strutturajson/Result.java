/*
 * Search result holding an id, a name, a geometry and FilialeAtm data, passed between Android
 * components by Java serialization or as a Parcelable. The parcel is written and read in one fixed
 * order, id, name, geom, data, by writeToParcel and the Result(Parcel) constructor. ResultExtended
 * appends its own field after these four.
 */
package it.bps.scrigno.entities.ricercafiliali.strutturajson;

import android.os.Parcel;
import android.os.Parcelable;

import it.bps.scrigno.entities.ricercafiliali.FilialeAtm;

import java.io.Serializable;

public class Result implements Serializable, Parcelable {
	//region PROPERTIES
	private String id = "";
	private String name = "";
	private Geom geom = null;
	private FilialeAtm data = null;
	//endregion

	//region CONSTRUCTORS
	public Result() {
		id = "";
		name = "";
		geom = null;
		data = null;
	}

	public Result(String _id, String _name, Geom _geom, FilialeAtm _data) {
		id = _id;
		name = _name;
		geom = _geom;
		data = _data;
	}
	//endregion

	//region ACCESSORS
	public FilialeAtm getData() {
		return data;
	}

	public void setData(FilialeAtm _data) {
		data = _data;
	}

	public Geom getGeom() {
		return geom;
	}

	public void setGeom(Geom _geom) {
		geom = _geom;
	}

	public String getId() {
		return id;
	}

	/**
	 * Returns this object cast to ResultExtended when it is one, so calls can be chained on the
	 * subclass; on a plain Result the id is still set but null is returned.
	 */
	public ResultExtended setId(String _id) {
		id = _id;
		return this instanceof ResultExtended ? (ResultExtended) this : null;
	}

	public String getName() {
		return name;
	}

	public void setName(String _name) {
		name = _name;
	}
	//endregion

	//region PARCELABLE INTERFACE
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(this.id);
		out.writeString(this.name);
		// writeValue tags each value with its type, so geom and data may be null and are read back
		// with readValue in the Parcel constructor.
		out.writeValue(this.geom);
		out.writeValue(this.data);
	}

	public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
		public Result createFromParcel(Parcel in) {
			return new Result(in);
		}

		public Result[] newArray(int size) {
			return new Result[size];
		}
	};

	/**
	 * Fields must be read in exactly the order writeToParcel wrote them; any mismatch shifts every
	 * later value.
	 */
	public Result(Parcel in) {
		this.id = in.readString();
		this.name = in.readString();
		this.geom = (Geom) in.readValue(Geom.class.getClassLoader());
		this.data = (FilialeAtm) in.readValue(FilialeAtm.class.getClassLoader());
	}
	//endregion
}
