// Stands in for xUtils 2's HttpRequest (not served by any registry): only its HttpMethod names.
package com.lidroid.xutils.http.client;

public class HttpRequest {

    public enum HttpMethod {
        GET, POST, PUT, DELETE, HEAD
    }
}
