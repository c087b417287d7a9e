package com.taldeno.inkbreak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GoogleAskTest
{
    /**
     * JUnit builds a new test instance for each test, so each test gets a fresh activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private void addAccounts(String... names)
    {
        for (var name : names)
            shadowOf(AccountManager.get(activity)).addAccount(new Account(name, "com.google"));
    }

    @Test
    public void tappingAnAccountAnswersOnceWithItsToken() throws Exception
    {
        addAccounts("ann@example.com", "bob@example.com");
        GoogleAsk.ask(activity, "123-game.apps.googleusercontent.com");
        // Item 1 is the second name added, so the token must carry bob's email.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();

        var answer = GoogleAsk.take();
        assertTrue(answer, answer.startsWith("ok "));
        // The token follows "ok ", so splitting on dots puts the payload at index 1: "ok H.P."
        // gives ["ok H", "P"], and P is base64url JSON.
        var payload = new JSONObject(new String(Base64.decode(answer.split("\\.")[1], Base64.URL_SAFE)));
        assertEquals("123-game.apps.googleusercontent.com", payload.getString("aud"));
        assertEquals("bob@example.com", payload.getString("email"));
        assertNull(GoogleAsk.take());
    }

    @Test
    public void closingTheSheetOrLackingAnAccountOrClientIdAnswers()
    {
        GoogleAsk.ask(activity, "123-game.apps.googleusercontent.com");
        assertEquals(
            "failed android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL no Google account on this device",
            GoogleAsk.take());

        GoogleAsk.ask(activity, "");
        assertEquals("failed IllegalArgumentException", GoogleAsk.take());

        addAccounts("ann@example.com");
        GoogleAsk.ask(activity, "123-game.apps.googleusercontent.com");
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("closed sign-in sheet closed", GoogleAsk.take());
    }

    @Test
    public void anUntakenAnswerIsNotHandedOutForTheNextAsk()
    {
        GoogleAsk.ask(activity, "");
        addAccounts("ann@example.com");
        GoogleAsk.ask(activity, "123-game.apps.googleusercontent.com");
        // Null because the earlier failure was dropped and the new sheet is still unanswered.
        assertNull(GoogleAsk.take());
    }

    @Test
    public void forgetSignsOutWithoutComplaint()
    {
        GoogleAsk.forget(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());
    }
}
