// Stand-in for the Google data-transport TransportContext (not served), under the name the code uses.
package transportcontext;

public final class SendContext {
    public final String backendName;

    public SendContext(String backendName) {
        this.backendName = backendName;
    }
}
