package it.bps.scrigno.helpers.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import it.bps.scrigno.helpers.application.AndroidApplication;
import it.popso.SCRIGNOapp.R;

/**
 * Field where the user types the OTP code in the strong-authentication dialogs and wizards.
 * setErrore switches between the OTP field's normal and error backgrounds; inError is read by
 * the validators.
 */
public class BPSDispositiveEditTextOTP extends AppCompatEditText
	{
		public boolean inError;

		public BPSDispositiveEditTextOTP(Context context)
			{
				super(context);
				init();
			}


		public BPSDispositiveEditTextOTP(Context context, AttributeSet attrs)
			{
				super(context, attrs);
				init();
			}


		public BPSDispositiveEditTextOTP(Context context, AttributeSet attrs, int defStyleAttr)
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
				setBackgroundResource(mostra ? R.drawable.otp_edittext_error : R.drawable.otp_edittext);
			}


		public boolean isInError()
			{
				return inError;
			}
	}
