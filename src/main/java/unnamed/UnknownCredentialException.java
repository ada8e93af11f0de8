/*
 * A CredentialLookupException whose type string is always the fixed unknown-type constant.
 */
package unnamed;

public final class UnknownCredentialException extends CredentialLookupException {
    public UnknownCredentialException(String message) {
        super(message, "android.credentials.GetCredentialException.TYPE_UNKNOWN");
    }
}
