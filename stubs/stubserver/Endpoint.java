// Stands in for one service of the operator's server, registered with StubServer.on(name, endpoint).
package stubserver;

public interface Endpoint {
    /**
     * Returns the reply bean (a JSONObject, map or object with the fields of the bean that the
     * ApiService method returns), or null for no body (methods returning BaseResponse<String>).
     * Throw Refused for an error reply.
     */
    Object handle(Call call) throws Exception;
}
