/*
 * Request body carrying a single token string.
 */
package com.zalrerio.apk.model.update_firebase;

import com.google.gson.annotations.Expose;

public class FirebaseBody {

    @Expose
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
