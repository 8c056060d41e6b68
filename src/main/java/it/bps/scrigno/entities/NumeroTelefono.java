/*
 * Gson-mapped phone number with a default flag. The annotation maps the field isDefault to the
 * JSON key "default", so both reading and writing use that key.
 */
package it.bps.scrigno.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NumeroTelefono implements Serializable {

  private String numeroTelIdentitel;

  @SerializedName("default")
  private boolean isDefault;

  public String getNumeroTelIdentitel() {
    return numeroTelIdentitel;
  }

  public boolean isDefault() {
    return isDefault;
  }

  public void setDefault(boolean aDefault) {
    isDefault = aDefault;
  }

  public void setNumeroTelIdentitel(String numeroTelIdentitel) {
    this.numeroTelIdentitel = numeroTelIdentitel;
  }
}
