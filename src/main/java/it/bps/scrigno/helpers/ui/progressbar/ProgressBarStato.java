/*
 * Compound view that inflates a progress-bar layout and sets the bar up from XML attributes: its
 * maximum, its starting value, and an income or expense flag that picks the progress drawable.
 * Only the attribute-taking constructors exist, so instances come from layout inflation.
 * settaProgress changes the value afterwards.
 */
package it.bps.scrigno.helpers.ui.progressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import it.popso.SCRIGNOapp.R;


public class ProgressBarStato extends RelativeLayout {

    public ProgressBarStato(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes( context,  attrs ) ;
    }

    public ProgressBarStato(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes( context,  attrs ) ;
    }

    /**
     * Example: a tag with entrate="false" and no max gives max 100, progress 0 and the
     * progress_bar_custom_uscite drawable.
     */
    public final void initAttributes(Context context, AttributeSet attrs){
        LayoutInflater mInflater = (LayoutInflater)  context.getSystemService( Context.LAYOUT_INFLATER_SERVICE ) ;
        mInflater.inflate(R.layout.progress_bar_totali,  this ,  true ) ;

        // The indexes below are positions in R.styleable.ProgressBarStato. Each default is used
        // when the attribute is absent: max 100, value 0, entrate true.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressBarStato);

        int max = a.getInt(2, 100);
        int val = a.getInt(4, 0);
        float intestazioneSize = a.getFloat(8, 0);
        int intestazioneColor = a.getColor(0, ContextCompat.getColor(context, R.color.text_light_grey));
        boolean entrate = a.getBoolean(3, true);
        // With no explicit color, the default follows the entrate flag: the positive color when
        // true, the negative one when false.
        int progressTextColor = a.getColor(5, ContextCompat.getColor(context, entrate ? R.color.progress_positive : R.color.progress_negative));

        // Called after the last read, because the TypedArray must not be used once it is recycled.
        a.recycle();

        ProgressBar progressBar = findViewById(R.id.progressBar);
        progressBar.setProgressDrawable(ContextCompat.getDrawable(context, entrate ? R.drawable.progress_bar_custom : R.drawable.progress_bar_custom_uscite));
        progressBar.setMax( max );
        // ProgressBar clamps to its range, so a value of 150 with max 100 shows a full bar.
        progressBar.setProgress( val );
    }


    /**
     * The bar is looked up on each call, and progress is read against the max that was set from
     * the attributes.
     */
    public void settaProgress( int progress ) {
        ProgressBar progressBar = findViewById(R.id.progressBar);
        progressBar.setProgress( progress );
    }


}
