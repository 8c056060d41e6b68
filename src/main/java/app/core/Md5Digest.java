package app.core;

import app.proto.ContainerFactory;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Calculate md5 digest
 */
public final class Md5Digest implements ContainerFactory<byte[]> {

  /**
   * The array reference is kept as passed in.
   */
  public final byte[] cert;

  public Md5Digest(byte[] cert) {
    this.cert = cert;
  }

  @Override
  public final byte[] create() {
    try {
      // Produces a 16-byte digest of cert. A missing algorithm is rethrown unchecked as the same
      // NoSuchAlgorithmException.
      return MessageDigest.getInstance("MD5").digest(cert);
    }  catch (NoSuchAlgorithmException e) {
      throw Md5Digest.<RuntimeException>sneakyThrow(e);
    }
  }

  // rethrows the checked exception unchanged
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
