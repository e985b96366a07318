/*
 * Static helpers for the network layer. a builds a 304 response and merges in cached headers and
 * data when the request has a cache entry. c logs a response when v.a_4 is set or the request took
 * over three seconds. b drains an InputStream into a byte array through pooled buffers and
 * releases them in a finally block. b_2 pairs a message with an error.
 */
package d.a.b.x;

import d.a.b.h_2;
import d.a.b.l;
import d.a.b.o;
import d.a.b.u;
import d.a.b.v;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public final class i_2 {

    /**
     * 构建一个NotModified(304)的网络响应
     * request里面的cacheEntry为空时，直接返回没有内容的NotModified；
     * 否则把缓存里响应中没有的header合并进来，并带上缓存的数据
     */
    public static l a(o<?> request, long requestLifetime, List<h_2> responseHeaders) {
        d.a.b.b_2.a cacheEntry = request.p;
        if (cacheEntry == null) {
            return new l(
                    304,
                    null,
                    true,
                    requestLifetime,
                    responseHeaders);
        }

        // The set is case-insensitive, so a cached "content-type" is dropped when the new headers
        // already have "Content-Type"; new headers win over cached ones.
        TreeSet<String> headerNames = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);

        if (!responseHeaders.isEmpty()) {
            for (h_2 header : responseHeaders) {
                headerNames.add(header.a_4);
            }
        }

        List<h_2> headers = new ArrayList<>(responseHeaders);

        // cacheEntry.h takes priority, and cacheEntry.g is read only when h is null.
        if (cacheEntry.h != null) {
            if (!cacheEntry.h.isEmpty()) {
                for (h_2 header : cacheEntry.h) {
                    if (!headerNames.contains(header.a_4)) {
                        headers.add(header);
                    }
                }
            }
        } else {
            if (!cacheEntry.g.isEmpty()) {
                for (Map.Entry<String, String> header : cacheEntry.g.entrySet()) {
                    if (!headerNames.contains(header.getKey())) {
                        headers.add(new h_2(header.getKey(), header.getValue()));
                    }
                }
            }
        }
        return new l(
                304,
                cacheEntry.a,
                true,
                requestLifetime,
                headers);
    }

    /**
     * 在调试模式下或者请求耗时超过3秒时记录这个网络响应
     */
    public static void c(long requestLifetime, o<?> request,
                         byte[] responseContents, int statusCode) {
        // A request that took 3001 ms is logged even when v.a_4 is not set; one that took exactly
        // 3000 ms is not.
        if (v.a_4 || (requestLifetime > 3000L)) {
            v.b("HTTP response for request=<%s> [lifetime=%d], [size=%s], " +
                            "[rc=%d], [retryCount=%s]", request, requestLifetime,
                    responseContents != null ? responseContents.length : "null",
                    statusCode, request.o_2.b);
        }
    }

    /**
     * 使用内部内存池来把 InputStream 转换成 byte[]
     */
    public static byte[] b(InputStream in, int contentSize, c_2 pool) throws IOException {
        PooledByteArrayOutputStream bytes =
                new PooledByteArrayOutputStream(pool, contentSize);
        byte[] buffer = null;
        try {
            // One read buffer from the pool is reused for every chunk. Each read appends only
            // count bytes, so a short final read adds no stale bytes.
            buffer = pool.a(1024);
            int count;
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            // toByteArray returns a copy, so closing bytes below and returning its array to the
            // pool leaves the result intact.
            return bytes.toByteArray();
        } finally {
            try {
                // Close the InputStream.
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                // A close failure is only logged, so it does not replace the data already read or
                // an earlier exception.
                v.d("Error occurred when closing InputStream");
            }
            pool.b(buffer);
            bytes.close();
        }
    }


    /**
     * 封装一条字符串信息和对应的错误
     */
    public static class b_2 {
        public final String a;
        public final u b;

        public b_2(String message, u error) {
            a = message;
            b = error;
        }
    }

}
