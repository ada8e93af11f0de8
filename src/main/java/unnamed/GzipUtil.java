/*
 * Inflates gzip data held in memory into a new byte array, logging the compressed and decompressed
 * sizes at level 4.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public abstract class GzipUtil {
   public static final LogSink LOG = LogFactory.getLogger(GzipUtil.class);

   public static byte[] decompress(byte[] compressed) throws IOException {
      Integer length = compressed.length;
      LogHelpers.log(4, LOG, "Decompressing {} bytes", length);
      // Data is read in 512-byte chunks. Only the count returned by each read is copied, so a
      // short final chunk adds no stale bytes.
      byte[] buffer = new byte[512];
      // All three streams are closed on exit, including when bad input makes the gzip stream throw
      // IOException.
      try (ByteArrayOutputStream decompressed = new ByteArrayOutputStream();
            ByteArrayInputStream input = new ByteArrayInputStream(compressed);
            GZIPInputStream gzip = new GZIPInputStream(input)) {
         while (true) {
            int read = gzip.read(buffer, 0, 512);
            if (read == -1) {
               break;
            }
            decompressed.write(buffer, 0, read);
         }
         LogHelpers.log(4, LOG, "Decompressed to {} bytes", decompressed.size());
         return decompressed.toByteArray();
      }
   }
}
