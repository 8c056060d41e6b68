/*
 * Clickable selector field that inflates a layout with a label, a text, a hint text and an arrow,
 * and hands clicks on its container to the attached BPSSelectorAdapter, which opens the choice
 * dialog. The adapter sets itself into the adapter field, calls updateText on each selection and
 * notifies the listeners kept here. Each constructor inflates first, then applies XML attributes,
 * then sets the non-error background, since both later steps write into the inflated views.
 */
package it.bps.scrigno.helpers.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import it.bps.scrigno.helpers.application.AndroidApplication;
import it.popso.SCRIGNOapp.R;


import java.util.ArrayList;
import java.util.List;

/**
 * Selezionatore di elementi.
 */
public class BPSSelectorView extends LinearLayout {

	public interface OnItemSelectedListener {
		void onItemSelected(String label, int position);
		void onNothingSelected();
	}

	public Context context;
	public LayoutInflater inflater;
	public TextView textView;
	public TextView hintTextView;
	public ImageView arrowImage;
	public LinearLayout container;
	/**
	 * Set by the BPSSelectorAdapter constructor; until then a click on the container does nothing.
	 */
	public BPSSelectorAdapter adapter;
	/**
	 * The adapter iterates this list on every selection; this class never adds to it itself.
	 */
	public List<OnItemSelectedListener> listeners = new ArrayList<>();
	public BPSTextView labelView;
	/**
	 * Set by the adapter's two-argument setItemZeroIsHint; makes updateText show position 0 in the
	 * hint view.
	 */
	public boolean itemZeroIsHint;

	public BPSSelectorView(Context context)
		{
			super(context);
			this.context = context;
			initViews();
			applyAttributes(null);
			setErrore(false);
		}


	public BPSSelectorView(Context context, @Nullable AttributeSet attrs)
		{
			super(context, attrs);
			this.context = context;
			initViews();
			applyAttributes(attrs);
			setErrore(false);
		}


	public BPSSelectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
		{
			super(context, attrs, defStyleAttr);
			this.context = context;
			initViews();
			applyAttributes(attrs);
			setErrore(false);
		}


	public final void applyAttributes(AttributeSet attrs)
		{
			if (attrs != null)
				{
					TypedArray ta = getContext().obtainStyledAttributes(attrs,
					        R.styleable.SelectorOperatoreTelefonico);
					// Indexes 5, 6 and 1 of the SelectorOperatoreTelefonico styleable give the
					// label, the initial text and the hint.
					String label = ta.getString(5);
					String initText = ta.getString(6);
					String hintText = ta.getString(1);
					if (label != null)
						{
							labelView.setText(label);
						}
					if (hintText != null)
						{
							hintTextView.setText(hintText);
							hintTextView.setVisibility(VISIBLE);
						}
					// The initial text is applied after the hint, so when both are given the hint
					// view ends up hidden.
					if (initText != null)
						{
							textView.setText(initText);
							hintTextView.setVisibility(GONE);
						}
					ta.recycle();
				}
		}


	public final void initViews()
		{
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			inflater.inflate(R.layout.layout_bps_selector, this);
			labelView = findViewById(R.id.selector_label);
			// The label starts hidden even when XML supplies one; setLabelVisibility(true) shows
			// it.
			labelView.setVisibility(View.GONE);
			arrowImage = (ImageView) findViewById(R.id.selector_arrow);
			textView = (TextView) findViewById(R.id.selector_text);
			hintTextView = (TextView) findViewById(R.id.selector_hint_text);
			container = (LinearLayout) findViewById(R.id.selector_container_linear);
			container.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View view)
						{
							if (adapter != null)
								{
									adapter.manageSelectorClick();
								}
						}
				});
			// Size and font are applied in code after inflation, so they take effect over whatever
			// the layout sets for the label.
			labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			labelView.setTypeface(AndroidApplication.getFontLight());
		}


	public void setErrore(boolean errore)
		{
			// The error state changes only the background of the text frame, not the clickable
			// outer container.
			ViewGroup container = (ViewGroup) findViewById(R.id.selector_text_container_frame);
			if (!errore)
				{
					container.setBackgroundResource(R.drawable.layout_edittext_selector);
				}
			else
				{
					container.setBackgroundResource(R.drawable.layout_edittext_selector_error);
				}
		}


	public void setHintText(String hintText)
		{
			hintTextView.setText(hintText);
			// Shows the hint without hiding textView, so both can be visible until updateText next
			// runs.
			hintTextView.setVisibility(VISIBLE);
		}


	public void setLabel(String label)
		{
			labelView.setText(label);
		}


	public void setLabelVisibility(boolean visibility)
		{
			labelView.setVisibility(visibility ? VISIBLE : GONE);
		}

	public final void updateText(String text, int position)
	{
		// Position 0 with itemZeroIsHint shows the label in the hint view and clears and hides the
		// main text, e.g. a list starting with a placeholder label shows it styled as a hint;
		// every other case does the reverse, and null text becomes empty.
		if (position == 0 && itemZeroIsHint)
		{
			hintTextView.setVisibility(VISIBLE);
			hintTextView.setText(text == null ? "" : text);
			textView.setText("");
			textView.setVisibility(GONE);
		}
		else
		{
			textView.setVisibility(VISIBLE);
			textView.setText(text == null ? "" : text);
			hintTextView.setText("");
			hintTextView.setVisibility(GONE);
		}
	}
}
