/*
 * Stand-in for androidx.credentials, which no reachable registry serves: the user closed the
 * sign-in sheet.
 */
package androidx.credentials.exceptions;

public class GetCredentialCancellationException extends GetCredentialException
{
    public GetCredentialCancellationException(String message)
    {
        super(android.credentials.GetCredentialException.TYPE_USER_CANCELED, message);
    }
}
