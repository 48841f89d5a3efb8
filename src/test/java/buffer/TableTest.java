package buffer;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;

import org.junit.Test;

/** A table reads its fields' offsets from its vtable. */
public class TableTest {

    @Test
    public void readsFieldOffsetsFromTheVtable() {
        ByteBuffer bb = ByteBuffer.allocate(16);
        // vtable at 0: its length (6 bytes: length, table size, one field), table size, field 0 at offset 4
        bb.putShort(0, (short) 6).putShort(2, (short) 8).putShort(4, (short) 4);
        // table at 8: the distance back to its vtable
        bb.putInt(8, 8);
        Table table = new Table();
        table.init(8, bb);
        assertEquals(0, table.vtable);
        assertEquals(4, table.getFieldOffset(4));
        assertEquals(0, table.getFieldOffset(6)); // past the vtable: the field is absent

        table.init(0, null);
        assertEquals(0, table.getFieldOffset(4));
    }
}
