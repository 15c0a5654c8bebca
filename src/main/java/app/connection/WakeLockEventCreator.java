package app.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.stats.WakeLockEvent;
import com.google.android.gms.common.stats.WakeLockEvents;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Builds a WakeLockEvent from a parcel written as a header followed by tagged fields.
 */
public final class WakeLockEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel p) {
        // The returned end position bounds the loop, so reading stops at this object's data and
        // leaves any following data alone.
        int end = SafeParcelReader.validateObjectHeader(p);
        long longField2 = 0;
        long longField16 = 0;
        long longField8 = 0;
        String stringField12 = null;
        String stringField13 = null;
        String stringField17 = null;
        String stringField10 = null;
        String stringField4 = null;
        ArrayList listField6 = null;
        float floatField15 = 0.0f;
        int intField1 = 0;
        int intField5 = 0;
        int intField14 = 0;
        int intField11 = 0;
        boolean booleanField18 = false;
        while (p.dataPosition() < end) {
            int header = p.readInt();
            // The low 16 bits of each header are the field id. Fields may come in any order, and a
            // repeated id overwrites the earlier value.
            switch ((char) header) {
                case 1:
                    intField1 = SafeParcelReader.readInt(p, header);
                    break;
                case 2:
                    longField2 = SafeParcelReader.readLong(p, header);
                    break;
                case 4:
                    stringField4 = SafeParcelReader.createString(p, header);
                    break;
                case 5:
                    intField5 = SafeParcelReader.readInt(p, header);
                    break;
                case 6:
                    listField6 = SafeParcelReader.createStringList(p, header);
                    break;
                case '\b':
                    longField8 = SafeParcelReader.readLong(p, header);
                    break;
                case '\n':
                    stringField10 = SafeParcelReader.createString(p, header);
                    break;
                case 11:
                    intField11 = SafeParcelReader.readInt(p, header);
                    break;
                case '\f':
                    stringField12 = SafeParcelReader.createString(p, header);
                    break;
                case '\r':
                    stringField13 = SafeParcelReader.createString(p, header);
                    break;
                case 14:
                    intField14 = SafeParcelReader.readInt(p, header);
                    break;
                case 15:
                    floatField15 = SafeParcelReader.readFloat(p, header);
                    break;
                case 16:
                    longField16 = SafeParcelReader.readLong(p, header);
                    break;
                case 17:
                    stringField17 = SafeParcelReader.createString(p, header);
                    break;
                case 18:
                    booleanField18 = SafeParcelReader.readBoolean(p, header);
                    break;
                // Ids with no case here, such as 3, 7 and 9, are skipped rather than treated as
                // errors.
                default:
                    SafeParcelReader.skipUnknownField(p, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(p, end);
        // Absent fields keep 0, null or false. Arguments follow the constructor's order, not the
        // id order: field 11 goes third.
        return WakeLockEvents.create(intField1, longField2, intField11, stringField4, intField5, listField6, stringField12, longField8, intField14, stringField10, stringField13, floatField15, longField16, stringField17, booleanField18);
    }

    @Override
    public final Object[] newArray(int i) {
        return new WakeLockEvent[i];
    }
}
