// Stand-in for Android_CN_OAID's IGetter (library not served): receives the OAID or the failure.
package com.github.gzuliyujiang.oaid;

public interface IGetter {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
