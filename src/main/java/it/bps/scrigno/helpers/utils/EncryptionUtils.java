/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, and carries the
 * ciphertext as Base64 text. The key material and the IV string come from native methods in the
 * library that the static initializer loads. Both directions use the same key and IV, so decrypt
 * inverts encrypt. createSecretKey turns the key string into a SecretKey, either for AES or, by
 * name, for PBEWithMD5AndDES.
 */
package it.bps.scrigno.helpers.utils;

import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import app.core.util.Base64Codec;
import app.log.Logger;

public class EncryptionUtils {

	public static native String getEncryptionKey();

	public static native String getIV();

	public static final byte[] salt = { 0, 0, 0, 0, 0, 0, 0, 0 };

	private static final String algoritmo = "AES/CBC/PKCS5Padding";

	static {
		// Loads the native library that provides getEncryptionKey and getIV. If the library is
		// missing, class initialization fails with UnsatisfiedLinkError.
		System.loadLibrary("keys");
	}

	/**
	 * Any failure is rethrown wrapped in a plain Exception. This includes a key or IV whose
	 * length, in the default charset of getBytes(), AES does not accept: the key must be 16, 24 or
	 * 32 bytes and the IV 16.
	 */
	public static String encrypt(String original) throws Exception {
		final String passPhrase = getEncryptionKey();
		final String textoToEncrypt = original;

		Logger.info("EncryptionUtils - Crypt string", EncryptionUtils.class);

		try {
			Cipher cipher;
			SecretKey key;
			byte[] cryptedBytes;
			cipher = Cipher.getInstance(algoritmo);
			key = EncryptionUtils.createSecretKey(passPhrase, algoritmo);
			String strKey = EncryptionUtils.getIV();
			IvParameterSpec ivspec = new IvParameterSpec(strKey.getBytes());

			cipher.init(Cipher.ENCRYPT_MODE, key, ivspec);
			// per implementare String in byte
			cryptedBytes = cipher.doFinal(textoToEncrypt.getBytes("UTF8"));

			String encryptedString = Base64Codec.encode(cryptedBytes, false);
			Logger.info("EncryptionUtils - Crypted string <" + encryptedString + ">", EncryptionUtils.class);

			return encryptedString;
		} catch (Exception exc) {
			throw new Exception(exc);
		}

	}

	/**
	 * Unlike encrypt, this method logs and swallows failures. The caller gets null for bad Base64
	 * input, a padding error or any other exception.
	 */
	public static String decrypt(String encrypted) {
		final String passPhrase = getEncryptionKey();
		final String textoToEncrypt = encrypted;
		String result = null;
		Logger.info("EncryptionUtils - Decrypt string <" + textoToEncrypt + ">", EncryptionUtils.class);

		try {
			byte[] raw = Base64Codec.decode(textoToEncrypt);
			Cipher cipher = Cipher.getInstance(algoritmo);
			SecretKey key = EncryptionUtils.createSecretKey(passPhrase, algoritmo);
			String strKey = EncryptionUtils.getIV();
			IvParameterSpec ivspec = new IvParameterSpec(strKey.getBytes());
			cipher.init(Cipher.DECRYPT_MODE, key, ivspec);
			result = new String(cipher.doFinal(raw), "UTF8");
			Logger.info("EncryptionUtils - Decrypted string", EncryptionUtils.class);

		} catch (Exception se) {
			Logger.errorWithTrace("errore", se, EncryptionUtils.class);
		}
		return result;

	}

	/**
	 * Method used to create a SecretKey
	 */
	public static SecretKey createSecretKey(String keyMaterial, String algorithm) throws Exception {
		// Any algorithm name other than the two handled below returns null.
		SecretKey cipherKey = null;

		if ("AES/CBC/PKCS5Padding".equals(algorithm)) {

			try {
				// The key string's bytes are used as they are, with no derivation, so their length
				// decides the AES key size.
				SecretKeySpec keySpec = new SecretKeySpec(keyMaterial.getBytes(), "AES");
				cipherKey = keySpec;

			} catch (Exception exc) {
				throw new Exception(exc);
			}

		} else if ("PBEWithMD5AndDES".equals(algorithm)) {
			// encrypt and decrypt always pass the AES name, so they never reach this branch.
			PBEKeySpec keySpec = new PBEKeySpec(keyMaterial.toCharArray());

			try {
				SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance(algorithm);
				cipherKey = secretKeyFactory.generateSecret(keySpec);
			} catch (InvalidKeySpecException exc) {
				throw new Exception(exc);
			}
		}

		return cipherKey;
	}

}
