/*
 * Shows a titleless dialog with a transparent window and a fixed description built from five
 * string resources with mixed styling. The constructor inflates the layout, assembles the styled
 * text with SpanBuilder, and makes clickableView dismiss the dialog. onCreate then stretches the
 * window to match its parent and makes the dialog cancelable.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.net.callbacks.SpanBuilder;
import it.bps.scrigno.helpers.application.AndroidApplication;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.utils.CustomTypefaceSpan;
import it.popso.SCRIGNOapp.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InfoBottomSheet extends Dialog {

    public InfoBottomSheet(@NotNull Context context) {
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_giroconto, null);

        // Window features must be requested before content is set, so this call has to come before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window wd = getWindow();
        if (wd != null) {
        	// The transparent background replaces the default dialog window background, so only
        	// the inflated layout is drawn.
        	wd.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
		setContentView(view);

		// This view must exist in the layout and be a BPSTextView, or the cast fails.
		TextView textDescription = (BPSTextView)findViewById(R.id.textDescription);

		// Order of segments: part 1 plain, part 2 in the bold font, part 3 italic, part 4 plain,
		// part 5 italic. Each pushSpan and popSpan pair brackets the text appended between them.
		SpanBuilder spanBuilderDescription = new SpanBuilder();
		spanBuilderDescription.getBuilder().append(getContext().getString(R.string.descrizione_bottomsheet_1));
		spanBuilderDescription.pushSpan(new CustomTypefaceSpan(null, AndroidApplication.getFontBold()));
		spanBuilderDescription.getBuilder().append(getContext().getString(R.string.descrizione_bottomsheet_2));
		spanBuilderDescription.popSpan();
		spanBuilderDescription.pushSpan(new StyleSpan(Typeface.ITALIC));
		spanBuilderDescription.getBuilder().append(getContext().getString(R.string.descrizione_bottomsheet_3));
		spanBuilderDescription.popSpan();
		spanBuilderDescription.getBuilder().append(getContext().getString(R.string.descrizione_bottomsheet_4));
		spanBuilderDescription.pushSpan(new StyleSpan(Typeface.ITALIC));
		spanBuilderDescription.getBuilder().append(getContext().getString(R.string.descrizione_bottomsheet_5));
		spanBuilderDescription.popSpan();

		// Close any spans that are still open
		while (!spanBuilderDescription.getSpanStack().isEmpty()) {
			spanBuilderDescription.popSpan();
		}
		textDescription.setText(spanBuilderDescription.getBuilder());

		// A tap on clickableView dismisses the dialog through DismissClickListener.
		findViewById(R.id.clickableView).setOnClickListener(new DismissClickListener(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Window wd = getWindow();
         if (wd != null) {
        	// MATCH_PARENT in both directions makes the window fill the screen, so the transparent
        	// background covers all of it.
        	wd.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        setCancelable(true);
    }
}
