/*
 * Stand-in for androidx.credentials, which no reachable registry serves: a credential whose type
 * and data a provider such as Google's defines.
 */
package androidx.credentials;

import android.os.Bundle;

public class CustomCredential extends Credential
{
    public CustomCredential(String type, Bundle data)
    {
        super(type, data);
    }
}
