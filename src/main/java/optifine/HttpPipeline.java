/*
 * Sends a blocking GET over a shared pipelined connection: get builds a request with Host and
 * keep-alive headers, queues it on the connection for the host, port and proxy, then waits on a
 * future that the request's listener completes or fails. The connection map is shared by every
 * caller and guarded by the synchronized getConnection, which replaces a closed connection with a
 * new one.
 */
package optifine;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.Proxy;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

/** GET requests through one pipelined keep-alive connection for each host, port and proxy. */
public class HttpPipeline {
    private static final Map<String, HttpPipelineConnection> connections = new HashMap<>();

    /** The body of the answer to a GET of the url; an IOException where the answer is not 2xx. */
    public static byte[] get(String urlStr, Proxy proxy) throws IOException {
        URL url = new URL(urlStr);
        // A URL without an explicit port reports -1, so the scheme's default is used, such as 80
        // for http.
        int port = url.getPort() < 0 ? url.getDefaultPort() : url.getPort();
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("Host", url.getHost() + (url.getPort() < 0 ? "" : ":" + url.getPort()));
        headers.put("Connection", "keep-alive");
        HttpRequest request = new HttpRequest(url.getHost(), port, proxy, HttpRequest.METHOD_GET, url.getFile(),
                HttpRequest.HTTP_1_1, headers, null);
        CompletableFuture<HttpResponse> answer = new CompletableFuture<>();
        getConnection(url.getHost(), port, proxy).addRequest(new HttpPipelineRequest(request, new HttpListener() {
            @Override
            public void failed(HttpRequest request, Exception e) {
                answer.completeExceptionally(e);
            }

            @Override
            public void finished(HttpRequest request, HttpResponse response) {
                answer.complete(response);
            }
        }));
        HttpResponse response;
        try {
            // Blocks the calling thread until the listener completes or fails the future.
            response = answer.get();
        } catch (InterruptedException e) {
            throw new InterruptedIOException();
        } catch (ExecutionException e) {
            // The listener's exception arrives wrapped, so its cause is rethrown as an
            // IOException.
            throw new IOException(e.getCause());
        }
        // Integer division keeps the hundreds digit: 204 gives 2 and passes, 404 gives 4 and
        // throws.
        if (response.getStatus() / 100 != 2) {
            throw new IOException("HTTP response: " + response.getStatus());
        }
        return response.getBody();
    }

    private static synchronized HttpPipelineConnection getConnection(String host, int port, Proxy proxy) {
        // The proxy's string is part of the key, so one host reached through different proxies
        // gets separate connections.
        String key = host + ":" + port + "-" + proxy;
        HttpPipelineConnection connection = connections.get(key);
        if (connection == null || connection.isClosed()) {
            connection = new HttpPipelineConnection(host, port, proxy);
            connections.put(key, connection);
        }
        return connection;
    }
}
