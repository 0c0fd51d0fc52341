// Stands in for an error reply of the operator's server: its code and message go into the reply head.
package stubserver;

public class Refused extends Exception {
    public final String code;

    public Refused(String code, String message) {
        super(message);
        this.code = code;
    }
}
