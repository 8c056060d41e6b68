package it.bps.scrigno.helpers.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Name, surname and company-name fields of the "add to address book" form. It is a rubrica field:
 * font and error background come from BPSRubricaEditText.
 */
public class BPSAddInRubricaEditText extends BPSRubricaEditText
	{
		public BPSAddInRubricaEditText(Context context)
			{
				super(context);
			}


		public BPSAddInRubricaEditText(Context context, AttributeSet attrs)
			{
				super(context, attrs);
			}


		public BPSAddInRubricaEditText(Context context, AttributeSet attrs, int defStyleAttr)
			{
				super(context, attrs, defStyleAttr);
			}
	}
