/*
 * Declares the Retrofit endpoints of one REST script, where the req query parameter picks what the
 * server returns. Each method yields a Call that the caller must execute or enqueue before any
 * request is sent, and Retrofit converts the body into the named response type. Every endpoint is
 * a GET read except the enquiry form, which posts.
 */
package com.callavik.apps.classicalacupunctureclinic.apis;

import com.callavik.apps.classicalacupunctureclinic.AboutPageResponse;
import com.callavik.apps.classicalacupunctureclinic.BannerImageResponse;
import com.callavik.apps.classicalacupunctureclinic.ClientLogoResponse;
import com.callavik.apps.classicalacupunctureclinic.CompanyDetailResponse;
import com.callavik.apps.classicalacupunctureclinic.ContactPageResponse;
import com.callavik.apps.classicalacupunctureclinic.DrawerMenuResponse;
import com.callavik.apps.classicalacupunctureclinic.EnquiryResponse;
import com.callavik.apps.classicalacupunctureclinic.GalleryPageResponse;
import com.callavik.apps.classicalacupunctureclinic.HomeResponse;
import com.callavik.apps.classicalacupunctureclinic.NewsResponse;
import com.callavik.apps.classicalacupunctureclinic.ProductContentResponse;
import com.callavik.apps.classicalacupunctureclinic.ProductListResponse;
import com.callavik.apps.classicalacupunctureclinic.ServicePageResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiInterface {

    /**
     * Paths have no leading slash, so Retrofit resolves them under the base URL's path rather than
     * the host root.
     */
    @GET("restApi3.0/?req=mainMenuList")
    Call<DrawerMenuResponse> getDrawerMenu();

    @GET("restApi3.0/?req=companyProfile")
    Call<CompanyDetailResponse> getCompanyDetails();

    @GET("restApi3.0/?req=banerSliders")
    Call<BannerImageResponse> getBannerImage();

    @GET("restApi3.0/?req=clientLogo")
    Call<ClientLogoResponse> getClientLogo();

    /**
     * Sends the four values as a form-encoded body under the server's field names, while req stays
     * in the URL.
     */
    @FormUrlEncoded
    @POST("restApi3.0/?req=sendEnquiry")
    Call<EnquiryResponse> postEnquiry(@Field("contact_name") String cname, @Field("contact_number") String cnumber, @Field("contact_email") String cemail, @Field("contact_message") String mssg);

    @GET("restApi3.0/?req=homePage")
    Call<HomeResponse> getHomeContent();


    @GET("restApi3.0/?req=aboutPage")
    Call<AboutPageResponse> getAboutPage();

    @GET("restApi3.0/?req=productPage")
    Call<ProductContentResponse> getProductPageContent();

    /**
     * Covers the same product page as getProductPageContent but uses a separate req value and
     * returns a list response.
     */
    @GET("restApi3.0/?req=extraproductsPage")
    Call<ProductListResponse> getProductPageList();

    @GET("restApi3.0/?req=servicePage")
    Call<ServicePageResponse> getServicePage();

    @GET("restApi3.0/?req=contactPage")
    Call<ContactPageResponse> getContactPage();


    @GET("restApi3.0/?req=newsEvents")
    Call<NewsResponse> getNews();


    @GET("restApi3.0/?req=galleryPage")
    Call<GalleryPageResponse> getGalleryPage();

}
