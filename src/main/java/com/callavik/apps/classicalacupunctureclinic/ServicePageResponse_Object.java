/*
 * Gson target that maps the JSON "data" member of the service response to
 * ServicePageResponse_Data.
 */
package com.callavik.apps.classicalacupunctureclinic;

import com.google.gson.annotations.SerializedName;

class ServicePageResponse_Object {
    @SerializedName("data")
    private ServicePageResponse_Data servicePageResponse_data;

    public ServicePageResponse_Data getServicePageResponse_data() {
        return servicePageResponse_data;
    }

    public void setServicePageResponse_data(ServicePageResponse_Data servicePageResponse_data) {
        this.servicePageResponse_data = servicePageResponse_data;
    }
}
