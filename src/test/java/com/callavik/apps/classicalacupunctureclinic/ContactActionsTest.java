/*
 * Robolectric tests of the home screen's contact actions: social link buttons, the company dialog
 * opened from the drawer header, the floating button's menu items, the enquiry form and back-press
 * handling. Each test loads the screen with home() and drives views directly. It then reads
 * started intents, toasts and dialogs through Robolectric shadows. The private helpers open the
 * drawer or the menu and step the main looper, so animations and fragment transactions finish
 * before the next check.
 */
package com.callavik.apps.classicalacupunctureclinic;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.yalantis.contextmenu.lib.ContextMenuDialogFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContactActionsTest extends ClinicTestBase {

    @Test
    public void socialLinkOpensOrToastsWhenEmpty() {
        MainActivity home = home();
        // The site's data gives a Facebook link, so the click must start an ACTION_VIEW intent for
        // that URL.
        home.facebook_layout.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse("https://facebook.com/classicalacupunctureclinic"), open.getData());

        // These three links are expected to be empty, so each click must toast and start nothing.
        for (View empty : new View[]{home.twitter_layout, home.linked_in_layout, home.pinterest_layout}) {
            // The reset makes the check read this click's toast, not one left from the previous
            // round of the loop.
            ShadowToast.reset();
            empty.performClick();
            assertEquals("Social link is empty", ShadowToast.getTextOfLatestToast());
            // getNextStartedActivity removes the intent it returns, so null here means this click
            // started nothing.
            assertNull(shadowOf(home).getNextStartedActivity());
        }
    }

    @Test
    public void drawerHeaderShowsCompanyDetailsThatDialAndMail() {
        MainActivity home = home();
        DrawerLayout drawer = openDrawer(home);
        long now = SystemClock.uptimeMillis();
        // A down and an up at (5,5) with the same timestamp form a tap that goes through the
        // header's touch handling.
        home.user_layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        home.user_layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        // The drawer closes with an animation, so its frames are stepped before isDrawerOpen is
        // checked.
        frames(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));

        Dialog details = latestDialog();
        assertEquals("Classical Acupuncture Clinic", ((TextView) details.findViewById(R.id.cus_company_name)).getText().toString());
        assertEquals("Pune", ((TextView) details.findViewById(R.id.cus_city)).getText().toString());
        assertEquals("www.classicalacupuncture.example", ((TextView) details.findViewById(R.id.cus_company_url)).getText().toString());
        // The logo comes through Picasso, so the test waits until a bitmap is in place.
        waitForImage(details.findViewById(R.id.cus_domain_logo));
        details.findViewById(R.id.cus_company_mobile).performClick();
        assertEquals(Uri.parse("tel:9876543210"), shadowOf(home).getNextStartedActivity().getData());
        details.findViewById(R.id.cus_company_email).performClick();
        // The email action goes through a chooser, so the mail intent is read from the chooser's
        // EXTRA_INTENT.
        Intent mail = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("mailto:care@classicalacupuncture.example"), mail.getData());
        details.findViewById(R.id.done_btn).performClick();
        assertFalse(details.isShowing());
    }

    @Test
    public void contactMenuItemsCallChatShareAndEnquire() {
        MainActivity home = home();
        openMenu(home);
        // Menu entries are addressed by child index, and index 0 must be labelled "Call us".
        assertEquals("Call us", ((TextView) menuItem(home, 0)).getText().toString());
        menuItem(home, 0).performClick();
        assertEquals(Uri.parse("tel:9876543210"), shadowOf(home).getNextStartedActivity().getData());

        shadowOf(getMainLooper()).idle();
        // This opens the menu again through the toolbar's context_menu action, the other way in
        // besides the fab.
        home.toolbar.getMenu().performIdentifierAction(R.id.context_menu, 0);
        menuItem(home, 1).performClick();
        // No package handles the WhatsApp intent yet, so nothing may start.
        assertNull("no WhatsApp installed", shadowOf(home).getNextStartedActivity());
        // This is the exact intent the app is expected to build, with phone 910000000000 and empty
        // text. The resolve info below only matches an intent equal to it.
        Intent whatsapp = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=910000000000&text="))
                .setPackage("com.whatsapp");
        ResolveInfo installed = new ResolveInfo();
        installed.activityInfo = new ActivityInfo();
        installed.activityInfo.applicationInfo = new ApplicationInfo();
        installed.activityInfo.packageName = installed.activityInfo.applicationInfo.packageName = "com.whatsapp";
        installed.activityInfo.name = "com.whatsapp.Conversation";
        // Registers this activity as the handler for that exact intent, so from here on the
        // package manager reports WhatsApp as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(whatsapp, installed);
        openMenu(home);
        menuItem(home, 1).performLongClick();
        // With a handler present, a long press on item 1 starts the chat with the same data.
        assertEquals(whatsapp.getData(), shadowOf(home).getNextStartedActivity().getData());

        openMenu(home);
        // While checkActivities is on, Robolectric throws ActivityNotFoundException for intents
        // nothing resolves, which drives the Messenger item into its not-installed toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        menuItem(home, 2).performClick();
        assertEquals("Please Install Facebook Messenger", ShadowToast.getTextOfLatestToast());
        // It is turned off again so later starts are recorded without needing a resolver.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        openMenu(home);
        menuItem(home, 3).performClick();
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text is read from the chooser's wrapped intent and must contain the app's
        // package id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.callavik.apps.classicalacupunctureclinic"));

        openMenu(home);
        // A long press on Call us dials the second number, the same one the WhatsApp link uses.
        menuItem(home, 0).performLongClick();
        assertEquals(Uri.parse("tel:910000000000"), shadowOf(home).getNextStartedActivity().getData());

        openMenu(home);
        menuItem(home, 4).performClick();
        // Item 4 opens the enquiry form, which shows the name field.
        assertTrue(latestDialog().findViewById(R.id.name_edit).isShown());
    }

    @Test
    public void enquiryFormChecksEachFieldThenPostsAndToastsTheAnswer() {
        MainActivity home = home();
        openMenu(home);
        menuItem(home, 4).performClick();
        Dialog form = latestDialog();
        View send = form.findViewById(R.id.send_btn);

        // A blank send flags only the name field. The checks then go one field at a time: name,
        // mobile, email and message.
        send.performClick();
        assertEquals("Please enter necessary details", error(form, R.id.name_til));
        type(form, R.id.name_edit, "Asha");
        // Typing clears the name error without another send.
        assertNull(error(form, R.id.name_til));
        // Five digits are rejected as a mobile number, and the ten digits typed below pass.
        type(form, R.id.mobile_edit, "98765");
        send.performClick();
        assertEquals("Please enter valid details", error(form, R.id.mobile_til));
        type(form, R.id.mobile_edit, "9123456780");
        // "asha@" fails the email check, and a full address passes below.
        type(form, R.id.email_edit, "asha@");
        send.performClick();
        assertEquals("Please enter valid details", error(form, R.id.email_til));
        type(form, R.id.email_edit, "asha@example.com");
        send.performClick();
        assertEquals("Please enter necessary details", error(form, R.id.message_til));
        // No post reaches the site while any field fails.
        assertTrue(site.enquiries.isEmpty());

        type(form, R.id.message_edit, "Is there a slot on Saturday?");
        send.performClick();
        // A valid form closes right after send, before any reply is handled.
        assertFalse(form.isShowing());
        // The toast is polled with waitFor because it appears after background work, not on the
        // click itself.
        waitFor(() -> "Thank you Asha, we will call you on 9123456780.".equals(ShadowToast.getTextOfLatestToast()));
        // The site records each post's form fields, and the app must send them under contact_email
        // and contact_message.
        Map<String, String> enquiry = site.enquiries.get(0);
        assertEquals("asha@example.com", enquiry.get("contact_email"));
        assertEquals("Is there a slot on Saturday?", enquiry.get("contact_message"));

        // After site.drop for sendEnquiry, a second valid send must still end with no dialog
        // showing.
        site.drop("sendEnquiry");
        openMenu(home);
        menuItem(home, 4).performClick();
        Dialog again = latestDialog();
        type(again, R.id.name_edit, "Asha");
        type(again, R.id.mobile_edit, "9123456780");
        type(again, R.id.email_edit, "asha@example.com");
        type(again, R.id.message_edit, "Is there a slot on Sunday?");
        again.findViewById(R.id.send_btn).performClick();
        waitFor(() -> !latestDialog().isShowing());
    }

    @Test
    public void backClosesDrawerAndMenuThenLeavesOnASecondPressWithinTwoSeconds() {
        MainActivity home = home();
        DrawerLayout drawer = openDrawer(home);
        // The first back press only closes the open drawer and shows no exit toast.
        home.onBackPressed();
        frames(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertNull(ShadowToast.getTextOfLatestToast());

        openMenu(home);
        shadowOf(getMainLooper()).idle();
        // With the menu open, back dismisses the menu fragment, again with no toast.
        home.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag(ContextMenuDialogFragment.TAG));
        assertNull(ShadowToast.getTextOfLatestToast());

        // Nothing is left to close, so back only warns and starts the two-second window.
        home.onBackPressed();
        assertEquals("Press back again to exit!", ShadowToast.getTextOfLatestToast());
        // 2100 ms passes the window, so the next press counts as a first press again and only
        // warns.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        // This press falls inside the new window, so the activity finishes.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /**
     * Opens the start drawer, steps its animation and fails the test unless the drawer then
     * reports open.
     */
    private static DrawerLayout openDrawer(MainActivity home) {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START);
        frames(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        return drawer;
    }

    /** The frames that move the drawer, as the display would draw them. */
    private static void frames(DrawerLayout drawer) {
        // 30 frames of 20 ms cover 600 ms of looper time, and each computeScroll moves the
        // drawer's scroller one step.
        for (int i = 0; i < 30; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    private static void openMenu(MainActivity home) {
        // Idling first lets work posted by the previous action run before the fab is clicked.
        shadowOf(getMainLooper()).idle();
        home.findViewById(R.id.fab).performClick();
    }

    private static View menuItem(MainActivity home, int position) {
        // The menu fragment is added by a posted transaction, so the looper is idled before
        // looking it up by tag. The position is the child index in the fragment's root view.
        shadowOf(getMainLooper()).idle();
        DialogFragment menu = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(ContextMenuDialogFragment.TAG);
        return ((ViewGroup) menu.getView()).getChildAt(position);
    }

    private static void type(Dialog form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /**
     * Turns the layout's error into a String, or null when none is set, so assertEquals and
     * assertNull can compare it.
     */
    private static String error(Dialog form, int id) {
        CharSequence error = ((TextInputLayout) form.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }
}
