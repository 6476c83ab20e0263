// Stands in for OkGo 3's Progress (not served by any registry): the state of one file transfer.
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress implements Serializable {
    public String tag;
    public String url;
    public String folder;
    public String fileName;
    public String filePath;
    public float fraction;
    public long totalSize;
    public long currentSize;
    public int status;
}
