/*
 * Stand-in for androidx.credentials, which no reachable registry serves: a clearCredentialStateAsync
 * call that failed, with the framework's error type. The stand-in CredentialManager always clears,
 * so it makes none.
 */
package androidx.credentials.exceptions;

public abstract class ClearCredentialException extends Exception
{
    public abstract String getType();
}
