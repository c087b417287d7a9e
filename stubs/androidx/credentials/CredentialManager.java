/*
 * Stand-in for androidx.credentials, which no reachable registry serves, and a plain stand-in for
 * the Google sign-in sheet and server behind it. getCredentialAsync shows the Google accounts on the
 * device in an AlertDialog; tapping one answers with an unsigned ID token (alg none) made out to the
 * request's client id and that account, closing the sheet answers a cancellation, and a device with
 * no Google account answers TYPE_NO_CREDENTIAL. Every answer goes through the caller's executor.
 */
package androidx.credentials;

import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.util.Base64;

import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.GetCredentialCancellationException;
import androidx.credentials.exceptions.GetCredentialException;

import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public final class CredentialManager
{
    public static CredentialManager create(Context context)
    {
        return new CredentialManager();
    }

    public void getCredentialAsync(
        Context context,
        GetCredentialRequest request,
        CancellationSignal cancellationSignal,
        Executor executor,
        CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback)
    {
        var names = Arrays.stream(AccountManager.get(context).getAccountsByType("com.google"))
            .map(account -> account.name)
            .toArray(String[]::new);
        if (names.length == 0)
        {
            executor.execute(() -> callback.onError(new GetCredentialException(
                android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL,
                "no Google account on this device")));
            return;
        }
        var clientId = request.getCredentialOptions().get(0).getRequestData()
            .getString(GetSignInWithGoogleOption.BUNDLE_KEY_SERVER_CLIENT_ID);
        new AlertDialog.Builder(context)
            .setTitle("Sign in with Google")
            .setItems(names, (dialog, which) ->
            {
                var data = new Bundle();
                data.putString(GoogleIdTokenCredential.BUNDLE_KEY_ID_TOKEN, idToken(clientId, names[which]));
                var credential = new CustomCredential(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, data);
                executor.execute(() -> callback.onResult(new GetCredentialResponse(credential)));
            })
            .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel())
            .setOnCancelListener(dialog -> executor.execute(() ->
                callback.onError(new GetCredentialCancellationException("sign-in sheet closed"))))
            .show();
    }

    public void clearCredentialStateAsync(
        ClearCredentialStateRequest request,
        CancellationSignal cancellationSignal,
        Executor executor,
        CredentialManagerCallback<Void, ClearCredentialException> callback)
    {
        executor.execute(() -> callback.onResult(null));
    }

    /** An unsigned JWT: base64url header and payload without padding, and an empty signature. */
    private static String idToken(String clientId, String email)
    {
        try
        {
            var payload = new JSONObject().put("aud", clientId).put("email", email);
            return encode("{\"alg\":\"none\"}") + "." + encode(payload.toString()) + ".";
        }
        catch (JSONException e)
        {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String json)
    {
        return Base64.encodeToString(
            json.getBytes(StandardCharsets.UTF_8),
            Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
