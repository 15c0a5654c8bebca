/*
 * Builds a WakeLockEvent from a Parcel in the SafeParcel layout. It reads the object header to
 * learn where the object ends, then loops over field headers until that end. Each header's field
 * id picks a typed reader, and unknown ids are skipped. After checking that reading stopped at the
 * end, it passes every value to the factory. Fields missing from the parcel keep the defaults set
 * before the loop.
 */
package app.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.stats.WakeLockEvent;
import com.google.android.gms.common.stats.WakeLockEvents;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class WakeLockEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel p) {
        // The returned value is the parcel position where this object ends, and it bounds the loop
        // below.
        int end = SafeParcelReader.validateObjectHeader(p);
        // Each field starts at 0, 0.0f, false or null, so any field absent from the parcel reaches
        // the factory with that value.
        long timeMillis = 0;
        long timeout = 0;
        long elapsedRealtime = 0;
        String eventKey = null;
        String hostPackage = null;
        String codePackage = null;
        String secondaryWakeLockName = null;
        String wakeLockName = null;
        ArrayList callingPackages = null;
        float beginPowerPercentage = 0.0f;
        int versionCode = 0;
        int wakeLockType = 0;
        int deviceState = 0;
        int eventType = 0;
        boolean acquiredWithTimeout = false;
        // Fields may appear in any order. If an id appears twice, the later value overwrites the
        // earlier one.
        while (p.dataPosition() < end) {
            int header = p.readInt();
            // Casting to char keeps only the low 16 bits, which hold the field id. The full header
            // still goes to the reader. For example, a header of 0x00080002 gives id 2 and is read
            // as timeMillis.
            switch ((char) header) {
                case 1:
                    versionCode = SafeParcelReader.readInt(p, header);
                    break;
                case 2:
                    timeMillis = SafeParcelReader.readLong(p, header);
                    break;
                case 4:
                    wakeLockName = SafeParcelReader.createString(p, header);
                    break;
                case 5:
                    wakeLockType = SafeParcelReader.readInt(p, header);
                    break;
                case 6:
                    callingPackages = SafeParcelReader.createStringList(p, header);
                    break;
                case 8:
                    elapsedRealtime = SafeParcelReader.readLong(p, header);
                    break;
                case 10:
                    secondaryWakeLockName = SafeParcelReader.createString(p, header);
                    break;
                case 11:
                    eventType = SafeParcelReader.readInt(p, header);
                    break;
                case 12:
                    eventKey = SafeParcelReader.createString(p, header);
                    break;
                case 13:
                    hostPackage = SafeParcelReader.createString(p, header);
                    break;
                case 14:
                    deviceState = SafeParcelReader.readInt(p, header);
                    break;
                case 15:
                    beginPowerPercentage = SafeParcelReader.readFloat(p, header);
                    break;
                case 16:
                    timeout = SafeParcelReader.readLong(p, header);
                    break;
                case 17:
                    codePackage = SafeParcelReader.createString(p, header);
                    break;
                case 18:
                    acquiredWithTimeout = SafeParcelReader.readBoolean(p, header);
                    break;
                default:
                    // Ids with no case, such as 3, 7 or 9, are skipped past, so a parcel carrying
                    // extra fields still parses.
                    SafeParcelReader.skipUnknownField(p, header);
                    break;
            }
        }
        // Confirms that reading stopped exactly at the object's declared end.
        SafeParcelReader.ensureAtEnd(p, end);
        // The argument order here differs from the field id order, so it must match the factory's
        // signature rather than the switch.
        return WakeLockEvents.create(versionCode, timeMillis, eventType, wakeLockName, wakeLockType, callingPackages, eventKey, elapsedRealtime, deviceState, secondaryWakeLockName, hostPackage, beginPowerPercentage, timeout, codePackage, acquiredWithTimeout);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array is typed as WakeLockEvent so that arrays built from a parcel have the element
        // type callers expect.
        return new WakeLockEvent[size];
    }
}
