/*
 * Shows one of five server-driven pages (about, service, gallery, product, contact) on a single
 * screen. The "page" string from the launching intent or from saved state picks which layout
 * becomes visible and which loader runs. Each loader builds a Retrofit client on the base URL from
 * Utils.getPre and enqueues one request. On a body with status 200 it fills the views, turning
 * HTML fields into styled text with PicassoImageGetter and, from API 24, TableTagHandler. The
 * product page sends two independent requests, one for its heading text and one for the list given
 * to ProductAdapter.
 */
package com.callavik.apps.classicalacupunctureclinic;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spannable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callavik.apps.classicalacupunctureclinic.apis.ApiInterface;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MultiViewActivity extends AppCompatActivity {

    /**
     * page picks the layout and loader, and title becomes the screen title. Both are written to
     * saved state, so a recreated activity reopens the same page. base_url is read once in
     * onCreate and shared by every loader.
     */
    String page,title,base_url;
    Toolbar toolbar;
    View multiple_view;

    LinearLayout about_page_layout;
    TextView about_title;
    TextView about_content;

    LinearLayout service_page_layout,service_page_sub_layout;
    TextView service_title;
    TextView service_content;
    ImageView service_image;

    RecyclerView gallery_recycler,product_recycler;
    TextView gallery_content,product_title,product_content;

    LinearLayout gallery_page_layout,product_page_layout;
    GalleryAdapter galleryAdapter;
    /**
     * Starts empty and is replaced, not appended to, by the list from the gallery response. Until
     * that response arrives gallery_recycler has no adapter at all.
     */
    ArrayList<GalleryModel> galleryModels = new ArrayList<>();
    ProductAdapter productAdapter;
    /**
     * Replaced by the list from the product list response when it arrives; like the gallery list,
     * it has no adapter before that.
     */
    ArrayList<ProductModel> productModels = new ArrayList<>();

    LinearLayout contact_page_layout;
    TextView contact_title;
    WebView contact_webView;


    /**
     * The lint suppression covers enabling JavaScript on contact_webView further down.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clearing the translucent flag and asking the window to draw system bar backgrounds is
        // what lets setStatusBarColor take effect; that call needs API 21 or later.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        setContentView(R.layout.activity_multi_view);
        toolbar = findViewById(R.id.multi_view_toolbar);
        setSupportActionBar(toolbar);
        multiple_view = findViewById(R.id.multiple_view);

        // The toolbar's navigation icon acts exactly like the back button.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        multiple_view.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // This last call leaves the status bar in colorPrimary, matching the toolbar and
        // multiple_view, and replaces the darker colour set just after super.onCreate.
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));

        // After recreation the saved bundle wins over the intent, because onSaveInstanceState
        // writes the same two keys. With no extras both values become "", which matches no case
        // below, so no page layout is made visible and no request is sent. An extras bundle
        // without a "page" key yields null instead.
        if (savedInstanceState == null){
            Bundle bundle = getIntent().getExtras();
            if (bundle == null){
                page = "";
                title = "";
            }else {
                page = bundle.getString("page");
                title = bundle.getString("title");
            }
        }else {
            page = savedInstanceState.getString("page");
            title = savedInstanceState.getString("title");
        }

        setTitle(title);
        // Every Retrofit builder below passes this to baseUrl. Retrofit rejects a base URL without
        // a trailing "/" with an IllegalArgumentException, so a stored value like that makes each
        // loader throw before any request is sent.
        base_url = Utils.getPre(this, "url");

        about_page_layout = findViewById(R.id.about_page_layout);
        about_title = findViewById(R.id.about_title);
        about_content = findViewById(R.id.about_content);

        service_page_layout = findViewById(R.id.service_page_layout);
        service_page_sub_layout = findViewById(R.id.service_page_sub_layout);
        service_title = findViewById(R.id.service_title);
        service_content = findViewById(R.id.service_content);
        service_image = findViewById(R.id.service_image);

        gallery_content = findViewById(R.id.gallery_content);
        gallery_page_layout = findViewById(R.id.gallery_page_layout);
        gallery_recycler = findViewById(R.id.gallery_recycler);
        // Nested scrolling is switched off so this RecyclerView does not take part in nested
        // scrolling with an enclosing scrolling view; the same is done for the product list.
        gallery_recycler.setNestedScrollingEnabled(false);

        product_page_layout = findViewById(R.id.product_page_layout);
        product_title = findViewById(R.id.product_title);
        product_content = findViewById(R.id.product_content);
        product_recycler = findViewById(R.id.product_recycler);
        product_recycler.setNestedScrollingEnabled(false);

        contact_page_layout = findViewById(R.id.contact_page_layout);
        contact_title = findViewById(R.id.contact_title);
        contact_webView = findViewById(R.id.contact_webView);
        // JavaScript is enabled so the map HTML later loaded into this WebView can run its
        // scripts.
        contact_webView.getSettings().setJavaScriptEnabled(true);

        // The null check is required because a switch on a null String throws
        // NullPointerException. Any value other than the five keys falls through, leaving every
        // page layout as the XML defines it.
        if (page != null){
            switch (page){
                case "keyAboutPage":
                    about_page_layout.setVisibility(View.VISIBLE);
                    getAboutPage();
                    break;
                case "keyServicePage":
                    service_page_layout.setVisibility(View.VISIBLE);
                    getServicePage();
                    break;
                case "keyGalleryPage":
                    gallery_page_layout.setVisibility(View.VISIBLE);
                    getGalleryPage();
                    break;
                // Both requests are enqueued at once and finish independently. Only the content
                // request shows a progress dialog, so the list may appear before or after the
                // heading text.
                case "keyProductPage":
                    product_page_layout.setVisibility(View.VISIBLE);
                    getProductPageContent();
                    getProductPageList();
                    break;
                case "keyContactPage":
                    contact_page_layout.setVisibility(View.VISIBLE);
                    getContactPage();
                    break;
            }
        }
    }

    /**
     * Renders the contact HTML into contact_title and hands the map HTML to contact_webView. The
     * dialog is dismissed on every outcome, but a null body or a status other than 200 leaves both
     * views unchanged.
     */
    private void getContactPage() {
        final ProgressDialog progressDialog = new ProgressDialog(MultiViewActivity.this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        // Each loader builds its own Retrofit instance with a Gson converter, which parses the
        // JSON body into the matching response class.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(base_url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        Call<ContactPageResponse> call = apiInterface.getContactPage();
        // enqueue sends the request off the main thread. On Android, Retrofit delivers onResponse
        // and onFailure on the main thread, which is why these callbacks can touch views directly.
        call.enqueue(new Callback<ContactPageResponse>() {
            @Override
            public void onResponse(Call<ContactPageResponse> call, Response<ContactPageResponse> response) {
                progressDialog.dismiss();
                // body() is null for HTTP error responses, so the first check guards the chained
                // getters. getStatus is the status field inside the JSON body, checked on top of
                // that.
                if (response.body() != null && response.body().getStatus() == 200){
                    String content_text = response.body().getContactPageResponse_object().getContactPageResponse_data().getContactContent();
                    String map_html = response.body().getContactPageResponse_object().getContactPageResponse_data().getContactMap();

                    PicassoImageGetter imageGetter = new PicassoImageGetter(contact_title,MultiViewActivity.this);
                    Spannable html;
                    // From API 24, FROM_HTML_MODE_LEGACY is used together with a fresh
                    // TableTagHandler. Older releases take the overload without a tag handler, so
                    // table tags there get none of the extra bullets or tabs.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        html = (Spannable) Html.fromHtml(content_text,Html.FROM_HTML_MODE_LEGACY,imageGetter,new TableTagHandler());
                    } else {
                        html = (Spannable) Html.fromHtml(content_text,imageGetter,null);
                    }

                    contact_title.setText(html);
                    // With a null base URL the WebView loads the HTML as about:blank, so relative
                    // links inside map_html have no host to resolve against.
                    contact_webView.loadDataWithBaseURL(null, map_html, "text/html", "utf-8", null);
                }
            }

            @Override
            public void onFailure(Call<ContactPageResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Fills product_title with the plain title and product_content with rendered HTML from the
     * content endpoint. The item list comes separately from getProductPageList.
     */
    private void getProductPageContent() {
        final ProgressDialog progressDialog = new ProgressDialog(MultiViewActivity.this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(base_url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        Call<ProductContentResponse> call = apiInterface.getProductPageContent();
        call.enqueue(new Callback<ProductContentResponse>() {
            @Override
            public void onResponse(Call<ProductContentResponse> call, Response<ProductContentResponse> response) {
                progressDialog.dismiss();
                if (response.body() != null && response.body().getStatus() == 200){
                    String title_text = response.body().getProductContentResponse_object().getProductContentResponse_data().getProductTitle();
                    String content_text = response.body().getProductContentResponse_object().getProductContentResponse_data().getProductContent();

                    product_title.setText(title_text);

                    // The image getter is built around the same TextView that receives the
                    // rendered text.
                    PicassoImageGetter imageGetter = new PicassoImageGetter(product_content,MultiViewActivity.this);
                    Spannable html;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        html = (Spannable) Html.fromHtml(content_text,Html.FROM_HTML_MODE_LEGACY,imageGetter,new TableTagHandler());
                    } else {
                        html = (Spannable) Html.fromHtml(content_text,imageGetter,null);
                    }
                    product_content.setText(html);
                }
            }

            @Override
            public void onFailure(Call<ProductContentResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Shows no progress dialog. On success it replaces productModels with the server's list and
     * installs a new ProductAdapter. A failure or non-200 status leaves product_recycler without
     * an adapter.
     */
    private void getProductPageList() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(base_url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        Call<ProductListResponse> call = apiInterface.getProductPageList();
        call.enqueue(new Callback<ProductListResponse>() {
            @Override
            public void onResponse(Call<ProductListResponse> call, Response<ProductListResponse> response) {
                if (response.body() != null && response.body().getStatus() == 200){
                    productModels = response.body().getProductListResponse_object().getProductModels();

                    productAdapter = new ProductAdapter(MultiViewActivity.this,productModels);
                    product_recycler.setAdapter(productAdapter);

                }
            }

            @Override
            public void onFailure(Call<ProductListResponse> call, Throwable t) {

            }
        });

    }

    /**
     * One gallery response carries both the intro HTML and the image list. The text is rendered
     * first, then the list is bound to gallery_recycler.
     */
    private void getGalleryPage() {
        final ProgressDialog progressDialog = new ProgressDialog(MultiViewActivity.this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(base_url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        Call<GalleryPageResponse> call = apiInterface.getGalleryPage();
        call.enqueue(new Callback<GalleryPageResponse>() {
            @Override
            public void onResponse(Call<GalleryPageResponse> call, Response<GalleryPageResponse> response) {
                progressDialog.dismiss();
                if (response.body() != null && response.body().getStatus() == 200){
                    String content_text = response.body().getGalleryPageResponse_object().getGalleryPageResponse_data().getContent();

                    PicassoImageGetter imageGetter = new PicassoImageGetter(gallery_content,MultiViewActivity.this);
                    Spannable html;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        html = (Spannable) Html.fromHtml(content_text,Html.FROM_HTML_MODE_LEGACY,imageGetter,new TableTagHandler());
                    } else {
                        html = (Spannable) Html.fromHtml(content_text,imageGetter,null);
                    }
                    gallery_content.setText(html);

                    // The list object from the response becomes the field and is handed to
                    // GalleryAdapter as it is.
                    galleryModels = response.body().getGalleryPageResponse_object().getGalleryPageResponse_data().getGalleryModels();
                    galleryAdapter = new GalleryAdapter(MultiViewActivity.this,galleryModels);
                    gallery_recycler.setAdapter(galleryAdapter);
                }
            }

            @Override
            public void onFailure(Call<GalleryPageResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Sets the service name as plain text, renders the service content as HTML, and loads the
     * header image only when a URL is present.
     */
    private void getServicePage() {
        final ProgressDialog progressDialog = new ProgressDialog(MultiViewActivity.this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(base_url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        Call<ServicePageResponse> call = apiInterface.getServicePage();
        call.enqueue(new Callback<ServicePageResponse>() {
            @Override
            public void onResponse(Call<ServicePageResponse> call, Response<ServicePageResponse> response) {
                progressDialog.dismiss();

                if (response.body() != null && response.body().getStatus() == 200){
                    String service_name = response.body().getServicePageResponse_object().getServicePageResponse_data().getServiceName();
                    String content_text = response.body().getServicePageResponse_object().getServicePageResponse_data().getServiceContent();
                    String image_url = response.body().getServicePageResponse_object().getServicePageResponse_data().getServiceImage();

                    service_title.setText(service_name);
                    PicassoImageGetter imageGetter = new PicassoImageGetter(service_content,MultiViewActivity.this);
                    Spannable html;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        html = (Spannable) Html.fromHtml(content_text,Html.FROM_HTML_MODE_LEGACY,imageGetter,new TableTagHandler());
                    } else {
                        html = (Spannable) Html.fromHtml(content_text,imageGetter,null);
                    }
                    service_content.setText(html);

                    // An empty URL skips Picasso entirely, so service_image keeps whatever its
                    // layout shows. Otherwise fit() scales the download to the view's measured
                    // size, waiting for layout if needed, and image_error_holder covers both
                    // loading and failure.
                    if (!image_url.isEmpty()){
                        Picasso.get()
                                .load(image_url)
                                .fit()
                                .placeholder(R.drawable.image_error_holder)
                                .error(R.drawable.image_error_holder)
                                .into(service_image);
                    }
                }

            }

            @Override
            public void onFailure(Call<ServicePageResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Same flow as the other loaders: the about title goes in as plain text, the content as HTML
     * through the image getter, and the dialog closes on success and failure alike.
     */
    private void getAboutPage() {
        final ProgressDialog progressDialog = new ProgressDialog(MultiViewActivity.this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(base_url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        Call<AboutPageResponse> call = apiInterface.getAboutPage();
        call.enqueue(new Callback<AboutPageResponse>() {
            @Override
            public void onResponse(Call<AboutPageResponse> call, Response<AboutPageResponse> response) {
                progressDialog.dismiss();
                if (response.body() != null && response.body().getStatus() == 200){
                    String title_text = response.body().getAboutPageResponse_object().getAboutPageResponse_data().getAboutTitle();
                    String content_text = response.body().getAboutPageResponse_object().getAboutPageResponse_data().getAboutContent();

                    about_title.setText(title_text);

                    PicassoImageGetter imageGetter = new PicassoImageGetter(about_content,MultiViewActivity.this);
                    Spannable html;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        html = (Spannable) Html.fromHtml(content_text,Html.FROM_HTML_MODE_LEGACY,imageGetter,new TableTagHandler());
                    } else {
                        html = (Spannable) Html.fromHtml(content_text,imageGetter,null);
                    }
                    about_content.setText(html);
                }
            }

            @Override
            public void onFailure(Call<AboutPageResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Only the two keys are saved, not the downloaded content. A recreated activity therefore
     * reads them in onCreate and sends the page's request again.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("page", page);
        outState.putString("title", title);
    }

    /**
     * Shows a single image in a dialog styled with CustomDialog, closed with done_btn.
     */
    public void openImageView(String gallery_url){
        AlertDialog.Builder builder = new AlertDialog.Builder(MultiViewActivity.this,R.style.CustomDialog);
        final View build_view = getLayoutInflater().inflate(R.layout.custom_gallery_image_view_layout, null);
        builder.setView(build_view);
        // builder.show() both creates and displays the dialog and returns it, so the done button
        // below can dismiss it.
        final AlertDialog alertDialog = builder.show();

        ImageView gallery_image_view = build_view.findViewById(R.id.gallery_image_view);
        ImageButton done_btn = build_view.findViewById(R.id.done_btn);

        // Picasso throws on an empty path string, so "" is mapped to null, which makes Picasso
        // skip the request and just show the placeholder. For example, "" becomes null and the
        // dialog shows image_error_holder.
        Picasso.get()
                .load(gallery_url.isEmpty() ? null : gallery_url)
                .placeholder(R.drawable.image_error_holder)
                .error(R.drawable.image_error_holder)
                .into(gallery_image_view);

        done_btn.setOnClickListener(v -> alertDialog.dismiss());
    }
}
