/*
 * Adds no fields or methods of its own; its whole body comes from the base class.
 */
package it.bps.scrigno.entities.rubrica;

import java.io.Serializable;

public class UpdateContattoVerifyResponse extends BaseContattoVerifyResponse implements Serializable
{

}
