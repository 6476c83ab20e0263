// Stands in for OkGo 3's HttpParams (not served by any registry): the form fields and files of a request.
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HttpParams {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<String, String>();
    public final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<String, List<File>>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, long value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, boolean value) {
        put(key, String.valueOf(value));
    }

    /**
     * Any files already under this key are replaced, while OkGo 3 adds the file to the ones
     * already put under that key.
     */
    public void put(String key, File file) {
        List<File> files = new ArrayList<File>();
        files.add(file);
        fileParamsMap.put(key, files);
    }

    public void putFileParams(String key, List<File> files) {
        fileParamsMap.put(key, new ArrayList<File>(files));
    }
}
