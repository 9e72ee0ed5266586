/*
 * Carries one pipelined HTTP request together with the listener for its outcome, plus a closed
 * flag that callers can read and set.
 */
package optifine;

public class HttpPipelineRequest {
   private HttpRequest httpRequest = null;
   private HttpListener httpListener = null;
   private boolean closed;
   private static int[] intConstants;

   public HttpPipelineRequest(HttpRequest request, HttpListener listener) {
      this.closed = intConstants[0] != 0;
      this.httpRequest = request;
      this.httpListener = listener;
   }

   public HttpRequest getHttpRequest() {
      return this.httpRequest;
   }

   public HttpListener getHttpListener() {
      return this.httpListener;
   }

   public boolean isClosed() {
      return this.closed;
   }

   public void setClosed(boolean closed) {
      this.closed = closed;
   }

   static {
      initIntConstants();
   }

   private static void initIntConstants() {
      intConstants = new int[1];
      // The expression evaluates to 0, so the constructor starts every request with closed set to
      // false.
      intConstants[0] = (94 ^ 115) & (82 ^ 61 ^ -1);
   }
}
