/*
 * Declares one method that receives a Requests.Request to dispatch.
 */
package unnamed;

public interface Callback {
    void dispatch(Requests.Request req);
}
