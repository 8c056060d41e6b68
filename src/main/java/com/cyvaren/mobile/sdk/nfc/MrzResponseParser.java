/*
 * Turns a chip response holding the MRZ under tag 5F1F into fields, then into an IMRZResult.
 * parse() must run before toMrzResult(), because fields is only created there. parse() checks the
 * tag, picks a layout from the value length, and slices fixed byte ranges into a map keyed by hex
 * tag strings. Raw slices keep their '<' fillers. toMrzResult hands selected keys to MrzResult,
 * which strips fillers and splits the name.
 */
package com.cyvaren.mobile.sdk.nfc;

import com.cyvaren.kmc.ken.engines.data.IMRZResult;
import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;
import com.cyvaren.mobile.sdk._internal.Logger2;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Parses the MRZ data (tag 5F1F) into its single fields.
 */
public class MrzResponseParser extends TlvReader {
  private static final String TAG = "n";

  /**
   * Recreated on each parse call, so a second parse never mixes in values from an earlier
   * document.
   */
  private HashMap<String, String> fields;

  public enum TdType {
    TD_1,
    TD_2,
    TD_3
  }

  public MrzResponseParser(byte[] content) {
    super(content, 0x61);
  }

  /**
   * A length of 90 selects TD1 and 72 selects TD2. Any other length falls through to TD3. TD3
   * indexes single bytes up to position 87 directly, so a shorter value throws there. copyOfRange
   * pads past the end with zeros instead of throwing.
   */
  private TdType detectTdType(int dataLen) {
    switch (dataLen) {
      case 90: {
        return TdType.TD_1;
      }
      case 72: {
        return TdType.TD_2;
      }
      default: {
        return TdType.TD_3;
      }
    }
  }

  /**
   * For a 90-byte value, the name (5B) is the last 30 bytes, starting at offset 60.
   */
  private void parseTd1(byte[] data) {
    fields.put("5F03", new String(Arrays.copyOfRange(data, 0, 2), Charset.forName("UTF-8")));
    fields.put("5F28", new String(Arrays.copyOfRange(data, 2, 5), Charset.forName("UTF-8")));
    fields.put("5A", new String(Arrays.copyOfRange(data, 5, 14), Charset.forName("UTF-8")));
    fields.put("5F04", new String(Arrays.copyOfRange(data, 14, 15), Charset.forName("UTF-8")));

    // In both branches, key 53 ends up as bytes 15–29 followed by bytes 48–58, because a 15-byte
    // range always decodes to a non-empty string.
    String optional1;
    if (new String(Arrays.copyOfRange(data, 15, 30), Charset.forName("UTF-8")).isEmpty()) {
      optional1 = "";
      if (!new String(Arrays.copyOfRange(data, 48, 59), Charset.forName("UTF-8")).isEmpty()) {
        optional1 += new String(Arrays.copyOfRange(data, 48, 59), Charset.forName("UTF-8"));
      }
    } else {
      optional1 = new String(Arrays.copyOfRange(data, 15, 30), Charset.forName("UTF-8"));
      if (!new String(Arrays.copyOfRange(data, 48, 59), Charset.forName("UTF-8")).isEmpty()) {
        optional1 += new String(Arrays.copyOfRange(data, 48, 59), Charset.forName("UTF-8"));
      }
    }
    fields.put("53", optional1);

    fields.put("5F57", new String(Arrays.copyOfRange(data, 30, 36), Charset.forName("UTF-8")));
    fields.put("5F05", new String(Arrays.copyOfRange(data, 36, 37), Charset.forName("UTF-8")));
    fields.put("5F35", new String(Arrays.copyOfRange(data, 37, 38), Charset.forName("UTF-8")));

    fields.put("59", new String(Arrays.copyOfRange(data, 38, 44), Charset.forName("UTF-8")));
    fields.put("5F06", new String(Arrays.copyOfRange(data, 44, 45), Charset.forName("UTF-8")));

    fields.put("5F2C", new String(Arrays.copyOfRange(data, 45, 48), Charset.forName("UTF-8")));

    fields.put("5F07", new String(Arrays.copyOfRange(data, 59, 60), Charset.forName("UTF-8")));

    fields.put("5B", new String(Arrays.copyOfRange(data, 60, data.length), Charset.forName("UTF-8")));
  }

