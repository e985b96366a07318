/*
 * Writes bytes into arrays taken from the pool instead of fresh allocations. The constructor takes
 * the first buffer. Each write calls ensureCapacity first, which swaps to a bigger pooled array
 * when needed, and close hands the current array back.
 */
package d.a.b.x;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 这个PooledByteArrayOutputStream是对ByteArrayOutputStream的直接继承，增加了缓冲池
 */
public class PooledByteArrayOutputStream extends ByteArrayOutputStream {
    /**
     * The buffer pool to use.
     * 缓冲池，用于存储byte
     */
    public final c_2 pool;

    /**
     * 构造函数，从缓冲池取出初始缓冲区，长度至少为256
     */
    public PooledByteArrayOutputStream(c_2 pool, int size) {
        this.pool = pool;
        this.buf = pool.a(Math.max(size, 256));
    }

    /**
     * 空间不够时从缓冲池换一个更大的缓冲区
     */
    public final void ensureCapacity(int minCapacity) {
        if (count + minCapacity <= buf.length) {
            return;
        }

        // Doubling the needed size avoids a swap on every write. For example, with count 250 in a
        // 256-byte buffer, a 10-byte write asks the pool for 520 bytes, copies the 250 used bytes
        // and passes the old array to pool.b.
        byte[] newBuf = pool.a((count + minCapacity) * 2);
        System.arraycopy(buf, 0, newBuf, 0, count);
        pool.b(buf);
        buf = newBuf;
    }

    /**
     * 关闭，同时把缓冲区还给缓冲池
     */
    @Override
    public void close() throws IOException {
        pool.b(buf);
        buf = null;
        super.close();
    }

    @Override
    public void finalize() {
        pool.b(buf);
    }

    @Override
    public synchronized void write(int oneByte) {
        ensureCapacity(1);
        super.write(oneByte);
    }

    @Override
    public synchronized void write(byte[] buffer, int offset, int len) {
        ensureCapacity(len);
        super.write(buffer, offset, len);
    }

}
