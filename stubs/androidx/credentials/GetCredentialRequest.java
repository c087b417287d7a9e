/*
 * Stand-in for androidx.credentials, which no reachable registry serves: the options that one
 * getCredentialAsync call asks for.
 */
package androidx.credentials;

import java.util.ArrayList;
import java.util.List;

public final class GetCredentialRequest
{
    private final List<CredentialOption> credentialOptions;

    private GetCredentialRequest(List<CredentialOption> credentialOptions)
    {
        this.credentialOptions = credentialOptions;
    }

    public List<CredentialOption> getCredentialOptions()
    {
        return credentialOptions;
    }

    public static final class Builder
    {
        private final List<CredentialOption> credentialOptions = new ArrayList<>();

        public Builder addCredentialOption(CredentialOption option)
        {
            credentialOptions.add(option);
            return this;
        }

        public GetCredentialRequest build()
        {
            // Unlike androidx, which rejects an empty option list, this stub builds an empty
            // request.
            return new GetCredentialRequest(List.copyOf(credentialOptions));
        }
    }
}
