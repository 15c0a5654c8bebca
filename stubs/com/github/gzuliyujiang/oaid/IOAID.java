// Stand-in for Android_CN_OAID's IOAID (library not served): a vendor OAID provider.
package com.github.gzuliyujiang.oaid;

public interface IOAID {
    boolean supported();

    void doGet(IGetter getter);
}
