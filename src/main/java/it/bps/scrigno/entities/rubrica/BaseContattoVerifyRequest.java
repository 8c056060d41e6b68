package it.bps.scrigno.entities.rubrica;

import java.io.Serializable;

/**
 * Common base of the address-book verification requests (insert and update of a contact).
 */
public abstract class BaseContattoVerifyRequest implements Serializable {
}
