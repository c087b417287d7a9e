/*
 * Runs a Sign in with Google request through the Android Credential Manager on the activity's UI
 * thread and leaves one text answer in a shared slot for a caller to poll. ask empties the slot
 * before starting. Its callbacks then store "ok " plus the ID token, "closed " plus a message on
 * cancel, or "failed " plus a reason. take hands that answer out once, so null means nothing has
 * arrived yet. forget clears stored credential state and only logs failures, never touching the
 * slot.
 */
package com.taldeno.inkbreak;

import android.app.Activity;
import android.util.Log;

import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CredentialManager;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.GetCredentialCancellationException;
import androidx.credentials.exceptions.GetCredentialException;

import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

public final class GoogleAsk
{
    /**
     * Written from the callback thread and read by whoever polls, so every access goes through the
     * synchronized put and take.
     */
    private static String answer;

    private static synchronized void put(String value)
    {
        answer = value;
    }

    /**
     * Returns each answer at most once, and a later call gets null until the next answer is put.
     */
    public static synchronized String take()
    {
        var result = answer;
        answer = null;
        return result;
    }

    public static void ask(Activity activity, String clientId)
    {
        // Emptying the slot first keeps an answer left from an earlier ask from being taken as
        // this request's answer.
        put(null);
        activity.runOnUiThread(() ->
        {
            try
            {
                var option = new GetSignInWithGoogleOption
                    .Builder(clientId)
                    .build();

                var request = new GetCredentialRequest
                    .Builder()
                    .addCredentialOption(option)
                    .build();

                var manager = CredentialManager.create(activity);

                // Runnable::run runs each callback on whatever thread the manager delivers it on,
                // so put must stay synchronized.
                manager.getCredentialAsync(
                    activity,
                    request,
                    null,
                    Runnable::run,
                    new CredentialManagerCallback<>()
                {
                    @Override
                    public void onResult(GetCredentialResponse response)
                    {
                        try
                        {
                            var credential = response.getCredential();

                            // Only a custom credential whose type is the Google ID token type
                            // yields a token. Any other credential gives "failed not a Google
                            // account".
                            if ((credential instanceof CustomCredential) &&
                                GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL.equals(credential.getType()))
                                put("ok " + GoogleIdTokenCredential.createFrom(credential.getData()).getIdToken());
                            else
                                put("failed not a Google account");
                        }
                        catch (Exception e)
                        {
                            put("failed " + e.getClass().getSimpleName());
                        }
                    }

                    @Override
                    public void onError(GetCredentialException error)
                    {
                        // A user cancel becomes "closed " plus the message. Any other error
                        // becomes "failed ", the error type, a space, then the message.
                        put((
                            (error instanceof GetCredentialCancellationException)
                            ? "closed "
                            : "failed " + error.getType() + " ") + error.getMessage());
                    }
                });
            }
            catch (Throwable e)
            {
                // Catches failures while building or launching the request, so a poller still gets
                // an answer instead of waiting forever.
                put("failed " + e.getClass().getSimpleName());
            }});
    }

    public static void forget(Activity activity)
    {
        activity.runOnUiThread(() ->
        {
            try
            {
                var manager = CredentialManager.create(activity);

                manager.clearCredentialStateAsync(
                    new ClearCredentialStateRequest(),
                    null,
                    Runnable::run,
                    new CredentialManagerCallback<>()
                {
                    @Override
                    public void onResult(Void result)
                    {
                        // Nothing to do once the state is cleared.
                    }

                    @Override
                    public void onError(ClearCredentialException error)
                    {
                        Log.i("Unity", "GOOGLE: not forgotten: " + error.getType());
                    }
                });
            }
            catch (Throwable e)
            {
                Log.i("Unity", "GOOGLE: not forgotten: " + e.getClass().getSimpleName());
            }
        });
    }
}
