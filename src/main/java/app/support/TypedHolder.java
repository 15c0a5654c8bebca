/*
 * One class serves many unrelated callback roles. The int type picks the role, and value holds the
 * state that role needs, such as a list of trim paths, a Reed-Solomon decoder, an activity, a
 * loading adapter, a Context, a ByteBuffer or a string array. Each method casts value to the type
 * it expects, so it works only on an instance built for that role; on any other instance it fails
 * with ClassCastException. The type-only constructor builds default state, while the other
 * constructors take value directly.
 */
package app.support;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.utils.Utils;
import com.bumptech.glide.load.data.DataRewinder;
import com.github.gzuliyujiang.oaid.IOAID;
import com.github.gzuliyujiang.oaid.OAIDException;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.k0_2;
import com.google.android.gms.common.api.internal.t_2;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.b;
import com.google.android.gms.internal.cast.w_2;
import com.google.zxing.ChecksumException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.github.gzuliyujiang.oaid.IGetter;
import com.movie.yqs.view.gloading.Gloading;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.WeakHashMap;

import castreasons.ReasonCodeMapper;
import app.cast.CastCallbackWrapper;
import castinternal.CastApiClient;
import castinternal.DictionaryClient;
import castinternal.DictionaryService;
import castinternal.TaskResultCallback;
import defaults.DefaultValues;
import reedsolomon.GaloisField;
import imageloader.BitmapCallback;
import loading.LoadingAdapter;
import platform.SystemProps;
import support.Helpers;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TypedHolder implements IOAID, BaseGmsClient.SignOutCallbacks, OnSuccessListener, BitmapCallback, RemoteCall, DataRewinder {
    /**
     * This field is volatile so the double-checked locking in getInstance never hands out a partly
     * constructed object.
     */
    public static volatile TypedHolder instance;

    // Selects which of the roles below this instance serves; value holds the matching state.
    public final int type;
    public Object value;

    /**
     * Leaves value null. getInstance builds its shared instance this way with type 0.
     */
    public TypedHolder(int type, boolean flag) {
        this.type = type;
    }

    /**
     * Chooses the default state for the type. Type 3 gets a set backed by a WeakHashMap, so
     * entries drop out once garbage-collected. Type 6 gets DEFAULT, type 13 gets a decoder over
     * MAXICODE_FIELD_64, and every other type gets an empty ArrayList.
     */
    public TypedHolder(int type) {
        this.type = type;
        switch (type) {
            case 3:
                this.value = Collections.newSetFromMap(new WeakHashMap());
                return;
            case 6:
                this.value = DefaultValues.DEFAULT;
                return;
            case 13:
                this.value = new CastCallbackWrapper(GaloisField.MAXICODE_FIELD_64, 13);
                return;
            default:
                this.value = new ArrayList();
                return;
        }
    }

    public TypedHolder(Object value, int type) {
        this.type = type;
        this.value = value;
    }

    /**
     * The api argument is not kept. Only the string array is stored, and accept writes it into the
     * parcel.
     */
    public TypedHolder(CastApiClient api, String[] value) {
        this.type = 11;
        this.value = value;
    }

    // Applies every trim path in the list to the given path, last one first.
    public void applyTrimPaths(Path path) {
        ArrayList contents = (ArrayList) value;
        // Walks the list from the end; null and hidden entries are skipped.
        for (int i = contents.size() - 1; i >= 0; i--) {
            TrimPathContent trimPath = (TrimPathContent) contents.get(i);
            if (trimPath != null && !trimPath.isHidden()) {
                // Start and end are divided by 100 and offset by 360 to make fractions. For
                // example, start 25, end 75 and offset 90 become 0.25, 0.75 and 0.25.
                Utils.applyTrimPathIfNeeded(path, ((FloatKeyframeAnimation) trimPath.getStart()).getFloatValue() / 100.0F, ((FloatKeyframeAnimation) trimPath.getEnd()).getFloatValue() / 100.0F, ((FloatKeyframeAnimation) trimPath.getOffset()).getFloatValue() / 360.0F);
            }
        }
    }

    @Override
    public void accept(Object job, Object messageProducer) {
        DictionaryClient client = (DictionaryClient) job;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) messageProducer;
        TaskResultCallback callback = new TaskResultCallback(1, taskCompletionSource);
        DictionaryService service = (DictionaryService) ((b) client).e();
        Parcel parcel = service.u();
        w_2.d(parcel, callback);
        parcel.writeStringArray((String[]) value);
        service.x(parcel, 6);
    }

    /**
     * interleaveLength 0 takes every byte. A value of 1 takes the even positions and 2 takes the
     * odd ones. For example, with length 10, columns 6 and interleaveLength 1, totalLength is 16.
     * The even bytes 0, 2 and so on up to 14 give 8 codewords, which are decoded with 3
     * error-correction codewords.
     */
    public void decodeInterleaved(byte[] bytes, int start, int length, int columns, int interleaveLength) throws ChecksumException {
        // De-interleave
        int totalLength = length + columns;
        int numDataCodewords = totalLength / (interleaveLength == 0 ? 1 : 2);
        int[] codewordsInts = new int[numDataCodewords];
        for (int i = 0; i < totalLength; i++) {
            if (interleaveLength == 0 || i % 2 == interleaveLength - 1) {
                codewordsInts[i / (interleaveLength == 0 ? 1 : 2)] = bytes[i + start] & 0xFF;
            }
        }
        try {
            ((CastCallbackWrapper) value).decode(columns / (interleaveLength == 0 ? 1 : 2), codewordsInts);
        } catch (ReedSolomonException rse) {
            // Decoder failures are reported only as the shared ChecksumException.
            throw ChecksumException.getChecksumInstance();
        }
        // Re-interleave
        for (int i = 0; i < length; i++) {
            if (interleaveLength == 0 || i % 2 == interleaveLength - 1) {
                bytes[i + start] = (byte) codewordsInts[i / (interleaveLength == 0 ? 1 : 2)];
            }
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap changes neither view.
        if (bitmap != null) {
            ExpandedControllerActivity castExpandedControllerActivity = (ExpandedControllerActivity) value;
            View indeterminateProgressIndicator = castExpandedControllerActivity.D;
            if (indeterminateProgressIndicator != null){
                indeterminateProgressIndicator.setVisibility(View.GONE);
            }
            ImageView icon = castExpandedControllerActivity.C;
            if (icon != null){
                icon.setVisibility(View.VISIBLE);
                castExpandedControllerActivity.C.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Creates the shared instance lazily. The second null check inside the lock stops two threads
     * from each creating one.
     */
    public static TypedHolder getInstance() {
        if (instance == null) {
            synchronized (TypedHolder.class) {
                if (instance == null) {
                    instance = new TypedHolder(0, false);
                }
            }
        }
        return instance;
    }

    @Override
    public void cleanup() {
    }

    /**
     * Puts a FrameLayout in the view's place, at the same child index and with the same layout
     * params, so the parent's layout is unchanged. The view then fills the wrapper, and the
     * returned holder starts in its normal state.
     */
    public Gloading.Holder wrapWithHolder(View view) {
        FrameLayout wrapper = new FrameLayout(view.getContext());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            wrapper.setLayoutParams(params);
        }
        // A view can have only one parent, so it must be removed from its old one before
        // wrapper.addView, or that call throws IllegalStateException.
        if (view.getParent() != null) {
            ViewGroup oldParent = (ViewGroup) view.getParent();
            int index = oldParent.indexOfChild(view);
            oldParent.removeView(view);
            oldParent.addView(wrapper, index);
        }
        wrapper.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        Gloading.Holder holder = new Gloading.Holder((LoadingAdapter) value, view.getContext(), wrapper);
        holder.showNormal();
        return holder;
    }

    @Override
    public boolean supported() {
        // Reports unsupported below API 28. Above that, only the exact property value "1" counts
        // as supported.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false;
        return SystemProps.get("persist.sys.identifierid.supported", "0").equals("1");
    }

    @Override
    public void doGet(IGetter oaidGetter) {
        // With no Context, neither callback is called.
        Context context = (Context) value;
        if (context == null){
            return;
        }
        Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
        try {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                Objects.requireNonNull(cursor);
                cursor.moveToFirst();
                String oaid = cursor.getString(cursor.getColumnIndex("value"));
                // A null or empty value counts as a failure and is reported through the error
                // callback.
                if (oaid == null || oaid.length() == 0) {
                    throw new OAIDException("OAID query failed");
                }
                oaidGetter.onOAIDGetComplete(oaid);
            } catch (Throwable th) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable closeError) {
                        th.addSuppressed(closeError);
                    }
                }
                throw th;
            }
            cursor.close();
        } catch (Exception e) {
            oaidGetter.onOAIDGetError(e);
        }
    }

    @Override
    public void onSignOutComplete() {
        ((k0_2) value).p.m.post(new t_2(this, 2));
    }

    @Override
    public void onSuccess(Object result) {
        Bundle resultData = (Bundle) result;
        ((ReasonCodeMapper) value).getClass();
        Helpers.readFromBundle(resultData, "com.google.android.gms.cast.MAP_CAST_STATUS_CODES_TO_CAST_REASON_CODES");
    }

    @Override
    public Object rewindAndGet() {
        // Setting the position back to 0 lets the same buffer object be read again from the start.
        ByteBuffer buffer = (ByteBuffer) value;
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public String toString() {
        // Only type 9 wraps its value in angle brackets, so "abc" becomes "<abc>". Every other
        // type uses the default Object string.
        switch (type) {
            case 9:
                return "<" + (String) value + ">";
            default:
                return super.toString();
        }
    }
}
