/*
 * Builds rows for the opening-hours section of a branch or ATM detail screen. The first
 * constructor shows one weekday with its morning and afternoon slots, hiding empty slots and
 * showing a closed text when both are empty. The second constructor builds the summary row. It
 * shows either plain hours on the left or, when closednow is set, a status text with an accordion
 * arrow. To choose the status text it asks ZalronexAtmDettaglioFragment.formatDay for the day's
 * two slots. Both constructors end by colouring the row's container from the colored flag, which
 * lets lists alternate row colours.
 */
package it.bps.scrigno.helpers.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import it.bps.scrigno.entities.ricercafiliali.Giorno;
import it.bps.scrigno.features.ricercarefiliali.ZalronexAtmDettaglioFragment;
import it.popso.SCRIGNOapp.R;

public class DettaglioFilialeAtmItemRow extends LinearLayout {

    /**
     * giorno, mattina and pome must be non-null, because the strings are appended and checked with
     * isEmpty(); shortTile only switches all three texts to bold.
     */
    public DettaglioFilialeAtmItemRow(Context context, String giorno, String mattina, String pome, boolean colored, boolean shortTile) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.dettaglio_orari_zalronex_item, this);
        TextView resval = findViewById(R.id.text_giorno);
        TextView resval2 = findViewById(R.id.text_mattina);
        TextView resval3 = findViewById(R.id.text_pome);

        if(shortTile){
            resval.setTypeface(null,Typeface.BOLD);
            resval2.setTypeface(null,Typeface.BOLD);
            resval3.setTypeface(null,Typeface.BOLD);
        }

        StringBuilder builder = new StringBuilder();
        builder.append(giorno);
        // The day name is followed by the zalronex_points resource string before it is shown.
        builder.append(getResources().getString(R.string.zalronex_points));
        resval.setText(builder.toString());
        // Cases: both slots empty shows the closed text in the morning view and hides the
        // afternoon view; only an afternoon slot hides the morning view; only a morning slot hides
        // the afternoon view; both slots fill both views.
        if (!mattina.isEmpty() || !pome.isEmpty()) {
            if (mattina.isEmpty()) {
                resval2.setVisibility(GONE);
                resval3.setText(pome);
            } else {
                if (pome.isEmpty()) {
                    resval2.setText(mattina);
                    resval3.setVisibility(GONE);
                } else {
                    resval2.setText(mattina);
                    resval3.setText(pome);
                }
            }
        } else {
            resval2.setText(getResources().getString(R.string.zalronex_branch_hour_close));
            resval3.setVisibility(GONE);
        }

        ViewGroup item = findViewById(R.id.dettaglio_zalronex_item);
        if (!colored)
            item.setBackgroundColor(ContextCompat.getColor(context, R.color.text_white));
        else
            item.setBackgroundColor(ContextCompat.getColor(context, R.color.background_tab_mav_unselected));
    }

    /**
     * Summary-row variant. hours is shown as plain text when the branch is not flagged closednow,
     * and under the status text when it is.
     */
    public DettaglioFilialeAtmItemRow(Context context, String hours, boolean colored, boolean closednow, boolean isClosing, Giorno usgiorno){
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.dettaglio_zalronex_item, this);
        // When closednow is false, only text_left is shown; the status views and arrow keep their
        // layout defaults.
        if(!closednow){
            TextView resleft = findViewById(R.id.text_left);
            resleft.setVisibility(VISIBLE);
            resleft.setText(hours);
        }else {
            TextView resval = findViewById(R.id.text_aperto_ora);
            TextView resval2 = findViewById(R.id.text_orario);
            ImageView arrow = findViewById(R.id.accordion_arrow);
            resval.setVisibility(VISIBLE);
            arrow.setVisibility(VISIBLE);
            // When not closing, formatDay is called with slot 0 and slot 1; if both return empty
            // the day has no hours and the closed text is used, otherwise the closenow text. When
            // isClosing is true, the now text is shown instead.
            if(!isClosing) {
                String oramatt = ZalronexAtmDettaglioFragment.formatDay(usgiorno,0);
                String orapome = ZalronexAtmDettaglioFragment.formatDay(usgiorno,1);
                if (oramatt.isEmpty() && orapome.isEmpty()) {
                    resval.setText(getResources().getString(R.string.zalronex_branch_hour_close));
                } else {
                    resval.setText(getResources().getString(R.string.zalronex_branch_hour_closenow));
                }
            }else{
                resval.setText(getResources().getString(R.string.zalronex_branch_hour_now));
            }
            if(hours.isEmpty()) {
                // The margins are raw pixel values, as setMargins takes them, so the spacing is
                // not scaled by screen density.
                ViewGroup.MarginLayoutParams lps= (ViewGroup.MarginLayoutParams) resval.getLayoutParams();
                lps.setMargins(120, 60, 0, 60); //no hours to show: only the status text, with extra margins
            }else{
                resval2.setVisibility(VISIBLE);
                resval2.setText(hours);
            }
        }
        // The same colouring rule as the first constructor is applied to the container of this
        // layout.
        ViewGroup item = findViewById(R.id.dettaglio_zalronex_item);
        if(!colored)
            item.setBackgroundColor(ContextCompat.getColor(context, R.color.text_white));
        else
            item.setBackgroundColor(ContextCompat.getColor(context, R.color.background_tab_mav_unselected));
    }
}
