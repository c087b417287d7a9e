/*
 * Stand-in for androidx.credentials, which no reachable registry serves: the credential that a
 * getCredentialAsync call answers with.
 */
package androidx.credentials;

public final class GetCredentialResponse
{
    private final Credential credential;

    public GetCredentialResponse(Credential credential)
    {
        this.credential = credential;
    }

    public Credential getCredential()
    {
        return credential;
    }
}
