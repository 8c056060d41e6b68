/*
 * Converts OriginalRapporto records into Rapporto objects. The private fields have getters only
 * and no code in this class writes them. The static converter walks the input in order, turns each
 * cointestatario into an Anagrafica, parses the string id to an int and builds one Rapporto per
 * record; codiceFiliale has a getter but is not carried over.
 */
package it.bps.scrigno.entities.symerix;

import it.bps.scrigno.entities.AnagraficaCointestatari;

import java.util.ArrayList;
import java.util.List;

public class OriginalRapporto {
    private boolean azienda;
    private String codiceFiliale;
    private List<AnagraficaCointestatari> cointestatari;
    private String contoAddebito;
    private String idRapporto;
    private String intestazione;
    private String label;
    private String numeroRapporto;

    /**
     * Returns one Rapporto per input element in the same order; the input list must be non-null,
     * since its size is read first to presize the result.
     */
    public static List<Rapporto> transformOriginalRapportiToRapporti(List<OriginalRapporto> originalRapporti) {
        List<Rapporto> res = new ArrayList<>(originalRapporti.size());
        for (OriginalRapporto originalRapporto : originalRapporti) {
            List<AnagraficaCointestatari> anagraficaCointestatariList = originalRapporto.getCointestatari();
            List<Anagrafica> anagraficaList = new ArrayList<>();

            // A null cointestatari list yields an empty, not null, Anagrafica list; null entries
            // inside a non-null list are not guarded.
            if (anagraficaCointestatariList != null) {
                for (AnagraficaCointestatari anagraficaCointestatari : anagraficaCointestatariList) {
                    Anagrafica anagrafica = new Anagrafica(anagraficaCointestatari.getAnagrafica(),
                            anagraficaCointestatari.getNdg());

                    anagraficaList.add(anagrafica);
                }
            }

            // Falls back to -1 when the id is not a valid int: "42" becomes 42, while null, "abc"
            // or "9999999999" throw NumberFormatException, which is printed and leaves -1.
            Integer idRapporto = -1;

            try {
                idRapporto = Integer.parseInt(originalRapporto.getIdRapporto());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            Rapporto tmp = new Rapporto(idRapporto,
                    originalRapporto.getNumeroRapporto(),
                    originalRapporto.getIntestazione(),
                    originalRapporto.getLabel(), anagraficaList,
                    originalRapporto.getContoAddebito(), originalRapporto.isAzienda());

            res.add(tmp);
        }
        return res;
    }

    public String getCodiceFiliale() {
        return codiceFiliale;
    }

    public List<AnagraficaCointestatari> getCointestatari() {
        return cointestatari;
    }

    public String getContoAddebito() {
        return contoAddebito;
    }

    public String getIdRapporto() {
        return idRapporto;
    }

    public String getIntestazione() {
        return intestazione;
    }

    public String getLabel() {
        return label;
    }

    public String getNumeroRapporto() {
        return numeroRapporto;
    }

    public boolean isAzienda() {
        return azienda;
    }
}
