// Stand-in for Volley's RequestQueue: runs each request over HttpURLConnection on a small thread pool
// and delivers the result or the error on the main thread.
package d.a.b;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import d.a.b.x.c_2;
import d.a.b.x.i_2;

public class p {
    private final ExecutorService a = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "volley-network");
        thread.setDaemon(true);
        return thread;
    });
    private final c_2 b = new c_2(4096);

    /**
     * Runs the request on the pool at once, with no start() call. Volley's queue must be started
     * first and also offers cancelling, tags and a cache, none of which exist here.
     */
    public <T> o<T> a(final o<T> request) {
        a.execute(() -> c(request));
        return request;
    }

    private <T> void c(final o<T> request) {
        final q<T> response;
        try {
            l network = d(request);
            if (network.d == 304 || (network.d >= 200 && network.d < 300)) {
                response = request.D(network);
            } else {
                String body = network.a == null ? "" : new String(network.a, StandardCharsets.UTF_8);
                // Every failure here is a plain u carrying a message. Volley instead delivers
                // subclasses such as ServerError, TimeoutError or NoConnectionError.
                response = new q<>(new u("HTTP " + network.d + " for " + request
                        + (body.isEmpty() ? "" : ": " + (body.length() > 200 ? body.substring(0, 200) : body))));
            }
        } catch (SocketTimeoutException e) {
            e(request, new u("Timed out after " + request.o_2.a + " ms for " + request), e);
            return;
        } catch (IOException e) {
            e(request, new u("Network error for " + request + ": " + e), e);
            return;
        } catch (RuntimeException e) {
            e(request, new u("Failed to handle " + request + ": " + e), e);
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (response.c != null) {
                request.b(response.c);
            } else {
                request.f(response.a);
            }
        });
    }

    private void e(final o<?> request, final u error, Throwable cause) {
        error.initCause(cause);
        new Handler(Looper.getMainLooper()).post(() -> request.b(error));
    }

    private l d(o<?> request) throws IOException {
        long start = SystemClock.elapsedRealtime();
        while (true) {
            HttpURLConnection conn = (HttpURLConnection) new URL(c.u.c_2.M(request.c)).openConnection();
            try {
                conn.setConnectTimeout(request.o_2.a);
                conn.setReadTimeout(request.o_2.a);
                conn.setUseCaches(false);
                conn.setDoInput(true);
                conn.setRequestMethod(request.m());
                boolean hasType = false;
                for (Map.Entry<String, String> header : request.q().entrySet()) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                    hasType |= "Content-Type".equalsIgnoreCase(header.getKey());
                }
                byte[] body = request.a == 1 || request.a == 2 ? request.k() : null;
                if (body != null) {
                    conn.setDoOutput(true);
                    if (!hasType) {
                        conn.setRequestProperty("Content-Type", request.j());
                    }
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(body);
                    }
                }
                int status = conn.getResponseCode();
                if (status == -1) {
                    throw new IOException("No valid HTTP status from " + request);
                }
                List<h_2> headers = new ArrayList<>();
                for (Map.Entry<String, List<String>> field : conn.getHeaderFields().entrySet()) {
                    if (field.getKey() != null) {
                        for (String value : field.getValue()) {
                            headers.add(new h_2(field.getKey(), value));
                        }
                    }
                }
                if (status == 304) {
                    return i_2.a(request, SystemClock.elapsedRealtime() - start, headers);
                }
                InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
                byte[] data = in == null ? new byte[0] : i_2.b(in, conn.getContentLength(), b);
                long ms = SystemClock.elapsedRealtime() - start;
                i_2.c(ms, request, data, status);
                return new l(status, data, false, ms, headers);
            } catch (SocketTimeoutException e) {
                // Only socket timeouts are retried here. Volley's network also retries when the
                // server answers 401 or 403.
                if (!request.o_2.d()) {
                    throw e;
                }
            } finally {
                conn.disconnect();
            }
        }
    }
}
