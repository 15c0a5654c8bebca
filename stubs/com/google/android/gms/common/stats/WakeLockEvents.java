// Stand-in for the constructor of play-services-basement's WakeLockEvent, which the library keeps
// package-private; its parcel creator builds events through it.
package com.google.android.gms.common.stats;

import java.util.List;

public final class WakeLockEvents {
    public static WakeLockEvent create(int versionCode, long timeMillis, int eventType, String wakeLockName, int wakeLockType, List callingPackages, String eventKey, long elapsedRealtime, int deviceState, String secondaryWakeLockName, String hostPackage, float beginPowerPercentage, long timeout, String codePackage, boolean acquiredWithTimeout) {
        return new WakeLockEvent(versionCode, timeMillis, eventType, wakeLockName, wakeLockType, callingPackages, eventKey, elapsedRealtime, deviceState, secondaryWakeLockName, hostPackage, beginPowerPercentage, timeout, codePackage, acquiredWithTimeout);
    }
}
