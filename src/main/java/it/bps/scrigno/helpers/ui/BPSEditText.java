package it.bps.scrigno.helpers.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import it.bps.scrigno.helpers.application.AndroidApplication;
import it.popso.SCRIGNOapp.R;

/**
 * EditText of the app's forms: the font comes from the BPSEditText styleable (index 2: 1 bold,
 * 2 light, 3 black, otherwise regular), and setErrore switches the field between its normal and
 * its error background, remembering the state for the validators.
 */
public class BPSEditText extends AppCompatEditText
	{
		public boolean inError;

		public BPSEditText(Context context)
			{
				super(context);
			}


		public BPSEditText(Context context, AttributeSet attrs)
			{
				super(context, attrs);
				applyFont(attrs);
			}


		public BPSEditText(Context context, AttributeSet attrs, int defStyleAttr)
			{
				super(context, attrs, defStyleAttr);
				applyFont(attrs);
			}


		private void applyFont(AttributeSet attrs)
			{
				if (attrs == null || isInEditMode())
					{
						return;
					}
				TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.BPSEditText);
				Typeface typeface;
				switch (ta.getInteger(2, 0))
					{
						case 1:
							typeface = AndroidApplication.getFontBold();
							break;
						case 2:
							typeface = AndroidApplication.getFontLight();
							break;
						case 3:
							typeface = AndroidApplication.getFontBlack();
							break;
						default:
							typeface = AndroidApplication.getFontRegular();
							break;
					}
				if (typeface != null)
					{
						setTypeface(typeface);
					}
				ta.recycle();
			}


		/**
		 * Shows or hides the error state of the field.
		 */
		public void setErrore(boolean mostra)
			{
				inError = mostra;
				setBackgroundResource(mostra ? R.drawable.layout_edittext_selector_error : R.drawable.layout_edittext_selector);
			}


		public boolean isInError()
			{
				return inError;
			}
	}
