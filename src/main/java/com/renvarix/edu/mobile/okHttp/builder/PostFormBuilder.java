/*
 * Collects a URL and form fields and turns them into a RequestCall for a form-encoded POST.
 */
package com.renvarix.edu.mobile.okHttp.builder;

import com.renvarix.edu.mobile.okHttp.request.RequestCall;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * 表单 POST 请求的构建器.
 */
public class PostFormBuilder {
    private String url;
    private Map<String, String> params;

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFormBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public RequestCall build() {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value is sent as an empty field, so {"token": null} becomes token=; a
                // null map sends an empty form.
                body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        // url must be set before build.
        return new RequestCall(new Request.Builder().url(url).post(body.build()).build());
    }
}
