package com.cyvaren.mobile.sdk.nfc;

/**
 * Response data object with tag {@code 0x77}; its value is read into {@link #payload}.
 */
public class ProtectedResponse extends TlvReader {
	/**
	 * Value read by {@link #parse()}.
	 */
	public byte[] payload = new byte[0];

	/**
	 * Creates a protected response from the given encoded bytes.
	 * 
	 * @param bytes encoded data object
	 */
	public ProtectedResponse(byte[] bytes) {
		super(bytes, 0x77);
	}

	@Override
	public void parse() {
		payload = readValue();
	}
}
