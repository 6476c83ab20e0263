/*
 * One upload's settings: the constructor takes the url, the okgo HttpParams, the key for multiple
 * files and the file list, which are only read afterwards through the getters.
 */
package com.lanmetro.pbook.bean.net;

import com.lzy.okgo.model.HttpParams;
import java.io.File;
import java.util.List;

public class FileUploadRequest {

	private List<File> files;
	private String multipleFileUploadKey;
	private HttpParams params;
	private String url;

	/**
	 * The list and params are kept as the caller's references, not copies, so later changes the
	 * caller makes to them show through the getters.
	 */
	public FileUploadRequest(String url, HttpParams params, String multipleFileUploadKey, List<File> files) {
		this.url = url;
		this.params = params;
		this.multipleFileUploadKey = multipleFileUploadKey;
		this.files = files;
	}

	public List<File> getFiles() {
		return files;
	}

	public String getMultipleFileUploadKey() {
		return multipleFileUploadKey;
	}

	public HttpParams getParams() {
		return params;
	}

	public String getUrl() {
		return url;
	}
}
