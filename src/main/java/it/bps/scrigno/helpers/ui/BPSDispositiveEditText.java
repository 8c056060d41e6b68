package it.bps.scrigno.helpers.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import it.bps.scrigno.helpers.application.AndroidApplication;
import it.popso.SCRIGNOapp.R;

/**
 * Input field of the payment forms (amount, IBAN, beneficiary, reason). setErrore switches
 * between the form's normal and error backgrounds; inError is read by the validators.
 */
public class BPSDispositiveEditText extends AppCompatEditText
	{
		public boolean inError;

		public BPSDispositiveEditText(Context context)
			{
				super(context);
				init();
			}


		public BPSDispositiveEditText(Context context, AttributeSet attrs)
			{
				super(context, attrs);
				init();
			}


		public BPSDispositiveEditText(Context context, AttributeSet attrs, int defStyleAttr)
			{
				super(context, attrs, defStyleAttr);
				init();
			}


		private void init()
			{
				if (!isInEditMode() && AndroidApplication.getFontRegular() != null)
					{
						setTypeface(AndroidApplication.getFontRegular());
					}
			}


		public void setErrore(boolean mostra)
			{
				inError = mostra;
				setBackgroundResource(mostra ? R.drawable.layout_edittext_selector_error : R.drawable.selector_edittext_selector_dispositiva);
			}


		public boolean isInError()
			{
				return inError;
			}
	}
