/*
 * Stand-in for androidx.credentials, which no reachable registry serves: a clearCredentialStateAsync
 * call that failed, with the framework's error type.
 */
package androidx.credentials.exceptions;

public class ClearCredentialException extends Exception
{
    private final String type;

    public ClearCredentialException(String type, String message)
    {
        super(message);
        this.type = type;
    }

    public String getType()
    {
        return type;
    }
}