  /**
   * The name (5B) is bytes 5–35. The remaining fields follow at fixed offsets up to byte 71.
   */
  private void parseTd2(byte[] data) {
    fields.put("5F03", new String(Arrays.copyOfRange(data, 0, 2), Charset.forName("UTF-8")));
    fields.put("5F28", new String(Arrays.copyOfRange(data, 2, 5), Charset.forName("UTF-8")));
    fields.put("5B", new String(Arrays.copyOfRange(data, 5, 36), Charset.forName("UTF-8")));
    fields.put("5A", new String(Arrays.copyOfRange(data, 36, 45), Charset.forName("UTF-8")));
    fields.put("5F04", new String(Arrays.copyOfRange(data, 45, 46), Charset.forName("UTF-8")));
    fields.put("5F2C", new String(Arrays.copyOfRange(data, 46, 49), Charset.forName("UTF-8")));
    fields.put("5F57", new String(Arrays.copyOfRange(data, 49, 55), Charset.forName("UTF-8")));
    fields.put("5F05", new String(Arrays.copyOfRange(data, 55, 56), Charset.forName("UTF-8")));
    fields.put("5F35", new String(Arrays.copyOfRange(data, 56, 57), Charset.forName("UTF-8")));

    fields.put("59", new String(Arrays.copyOfRange(data, 57, 63), Charset.forName("UTF-8")));
    fields.put("5F06", new String(Arrays.copyOfRange(data, 63, 64), Charset.forName("UTF-8")));

    fields.put("53", new String(Arrays.copyOfRange(data, 64, 71), Charset.forName("UTF-8")));

    fields.put("5F07", new String(Arrays.copyOfRange(data, 71, 72), Charset.forName("UTF-8")));
  }

  /**
   * Requires at least 88 bytes. The name (5B) is bytes 5–43, key 53 is bytes 72–85, and single
   * bytes 86 and 87 go to 5F02 and 5F07.
   */
  private void parseTd3(byte[] data) {
    fields.put("5F03", new String(Arrays.copyOfRange(data, 0, 2), Charset.forName("UTF-8")));
    fields.put("5F28", new String(Arrays.copyOfRange(data, 2, 5), Charset.forName("UTF-8")));
    fields.put("5B", new String(Arrays.copyOfRange(data, 5, 44), Charset.forName("UTF-8")));
    fields.put("5A", new String(Arrays.copyOfRange(data, 44, 53), Charset.forName("UTF-8")));
    fields.put("5F04", new String(new byte[]{data[53]}, Charset.forName("UTF-8")));
    fields.put("5F2C", new String(Arrays.copyOfRange(data, 54, 57), Charset.forName("UTF-8")));
    fields.put("5F57", new String(Arrays.copyOfRange(data, 57, 63), Charset.forName("UTF-8")));
    fields.put("5F05", new String(new byte[]{data[63]}, Charset.forName("UTF-8")));
    fields.put("5F35", new String(new byte[]{data[64]}, Charset.forName("UTF-8")));

    fields.put("59", new String(Arrays.copyOfRange(data, 65, 71), Charset.forName("UTF-8")));
    fields.put("5F06", new String(new byte[]{data[71]}, Charset.forName("UTF-8")));

    fields.put("53", new String(Arrays.copyOfRange(data, 72, 86), Charset.forName("UTF-8")));

    fields.put("5F02", new String(new byte[]{data[86]}, Charset.forName("UTF-8")));
    fields.put("5F07", new String(new byte[]{data[87]}, Charset.forName("UTF-8")));
  }

