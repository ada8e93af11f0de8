package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public abstract class DataValue implements Comparable {
  /** Returns the top three bits of the initial byte. */
  public static int wireType(byte tag) {
    // The shift keeps the sign, so the mask drops it; e.g. 0xA1 gives 5.
    return (tag >> 5) & 0x07;
  }

  /** Parses the contents of a byte array into a CBOR value. */
  public static DataValue parseFrom(byte... bytes) throws CborParseException {
    // Cloned so the caller changing the array cannot affect the parse.
    bytes = bytes.clone();
    ByteArrayInputStream in = new ByteArrayInputStream(bytes);
    CborReader reader = new CborReader(in);
    try {
      return DiagramStatsKt.readCborItem(reader);
    } finally {
      // A close failure is ignored so it never replaces the parse result or the parse exception.
      try {
        reader.close();
      } catch (IOException ignore) {
      }
    }
  }

  /**
   * Returns this value if it is an instance of {@code type}, or throws
   * {@link UnexpectedTypeException} otherwise.
   */
  public final DataValue cast(Class type) throws UnexpectedTypeException {
    if (!type.isInstance(this)) {
      throw new UnexpectedTypeException("Expected a " + type.getName() + " value, but got " + getClass().getName());
    }
    return (DataValue) type.cast(this);
  }

  public abstract int typeCode();

  /**
   * Subclasses without subtypes report 0.
   */
  public int subtypeCode() {
    return 0;
  }
}
