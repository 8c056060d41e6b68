/*
 * A tab box for the help screen with a title, an icon and an underline shown when selected. The
 * constructor taking a TabHelp stores the category, inflates box_tab_home and sizes the box to
 * half the screen width. TabHelpSelector then switches its look through applySelection and
 * attaches the click listener with setListener. applySelection reads categoria, so the box must
 * have been built with a category or given one through setCategoria.
 */
package it.bps.scrigno.helpers.ui.tabhelp;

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

import it.bps.scrigno.entities.enumeration.TabHelp;
import it.bps.scrigno.helpers.application.AndroidApplication;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.popso.SCRIGNOapp.R;

/**
 * Box per una tab di help
 */

public class BoxTabHelp extends LinearLayout{

	public Context context;
	/**
	 * Category shown by this box; TabHelpSelector compares its description to find the box to
	 * select.
	 */
	public TabHelp categoria;

	public BoxTabHelp(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.box_tab_home, this);
	}

	/**
	 * setCategoria can run before inflation, but setTipo must come after it because it looks up
	 * titolo_tipo in the inflated layout.
	 */
	public BoxTabHelp(Context context, TabHelp tipo){
		super(context);
		this.context = context;
		this.setCategoria(tipo);
		// Inflate layout box tab
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.box_tab_home, this);
		setTipo(tipo);
	}

	public BoxTabHelp(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * Selected means the highlight color, the category's selected icon and a visible underline;
	 * unselected means the other color and icon, with the underline GONE so it takes no space.
	 */
	public void applySelection(boolean selected){
		BPSTextView titoloTipo = findViewById(R.id.titolo_tipo);
		View sottolineato = findViewById(R.id.bordo_selezionato);
		ImageView icona = findViewById(R.id.icona_tipo);

		if(selected){
			titoloTipo.setTextColor(ContextCompat.getColor(context, R.color.bg_tab_selected));
			icona.setImageDrawable(AndroidApplication.getAppResources().getDrawable(categoria.getResourceCode()));
			sottolineato.setVisibility(View.VISIBLE);
		} else {
			titoloTipo.setTextColor(ContextCompat.getColor(context, R.color.bg_tab_unselected));
			icona.setImageDrawable(AndroidApplication.getAppResources().getDrawable(categoria.getResourceCodeUnselected()));
			sottolineato.setVisibility(View.GONE);
		}
	}

	public void setCategoria(TabHelp categoria){
		this.categoria = categoria;
	}

	/**
	 * The listener goes on the inner box_filtro view, not on this layout, so taps are handled by
	 * that child.
	 */
	public void setListener(View.OnClickListener listener){
		(findViewById(R.id.box_filtro)).setOnClickListener(listener);
	}

	/**
	 * @param categoria Tipo di categoria da inglobare in questa box
	 */
	public void setTipo(TabHelp categoria){
		// The title comes from the category description; the rest of the method fixes this box's
		// size.
		TextView titoloTipo = findViewById(R.id.titolo_tipo);
		titoloTipo.setText(categoria.getDescription());
		WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		// 2 tab da mostrare
		int px = metrics.widthPixels / 2;
		setLayoutParams(new LayoutParams(px, (int)this.context.getResources().getDimension(R.dimen.landing_page_tabs_height)));
	}
}
