/*
 * Empty Serializable type, with no fields, constructors or methods declared.
 */
package it.bps.scrigno.entities.bonifico;

import java.io.Serializable;

public class BonificoIstantaneo implements Serializable {

}
