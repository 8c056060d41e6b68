package app.core;

import app.proto.ContainerFactory;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Calculate sha1 digests
 */
public final class Sha1Digest implements ContainerFactory<byte[]> {

  public final byte[] cert;

  public Sha1Digest(byte[] cert) {
    this.cert = cert;
  }

  @Override
  public final byte[] create() {
    try {
      // Produces a 20-byte digest of cert. A missing algorithm is rethrown unchecked as the same
      // NoSuchAlgorithmException.
      return MessageDigest.getInstance("SHA-1").digest(cert);
    }  catch (NoSuchAlgorithmException e) {
      throw Sha1Digest.<RuntimeException>sneakyThrow(e);
    }
  }

  // rethrows the checked exception unchanged
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
