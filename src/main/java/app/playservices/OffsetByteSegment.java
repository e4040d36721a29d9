/*
 * A ByteSegment over a byte array that also records an offset and starts with current set to
 * ByteSegment.initial.
 */
package app.playservices;

public final class OffsetByteSegment extends ByteSegment {
    public final int offset;

    public OffsetByteSegment(byte[] bytes, int offset) {
        super(bytes);
        this.offset = offset;
        this.current = ByteSegment.initial;
    }
}
