package buffer;

import com.facebook.appevents.TableDefaults;

import java.nio.ByteBuffer;

public class Table {
    // 成员变量
    public ByteBuffer buffer; // 用于存储和读取表的数据
    public int position; // 表在 ByteBuffer 中的位置
    public int vtable; // 表的 vtable 的位置
    public int vtableLength; // 表的 vtable 的长度

    public Table() {
        // 确保共享的默认实例已创建
        if (TableDefaults.instance == null) {
            TableDefaults.instance = new TableDefaults();
        }
    }

    // 获取指定索引的字段的偏移量
    public final int getFieldOffset(int i) {
        // i is a byte offset into the vtable, not a field number; offsets at or past vtableLength
        // mean the field is absent and read as 0.
        int fieldPosition = this.vtable + i;
        if (i >= this.vtableLength) {
            return 0;
        } else {
            return this.buffer.getShort(fieldPosition);
        }
    }

    // 初始化该表对象以从指定的数据缓冲区中读取数据
    public final void init(int i, ByteBuffer byteBuffer) {
        short s;
        this.buffer = byteBuffer;
        // A null buffer resets all three fields so a reused Table reads every field as absent.
        if (byteBuffer != null) {
            this.position = i;
            // 获取 vtable 的偏移量
            int offset = this.buffer.getInt(i);
            this.vtable = i - offset;
            s = this.buffer.getShort(this.vtable);
        } else {
            // 如果传入的 byteBuffer 为 null，则重置位置、vtable 和 vtable 长度信息
            s = 0;
            this.position = 0;
            this.vtable = 0;
        }
        // 获取 vtable 长度
        this.vtableLength = s;
    }
}
