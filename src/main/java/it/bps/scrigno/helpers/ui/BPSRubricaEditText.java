/*
 * Edit text that, when built from XML attributes, picks one of the application's fonts from a
 * styleable integer and starts with the non-error background. setErrore switches the background
 * between an error drawable and a normal selector drawable. The constructor without attributes
 * leaves the font and background as BPSEditText set them.
 */
package it.bps.scrigno.helpers.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import it.bps.scrigno.helpers.application.AndroidApplication;
import it.popso.SCRIGNOapp.R;


public class BPSRubricaEditText extends BPSEditText
	{
		public BPSRubricaEditText(Context context)
			{
				super(context);
				// With null attributes applyAttributes does nothing, so this constructor neither
				// changes the typeface nor sets the non-error background.
				applyAttributes(null);
			}


		public BPSRubricaEditText(Context context, AttributeSet attrs)
			{
				super(context, attrs);
				applyAttributes(attrs);
			}


		public BPSRubricaEditText(Context context, AttributeSet attrs, int defStyleAttr)
			{
				super(context, attrs, defStyleAttr);
				applyAttributes(attrs);
			}


		private void applyAttributes(AttributeSet attrs)
			{
				if (attrs != null)
					{
						TypedArray ta = getContext()
								.obtainStyledAttributes(attrs,
								        R.styleable.BPSEditText);
						// Index 2 of the BPSEditText styleable holds the font style; when the
						// attribute is absent the default 0 selects the regular font.
						Integer fontStyle = ta.getInteger(2, 0);
						Typeface typeface;
						if (fontStyle != null)
							{
								// 1 gives bold, 2 light and 3 black; 0 and any other value, such
								// as 7, fall through to the regular font.
								switch (fontStyle)
									{
										case 1:
											typeface = AndroidApplication
													.getFontBold();
											break;
										case 2:
											typeface = AndroidApplication
													.getFontLight();
											break;
										case 3:
											typeface = AndroidApplication
													.getFontBlack();
											break;
										case 0:
										default:
											typeface = AndroidApplication
													.getFontRegular();
											break;
									}
							}
						else
							{
								typeface = AndroidApplication
										.getFontRegular();
							}
						setTypeface(typeface);
						// DEFAULT STATE
						setErrore(false);
						// Returns the TypedArray to the framework; ta must not be read after this.
						ta.recycle();
					}
			}


		/**
		 * Overrides the parent's error display: true shows the white error drawable, false the
		 * selector drawable that applyAttributes also installs.
		 */
		@Override
		public void setErrore(boolean mostra)
			{
				if (mostra)
					{
						setBackgroundResource(R.drawable.rubrica_edittext_white_error);
					}
				else
					{
						setBackgroundResource(R.drawable.selector_edittext_rubrica);
					}
			}
	}
