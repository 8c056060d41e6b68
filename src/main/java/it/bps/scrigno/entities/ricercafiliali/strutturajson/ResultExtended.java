/*
 * Adds a place type and a per-day list of opening hours to a search result, and answers questions
 * about that timetable. Parceling reuses the parent's layout and appends the type as its enum
 * name, which the Parcel constructor turns back with Type.valueOf. The timetable helpers read
 * orari directly, so it must be set before they are called.
 */
package it.bps.scrigno.entities.ricercafiliali.strutturajson;

import android.os.Parcel;
import android.os.Parcelable;

import it.bps.scrigno.entities.ricercafiliali.FilialeAtm;
import it.bps.scrigno.entities.ricercafiliali.Giorno;
import it.bps.scrigno.features.ricercarefiliali.Type;
import it.bps.scrigno.helpers.utils.Utils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

public class ResultExtended extends Result implements Serializable, Parcelable {
	//region PROPERTIES
	private Type type;
	private List<Giorno> orari;
	//endregion

	//region CONSTRUCTORS
	public ResultExtended() {
		super();
	}

	public ResultExtended(String _id, String _name, Geom _geom, FilialeAtm _data, Type _type, List<Giorno> _orari) {
		super(_id, _name, _geom, _data);
		type = _type;
		orari = _orari;
	}
	//endregion

	//region ACCESSORS
	public List<Giorno> getOrari() {
		return orari;
	}

	public void setOrari(List<Giorno> _orari) {
		orari = _orari;
	}

	public Type getType() {
		return type;
	}

	public void setType(Type _type) {
		type = _type;
	}
	//endregion

	//region PARCELABLE INTERFACE
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		// type must be non-null here, and Type.valueOf in the Parcel constructor needs this exact
		// name back.
		out.writeString(this.type.name());
	}

	public static final Parcelable.Creator<ResultExtended> CREATOR = new Parcelable.Creator<ResultExtended>() {
		public ResultExtended createFromParcel(Parcel in) {
			return new ResultExtended(in);
		}

		public ResultExtended[] newArray(int size) {
			return new ResultExtended[size];
		}
	};

	public ResultExtended(Parcel in) {
		super(in);
		this.type = Type.valueOf(in.readString());
	}

	//endregion

	//region UTILITIES

	public boolean isTodayTimetableValid() {
		// Calendar numbers days from SUNDAY=1 to SATURDAY=7; this maps Monday to index 0 and
		// Sunday to 6, so Wednesday (4) becomes 2, and orari must start from Monday and hold seven
		// entries.
		int dayOfTheWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		if (dayOfTheWeek == Calendar.SUNDAY)
			dayOfTheWeek = 6;
		else
			dayOfTheWeek -= 2;
		Giorno tday = orari.get(dayOfTheWeek);
		// Valid only when all four times, morning and afternoon start and end, have text.
		return (Utils.hasText(tday.getMatFine()) && Utils.hasText(tday.getMatInizio()) && Utils.hasText(tday.getPomFine()) && Utils.hasText(tday.getPomInizio()));
	}

	public boolean timetableUnavailable() {
		// Starts true and turns false on the first non-empty time of any day, so an empty list
		// also yields true.
		boolean isUnavailable = true;

		for (Giorno giorno : orari) {
			if (giorno.getMatFine() != null && !giorno.getMatFine().isEmpty())
				isUnavailable = false;
			if (giorno.getMatInizio() != null && !giorno.getMatInizio().isEmpty())
				isUnavailable = false;
			if (giorno.getPomFine() != null && !giorno.getPomFine().isEmpty())
				isUnavailable = false;
			if (giorno.getPomInizio() != null && !giorno.getPomInizio().isEmpty()) {
				isUnavailable = false;
			}
		}
		return isUnavailable;
	}

	//endregion
}
