/*
 * Subclass of BPSRubricaEditText with no behaviour of its own: each of its three constructors
 * forwards to the matching parent constructor, so fonts and error backgrounds work exactly as in
 * the parent.
 */
package it.bps.scrigno.helpers.ui;

import android.content.Context;
import android.util.AttributeSet;

public class BPSRubricaDetailEditText extends BPSRubricaEditText
    {

        public BPSRubricaDetailEditText(Context context)
            {
                super(context);
            }


        public BPSRubricaDetailEditText(Context context, AttributeSet attrs)
            {
                super(context, attrs);
            }


        public BPSRubricaDetailEditText(Context context, AttributeSet attrs, int defStyleAttr)
            {
                super(context, attrs, defStyleAttr);
            }
    }
