/*
 * Observable view model for one quick operation, built in a single constructor call and then read
 * through getters, for example by Android data binding via BaseObservable. All fields except
 * descriptionLabel are final, so the description is the only value that can change after
 * construction. Equality and hashing use the same five fields: type, descriptionLabel, imageUrl,
 * secondDescriptionLabelValue and amount. The id, title, debit account and active flag are left
 * out, so two records with different ids can still be equal.
 */
package it.bps.scrigno.entities.zenlerel;

public final class OperazioneVeloce extends androidx.databinding.BaseObservable
{
    private final long id;

    private final String amount;

    private final String imageUrl;

    private final String secondDescriptionLabelTitle;

    private final String secondDescriptionLabelValue;

    private final boolean operazioneVeloceAttiva;

    private final String rapportoAddebito;

    private final OperazioneVeloceType type;

    /**
     * Public and mutable, yet part of equals and hashCode; changing it while the object sits in a
     * hash-based set or map changes its hash code.
     */
    public String descriptionLabel;

    public OperazioneVeloce(long id, OperazioneVeloceType type, String description, String imgUrl, String secondDescVal, String secondDescritpitleTitle,String amount,String rapportoAddebito, boolean operazioneVeloceAttiva)
    {
        this.id = id;
        this.type = type;
        this.descriptionLabel = description;
        this.imageUrl = imgUrl;
        this.secondDescriptionLabelValue = secondDescVal;
        this.secondDescriptionLabelTitle = secondDescritpitleTitle;
        this.amount = amount;
        this.rapportoAddebito = rapportoAddebito;
        this.operazioneVeloceAttiva = operazioneVeloceAttiva;
    }

    /**
     * Compares fields null-safely in the order type, description, image, second value, amount,
     * returning false at the first mismatch.
     */
    @Override
    public boolean equals(Object obj)
    {
        if(this == obj) {
            return true;
        }

        if(null == obj || getClass() != obj.getClass()) {
            return false;
        }

        OperazioneVeloce that = (OperazioneVeloce)obj;

        // OperazioneVeloceType does not override equals, so this is an identity check; it holds
        // for the same key because OperazioneVeloceType.get hands out instances from one cached
        // list.
        if(type != null ? !type.equals(that.type) : that.type != null) {
            return false;
        }
        if(descriptionLabel != null ? !descriptionLabel.equals(that.descriptionLabel) : that.descriptionLabel != null) {
            return false;
        }
        if(imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
            return false;
        }
        if(secondDescriptionLabelValue != null ? !secondDescriptionLabelValue.equals(that.secondDescriptionLabelValue) : that.secondDescriptionLabelValue != null) {
            return false;
        }

        return amount != null ? amount.equals(that.amount) : that.amount == null;
    }

    public String getAmount()
    {
        return amount;
    }

    public String getDescriptionLabel()
    {
        return descriptionLabel;
    }

    public long getId()
    {
        return id;
    }

    public String getRapportoAddebito() {
        return rapportoAddebito;
    }

    public String getSecondDescriptionLabelTitle()
    {
        return secondDescriptionLabelTitle;
    }

    public String getSecondDescriptionLabelValue()
    {
        return secondDescriptionLabelValue;
    }

    public OperazioneVeloceType getType()
    {
        return type;
    }

    /**
     * Folds the same five fields as equals with multiplier 31 and 0 for null, so objects equal
     * under equals get the same hash code.
     */
    @Override
    public int hashCode()
    {
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + (descriptionLabel != null ? descriptionLabel.hashCode() : 0);
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (secondDescriptionLabelValue != null ? secondDescriptionLabelValue.hashCode() : 0);
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        return result;
    }

    public boolean isOperazioneVeloceAttiva() {
        return operazioneVeloceAttiva;
    }

    public void setDescriptionLabel(String descriptionLabel) {
        this.descriptionLabel = descriptionLabel;
    }
}
