package it.bps.scrigno.features.controllare.obtemex;

import it.bps.scrigno.helpers.utils.Utils;

import app.obtemex.presenter.LabelText;

/**
 * A key/value label pair. The one-argument constructor leaves the value null, so getPlaneTextValue
 * then returns null.
 */
public class DisposizioneLabelViewModel {

	private LabelText key;
	private LabelText value;

	public DisposizioneLabelViewModel(LabelText title) {
		this.key = title;
	}

	public DisposizioneLabelViewModel(LabelText title, LabelText description) {
		this.key = title;
		this.value = description;
	}

	public LabelText getKey() {
		return key;
	}

	public LabelText getValue() {
		return value;
	}

	public String getPlaneTextKey() {
		return key != null ? key.text : null;
	}

	public String getPlaneTextValue() {
		return value != null ? value.text : null;
	}

	/**
	 * Null or empty text leaves the value unchanged. Otherwise the text is replaced and the
	 * current style, if any, is kept.
	 */
	public void setPlaneTextValue(String text) {
		if (Utils.isNotEmpty(text)) {
			value = new LabelText(text, value != null ? value.style : null);
		}
	}
}
