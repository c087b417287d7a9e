/*
 * Stand-in for Google's identity library, which no reachable registry serves: asks the Credential
 * Manager for a Google ID token made out to a server client id.
 */
package com.google.android.libraries.identity.googleid;

import android.os.Bundle;

import androidx.credentials.CredentialOption;

public final class GetSignInWithGoogleOption extends CredentialOption
{
    public static final String BUNDLE_KEY_SERVER_CLIENT_ID = "server_client_id";

    private GetSignInWithGoogleOption(Bundle requestData)
    {
        super(requestData);
    }

    public static final class Builder
    {
        private final String serverClientId;

        public Builder(String serverClientId)
        {
            if (serverClientId.isEmpty())
                throw new IllegalArgumentException("serverClientId must not be empty");
            this.serverClientId = serverClientId;
        }

        public GetSignInWithGoogleOption build()
        {
            var requestData = new Bundle();
            requestData.putString(BUNDLE_KEY_SERVER_CLIENT_ID, serverClientId);
            return new GetSignInWithGoogleOption(requestData);
        }
    }
}
