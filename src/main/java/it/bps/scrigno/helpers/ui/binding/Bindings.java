/*
 * Static data-binding helpers that turn bound values into view state. Booleans become visibility,
 * error flags choose one of the two backgrounds paired in ErrorStyle, and font names are resolved
 * through FontCache. A list of PieChartSection becomes styled PieChart data, with colors parsed
 * from hex strings. The private constructor keeps the class from being instantiated.
 */
package it.bps.scrigno.helpers.ui.binding;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.BindingConversion;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import it.bps.scrigno.entities.jalvelix.PieChartSection;
import it.bps.scrigno.helpers.ui.SelectorRapportiCarte;
import it.popso.SCRIGNOapp.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.ui.text.PercentValueFormatter;
import app.ui.text.FontCache;
import it.bps.scrigno.helpers.application.AppConfig;

public class Bindings {

	/**
	 * As a BindingConversion, this applies to any binding expression that assigns a boolean to an
	 * int setter, not only to visibility.
	 */
	@BindingConversion
	public static int booleanToVisibility(boolean visible) {
		return visible ? View.VISIBLE : View.GONE;
	}

	private Bindings() {
	}

		@BindingAdapter({ "invisible" })
		public static void bindInvisible(View view, boolean invisible) {
			view.setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
		}

		@androidx.databinding.BindingAdapter("error")
		public static void bindSelectorError(SelectorRapportiCarte selectorRapportiCarte, boolean isError){
			// A selector binds only the error flag and always uses the SELECTOR drawable pair on
			// its box container.
			selectorRapportiCarte.getBoxContainer()
					.setBackgroundResource(isError?ErrorStyle.SELECTOR.getErrorDrawableId():ErrorStyle.SELECTOR.getNoErrorDrawableId());
		}

		@androidx.databinding.BindingAdapter({"error", "errorStyle"})
		public static void bindEditTextError(EditText editText, boolean isError, ErrorStyle errorStyle){
			// errorStyle must be non-null, since both branches call a method on it.
			editText.setBackgroundResource(isError?errorStyle.getErrorDrawableId():errorStyle.getNoErrorDrawableId());
		}

		/**
		 * Like invisible, but a hidden view takes no layout space.
		 */
		@BindingAdapter({ "gone" })
		public static void bindGone(View view, boolean gone) {
			view.setVisibility(gone ? View.GONE : View.VISIBLE);
		}

	@androidx.databinding.BindingAdapter("font")
	public static void bindFont(TextView textView, String font) {
		textView.setTypeface(FontCache.getInstance(textView.getContext()).getTypeface(font));
	}

    /**
     * Fills the pie chart with the given sections.
     **/
    @androidx.databinding.BindingAdapter("data")
    public static void bindPieData(PieChart pieChart, List<PieChartSection> sectionList) {
        // Formats shown values with two decimals, so 12.5 appears as 12.50.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");

        // A null list leaves the chart's current data and styling unchanged.
        if (sectionList == null) return;

        ArrayList<PieEntry> yValues = new ArrayList<>(1); // lo pie non traccia le fasce a percentuale 0
        ArrayList<Integer> colors = new ArrayList<>();

		for (int i = 0; i < sectionList.size(); i++) {
			if (sectionList.get(i).getPercent() != 0) { // skips 0 percents

				PieChartSection data = sectionList.get(i);

				yValues.add(new PieEntry(data.getPercent()));
				// The color is added in the same iteration as its entry, so colors stay aligned
				// index by index with the slices that were kept.
				colors.add(parseHexColor(data.getHexColor()));

			}
		}

		PieDataSet pieDataSet = new PieDataSet(yValues, "");

		pieDataSet.setColors(colors);
		pieDataSet.setValueLinePart1OffsetPercentage(80f);
		pieDataSet.setValueLinePart1Length(0.2f);
		pieDataSet.setValueLinePart2Length(0.4f);
		pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

		PieData pieData = new PieData(pieDataSet);

		pieData.setValueTypeface(FontCache.getInstance(pieChart.getContext())
				.getTypeface("Montserrat-Regular"));
		pieData.setValueTextColor(Color.BLACK);
		pieData.setValueTextSize(12f);
		pieData.setValueFormatter(new PercentValueFormatter(decimalFormat));
		// Slices show each value's share of the total, so section percents need not add up to 100.
		// For example, 30 and 10 display as 75% and 25%.
		pieChart.setUsePercentValues(true);
		pieChart.getDescription().setEnabled(false);
		pieChart.setExtraOffsets(5, 10, 5, 5);
		pieChart.setDragDecelerationFrictionCoef(0.95f);
		// This later call replaces the offsets set just above, so the effective extra offsets are
		// 20, 0, 20, 0.
		pieChart.setExtraOffsets(20.f, 0.f, 20.f, 0.f);
		pieChart.setData(pieData);
		pieChart.invalidate();
		// The slices animate along the Y axis for 1400 ms after data is set.
		pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

	}

    /**
     * Returns AppConfig.DEFAULT_COLOR for null or unparsable input, since Color.parseColor throws
     * for strings it cannot read. For example, "#00FF00" parses, while "zzz" falls back to the
     * default.
     */
    public static int parseHexColor(String hexColor) {

        if (hexColor == null) return AppConfig.DEFAULT_COLOR;

        try {
            return Color.parseColor(hexColor);
        } catch (Exception e) {
            return AppConfig.DEFAULT_COLOR;
        }

    }

	/**
	 * Each constant pairs a drawable for the error state (first argument) with one for the normal
	 * state (second argument).
	 */
	public enum ErrorStyle {
		NONE(R.drawable.rounded_edittext_error, R.drawable.rounded_edittext),
		OTP(R.drawable.otp_edittext_error, R.drawable.otp_edittext),
		DISPOSITIVE(R.drawable.layout_edittext_error,R.drawable.bg_edittext),
		SELECTOR(R.drawable.layout_selector_error,R.drawable.layout_selector_no_error);

		private final int errorDrawableId;
		private final int noErrorDrawableId;

		public int getErrorDrawableId() {
			return errorDrawableId;
		}

		public int getNoErrorDrawableId() {
			return noErrorDrawableId;
		}

		ErrorStyle(int errorDrawableId,int noErrorDrawableId){
			this.errorDrawableId = errorDrawableId;
			this.noErrorDrawableId = noErrorDrawableId;
		}
	}

}
