// Stand-in for Android_CN_OAID's OAIDException (library not served).
package com.github.gzuliyujiang.oaid;

public class OAIDException extends RuntimeException {
    public OAIDException(String message) {
        super(message);
    }
}
