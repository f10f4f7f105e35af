/*
 * Shares one unbounded LinkedBlockingQueue between the code that adds requests and the threads
 * that take them.
 */
package requests;

import f4.VolleyRequest;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/* Holds the queue that network requests wait in for a dispatcher thread. */
public final class RequestDispatcher {
    public final BlockingQueue<VolleyRequest> queue = new LinkedBlockingQueue<>();
}
