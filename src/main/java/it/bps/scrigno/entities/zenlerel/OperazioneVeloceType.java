/*
 * Enum-like catalogue of quick-operation kinds, each pairing a string key with a display name and
 * an icon resource. The first call to get builds all seven instances once, using the resolver
 * passed in to look up names, and caches them in a static list. Every later call reuses that list
 * and ignores its resolver, so names keep the strings resolved on the first call.
 */
package it.bps.scrigno.entities.zenlerel;

import it.bps.scrigno.helpers.features.LabelResolver;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

public final class OperazioneVeloceType
{

    public static final String BONIFICO_CARTA_CONTO = "BONIFICO_CARTA_CONTO";

    public static final String BONIFICO_ISTANTANEO = "BONIFICO_ISTANTANEO";

    public static final String BONIFICO_SEPA = "BONIFICO_SEPA";

    public static final String BONIFICO_SEPA_PILOTA = "BONIFICO_SEPA_PILOTA";

    public static final String GIROCONTO = "GIROCONTO";

    /**
     * Lazily filled cache shared by every caller; stays null until getAll first runs.
     */
    private static transient List<OperazioneVeloceType> items;

    public static final String RICARICA_CARTA_CONTO = "RICARICA_CARTA_CONTO";

    public static final String RICARICA_CARTA_PREPAGATA = "RICARICA_CARTA_PREPAGATA";

    public static final String RICARICA_TELEFONICA = "RICARICA_TELEFONICA";

    private int iconResId;

    private String key;

    private String name;

    private OperazioneVeloceType()
    {}

    private OperazioneVeloceType(String key, String name, int iconResId)
    {
        this.key = key;
        this.name = name;
        this.iconResId = iconResId;
    }

    /**
     * Returns the first cached type whose key occurs anywhere in charsOfKey, or null when none
     * does. For example, "X_GIROCONTO" matches GIROCONTO. A null charsOfKey throws
     * NullPointerException.
     */
    public static OperazioneVeloceType get(LabelResolver resolver, String charsOfKey)
    {
        // List order decides ties. "BONIFICO_SEPA_PILOTA" also contains "BONIFICO_SEPA", so the
        // pilot entry must stay ahead of the plain SEPA one to be found.
        for(OperazioneVeloceType ids : getAll(resolver)) {
            if(charsOfKey.contains(ids.key)) {
                return ids;
            }
        }

        return null;
    }

    private static List<OperazioneVeloceType> getAll(LabelResolver resolver)
    {
        if(items == null) {
            // Capacity 7 matches the seven entries added below; BONIFICO_CARTA_CONTO is declared
            // but not added, so get never returns it.
            items = new ArrayList<>(7);
            items.add(new OperazioneVeloceType(BONIFICO_SEPA_PILOTA, resolver.getStringResource(R.string.operazioni_veloci_type_bonifico), R.drawable.ic_bonifico_azzurro));
            items.add(new OperazioneVeloceType(BONIFICO_SEPA, resolver.getStringResource(R.string.operazioni_veloci_type_bonifico), R.drawable.ic_bonifico_azzurro));
            items.add(new OperazioneVeloceType(BONIFICO_ISTANTANEO, resolver.getStringResource(R.string.operazioni_veloci_type_bonifico_istantaneo), R.drawable.ic_bonifico_azzurro));
            items.add(new OperazioneVeloceType(RICARICA_TELEFONICA, resolver.getStringResource(R.string.operazioni_veloci_type_ricarica_telefonica), R.drawable.ico_operazioni_veloci_ricarica));
            items.add(new OperazioneVeloceType(RICARICA_CARTA_CONTO, resolver.getStringResource(R.string.operazioni_veloci_type_ricarica_carta_conto), R.drawable.ricarica_carta_prepagata_azz));
            items.add(new OperazioneVeloceType(RICARICA_CARTA_PREPAGATA, resolver.getStringResource(R.string.operazioni_veloci_type_ricarica_carta_prepagata), R.drawable.ricarica_carta_prepagata_azz));
            items.add(new OperazioneVeloceType(GIROCONTO, resolver.getStringResource(R.string.giroconto), R.drawable.ic_bonifico_azzurro));
        }
        return items;
    }

    public int getIconResId()
    {
        return iconResId;
    }

    public String getKey()
    {
        return key;
    }

    public String getName()
    {
        return name;
    }

    /**
     * Changes the key of a shared cached instance, which changes what later calls to get match
     * against.
     */
    public void setKey(String key)
    {
        this.key = key;
    }
}
