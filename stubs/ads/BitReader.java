// Stand-in for the bit reader of a bundled media player of the ad SDK (not served): reads a byte
// array bit by bit, most significant bit first.
package ads;

public final class BitReader {
    private final byte[] data;
    private int position;

    public BitReader(byte[] data) {
        this.data = data;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            value = (value << 1) | (readFlag() ? 1 : 0);
        }
        return value;
    }

    public boolean readFlag() {
        boolean set = (data[position >> 3] & (0x80 >> (position & 7))) != 0;
        position++;
        return set;
    }

    public void skipBits(int count) {
        position += count;
    }
}
