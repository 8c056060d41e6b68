/*
 * Empty serializable type with no fields; instances carry no data.
 */
package it.bps.scrigno.entities.rubrica;

import java.io.Serializable;

public class ContactDeleteResponse implements Serializable {

}
