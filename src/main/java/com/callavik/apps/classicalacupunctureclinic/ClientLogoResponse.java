/*
 * Gson-read wrapper for client logo data: status holds the int under "status" (0 when absent), and
 * key "response" fills clientLogoResponse_object. The getters and setters add no checks or copies.
 */
package com.callavik.apps.classicalacupunctureclinic;

import com.google.gson.annotations.SerializedName;

public class ClientLogoResponse {
    int status;
    @SerializedName("response")
    ClientLogoResponse_Object clientLogoResponse_object;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ClientLogoResponse_Object getClientLogoResponse_object() {
        return clientLogoResponse_object;
    }

    public void setClientLogoResponse_object(ClientLogoResponse_Object clientLogoResponse_object) {
        this.clientLogoResponse_object = clientLogoResponse_object;
    }
}
