/*
 * Tile for one phone operator. It inflates a box layout and shows a logo drawable for recognised
 * operator names, or the operator's name as text otherwise. A null operator gives a transparent
 * placeholder, used to pad rows in the grid selector. setSelected swaps the background between the
 * selected and unselected drawables. Only the two-argument constructor binds an operator; the XML
 * constructors only inflate.
 */
package it.bps.scrigno.helpers.ui.ricaricacell.operatori;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.bps.scrigno.entities.telsalia.GestoreTelefonico;
import it.popso.SCRIGNOapp.R;

public class BoxOperatoreTelefonico extends LinearLayout {

	/**
	 * Null for placeholder boxes and for boxes built by the XML constructors.
	 */
	public GestoreTelefonico gestore;

	public LayoutInflater inflater;

	public Context context;


	public BoxOperatoreTelefonico(Context context, GestoreTelefonico gestore) {
		super(context);

		this.context = context;
		
		this.gestore = gestore;
		
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.box_operatore_telefonico, this, true);

		final TextView txtName = (TextView) findViewById( R.id.text_operatore_telefonico );

		final ImageView image = (ImageView) findViewById( R.id.image_operatore_telefonico );
			
		// The name is hidden by default and shown only when no logo matches.
		txtName.setVisibility( View.GONE );

		// 0x00000000 is fully transparent ARGB, so the placeholder takes up space but draws
		// nothing.
		if( this.gestore == null ) {
			image.setBackgroundColor( 0x00000000 );
			( ( ViewGroup ) findViewById( R.id.layout_background_operatore_telefonico ) ).
				setBackgroundColor( 0x00000000 );
		} else {
			// Matching ignores case, so "Vodafone" gets the Vodafone logo. Any other name,
			// including a null one, reaches the final branch and is shown as text.
			if( "TRE".equalsIgnoreCase( this.gestore.getNomeOperatore() ) ) {
				image.setBackgroundResource( R.drawable.operatore_tre );
			} else if( "TIM".equalsIgnoreCase( this.gestore.getNomeOperatore() ) ) {
				image.setBackgroundResource( R.drawable.operatore_tim );
			} else if( "VODAFONE".equalsIgnoreCase( this.gestore.getNomeOperatore() ) ) {
				image.setBackgroundResource( R.drawable.operatore_vodafone );
			} else if( "POSTE".equalsIgnoreCase( this.gestore.getNomeOperatore() ) ) {
				image.setBackgroundResource( R.drawable.operatore_poste_mobile );
			}else if( "TISCALI".equalsIgnoreCase( this.gestore.getNomeOperatore() ) ) {
				image.setBackgroundResource( R.drawable.operatore_tiscali );
			}else if( "WIND".equalsIgnoreCase( this.gestore.getNomeOperatore() ) ) {
				image.setBackgroundResource( R.drawable.operatore_wind );
			} else {
				txtName.setText( gestore.getNomeOperatore() );
				txtName.setVisibility( View.VISIBLE );
			}
		}
	}

	public BoxOperatoreTelefonico(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		this.context = context;
		
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.box_operatore_telefonico, this, true);
	}

	public BoxOperatoreTelefonico(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;
		
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.box_operatore_telefonico, this, true);
	}

	/**
	 * super.setSelected is not called, so the view's own selected state is left unchanged and only
	 * the background drawable reflects the flag.
	 */
	@Override
	public void setSelected( boolean selected ) {
		ViewGroup background = ( ViewGroup )
			this.findViewById( R.id.layout_background_operatore_telefonico );

		ImageView image =( ImageView )
			this.findViewById( R.id.image_operatore_telefonico );

		image.setSelected( true );

		background.setBackgroundResource(
			selected ?
				R.drawable.box_operatore_telefonico_selected:
				R.drawable.box_operatore_telefonico_unselected
		);
	}
}
