/*
 * Stand-in for androidx.credentials, which no reachable registry serves: asks to clear the stored
 * credential state.
 */
package androidx.credentials;

public final class ClearCredentialStateRequest
{
}
