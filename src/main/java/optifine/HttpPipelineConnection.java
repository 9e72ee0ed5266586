package optifine;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Proxy;
import java.net.Socket;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * One keep-alive connection to a host and port. Its sender connects, then writes the queued requests one after
 * another without waiting for the answers; its receiver reads the answers in the same order and gives each to its
 * request's listener. After a failure the connection is closed, and every request still open fails with it.
 */
public class HttpPipelineConnection {
    private final String host;
    private final int port;
    private final Proxy proxy;
    private final List<HttpPipelineRequest> listRequests = new LinkedList<>();
    private final List<HttpPipelineRequest> listRequestsSent = new LinkedList<>();
    private final HttpPipelineSender httpPipelineSender;
    private final HttpPipelineReceiver httpPipelineReceiver;
    private Socket socket;
    private InputStream inputStream;
    private OutputStream outputStream;
    private boolean closed;

    public HttpPipelineConnection(String host, int port, Proxy proxy) {
        this.host = host;
        this.port = port;
        this.proxy = proxy;
        this.httpPipelineSender = new HttpPipelineSender(this);
        this.httpPipelineReceiver = new HttpPipelineReceiver(this);
        // Daemon threads, so an open connection does not keep the program from exiting.
        this.httpPipelineSender.setDaemon(true);
        this.httpPipelineReceiver.setDaemon(true);
        this.httpPipelineSender.start();
        this.httpPipelineReceiver.start();
    }

    /** Queues the request; on a closed connection it fails at once. */
    public void addRequest(HttpPipelineRequest request) {
        // The failure is reported outside the lock, so the listener runs without holding this
        // connection.
        synchronized (this) {
            if (!closed) {
                listRequests.add(request);
                // Wakes the sender waiting in getNextRequestSend.
                notifyAll();
                return;
            }
        }
        request.getHttpListener().failed(request.getHttpRequest(), new IOException("Connection closed"));
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public Proxy getProxy() {
        return proxy;
    }

    public synchronized boolean isClosed() {
        return closed;
    }

    public synchronized void setSocket(Socket socket) throws IOException {
        this.socket = socket;
        // Both streams are buffered, so a written request goes out only on the flush in
        // onRequestSent.
        this.inputStream = new BufferedInputStream(socket.getInputStream());
        this.outputStream = new BufferedOutputStream(socket.getOutputStream());
    }

    public synchronized InputStream getInputStream() {
        return inputStream;
    }

    public synchronized OutputStream getOutputStream() {
        return outputStream;
    }

    /** The next request to write; waits for one. */
    public synchronized HttpPipelineRequest getNextRequestSend() throws InterruptedException {
        while (listRequests.isEmpty()) {
            wait();
        }
        // The request leaves the queue before it is written. Until onRequestSent it is in neither
        // list, so a close in that gap fails it only as the request passed to close.
        return listRequests.remove(0);
    }

    /** The oldest request written and not yet answered; waits for one. */
    public synchronized HttpPipelineRequest getNextRequestReceive() throws InterruptedException {
        while (listRequestsSent.isEmpty()) {
            wait();
        }
        // Stays listed until answered, so a close while its answer is read still fails it.
        return listRequestsSent.get(0);
    }

    public synchronized void onRequestSent(HttpPipelineRequest request) throws IOException {
        // Flushes before listing the request as sent, so the receiver never waits for an answer to
        // a request still in the buffer.
        outputStream.flush();
        listRequestsSent.add(request);
        // Wakes the receiver waiting in getNextRequestReceive.
        notifyAll();
    }

    public void onResponseReceived(HttpPipelineRequest request, HttpResponse response) {
        synchronized (this) {
            // Removed under the lock; the listener is called after the lock is released.
            listRequestsSent.remove(request);
        }
        request.getHttpListener().finished(request.getHttpRequest(), response);
    }

    public void onExceptionSend(HttpPipelineRequest request, Exception e) {
        close(request, e);
    }

    public void onExceptionReceive(HttpPipelineRequest request, Exception e) {
        close(request, e);
    }

    /** Closes the connection; the request that failed and all the others still open fail with the exception. */
    private void close(HttpPipelineRequest request, Exception e) {
        List<HttpPipelineRequest> open = new ArrayList<>();
        Socket openSocket;
        synchronized (this) {
            openSocket = socket;
            // The failing request is counted once. If it is still listed as sent, the sent list
            // brings it in.
            if (request != null && !listRequestsSent.contains(request)) {
                open.add(request);
            }
            open.addAll(listRequestsSent);
            // Sent requests fail first, then queued ones, each in order.
            open.addAll(listRequests);
            listRequestsSent.clear();
            listRequests.clear();
            // From here addRequest fails at once and HttpPipeline makes a new connection.
            closed = true;
        }
        // Interrupts end the threads' waits. Closing the socket ends a blocked socket read or
        // write.
        httpPipelineSender.interrupt();
        httpPipelineReceiver.interrupt();
        try {
            if (openSocket != null) {
                openSocket.close();
            }
        } catch (IOException ignored) {
        }
        // Listeners run after the lock is released.
        for (HttpPipelineRequest openRequest : open) {
            openRequest.getHttpListener().failed(openRequest.getHttpRequest(), e);
        }
    }
}
