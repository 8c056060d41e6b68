/*
 * Grid of operator tiles in two rows inside an inflated layout. setListaGestore clears both rows
 * and rebuilds them from a list of one to six operators. Each tile is wired to an
 * OperatorClickListener that receives this selector and that tile. The selector also holds the
 * list, a selected operator and a change callback set through setCallBackOnChangeSelection.
 */
package it.bps.scrigno.helpers.ui.ricaricacell.operatori;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import it.bps.scrigno.entities.telsalia.GestoreTelefonico;
import it.popso.SCRIGNOapp.R;

import java.util.List;

import app.ui.operator.OperatorClickListener;
import app.core.util.ResultCallback;

public class OperatoreTelefonicoSelector extends LinearLayout {

	public Context context;

	public GestoreTelefonico selectedGestore;
	
	public List<GestoreTelefonico> gestori;
	
	public ResultCallback callBackOnChangeSelection;
	
	public OperatoreTelefonicoSelector(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;

		LayoutInflater mInflater = ( LayoutInflater )
		  	context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );

		mInflater.inflate(
		  R.layout.layout_selector_operatore_telefonico,
		  /* root= */
		  this,
		  /* attachToRoot= */
			true
		);
	}

	public OperatoreTelefonicoSelector(Context context, AttributeSet attrs, int defStyleAttr ) {
		super( context, attrs, defStyleAttr );

		this.context = context;

		LayoutInflater mInflater = ( LayoutInflater )
			context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );

		mInflater.inflate(
			R.layout.layout_selector_operatore_telefonico,
			/* root= */
			this,
			/* attachToRoot= */
			true
		);
	}

	/**
	 * A null list throws at the size call. An empty list, or one with more than six entries,
	 * leaves both rows empty after clearing, but the list is still stored.
	 */
	public void setListaGestore( List<GestoreTelefonico> gestori ) {

		( ( LinearLayout ) findViewById( R.id.layout_row1 ) ).removeAllViewsInLayout();
		( ( LinearLayout ) findViewById( R.id.layout_row2 ) ).removeAllViewsInLayout();

		this.gestori = gestori;
		
		LinearLayout row1 = ( LinearLayout ) findViewById( R.id.layout_row1 );
		LinearLayout row2 = ( LinearLayout ) findViewById( R.id.layout_row2 );

		// One placeholder is enough: it is added only for one or five operators, and those cases
		// are exclusive.
		BoxOperatoreTelefonico emptyBox = new BoxOperatoreTelefonico( context, ( GestoreTelefonico ) null );

		// Lists of 1, 2 or 4 put two tiles in the first row; lists of 3, 5 or 6 put three. For
		// example, 4 gives two rows of two, and 5 gives three above and two below.
		int gestoriQuantityPerRow = this.gestori.size() <= 4 && this.gestori.size() != 3? 2: 3;

		int gestoriQuantity = this.gestori.size();

		if( gestoriQuantity <= 0 || gestoriQuantity > 6 ) {
			return;
		}
		
		// Per ogni gestore ner la lista aggiungiamo un elemento alla view
		for( int i = 0; i < gestoriQuantity; i++ ) {
			
			BoxOperatoreTelefonico box = new BoxOperatoreTelefonico( context, gestori.get( i ) );
			box.setOnClickListener( new OperatorClickListener( this, box ) );
			// Zero width with weight 1 splits each row evenly among its cells.
			LinearLayout.LayoutParams params =
							new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f );
			
			if( i < gestoriQuantityPerRow ) {

				row1.addView( box, params );

				// A lone operator gets the placeholder beside it, so it takes half the row instead
				// of the full width.
				if( gestoriQuantity == 1 ) {
					params =
						new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f );
					row1.addView( emptyBox, params );
				}
			} else {
				row2.addView( box, params );
			}

		}

		// With five operators the second row holds two tiles, so the placeholder makes a third
		// cell and those tiles match the widths in the first row.
		if( gestoriQuantity == 5 ) {
			LinearLayout.LayoutParams params =
				new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f );

			row2.addView( emptyBox, params );
		}

	}

	public void setCallBackOnChangeSelection( ResultCallback callBackOnChangeSelection ) {
		this.callBackOnChangeSelection = callBackOnChangeSelection;
	}
}
