/*
 * Builds the expandable version of the opening-hours summary row. It uses the same status logic as
 * the second constructor of DettaglioFilialeAtmItemRow, but inflates the expandable layout
 * variant.
 */
package it.bps.scrigno.helpers.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import it.bps.scrigno.entities.ricercafiliali.Giorno;
import it.bps.scrigno.features.ricercarefiliali.ZalronexAtmDettaglioFragment;
import it.popso.SCRIGNOapp.R;

public class DettaglioFilialeAtmItemRowExpandable extends LinearLayout {

    public DettaglioFilialeAtmItemRowExpandable(Context context, String hours, boolean colored, boolean closednow, boolean isClosing, Giorno usgiorno) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.dettaglio_zalronex_item_expandable, this);
        // When the branch is not closednow, only the hours text is shown on the left, and the
        // status views and arrow stay as the layout defines them.
        if (!closednow) {
            TextView resleft = findViewById(R.id.text_left);
            resleft.setVisibility(VISIBLE);
            resleft.setText(hours);
        } else {
            TextView resval = findViewById(R.id.text_aperto_ora);
            TextView resval2 = findViewById(R.id.text_orario);
            ImageView arrow = findViewById(R.id.accordion_arrow);
            resval.setVisibility(VISIBLE);
            arrow.setVisibility(VISIBLE);
            // Slots 0 and 1 from formatDay both being empty means the day has no hours, which
            // selects the closed text; isClosing selects the now text instead.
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
                // Pixel margins center the lone status text vertically when there is no hours
                // string to show beside it.
                ViewGroup.MarginLayoutParams lps= (ViewGroup.MarginLayoutParams) resval.getLayoutParams();
                lps.setMargins(120, 60, 0, 60); //no hours to show: only the status text, with extra margins
            }else{
                resval2.setVisibility(VISIBLE);
                resval2.setText(hours);
            }
        }
        ViewGroup item = findViewById(R.id.dettaglio_zalronex_item);
        if(!colored)
            item.setBackgroundColor(ContextCompat.getColor(context, R.color.text_white));
        else
            item.setBackgroundColor(ContextCompat.getColor(context, R.color.background_tab_mav_unselected));
    }
}
