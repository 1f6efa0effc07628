/*
 * Robolectric tests of MainActivity's home screen. They cover the toolbar and drawer header filled
 * from the company details, the banner slider, the welcome HTML and footer, the news and client
 * logo lists, and the settings dialog that changes the server address. Each test reads the
 * activity's exposed view fields. List sections are then checked again on a new home screen after
 * the site's answer is replaced with one item or an empty list, to see that they shrink or hide.
 * The static text helper, also used by DrawerPagesTest, reads a TextView inside a list row.
 */
package com.callavik.apps.classicalacupunctureclinic;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import site.SiteServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeScreenTest extends ClinicTestBase {

    /**
     * A successful answer whose data list is empty; the slider, news and client logo sections are
     * each expected to turn View.GONE when given it.
     */
    private static final String EMPTY_LIST = "{\"status\": 200, \"response\": {\"data\": []}}";

    /**
     * Besides the normal start, checks that a home screen whose six requests all get 404 still
     * comes up: no dialog is left showing, no drawer adapter is made and the title stays empty.
     */
    @Test
    public void homeScreenStartsAndCompanyDetailsFillTheToolbarAndDrawerHeader() {
        MainActivity home = home();
        assertTrue(home.findViewById(R.id.fab).isShown());
        assertFalse(((DrawerLayout) home.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START));
        assertEquals("Classical Acupuncture Clinic", home.toolbar.getTitle().toString());
        assertEquals("www.classicalacupuncture.example", home.drawer_domain_name.getText().toString());
        assertEquals("9876543210", home.drawer_domain_mobile.getText().toString());
        waitForImage(home.drawer_domain_logo);

        // Each name is dropped so the site answers it 404, and waitForAnswers is given the same
        // names before the empty screen is checked.
        String[] parts = {"mainMenuList", "companyProfile", "banerSliders", "homePage", "newsEvents", "clientLogo"};
        for (String part : parts) {
            site.drop(part);
        }
        MainActivity unanswered = launch(MainActivity.class, null);
        waitForAnswers(parts);
        assertFalse(latestDialog().isShowing());
        assertNull(unanswered.drawerMenuAdapter);
        assertEquals(0, unanswered.home_title.length());
    }

    @Test
    public void sliderHoldsOneSlidePerBannerAndHidesWithoutBanners() {
        // One slide per banner: the site's banerSliders answer holds three.
        assertEquals(3, home().sliderLayout.getAdapter().getCount());

        site.answer("banerSliders", EMPTY_LIST);
        assertEquals(View.GONE, home().slider_cardView.getVisibility());
    }

    @Test
    public void homeContentShowsWelcomeHtmlWithItsImageAndTableAndTheFooter() {
        MainActivity home = home();
        assertEquals("Welcome to Classical Acupuncture Clinic", home.home_title.getText().toString());
        String content = home.home_content.getText().toString();
        assertTrue(content, content.contains("Traditional acupuncture"));
        // The opening-hours line shows the expected text for a list item: a bullet directly before
        // the text, and five tab characters between the days and the hours.
        assertTrue(content, content.contains("\u2022Monday to Friday\t\t\t\t\t9:00 to 19:00"));
        // Exactly one ImageSpan is expected, from the image in the welcome HTML; its drawable's
        // bounds stay zero-wide until the picture loads, which is what the wait polls for.
        ImageSpan[] images = ((Spanned) home.home_content.getText()).getSpans(0, content.length(), ImageSpan.class);
        assertEquals(1, images.length);
        waitForImages(() -> images[0].getDrawable().getBounds().width() > 0);
        assertEquals("\u00a9 Classical Acupuncture Clinic, Pune", home.footer.getText().toString());
    }

    @Test
    public void newsListShowsEachItemAndHidesWhenEmpty() {
        MainActivity home = home();
        assertEquals(2, home.news_recycler.getAdapter().getItemCount());
        View first = home.news_recycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("12 January", text(first, R.id.news_header));
        assertEquals("Open day", text(first, R.id.news_name));
        assertEquals("Meet our practitioners and try a free first consultation.", text(first, R.id.news_description));

        // A news item with only a name and an empty image must still produce one row.
        site.answer("newsEvents", "{\"status\": 200, \"response\": {\"data\": [{\"news_name\": \"Open day\", \"news_image\": \"\"}]}}");
        assertEquals(1, home().news_recycler.getChildCount());

        site.answer("newsEvents", EMPTY_LIST);
        assertEquals(View.GONE, home().news_layout.getVisibility());
    }

    @Test
    public void clientLogosShowAndHideWhenEmpty() {
        RecyclerView logos = home().client_logo_recycler;
        // getItemCount counts the data and getChildCount counts the rows laid out, and both must
        // be three.
        assertEquals(3, logos.getAdapter().getItemCount());
        assertEquals(3, logos.getChildCount());

        site.answer("clientLogo", EMPTY_LIST);
        assertEquals(View.GONE, home().client_logo_layout.getVisibility());
    }

    @Test
    public void serverAddressSettingSavesAValidAddressAndRestartsOnIt() throws Exception {
        MainActivity home = home();
        home.toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0);
        View settings = latestDialog().findViewById(R.id.url_edit).getRootView();
        EditText url = settings.findViewById(R.id.url_edit);
        Button save = settings.findViewById(R.id.save_btn);

        url.setText("not an address");
        save.performClick();
        assertEquals("please enter valid url....", ShadowToast.getTextOfLatestToast());

        SiteServer moved = new SiteServer();
        // The first server is stopped before saving, so the restarted screen can only have loaded
        // from the new one.
        site.stop();
        String address = moved.url().substring("http://".length());
        url.setText(address);
        save.performClick();
        assertEquals(moved.url(), Utils.getPre(home, "url"));
        assertTrue(home.isFinishing());

        // The restarted screen is built from the intent that the save started, as a new activity.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> restarted.domain_name != null);
        assertEquals(moved.url(), restarted.base_url);

        restarted.toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0);
        View again = latestDialog().findViewById(R.id.url_edit).getRootView();
        ((EditText) again.findViewById(R.id.url_edit)).setText(moved.url());
        again.findViewById(R.id.save_btn).performClick();
        assertEquals(moved.url(), Utils.getPre(restarted, "url"));
        moved.stop();
    }

    /**
     * Returns the text of the TextView with the given id inside a list row; it is package-private
     * and static so DrawerPagesTest can import it.
     */
    static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }
}
