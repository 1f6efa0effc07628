package com.callavik.apps.classicalacupunctureclinic;

import com.google.gson.annotations.SerializedName;

public class ServicePageResponse {
    int status;
    @SerializedName("response")
    ServicePageResponse_Object servicePageResponse_object;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ServicePageResponse_Object getServicePageResponse_object() {
        return servicePageResponse_object;
    }

    public void setServicePageResponse_object(ServicePageResponse_Object servicePageResponse_object) {
        this.servicePageResponse_object = servicePageResponse_object;
    }
}
