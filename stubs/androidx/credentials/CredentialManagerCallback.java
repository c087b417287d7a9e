/*
 * Stand-in for androidx.credentials, which no reachable registry serves: receives the one answer
 * of a CredentialManager call.
 */
package androidx.credentials;

public interface CredentialManagerCallback<R, E>
{
    void onResult(R result);

    void onError(E error);
}
