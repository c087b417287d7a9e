/*
 * Stand-in for androidx.credentials, which no reachable registry serves: a getCredentialAsync call
 * that gave no credential, with the framework's error type.
 */
package androidx.credentials.exceptions;

public class GetCredentialException extends Exception
{
    private final String type;

    public GetCredentialException(String type, String message)
    {
        super(message);
        this.type = type;
    }

    public String getType()
    {
        return type;
    }
}
