// Stand-in for Firebase Cloud Messaging's registration client (not served), under the name the code uses.
package messaging;

public class RegistrationClient {
}
