/*
 * Callback for an HttpRequest's outcome: failed with the exception, or finished with its
 * HttpResponse.
 */
package optifine;

public interface HttpListener {
	void failed(HttpRequest request, Exception e);

	void finished(HttpRequest request, HttpResponse response);
}
