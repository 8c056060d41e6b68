/*
 * Converts OperazioneVeloceItem entries into OperazioneVeloce display models. Each item gets a
 * title, and a subtitle for GIROCONTO, chosen from its labels. Items whose amount is not in EUR
 * are dropped. The rest get an amount string with a currency symbol and are built into
 * OperazioneVeloce objects in input order.
 */
package app.zenlerel.listeners;

import it.bps.scrigno.entities.zenlerel.OperazioneVeloce;
import it.bps.scrigno.entities.zenlerel.OperazioneVeloceItem;
import it.bps.scrigno.entities.zenlerel.OperazioneVeloceType;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.helpers.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

/**
 * Maps a list of OperazioneVeloceItem to OperazioneVeloce, keeping only EUR amounts.
 */
public final class OperazioneVeloceMapper implements Func1<List<OperazioneVeloceItem>, List<OperazioneVeloce>> {

    /**
     * Keeps no state between calls, so one shared instance serves every stream.
     */
    public static final OperazioneVeloceMapper INSTANCE = new OperazioneVeloceMapper();

    @Override
    public final List<OperazioneVeloce> call(List<OperazioneVeloceItem> param) {
    	
        final List<OperazioneVeloceItem> operazioneVeloceItemList = param;
        // Sized to the input, but the result can be shorter once non-EUR items are skipped; for
        // example, 3 items with one in USD yield 2.
        final List<OperazioneVeloce> operazioneVeloceList = new ArrayList<>(operazioneVeloceItemList.size());
        // One resolver is shared by every item's type lookup in this call.
        final LabelResolver labelResolver = new LabelResolver();
        for(OperazioneVeloceItem operazioneVeloceItem : operazioneVeloceItemList) {
        	String subtitle = "";
    		String title = "";
    		// getCategoria() must not be null, or equals throws NullPointerException.
    		if(operazioneVeloceItem.getDettaglio().getCategoria().equals("GIROCONTO")) {
    			title = operazioneVeloceItem.getDescriptionLabel();
    			subtitle = operazioneVeloceItem.getDescriptionLabel();
    		} else {    			
    			//Attributo "descrizione", se presente e non vuoto,
    			//altrimenti descriptionLabel
    			title = operazioneVeloceItem.getDescrizione()!=null&&!operazioneVeloceItem.getDescrizione().equalsIgnoreCase("")
    					? operazioneVeloceItem.getDescrizione()
    					: operazioneVeloceItem.getDescriptionLabel();
    		}
    		// amount + currency
            if(!operazioneVeloceItem.getImporto().getDivisa().equals("EUR")) {
                // The title has already been computed at this point but is discarded.
                continue;
            }
    		final String amount = Utils.formatAmount(operazioneVeloceItem.getImporto().getImporto())+" "+
    				Utils.getCurrencySymbol(operazioneVeloceItem.getImporto().getDivisa());
            // The fourth constructor argument is always null; subtitle stays empty except for
            // GIROCONTO items.
            final OperazioneVeloce operazioneVeloce = new OperazioneVeloce(
                    operazioneVeloceItem.getIdOperazioneVeloce(),
                    OperazioneVeloceType.get(labelResolver, operazioneVeloceItem.getDettaglio().getCategoria()),
                    title,
                    null,
                    operazioneVeloceItem.getDettaglio().getDetailLabel(),
                    operazioneVeloceItem.getDettaglio().getDetailLabelTitle(),
                    amount,
                    subtitle,
                    operazioneVeloceItem.getOperazioneVeloceAttiva()
            );
            operazioneVeloceList.add(operazioneVeloce);
        }
        return operazioneVeloceList;
    }
}
