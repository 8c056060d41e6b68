/*
 * A tab box for the home page showing a category title, icon and underline that change with
 * selection. The constructor taking a TabHome stores it, inflates box_tab_home and gives the box
 * an equal share of the screen width based on numTabs. TabHomeSelector then drives it through
 * applySelection and setListener. The title comes from the category's description resolved with
 * this view's resources, and icons are set by resource id.
 */
package it.bps.scrigno.helpers.ui.tabhome;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import it.bps.scrigno.entities.enumeration.TabHome;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

/**
 * Box per la categoria nella home page
 */

public class BoxTabHome extends LinearLayout {

	public Context context;
	/**
	 * Category of this box; read by applySelection for the icons and by TabHomeSelector for
	 * matching.
	 */
	public TabHome tab;

	public BoxTabHome(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.box_tab_home, this);
	}

	/**
	 * setTipo runs after inflation because it looks up titolo_tipo in the inflated layout.
	 */
	public BoxTabHome(Context context, TabHome tipo, int numTabs) {
		super(context);
		this.context = context;
		this.setCategoria(tipo);
		// Inflate layout box tab
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.box_tab_home, this);
		setTipo(tipo, numTabs);
	}

	public BoxTabHome(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * Reads tab, so the box must have been built with the TabHome constructor or given a category
	 * through setCategoria first.
	 */
	public void applySelection(boolean selected) {
		BPSTextView titoloTipo = findViewById(R.id.titolo_tipo);
		View sottolineato = findViewById(R.id.bordo_selezionato);
		ImageView icona = findViewById(R.id.icona_tipo);

		if (selected) {
			titoloTipo.setTextColor(ContextCompat.getColor(context, R.color.bg_tab_selected));
			icona.setImageResource(tab.getResourceCode());
			sottolineato.setVisibility(View.VISIBLE);
		} else {
			titoloTipo.setTextColor(ContextCompat.getColor(context, R.color.bg_tab_unselected));
			icona.setImageResource(tab.getResourceCodeUnselected());
			sottolineato.setVisibility(View.GONE);
		}
	}

	public void setCategoria(TabHome categoria) {
		this.tab = categoria;
	}

	/**
	 * The listener is set on the inner box_filtro view, which is where taps are handled.
	 */
	public void setListener(View.OnClickListener listener) {
		(findViewById(R.id.box_filtro)).setOnClickListener(listener);
	}

	/**
	 * @param categoria Tipo di categoria da inglobare in questa box
	 */
	public void setTipo(TabHome categoria, int numTabs) {
		TextView titoloTipo = findViewById(R.id.titolo_tipo);
		titoloTipo.setText(categoria.getDescription(getResources()));
		WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		// Each box gets widthPixels divided by numTabs, e.g. 1080 px and 3 tabs give 360 px;
		// integer division drops the remainder, and numTabs of zero throws ArithmeticException.
		int px = metrics.widthPixels / numTabs;
		// The height is landing_page_tabs_height in pixels, truncated by the int cast.
		setLayoutParams(new LayoutParams(px, (int) this.context.getResources().getDimension(R.dimen.landing_page_tabs_height)));
	}
}
