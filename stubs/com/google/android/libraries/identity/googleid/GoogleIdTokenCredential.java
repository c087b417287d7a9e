/*
 * Stand-in for Google's identity library, which no reachable registry serves: reads the Google ID
 * token out of a credential's data.
 */
package com.google.android.libraries.identity.googleid;

import android.os.Bundle;

public final class GoogleIdTokenCredential
{
    public static final String TYPE_GOOGLE_ID_TOKEN_CREDENTIAL =
        "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL";
    public static final String BUNDLE_KEY_ID_TOKEN = "id_token";

    private final String idToken;

    private GoogleIdTokenCredential(String idToken)
    {
        this.idToken = idToken;
    }

    public static GoogleIdTokenCredential createFrom(Bundle data)
    {
        var idToken = data.getString(BUNDLE_KEY_ID_TOKEN);
        if (idToken == null)
            throw new IllegalArgumentException("no Google ID token in the credential data");
        return new GoogleIdTokenCredential(idToken);
    }

    public String getIdToken()
    {
        return idToken;
    }
}
