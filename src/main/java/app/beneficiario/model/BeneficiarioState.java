/*
 * Serializable pair of a toggle flag and a chosen amount. A null amount selects the maximum
 * option.
 */
package app.beneficiario.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class BeneficiarioState implements Serializable {
    public boolean enabled;
    public BigDecimal amount;

    public BeneficiarioState() {
    }

    public BeneficiarioState(boolean enabled, BigDecimal amount) {
        this.enabled = enabled;
        this.amount = amount;
    }
}
