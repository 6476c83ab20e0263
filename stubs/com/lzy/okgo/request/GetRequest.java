// Stands in for OkGo 3's GetRequest (not served by any registry).
package com.lzy.okgo.request;

public class GetRequest<T> extends Request<T> {

    public GetRequest(String url) {
        super(url);
    }
}
