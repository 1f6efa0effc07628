/*
 * Robolectric tests of the navigation drawer and the pages it opens. Each test gets a
 * MainActivity, or a MultiViewActivity for one page key and title, from the base class's helpers.
 * It then reads the views those activities expose as fields and checks their text, images and
 * clicks against the content the test site serves. Several tests change that content through the
 * shared site object, by dropping a request or replacing its answer, and then open a fresh page so
 * the new answer is the one loaded.
 */
package com.callavik.apps.classicalacupunctureclinic;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.callavik.apps.classicalacupunctureclinic.HomeScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DrawerPagesTest extends ClinicTestBase {

    @Test
    public void drawerListsEachPageWithItsIconAndOpensIt() {
        MainActivity home = home();
        RecyclerView menu = home.drawer_menu_recycler;
        // Six drawer entries are expected: position 0 leads home and position 1 is About Us, as
        // the clicks below check.
        assertEquals(6, menu.getAdapter().getItemCount());
        View about = menu.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("About Us", text(about, R.id.menu_name));
        // Both drawables are cast to ColorDrawable and compared by colour, so this holds only
        // while ic_info resolves to a colour drawable; any other kind makes the cast throw
        // ClassCastException.
        assertEquals(((ColorDrawable) ContextCompat.getDrawable(home, R.drawable.ic_info)).getColor(),
                ((ColorDrawable) ((ImageView) about.findViewById(R.id.menu_image)).getDrawable()).getColor());

        about.performClick();
        // Robolectric records the intent passed to startActivity without starting the activity, so
        // the target class and the title and page extras can be checked directly; they match the
        // pair that page(...) is given in the tests below.
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(MultiViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("About Us", page.getStringExtra("title"));
        assertEquals("keyAboutPage", page.getStringExtra("page"));

        // getNextStartedActivity takes intents off the queue, so the About Us intent read above is
        // already gone and this reads the one from the click on position 0.
        menu.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Checks the About page in four stages: its first display, a rebuild after recreate(), the
     * toolbar's navigation click, and a page whose content request was dropped.
     */
    @Test
    public void aboutPageShowsItsTitleAndHtmlUnderThePageTitle() {
        MultiViewActivity about = page("keyAboutPage", "About Us");
        assertEquals("About Us", about.getSupportActionBar().getTitle().toString());
        assertEquals(View.VISIBLE, about.about_page_layout.getVisibility());
        assertEquals("About the clinic", about.about_title.getText().toString());
        assertTrue(about.about_content.getText().toString().contains("Qualified practitioners"));

        // A second activity is built from the same intent and recreated, as on rotation; the wait
        // polls until about_title has text again before the action bar title is checked.
        MultiViewActivity turned = Robolectric.buildActivity(MultiViewActivity.class, about.getIntent()).setup().recreate().get();
        waitFor(() -> turned.about_title.length() > 0);
        assertEquals("About Us", turned.getSupportActionBar().getTitle().toString());

        // Child 0 of the toolbar is taken to be the navigation button, and its click must finish
        // the page.
        about.toolbar.getChildAt(0).performClick();
        assertTrue(about.isFinishing());

        // With aboutPage removed from the site's content the request gets a 404, and a newly
        // opened page must leave the title empty rather than fail.
        site.drop("aboutPage");
        assertEquals(0, page("keyAboutPage", "About Us").about_title.length());
    }

    @Test
    public void servicePageShowsNameHtmlAndImage() {
        MultiViewActivity service = page("keyServicePage", "Our Services");
        assertEquals("Acupuncture treatment", service.service_title.getText().toString());
        assertTrue(service.service_content.getText().toString().contains("pulse and tongue diagnosis"));
        // The title and HTML are asserted at once, but the picture is waited for.
        waitForImage(service.service_image);
    }

    @Test
    public void galleryPageShowsImagesThatOpenFullSize() {
        MultiViewActivity gallery = page("keyGalleryPage", "Gallery");
        assertEquals("A look inside the clinic.", gallery.gallery_content.getText().toString().trim());
        assertEquals(4, gallery.gallery_recycler.getAdapter().getItemCount());

        // Tapping item 1 must open a viewer dialog showing the picture, and done_btn must close it
        // again.
        gallery.gallery_recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        Dialog viewer = latestDialog();
        assertTrue(viewer.isShowing());
        waitForImage(viewer.findViewById(R.id.gallery_image_view));
        viewer.findViewById(R.id.done_btn).performClick();
        assertFalse(viewer.isShowing());

        // The replacement answer has empty content and one gallery entry whose imagePath is empty;
        // tapping that entry must still open the viewer.
        site.answer("galleryPage", "{\"status\": 200, \"response\": {\"data\": {\"content\": \"\", \"gallery\": [{\"imagePath\": \"\"}]}}}");
        page("keyGalleryPage", "Gallery").gallery_recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(latestDialog().isShowing());
    }

    @Test
    public void productPageShowsContentAndEachProduct() {
        MultiViewActivity product = page("keyProductPage", "Products");
        // productAdapter is polled until it is set, and only then are the list rows read.
        waitFor(() -> product.productAdapter != null);
        assertEquals("Our products", product.product_title.getText().toString());
        assertTrue(product.product_content.getText().toString().contains("own dispensary"));
        View tea = product.product_recycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Herbal tea", text(tea, R.id.product_name));
        assertEquals("A calming blend for better sleep.", text(tea, R.id.product_content).trim());
        waitForImage(tea.findViewById(R.id.product_image));
        View moxa = product.product_recycler.findViewHolderForAdapterPosition(1).itemView;
        // The second product is expected to show no image.
        assertNull(((ImageView) moxa.findViewById(R.id.product_image)).getDrawable());

        // Binding the first row's view holder to position 1 must clear the tea picture, so a
        // reused row does not keep the image of the product it showed before.
        product.productAdapter.bindViewHolder(product.product_recycler.findViewHolderForAdapterPosition(0), 1);
        assertNull(((ImageView) tea.findViewById(R.id.product_image)).getDrawable());
    }

    @Test
    public void contactPageShowsHtmlAndLoadsTheMap() {
        MultiViewActivity contact = page("keyContactPage", "Contact Us");
        assertTrue(contact.contact_title.getText().toString().contains("14 Lotus Lane, Pune"));
        // Nothing is rendered under Robolectric, so the web view is checked through Robolectric's
        // record of the last loadDataWithBaseURL call, comparing the exact HTML string.
        assertEquals("<html><body><h3>Map</h3><p>14 Lotus Lane, Pune</p></body></html>",
                shadowOf(contact.contact_webView).getLastLoadDataWithBaseURL().data);
    }
}
