/*
 * Builds the clinic's home screen from a server whose base address is read from preferences at
 * start-up, then fills the drawer, the toolbar, the banner slider, the welcome HTML, the news and
 * client-logo lists from separate asynchronous Retrofit requests that each build their own client
 * from that address. Company contact details and social links arrive in one response and are kept
 * in fields, which the drawer dialog, the social buttons and the floating context menu read later.
 * The context menu offers call, WhatsApp, Messenger, share and an enquiry form that validates
 * input before posting it to the server. Back presses close the menu, then the drawer, then need a
 * second press within two seconds to leave.
 */
package com.callavik.apps.classicalacupunctureclinic;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alespero.expandablecardview.ExpandableCardView;
import com.callavik.apps.classicalacupunctureclinic.apis.ApiInterface;
import com.marcoscg.dialogsheet.DialogSheet;
import com.smarteist.autoimageslider.SliderLayout;
import com.smarteist.autoimageslider.SliderView;
import com.squareup.picasso.Picasso;
import com.yalantis.contextmenu.lib.ContextMenuDialogFragment;
import com.yalantis.contextmenu.lib.MenuObject;
import com.yalantis.contextmenu.lib.MenuParams;
import com.yalantis.contextmenu.lib.interfaces.OnMenuItemClickListener;
import com.yalantis.contextmenu.lib.interfaces.OnMenuItemLongClickListener;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import libs.mjn.scaletouchlistener.ScaleTouchListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Acts as the click listener for the five social-link rows and as the item and long-press listener
 * for the context menu built in initmenu.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener,OnMenuItemClickListener,OnMenuItemLongClickListener {

    Toolbar toolbar;
    CardView slider_cardView;
    RelativeLayout banner_layout;
    LinearLayout welcome_layout,news_layout,client_logo_layout,social_links_layout,facebook_layout,twitter_layout,linked_in_layout,
    pinterest_layout,blogger_layout,logo_layout,user_layout;
    TextView home_title,home_content,footer,drawer_domain_name,drawer_domain_mobile;
    RecyclerView news_recycler,client_logo_recycler,drawer_menu_recycler;
    NewsAdapter newsAdapter;
    ClientLogoAdapter clientLogoAdapter;
    ArrayList<DrawerMenuModel> drawerMenuModels = new ArrayList<>();
    DrawerMenuAdapter drawerMenuAdapter;
    ArrayList<NewsModel> newsModels = new ArrayList<>();
    ArrayList<ClientLogoModel> clientLogoModels = new ArrayList<>();

    /**
     * Filled by the company-details response; until it arrives they are null, and the dialog, the
     * dial, WhatsApp and email actions read whatever value they hold at the moment of the tap.
     */
    String base_url,domain_name,domain_mobile,domain_email,domain_url,domain_logo,domain_city;
    /**
     * Raw link strings from the server; onClick treats null, an empty string or "#" as no link.
     */
    String facebook_link,twitter_link,linked_in_link,pinterest_link,blogger_link;

    ImageView drawer_domain_logo;

    View viewTop,main_view;

    /**
     * Set by the first back press and cleared by a handler two seconds later, so only a second
     * press inside that window exits.
     */
    boolean doubleBackToExitPressedOnce = false;

    /**
     * Created once in initmenu and reused; shown with ContextMenuDialogFragment.TAG so the
     * fragment manager can tell whether it is already on screen.
     */
    private ContextMenuDialogFragment mMenuDialogFragment;
    private FragmentManager fragmentManager;

    SliderLayout sliderLayout;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flags let the app draw behind the status bar and set its colour; the layout
        // flags keep content laid out as if the bar were hidden while reserving stable insets.
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        setContentView(R.layout.activity_main);

        toolbar = (Toolbar) findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);

        main_view = findViewById(R.id.main_view);
        viewTop = findViewById(R.id.viewTop);

        toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        main_view.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        viewTop.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // This second status-bar colour, set after the toolbar and background views are coloured,
        // is the one that stays on screen.
        window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimary));

        slider_cardView = (CardView) findViewById(R.id.slider_cardView);
        banner_layout = (RelativeLayout) findViewById(R.id.banner_layout);
        welcome_layout = (LinearLayout) findViewById(R.id.welcome_layout);
        news_layout = (LinearLayout) findViewById(R.id.news_layout);
        client_logo_layout = (LinearLayout) findViewById(R.id.client_logo_layout);
        social_links_layout = (LinearLayout) findViewById(R.id.social_links_layout);

        // Read once here; every request method builds its Retrofit client from this field, so a
        // changed address only takes effect after the activity is recreated, as the settings
        // dialog does.
        base_url = Utils.getPre(this, "url");

        // Must run before the FAB listener can fire, because the listener uses fragmentManager and
        // mMenuDialogFragment, which are set here.
        initmenu();

        FloatingActionButton floatingActionButton = (FloatingActionButton) findViewById(R.id.fab);

        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag lookup keeps a fast double tap from adding a second copy of the menu
                // fragment.
                if (fragmentManager.findFragmentByTag(ContextMenuDialogFragment.TAG) == null) {
                    mMenuDialogFragment.show(fragmentManager,ContextMenuDialogFragment.TAG);
                }
            }
        });


        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's navigation icon to the drawer; syncState draws the icon to
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        user_layout = (LinearLayout) findViewById(R.id.user_layout);
        logo_layout = (LinearLayout) findViewById(R.id.logo_layout);
        drawer_domain_name = (TextView) findViewById(R.id.drawer_domain_name);
        drawer_domain_mobile = (TextView) findViewById(R.id.drawer_domain_mobile);

        drawer_domain_logo = (ImageView) findViewById(R.id.drawer_domain_logo);

        drawer_menu_recycler = (RecyclerView) findViewById(R.id.drawer_menu_recycler);
        // Nested scrolling and focus are turned off so the list scrolls with its parent and does
        // not grab focus when its data loads.
        drawer_menu_recycler.setNestedScrollingEnabled(false);
        drawer_menu_recycler.setFocusable(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MainActivity.this,LinearLayoutManager.VERTICAL,false);
        drawer_menu_recycler.setLayoutManager(linearLayoutManager);

        // ScaleTouchListener delivers the tap through its own onClick, which closes the drawer
        // before opening the company dialog.
        user_layout.setOnTouchListener(new ScaleTouchListener() {
            @Override
            public void onClick(View v) {
                close_drawer();
                show_custom_company_layout();
            }
        });

        home_title = (TextView) findViewById(R.id.home_title);
        home_content = (TextView) findViewById(R.id.home_content);
        footer = (TextView) findViewById(R.id.footer);
        news_recycler = (RecyclerView) findViewById(R.id.news_recycler);
        news_recycler.setNestedScrollingEnabled(false);
        news_recycler.setFocusable(false);

        client_logo_recycler = (RecyclerView) findViewById(R.id.client_logo_recycler);
        client_logo_recycler.setNestedScrollingEnabled(false);
        client_logo_recycler.setFocusable(false);

        // The six requests run in parallel and their callbacks can arrive in any order; each one
        // touches only its own views and fields.
        get_drawer_menu();
        get_company_details();
        get_image_slider();
        get_home_content();
        get_news();
        get_client_logo();

        ExpandableCardView cardView = (ExpandableCardView) findViewById(R.id.profile);
        cardView.setOnExpandedListener(new ExpandableCardView.OnExpandedListener() {
            @Override
            public void onExpandChanged(View v, boolean isExpanded) {

            }
        });

        facebook_layout = (LinearLayout) findViewById(R.id.facebook_layout);
        twitter_layout = (LinearLayout) findViewById(R.id.twitter_layout);
        linked_in_layout = (LinearLayout) findViewById(R.id.linked_in_layout);
        pinterest_layout = (LinearLayout) findViewById(R.id.pinterest_layout);
        blogger_layout = (LinearLayout) findViewById(R.id.blogger_layout);


        facebook_layout.setOnClickListener(this);
        twitter_layout.setOnClickListener(this);
        linked_in_layout.setOnClickListener(this);
        pinterest_layout.setOnClickListener(this);
        blogger_layout.setOnClickListener(this);

    }

    /**
     * Sets up the context menu shown from the FAB or the toolbar item; because tapping outside
     * does not close it, onBackPressed dismisses it instead.
     */
    private void initmenu() {
        fragmentManager = getSupportFragmentManager();

        MenuParams menuParams = new MenuParams();
        // The menu items are sized to the toolbar height so the menu lines up under the action
        // bar.
        menuParams.setActionBarSize((int) getResources().getDimension(R.dimen.tool_bar_height));
        menuParams.setMenuObjects(getMenuObjects());
        menuParams.setClosableOutside(false);
        menuParams.setClipToPadding(true);
        mMenuDialogFragment = ContextMenuDialogFragment.newInstance(menuParams);
        mMenuDialogFragment.setItemClickListener(this);
        mMenuDialogFragment.setItemLongClickListener(this);
    }

    /**
     * The order of the items here fixes the positions used in onMenuItemClick: 0 call, 1 WhatsApp,
     * 2 Messenger, 3 share, 4 enquiry.
     */
    private List<MenuObject> getMenuObjects() {
        List<MenuObject> menuObjects = new ArrayList<>();

        MenuObject call_us = new MenuObject("Call us");
        call_us.setResource(R.drawable.ic_customer_service);

        MenuObject chat_whatsapp = new MenuObject("Chat with WhatsApp");
        chat_whatsapp.setResource(R.drawable.ic_whatsapp);

        MenuObject chat_messenger = new MenuObject("Chat with FB Messenger");
        chat_messenger.setResource(R.drawable.ic_messenger);

        MenuObject share = new MenuObject("Share");
        share.setResource(R.drawable.ic_share);

        MenuObject send_enquiry = new MenuObject("Send Enquiry");
        send_enquiry.setResource(R.drawable.ic_email);


        menuObjects.add(call_us);
        menuObjects.add(chat_whatsapp);
        menuObjects.add(chat_messenger);
        menuObjects.add(share);
        menuObjects.add(send_enquiry);

        return menuObjects;
    }


    /**
     * Fetches the drawer entries and copies each name and page key into drawerMenuModels before
     * handing that list to a new adapter.
     */
    private void get_drawer_menu(){
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(base_url)
                .addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        ApiInterface client = retrofit.create(ApiInterface.class);
        Call<DrawerMenuResponse> call = client.getDrawerMenu();
        call.enqueue(new Callback<DrawerMenuResponse>() {
            @Override
            public void onResponse(Call<DrawerMenuResponse> call, Response<DrawerMenuResponse> response) {
                // A parsed body supplies its own status field; without a body the HTTP code is
                // used. An HTTP 404 with no body gives 404, and a body whose status field is 500
                // gives 500, so neither fills the views.
                int status = response.body() != null ? response.body().getStatus() : response.code();
                if(status == 200){
                    int size = response.body().getDrawerMenuResponse_object().getDrawerMenuModels().size();
                    for (int i = 0; i < size; i++){
                        String menu_name = response.body().getDrawerMenuResponse_object().getDrawerMenuModels().get(i).getMenuName();
                        String menu_page_key = response.body().getDrawerMenuResponse_object().getDrawerMenuModels().get(i).getMenuPageKey();
                        // Entries are appended to the existing list, so the adapter shows them in
                        // the order the server sent them.
                        drawerMenuModels.add(new DrawerMenuModel(menu_name,menu_page_key));
                    }

                    drawerMenuAdapter = new DrawerMenuAdapter(MainActivity.this,drawerMenuModels);
                    drawer_menu_recycler.setAdapter(drawerMenuAdapter);
                }
            }

            @Override
            public void onFailure(Call<DrawerMenuResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Copies the company's contact details and social links into fields and shows the name in the
     * toolbar, the URL and mobile in the drawer header, and the logo in the drawer.
     */
    private void get_company_details(){
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(base_url)
                .addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        ApiInterface client = retrofit.create(ApiInterface.class);
        Call<CompanyDetailResponse> call = client.getCompanyDetails();
        call.enqueue(new Callback<CompanyDetailResponse>() {
            @Override
            public void onResponse(Call<CompanyDetailResponse> call, Response<CompanyDetailResponse> response) {
                int status = response.body() != null ? response.body().getStatus() : response.code();
                if (status == 200){
                    domain_name = response.body().getCompanyDetailResponse_object().getCompanyDetailResponse_data().getCompanyDetailResponse_result().getCompanyName();
                    domain_mobile = response.body().getCompanyDetailResponse_object().getCompanyDetailResponse_data().getCompanyDetailResponse_result().getCompanyMobile();
                    domain_email = response.body().getCompanyDetailResponse_object().getCompanyDetailResponse_data().getCompanyDetailResponse_result().getCompanyEmail();
                    domain_url = response.body().getCompanyDetailResponse_object().getCompanyDetailResponse_data().getCompanyDetailResponse_result().getCompanyUrl();
                    domain_logo = response.body().getCompanyDetailResponse_object().getCompanyDetailResponse_data().getCompanyDetailResponse_result().getLogoImg();
                    domain_city = response.body().getCompanyDetailResponse_object().getCompanyDetailResponse_data().getCompanyDetailResponse_result().getCity();

                    toolbar.setTitle(domain_name);
                    // The drawer's name TextView shows the company URL, not the company name,
                    // which goes to the toolbar title.
                    drawer_domain_name.setText(domain_url);
                    drawer_domain_mobile.setText(domain_mobile);

                    // Picasso loads the logo off the main thread; the same placeholder is used
                    // while loading and on error.
                    Picasso.get()
                            .load(domain_logo)
                            .placeholder(R.drawable.image_error_holder)
                            .error(R.drawable.image_error_holder)
                            .into(drawer_domain_logo);

                    facebook_link = response.body().getCompanyDetailResponse_object().getCompanyDetailResponse_data().getCompanyDetailResponse_socialLinks().getFacebook();
                    twitter_link = response.body().getCompanyDetailResponse_object().getCompanyDetailResponse_data().getCompanyDetailResponse_socialLinks().getTwitter();
                    linked_in_link = response.body().getCompanyDetailResponse_object().getCompanyDetailResponse_data().getCompanyDetailResponse_socialLinks().getLinkedin();
                    pinterest_link = response.body().getCompanyDetailResponse_object().getCompanyDetailResponse_data().getCompanyDetailResponse_socialLinks().getPinterest();
                    blogger_link = response.body().getCompanyDetailResponse_object().getCompanyDetailResponse_data().getCompanyDetailResponse_socialLinks().getBlogger();
                }
            }

            @Override
            public void onFailure(Call<CompanyDetailResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Shows a blocking progress dialog, which both callbacks dismiss, and fills the auto-scrolling
     * banner with one SliderView per image URL.
     */
    private void get_image_slider(){
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Loading...");
        progress.show();
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(base_url)
                .addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        ApiInterface client = retrofit.create(ApiInterface.class);
        Call<BannerImageResponse> call = client.getBannerImage();
        call.enqueue(new Callback<BannerImageResponse>() {
            @Override
            public void onResponse(Call<BannerImageResponse> call, Response<BannerImageResponse> response) {
                progress.dismiss();
                int status = response.body() != null ? response.body().getStatus() : response.code();
                if(status == 200){
                    int size = response.body().getBannerImageResponse_object().getBannerModels().size();
                    // An empty banner list hides the whole slider card instead of leaving an empty
                    // frame.
                    if(size != 0){
                        for(int i = 0; i < size; i++){
                            String image_url = response.body().getBannerImageResponse_object().getBannerModels().get(i).getImage_url();
                            // The slider's lookup and settings are repeated on each pass; the
                            // views are added in response order and the slider advances every two
                            // seconds with the WORM indicator.
                            sliderLayout = findViewById(R.id.imageSlider);
                            sliderLayout.setIndicatorAnimation(SliderLayout.Animations.WORM);
                            sliderLayout.setScrollTimeInSec(2);
                            SliderView sliderView = new SliderView(MainActivity.this);
                            sliderView.setImageUrl(image_url);
                            // FIT_XY stretches each banner to fill the slider, ignoring the
                            // image's aspect ratio.
                            sliderView.setImageScaleType(ImageView.ScaleType.FIT_XY);
                            sliderLayout.addSliderView(sliderView);
                        }
                    }else {
                        slider_cardView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<BannerImageResponse> call, Throwable t) {
                progress.dismiss();
            }
        });
    }


    /**
     * Sets the welcome title as plain text and renders the welcome body and footer from HTML.
     */
    private void get_home_content(){
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(base_url)
                .addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        ApiInterface client = retrofit.create(ApiInterface.class);
        Call<HomeResponse> call = client.getHomeContent();
        call.enqueue(new Callback<HomeResponse>() {
            @Override
            public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
                int status = response.body() != null ? response.body().getStatus() : response.code();
                if(status == 200){
                    String welcome_title = response.body().getHomeResponse_object().getHomeResponse_data().getWelcomeTitle();
                    String welcome_content = response.body().getHomeResponse_object().getHomeResponse_data().getWelcomeContent();
                    String footer_text = response.body().getHomeResponse_object().getHomeResponse_data().getFooterText();

                    home_title.setText(welcome_title);

                    // The image getter is bound to home_content and supplies the drawables for img
                    // tags in the welcome HTML.
                    PicassoImageGetter imageGetter = new PicassoImageGetter(home_content,MainActivity.this);

                    Spannable html;
                    // From API 24 the HTML is parsed in legacy mode with TableTagHandler for table
                    // tags; older versions use the two-argument overload and no tag handler, so
                    // those tags are not handled there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // The cast to Spannable relies on Html.fromHtml returning a spannable
                        // result.
                        html = (Spannable) Html.fromHtml(welcome_content, Html.FROM_HTML_MODE_LEGACY, imageGetter,new TableTagHandler());
                    } else {
                        html = (Spannable) Html.fromHtml(welcome_content, imageGetter, null);
                    }
                    home_content.setText(html);
                    footer.setText(Html.fromHtml(footer_text));
                }
            }

            @Override
            public void onFailure(Call<HomeResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Replaces newsModels with the server's list and binds it, or hides the news section when the
     * list is empty.
     */
    private void get_news(){
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(base_url)
                .addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        ApiInterface client = retrofit.create(ApiInterface.class);
        Call<NewsResponse> call = client.getNews();
        call.enqueue(new Callback<NewsResponse>() {
            @Override
            public void onResponse(Call<NewsResponse> call, Response<NewsResponse> response) {
                int status = response.body() != null ? response.body().getStatus() : response.code();
                if(status == 200){
                    if(!response.body().getNewsResponse_object().getNewsModels().isEmpty()){
                        newsModels = response.body().getNewsResponse_object().getNewsModels();
                        newsAdapter = new NewsAdapter(MainActivity.this,newsModels);
                        news_recycler.setAdapter(newsAdapter);
                    }else {
                        news_layout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<NewsResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Works the same way as get_news, for the client-logo list and section.
     */
    private void get_client_logo(){
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(base_url)
                .addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        ApiInterface client = retrofit.create(ApiInterface.class);
        Call<ClientLogoResponse> call = client.getClientLogo();
        call.enqueue(new Callback<ClientLogoResponse>() {
            @Override
            public void onResponse(Call<ClientLogoResponse> call, Response<ClientLogoResponse> response) {
                int status = response.body() != null ? response.body().getStatus() : response.code();
                if(status == 200){
                    if (!response.body().getClientLogoResponse_object().getClientLogoModels().isEmpty()) {
                        clientLogoModels = response.body().getClientLogoResponse_object().getClientLogoModels();
                        clientLogoAdapter = new ClientLogoAdapter(MainActivity.this, clientLogoModels);
                        client_logo_recycler.setAdapter(clientLogoAdapter);
                    }else {
                        client_logo_layout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<ClientLogoResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Order matters: an open context menu is dismissed first, then an open drawer is closed,
        // and only then does the double-press exit logic run.
        if (mMenuDialogFragment != null && mMenuDialogFragment.isAdded()) {
            mMenuDialogFragment.dismiss();
            return;
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {

            // Example: a first press sets the flag and shows the toast; a second press 1.5 s later
            // finds it true and calls finishAffinity, which ends this activity and those below it
            // in the task. After 2 s the handler has reset the flag, and a press starts over.
            if (doubleBackToExitPressedOnce) {
                ActivityCompat.finishAffinity(this);
                return;
            }
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Press back again to exit!", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem settings_item = menu.findItem(R.id.action_settings);
        // The settings item is hidden as soon as the menu is built, so the server-address dialog
        // it leads to is not offered in the toolbar.
        settings_item.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            show_url_settings_layout();
            return true;
        }else if (id == R.id.context_menu) {
            // Same tag check as the FAB, so the toolbar item and the FAB never stack two menus.
            if (fragmentManager.findFragmentByTag(ContextMenuDialogFragment.TAG) == null) {
                mMenuDialogFragment.show(fragmentManager, ContextMenuDialogFragment.TAG);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.facebook_layout:
                // Each case opens its link only when it is non-null, not empty and not the "#"
                // placeholder; otherwise the same toast is shown.
                if (facebook_link != null && !facebook_link.equals("") && !facebook_link.equals("#")){
                    openSocialLinks(facebook_link);
                }else {
                    Toast.makeText(this, "Social link is empty", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.twitter_layout:
                if (twitter_link != null && !twitter_link.equals("") && !twitter_link.equals("#")){
                    openSocialLinks(twitter_link);
                }else {
                    Toast.makeText(this, "Social link is empty", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.linked_in_layout:
                if (linked_in_link != null && !linked_in_link.equals("") && !linked_in_link.equals("#")){
                    openSocialLinks(linked_in_link);
                }else {
                    Toast.makeText(this, "Social link is empty", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.pinterest_layout:
                if (pinterest_link != null && !pinterest_link.equals("") && !pinterest_link.equals("#")){
                    openSocialLinks(pinterest_link);
                }else {
                    Toast.makeText(this, "Social link is empty", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.blogger_layout:
                if (blogger_link != null && !blogger_link.equals("") && !blogger_link.equals("#")){
                    openSocialLinks(blogger_link);
                }else {
                    Toast.makeText(this, "Social link is empty", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Hands the link to any app that can view it; the string is parsed as given, with no scheme
     * added.
     */
    public void openSocialLinks(String link){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        startActivity(intent);
    }


    public void close_drawer(){
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
    }


    /**
     * Builds the company dialog from the current domain_* fields, so values still missing from the
     * response show as empty text.
     */
    private void show_custom_company_layout(){

        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        final View view = getLayoutInflater().inflate(R.layout.custom_domain_details_layout,null);
        builder.setView(view);
        final AlertDialog alertDialog = builder.show();

        final TextView cus_company_name = (TextView) view.findViewById(R.id.cus_company_name);
        final TextView cus_company_mobile = (TextView) view.findViewById(R.id.cus_company_mobile);
        final TextView cus_company_url = (TextView) view.findViewById(R.id.cus_company_url);
        final TextView cus_company_email = (TextView) view.findViewById(R.id.cus_company_email);
        final TextView cus_city = (TextView) view.findViewById(R.id.cus_city);

        final ImageView cus_domain_logo = (ImageView) view.findViewById(R.id.cus_domain_logo);


        Button done_btn = (Button) view.findViewById(R.id.done_btn);

        cus_company_name.setText(domain_name);
        cus_company_mobile.setText(domain_mobile);
        cus_company_url.setText(domain_url);
        cus_company_email.setText(domain_email);
        cus_city.setText(domain_city);

        cus_company_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on the mobile number open the dialer with that number and the email opens a
                // mail chooser.
                callUs(domain_mobile);
            }
        });

        cus_company_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SENDTO,
                        Uri.parse("mailto:" + domain_email));
                intent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                intent.putExtra(Intent.EXTRA_TEXT, "Hi");
                startActivity(Intent.createChooser(intent, "Chooser Title"));
            }
        });

        Picasso.get()
                .load(domain_logo)
                .placeholder(R.drawable.image_error_holder)
                .error(R.drawable.image_error_holder)
                .into(cus_domain_logo);



        done_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Takes a new server address, stores it under the "url" preference and recreates the activity
     * so onCreate reads it again.
     */
    private void show_url_settings_layout(){

        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        final View view = getLayoutInflater().inflate(R.layout.custom_url_settings_layout,null);
        builder.setView(view);
        final AlertDialog alertDialog = builder.show();

        final EditText url_edit = (EditText) view.findViewById(R.id.url_edit);
        Button save_btn = (Button) view.findViewById(R.id.save_btn);

        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only text matching Patterns.WEB_URL is saved; anything else leaves the stored
                // address unchanged and shows a toast.
                if(Patterns.WEB_URL.matcher(url_edit.getText().toString()).matches()){
                    Toast.makeText(MainActivity.this, "Saved", Toast.LENGTH_SHORT).show();
                    Utils.storePre(MainActivity.this,"url",(URLUtil.isNetworkUrl(url_edit.getText().toString()) ? "" : "http://") + url_edit.getText().toString());
                    Log.e("url",Utils.getPre(MainActivity.this,"url"));
                    alertDialog.dismiss();
                    // Finishing and restarting with the same intent reruns onCreate, so every
                    // request uses the new base URL; the zero transitions hide the swap.
                    finish();
                    overridePendingTransition(0, 0);
                    startActivity(getIntent());
                    overridePendingTransition(0, 0);
                }else {
                    Toast.makeText(MainActivity.this, "please enter valid url....", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public void onMenuItemClick(View view, int position) {
        // Positions follow the order of getMenuObjects; calling and WhatsApp use the company
        // mobile loaded by get_company_details.
        switch (position){
            case 0:
                callUs(domain_mobile);
                break;
            case 1:
                sendWhatsapp(domain_mobile);
                break;
            case 2:
                sendMessenger();
                break;
            case 3:
                openShare();
                break;
            case 4:
                sendEnquiry();
                break;
        }
    }

    // Long press uses a fixed number instead of the company's mobile
    @Override
    public void onMenuItemLongClick(View view, int position) {
        // Positions 2 to 4 do the same as a normal click.
        switch (position){
            case 0:
                callUs("910000000000");
                break;
            case 1:
                sendWhatsapp("910000000000");
                break;
            case 2:
                sendMessenger();
                break;
            case 3:
                openShare();
                break;
            case 4:
                sendEnquiry();
                break;
        }
    }

    /**
     * ACTION_DIAL only fills in the dialer and does not place the call, so no call permission is
     * needed.
     */
    private void callUs(String phone){
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * Opens a chat with the given number through the WhatsApp send URL, limited to the
     * com.whatsapp package.
     */
    private void sendWhatsapp(String phone){
        PackageManager pm=getPackageManager();
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);

        String text = "";

        try {
            // The message text is empty, so the encoded text parameter is empty and the chat opens
            // with no prefilled message.
            String url = "https://api.whatsapp.com/send?phone="+phone +"&text="+ URLEncoder.encode(text, "UTF-8");

            sendIntent.setPackage("com.whatsapp");
            sendIntent.setData(Uri.parse(url));
            // When no activity in that package can handle the URL, resolveActivity returns null
            // and nothing happens, with no message to the user.
            if (sendIntent.resolveActivity(pm) != null) {
                startActivity(sendIntent);
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a plain-text "Hello" share to the package set on the intent; if no activity there
     * accepts it, a toast asks the user to install Messenger.
     */
    private void sendMessenger(){
        final Intent facebookmessenger = new Intent();
        facebookmessenger.setAction(Intent.ACTION_SEND);
        facebookmessenger.putExtra(Intent.EXTRA_TEXT, "Hello");
        facebookmessenger.setType("text/plain");
        facebookmessenger.setPackage("com.facebook.orca");
        try
        {
            startActivity(facebookmessenger);
        }
        catch (ActivityNotFoundException ex)
        {
            Toast.makeText(this, "Please Install Facebook Messenger", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows a bottom sheet with name, mobile, email and message fields and posts them only after
     * every check passes.
     */
    private void sendEnquiry(){
        final DialogSheet dialogSheet = new DialogSheet(this);
        dialogSheet.setView(R.layout.custom_send_enquiry_layout);
        View view = dialogSheet.getInflatedView();

        final TextInputLayout name_til = view.findViewById(R.id.name_til);
        final TextInputLayout mobile_til = view.findViewById(R.id.mobile_til);
        final TextInputLayout email_til = view.findViewById(R.id.email_til);
        final TextInputLayout message_til = view.findViewById(R.id.message_til);

        final EditText name_edit = (EditText) view.findViewById(R.id.name_edit);
        final EditText mobile_edit = (EditText) view.findViewById(R.id.mobile_edit);
        final EditText email_edit = (EditText) view.findViewById(R.id.email_edit);
        final EditText message_edit = (EditText) view.findViewById(R.id.message_edit);

        // Each watcher clears its field's error as soon as the user types, so an error stays only
        // until that field is edited.
        name_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                name_til.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        mobile_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mobile_til.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        email_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                email_til.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        message_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                message_til.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        final TextView send_btn = (TextView) view.findViewById(R.id.send_btn);
        ImageView close_alert = (ImageView) view.findViewById(R.id.close_alert);

        close_alert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSheet.dismiss();
            }
        });

        send_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in order and stop at the first failure, so only one error shows per
                // tap. The mobile check counts characters only: "9876543210" passes, and so does
                // any other 10-character text, while "98765" fails.
                if (name_edit.length() == 0){
                    name_til.setError("Please enter necessary details");
                }else if (mobile_edit.getText().toString().length() != 10){
                    mobile_til.setError("Please enter valid details");
                }else if (!Patterns.EMAIL_ADDRESS.matcher(email_edit.getText().toString()).matches()){
                    email_til.setError("Please enter valid details");
                }else if (message_edit.length() == 0){
                    message_til.setError("Please enter necessary details");
                }else {
                    // The sheet closes as soon as the request is queued; the result is reported
                    // later by a toast from postEnquiry.
                    postEnquiry(name_edit.getText().toString(),mobile_edit.getText().toString(),email_edit.getText().toString(),message_edit.getText().toString());
                    dialogSheet.dismiss();
                }

            }
        });

        dialogSheet.show();
    }

    /**
     * Posts the four enquiry values through ApiInterface.postEnquiry while a progress dialog is
     * shown; a status of 200 shows the server's message as a toast, and both callbacks dismiss the
     * dialog.
     */
    private void postEnquiry(String name,String mobile, String email,String comment){
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Loading...");
        progress.show();
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(base_url)
                .addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        ApiInterface client = retrofit.create(ApiInterface.class);
        Call<EnquiryResponse> call = client.postEnquiry(name,mobile,email,comment);
        call.enqueue(new Callback<EnquiryResponse>() {
            @Override
            public void onResponse(Call<EnquiryResponse> call, Response<EnquiryResponse> response) {
                progress.dismiss();
                // Same status rule as the other requests: the body's status field when a body is
                // present, otherwise the HTTP code.
                int status = response.body() != null ? response.body().getStatus() : response.code();
                if(status == 200){
                    String message = response.body().getRequestMessage();
                    Toast.makeText(MainActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<EnquiryResponse> call, Throwable t) {
                progress.dismiss();
            }
        });
    }

    /**
     * Shares a Play Store link built from this app's package name through a chooser; any exception
     * while starting it is ignored.
     */
    private void openShare() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Application");
            String app_url = "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + " \n\n";
            intent.putExtra(Intent.EXTRA_TEXT, app_url);
            startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception e) {
        }
    }
}
