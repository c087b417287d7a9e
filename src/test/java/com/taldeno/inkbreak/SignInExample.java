/*
 * Plays the Unity game's part, which is not here: asks for a sign-in with -DclientId for the
 * accounts in -Daccounts, taps the account at -Dpick (or closes the sheet without it), polls take
 * as a frame loop would and prints the answer, then signs out. Run it with the README's command.
 */
package com.taldeno.inkbreak;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SignInExample
{
    @Test
    public void run()
    {
        var activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowLog.stream = System.out;
        for (var name : System.getProperty("accounts", "").split(","))
            if (!name.isEmpty())
                shadowOf(AccountManager.get(activity)).addAccount(new Account(name, "com.google"));

        GoogleAsk.ask(activity, System.getProperty("clientId", ""));

        var sheet = ShadowAlertDialog.getLatestAlertDialog();
        if (sheet != null)
        {
            var pick = System.getProperty("pick");
            if (pick != null)
                shadowOf(sheet).clickOnItem(Integer.parseInt(pick));
            else
                sheet.cancel();
        }

        String answer = null;
        for (var frame = 0; (answer == null) && (frame < 100); frame++)
        {
            shadowOf(Looper.getMainLooper()).idle();
            answer = GoogleAsk.take();
        }
        System.out.println(answer);

        GoogleAsk.forget(activity);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
