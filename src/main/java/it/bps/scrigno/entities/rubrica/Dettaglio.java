/*
 * Flattens a beneficiary, card or phone entry into one address-book detail with alias, description
 * and id. The alias, description, id and trusted fields carry Gson names, while type has no Gson
 * annotation. The factory methods leave trusted false and type null. guessType works only from the
 * description text and never reads or writes the type field.
 */
package it.bps.scrigno.entities.rubrica;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class Dettaglio implements Serializable {

	private static final long serialVersionUID = 443759659411687489L;

	@Expose
	@SerializedName("alias")
	private String alias;

	@Expose
	@SerializedName("descrizione")
	private String descrizione;

	@Expose
    @SerializedName("idDettaglio")
	private long idDettaglio;

	@Expose
	@SerializedName("trusted")
	private boolean trusted;

	/**
	 * Set only through setType; guessType returns a type but does not store it here.
	 */
	private DetailType type;

	/**
	 * Returns null for null input. The description is the IBAN only when SEPA coordinates exist;
	 * otherwise it stays null, which guessType classifies as IBAN.
	 */
	public static Dettaglio fromBeneficiario(final Beneficiario beneficiario) {
		if (beneficiario == null) {
			return null;
		}

		final Dettaglio dettaglio = new Dettaglio();
		dettaglio.setAlias(beneficiario.getAlias());

		if (beneficiario.getCoordinateSepa() != null) {
			dettaglio.setDescrizione(beneficiario.getCoordinateSepa().getIban());
		}

		dettaglio.setIdDettaglio(beneficiario.getIdDettaglioContatto());

		return dettaglio;
	}

	/**
	 * The card number is copied as the description, so guessType later picks CARD or DEBIT_CARD
	 * from its spacing or length.
	 */
	public static Dettaglio fromCarta(final Carta carta) {
		if (carta == null) {
			return null;
		}

		final Dettaglio dettaglio = new Dettaglio();
		dettaglio.setAlias(carta.getAlias());
		dettaglio.setDescrizione(carta.getNumeroCarta());
		dettaglio.setIdDettaglio(carta.getIdDettaglioContatto());

		return dettaglio;
	}

    /**
     * Prefix and number are joined directly, with no separator added, to form the description.
     */
    public static Dettaglio fromTelefono(final Telefono telefono) {
        if (telefono == null) {
            return null;
        }

        final Dettaglio dettaglio = new Dettaglio();
        dettaglio.setAlias(telefono.getAlias());
        dettaglio.setDescrizione(telefono.getPrefisso() + telefono.getNumero());
        dettaglio.setIdDettaglio(telefono.getIdDettaglioContatto());

        return dettaglio;
    }

    /**
     * @return the alias
     */
    public String getAlias() {
        return this.alias;
    }

    /**
     * @return the descrizione
     */
    public String getDescrizione() {
        return this.descrizione;
    }

    /**
     * @return the idDettaglio
     */
    public long getIdDettaglio() {
        return this.idDettaglio;
    }

	/**
	 * @return the type
	 */
	public DetailType getType() {
		return this.type;
	}

	/**
	 * Infers the detail type from the format of the description.
	 */
	public DetailType guessType() {
        // A null or empty description is mapped to a space, which is not a digit, so it counts as
        // IBAN. For example, "IT60X..." starts with a letter and also gives IBAN.
        final boolean isIban = !Character.isDigit(descrizione == null || descrizione.isEmpty() ?  ' ' : descrizione.toCharArray()[0]);

        if (isIban) {
            return DetailType.IBAN;
        }

        // From here the text starts with a digit. split(" ") counts space-separated parts, so "39
        // 3331234567" has 2 parts and gives PHONE. Doubled spaces add empty parts to the count.
        if (descrizione.split(" ").length == 2) {
            return DetailType.PHONE;
        }

        // For example, "1234 5678 9012 3456" has 4 parts and gives CARD, while 5 parts give
        // DEBIT_CARD.
        if (descrizione.split(" ").length == 4) {
            return DetailType.CARD;
        }

        if (descrizione.split(" ").length == 5) {
            return DetailType.DEBIT_CARD;
        }

        // Unspaced text of length 16, 12 or 8 is taken as a card, e.g. "1234567812345678"; any
        // other length falls through to UNKNOWN.
        if ((descrizione.length() == 16) || (descrizione.length() == 12) || (descrizione.length() == 8)) {
            return DetailType.CARD;
        }

        // FIXME: manca l'ipotesi Targa (quale criterio distinguere?)

        return DetailType.UNKNOWN;

    }

	/**
     * @return the trusted
     */
    public boolean isTrusted() {
        return this.trusted;
    }

    /**
     * @param alias the alias to set
     */
    public void setAlias(final String alias) {
        this.alias = alias;
    }

    /**
     * @param descrizione the descrizione to set
     */
    public void setDescrizione(final String descrizione) {
        this.descrizione = descrizione;
    }

    /**
     * @param idDettaglio the idDettaglio to set
     */
    public void setIdDettaglio(final long idDettaglio) {
        this.idDettaglio = idDettaglio;
    }

    /**
     * @param trusted the trusted to set
     */
    public void setTrusted(final boolean trusted) {
        this.trusted = trusted;
    }

    /**
     * @param type the type to set
     */
    public void setType(final DetailType type) {
        this.type = type;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

	public static enum DetailType {
        CARD, DEBIT_CARD, PHONE, IBAN, TARGA, UNKNOWN,
        // the address book's search types (RubricaActivity.RubricaDetailType), which DetailSelectClickListener sets
        CARTA, NUMERO_DI_TELEFONO, BENEFICIARIO
    }

}
