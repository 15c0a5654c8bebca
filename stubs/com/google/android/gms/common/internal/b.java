// Stand-in for play-services-base (not served): a GmsClient, which hands out its bound service.
package com.google.android.gms.common.internal;

public class b {
    public Object service;

    public Object e() {
        return service;
    }
}
