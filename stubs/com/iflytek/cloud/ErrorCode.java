// Stand-in for iFlytek MSC's ErrorCode (a cloud SDK, not to be had here).
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    public static final int MSP_ERROR_NO_DATA = 10118;
}