  @Override
  public void parse() {
    fields = new HashMap<>();

    // Any tag other than 0x5F1F is logged and rejected before the value is read.
    if (readTag() != 0x5F1F) {
      Logger2.e(TAG, "TagError InvalidResponse");
      throw new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION, new Exception("TagError InvalidResponse"));
    }

    byte[] data = readValue();
    TdType tdType = detectTdType(data.length);
    switch (tdType) {
      case TD_1: {
        parseTd1(data);
        break;
      }
      case TD_2: {
        parseTd2(data);
        break;
      }
      default:
        parseTd3(data);
        break;
    }

    // The whole value is stored too and becomes the MRZ string of the result.
    fields.put("5F1F", new String(data, Charset.forName("UTF-8")));
  }

  public IMRZResult toMrzResult() {
    // Key 5B is passed twice, once as givenNames and once as surname. The constructor splits it
    // into the two parts.
    return new MrzResult(fields.get("5F1F"), fields.get("5F03"), fields.get("5F28"),
            fields.get("5A"),
            fields.get("53"),
            fields.get("5F04"),
            fields.get("5F35"),
            fields.get("5B"), fields.get("5B"),
            fields.get("5F2C"),
            fields.get("5F57"),
            fields.get("5F05"),
            fields.get("59"),
            fields.get("5F06")
    );
  }

  public static class MrzResult implements IMRZResult {

    private String mrz;
    private String nationalityCode;
    private String dateOfExpiry;
    private String issuingStateCode;
    private String givenNames;
    private String surname;
    private String documentCode;
    private String gender;
    private String dateOfBirth;
    private String documentNumber;
    private String personalNumber;
    private String compositeCheck;
    private String expiryCheck;
    private String documentNumberCheck;

    /**
     * documentCode, documentNumber and personalNumber lose every '<', so "P<" becomes "P". Every
     * other field is kept as given. A null argument for any field that is split or stripped throws
     * a NullPointerException.
     */
    public MrzResult(String mrz, String documentCode, String issuingStateCode,
                     String documentNumber, String personalNumber, String documentNumberCheck,
                     String gender, String givenNames, String surname, String nationalityCode,
                     String dateOfBirth, String expiryCheck, String dateOfExpiry, String compositeCheck) {

      this.mrz = mrz;
      this.documentCode = documentCode.replace("<", "");
      this.issuingStateCode = issuingStateCode;
      this.documentNumber = documentNumber.replace("<", "");
      this.personalNumber = personalNumber.replace("<","");
      this.documentNumberCheck = documentNumberCheck;
      this.gender = gender;
      // Given names come from the surname argument before the next line overwrites it. If the
      // order were swapped, the split would find no "<<" and index 1 would throw. Example:
      // "DOE<<JOHN<PAUL<" gives "JOHN PAUL" and "DOE". A name without "<<" throws an
      // ArrayIndexOutOfBoundsException.
      this.givenNames = givenNames = surname.split("<<")[1].replace("<", " ");
      this.surname = surname = surname.split("<<")[0].replace("<", " ");
      this.nationalityCode = nationalityCode;
      this.dateOfBirth = dateOfBirth;
      this.expiryCheck = expiryCheck;
      this.dateOfExpiry = dateOfExpiry;
      this.compositeCheck = compositeCheck;
    }

    @Override
    public String getDateOfBirth() {
      return dateOfBirth;
    }

    @Override
    public String getDateOfExpiry() {
      return dateOfExpiry;
    }

    @Override
    public String getDocumentCode() {
      return documentCode;
    }

    @Override
    public String getDocumentNumber() {
      return documentNumber;
    }

    @Override
    public String getGender() {
      return gender;
    }

    @Override
    public String getGivenNames() {
      return givenNames;
    }

    @Override
    public String getIssuingStateCode() {
      return issuingStateCode;
    }

    @Override
    public String getMRZ() {
      return mrz;
    }

    @Override
    public String getNationalityCode() {
      return nationalityCode;
    }

    @Override
    public String getPersonalNumber() {
      return personalNumber;
    }

    @Override
    public String getSurname() {
      return surname;
    }
  }

}
