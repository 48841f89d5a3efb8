// Stand-in for the growable byte buffer of a bundled media player of the ad SDK (not served).
package ads;

public final class PacketWriter {
    public byte[] buffer = new byte[0];

    public void ensureCapacity(int size) {
        if (buffer.length < size) {
            buffer = java.util.Arrays.copyOf(buffer, size);
        }
    }
}
