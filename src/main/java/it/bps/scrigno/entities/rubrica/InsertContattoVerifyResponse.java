package it.bps.scrigno.entities.rubrica;

import java.io.Serializable;

/**
 * Response upon successful completion of InsertContatto API Call
 */
public class InsertContattoVerifyResponse extends BaseContattoVerifyResponse implements Serializable
{

}
