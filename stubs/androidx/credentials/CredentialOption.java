/*
 * Stand-in for androidx.credentials, which no reachable registry serves: one kind of credential
 * that a GetCredentialRequest asks for, with the data its provider needs.
 */
package androidx.credentials;

import android.os.Bundle;

public abstract class CredentialOption
{
    private final Bundle requestData;

    protected CredentialOption(Bundle requestData)
    {
        this.requestData = requestData;
    }

    public Bundle getRequestData()
    {
        return requestData;
    }
}
