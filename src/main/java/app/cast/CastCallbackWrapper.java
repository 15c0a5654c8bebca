/*
 * Bundles many unrelated callback roles behind one class: each method casts the shared target
 * field to the type its role needs, so an instance only works for the methods that match what it
 * was built with. It corrects Reed-Solomon codewords over a Galois field, forwards Cast remote
 * calls and task results, drives seek-bar listeners and seeking, and records connection results on
 * a lock-guarded API client. It also reads an OAID from a content provider, closes the expanded
 * controller when a session ends, and sets up Cast analytics once a flag bundle arrives. The
 * analytics path feeds the class back into itself: onSuccess builds a remote call around a new
 * instance holding two dictionary keys, and that instance's accept then writes those keys to the
 * service.
 */
package app.cast;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;

import com.github.gzuliyujiang.oaid.IOAID;
import com.github.gzuliyujiang.oaid.OAIDException;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.EncodedDestination;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.n;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.framework.media.widget.CastSeekBar;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;
import com.google.android.gms.cast.q_2;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.api.internal.c0_2;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.p_2;
import com.google.android.gms.common.api.internal.q0_2;
import com.google.android.gms.common.api.internal.s0_2;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.cast.f1_2;
import com.google.android.gms.internal.cast.g0_2;
import com.google.android.gms.internal.cast.h0_2;
import com.google.android.gms.internal.cast.t_2;
import com.google.android.gms.internal.cast.v1;
import com.google.android.gms.internal.cast.v2;
import com.github.gzuliyujiang.oaid.IGetter;

import castframework.CastContext;
import castframework.CastOptions;
import castframework.CastSession;
import castframework.Session;
import castframework.SessionCallback;
import castframework.SessionManagerListener;

import castinternal.CastApiClient;
import castinternal.CastService;
import castinternal.CastServiceClient;
import castinternal.DictionaryClient;
import castinternal.DictionaryService;
import castinternal.TaskResultCallback;

import castui.SeekBarController;

import imageloader.BitmapCallback;
import imageloader.ImageDisplay;

import reedsolomon.GaloisField;
import reedsolomon.GaloisPolynomial;
import com.google.zxing.common.reedsolomon.ReedSolomonException;


import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.datatransport.Encoding;

public final class CastCallbackWrapper implements IOAID, RemoteCall, q0_2, OnSuccessListener, OnCompleteListener, BitmapCallback, SessionManagerListener {
    /**
     * Object each role works on; each method casts it to its own expected type, so calling a
     * method whose role does not match the stored object throws ClassCastException.
     */
    public Object target;
    // selects which callback behaviour this instance provides
    public final int type;

    // Reed-Solomon decoding over the field held in target; corrects received in place
    public void decode(int n, int[] received) throws ReedSolomonException {
        // Works on a copy with leading zero coefficients stripped, while error positions below are
        // still counted from the end of the untrimmed array; leading zeros do not change a
        // polynomial's value, so both give the same syndromes.
        int[] trimmed = received;
        if (received.length == 0) throw new IllegalArgumentException();
        
        final int length = received.length;
        // Example: {0, 0, 5, 7} becomes {5, 7}; an all-zero array collapses to {0}.
        if (length > 1 && received[0] == 0) {
            int i = 1;
            while (i < length) {
                if (received[i] != 0) {
                    break;
                }
                ++i;
            }
            if (i == length) {
                trimmed = new int[]{0};
            }
            else {
                trimmed = new int[length - i];
                System.arraycopy(received, i, trimmed, 0, length - i);
            }
        }
        
        final int[] syndromes = new int[n];
        GaloisField field = (GaloisField) target;
        boolean noError = true;
        // Syndrome j is the received polynomial evaluated at field.expTable[generatorBase + j],
        // stored in reverse order so the highest index holds the first syndrome; if all n are zero
        // the codeword is accepted unchanged.
        for (int j = 0; j < n; j++) {
            final int x = field.expTable[field.generatorBase + j];
            int value;
            // Evaluating at 0 gives only the constant term, the last coefficient, and evaluating
            // at 1 reduces to XOR-ing every coefficient, since addition in this field is XOR;
            // other points use Horner's rule.
            if (x == 0) {
                value = trimmed[trimmed.length - 1];
            } else if (x == 1) {
                value = 0;
                for (int k = 0; k < trimmed.length; k++) {
                    value ^= trimmed[k];
                }
            } else {
                value = trimmed[0];
                for (int k = 1; k < trimmed.length; k++) {
                    value = field.multiply(x, value) ^ trimmed[k];
                }
            }
            syndromes[n - 1 - j] = value;
            if (value != 0) {
                noError = false;
            }
        }
        
        if (!noError) {
            GaloisPolynomial rLast = new GaloisPolynomial(field, syndromes);
            // Extended Euclidean algorithm on x^n and the syndrome polynomial: the swap makes
            // rLast the one with the higher degree, and the loop stops once the remainder's degree
            // falls below n/2, for example below 2 when n is 4.
            GaloisPolynomial r = field.buildMonomial(n, 1);
            if (r.getDegree() >= rLast.getDegree()) {
                GaloisPolynomial temp = r;
                r = rLast;
                rLast = temp;
            }
            final GaloisPolynomial zero = field.zero;
            GaloisPolynomial t = field.one;
            GaloisPolynomial tLast = zero;
            while (r.getDegree() >= n / 2) {
                if (r.isZero()) {
                    throw new ReedSolomonException("r_{i-1} was zero");
                }
                final int dltInverse = field.inverse(r.getCoefficient(r.getDegree()));
                GaloisPolynomial q = zero;
                // Long division of rLast by r: each step cancels rLast's leading term and adds the
                // matching monomial to the quotient q.
                while (rLast.getDegree() >= r.getDegree() && !rLast.isZero()) {
                    final int degreeDiff = rLast.getDegree() - r.getDegree();
                    final int scale = field.multiply(rLast.getCoefficient(rLast.getDegree()), dltInverse);
                    q = q.addOrSubtract(field.buildMonomial(degreeDiff, scale));
                    rLast = rLast.addOrSubtract(r.multiplyByMonomial(degreeDiff, scale));
                }
                GaloisPolynomial newT = q.multiply(t).addOrSubtract(tLast);
                if (rLast.getDegree() >= r.getDegree()) {
                    throw new IllegalStateException("Division algorithm failed to reduce polynomial?");
                }
                GaloisPolynomial remainder = rLast;
                rLast = r;
                r = remainder;
                tLast = t;
                t = newT;
            }
            // Dividing by sigma(0) normalises the locator so its constant term is 1; omega is
            // scaled by the same factor to stay consistent.
            final int sigmaTildeAtZero = t.getCoefficient(0);
            if (sigmaTildeAtZero == 0) {
                throw new ReedSolomonException("sigmaTilde(0) was zero");
            }
            final int inverse = field.inverse(sigmaTildeAtZero);
            final GaloisPolynomial[] sigmaOmega = {t.multiplyByScalar(inverse), r.multiplyByScalar(inverse)};
            final GaloisPolynomial sigma = sigmaOmega[0];
            final GaloisPolynomial omega = sigmaOmega[1];
            final int numErrors = sigma.getDegree();
            int[] locations;
            // With one error the normalised locator is 1 + X·x, so its coefficient of degree 1 is
            // already the error location and no search is needed.
            if (numErrors == 1) {
                locations = new int[] { sigma.getCoefficient(1) };
            }
            else {
                locations = new int[numErrors];
                int found = 0;
                // Brute-force root search over every non-zero field element; each root's inverse
                // is an error location, and finding fewer roots than the locator's degree means
                // the errors exceed what the code can correct.
                for (int i = 1; i < field.size && found < numErrors; ++i) {
                    if (sigma.evaluateAt(i) == 0) {
                        locations[found] = field.inverse(i);
                        ++found;
                    }
                }
                if (found != numErrors) {
                    throw new ReedSolomonException("Error locator degree does not match number of roots");
                }
            }
            int[] magnitudes = new int[locations.length];
            // Forney's formula: each magnitude is omega evaluated at the inverse location divided
            // by the product of (1 + Xj/Xi) over the other locations.
            for (int count = locations.length, i = 0; i < count; ++i) {
                final int xiInverse = field.inverse(locations[i]);
                int denominator = 1;
                for (int j = 0; j < count; ++j) {
                    if (i != j) {
                        final int term = field.multiply(locations[j], xiInverse);
                        int termPlusOne;
                        // Adding 1 in a characteristic-2 field flips the lowest bit: term 6
                        // becomes 7 and term 5 becomes 4.
                        if ((term & 0x1) == 0x0) {
                            termPlusOne = (term | 0x1);
                        }
                        else {
                            termPlusOne = (term & 0xFFFFFFFE);
                        }
                        denominator = field.multiply(denominator, termPlusOne);
                    }
                }
                final int magnitude = magnitudes[i] = field.multiply(omega.evaluateAt(xiInverse), field.inverse(denominator));
                // A non-zero generator base shifts the syndromes, so the magnitude needs one more
                // factor of the inverse location.
                if (field.generatorBase != 0) {
                    magnitudes[i] = field.multiply(magnitude, xiInverse);
                }
            }
            for (int i = 0; i < locations.length; ++i) {
                final int last = received.length - 1;
                final int location = locations[i];
                if (location == 0) {
                    throw new IllegalArgumentException();
                }
                // The field log of a location is its power of the generator, counted from the end:
                // with 10 received values and a log of 3, position 9 - 3 = 6 is XOR-corrected.
                final int position = last - field.logTable[location];
                if (position < 0) {
                    throw new ReedSolomonException("Bad error location");
                }
                received[position] ^= magnitudes[i];
            }
        }
    }
    
    @Override
    public void accept(final Object o, final Object o2) {
        // Type 3 forwards the stored request; every other type, including the dictionary form
        // built with type 12, sends the stored string array. Both use numbered transactions on the
        // connected service obtained from the client.
        switch (this.type) {
            case 3: {
                com.google.android.gms.common.internal.b client = (CastServiceClient) o;
                TaskCompletionSource source = (TaskCompletionSource) o2;
                com.google.android.gms.internal.cast.a_2 service = (CastService) client.e();
                // Sends request.j in transaction 18, then an empty transaction 17, and only then
                // completes the task with null, so the caller's task stays pending until both
                // calls return.
                q_2 request = (q_2) this.target;
                Parcel parcel = service.u();
                com.google.android.gms.internal.cast.w_2.d(parcel, request.j);
                service.x(parcel, 18);
                com.google.android.gms.internal.cast.a_2 service1 = (CastService) client.e();
                service1.x(service1.u(), 17);
                source.setResult(null);
                return;
            }
            default: {
                com.google.android.gms.common.internal.b client = (DictionaryClient) o;
                TaskCompletionSource source = (TaskCompletionSource) o2;
                // The task is not completed here; the TaskResultCallback written into the parcel
                // holds the source, so the result comes back through that callback.
                TaskResultCallback callback = new TaskResultCallback(2, source);
                com.google.android.gms.internal.cast.a_2 service = (DictionaryService) client.e();
                Parcel parcel = service.u();
                com.google.android.gms.internal.cast.w_2.d(parcel, callback);
                parcel.writeStringArray((String[]) this.target);
                service.x(parcel, 7);
                return;
            }
        }
    }

    public boolean isConnected() {
        // Reports false when the client has no d_3 object yet, otherwise whatever that object's
        // b() returns.
        final s0_2 d_3 = ((c0_2)target).d_3;
        return d_3 != null && d_3.b();
    }

    @Override
    public void onBitmapLoaded(final Bitmap bitmap) {
        ((ImageDisplay)target).showBitmap(bitmap, 3);
    }

    public void updateEnabled(final boolean enabled) {
        SeekBarController controller = (SeekBarController)target;
        // When enabled is false, nothing happens.
        if (enabled) {
            // Before each listener's e() call the tracker's w() is invoked, and its result is
            // discarded.
            for (final g0_2 listener : controller.seekListeners) {
                controller.progressTracker.w();
                listener.e();
            }
        }
    }

    @Override
    public void onComplete(final Task task) {
        // target is a SessionCallback whose own target holds the CastSession; the task is reported
        // with the "joinApplication" label.
        CastSession.handleApplicationResult((CastSession)((SessionCallback)target).target, "joinApplication", task);
    }

    public void seekToProgress(CastSeekBar castSeekBar) {
        SeekBarController controller = (SeekBarController)target;
        final int progress = castSeekBar.getProgress();
        final Iterator iterator = controller.seekListeners.iterator();
        while (iterator.hasNext()) {
            final g0_2 listener = (g0_2)iterator.next();
            // Listeners are flagged and notified before any seek is attempted, so they still see
            // the change when there is no media client to seek.
            listener.b = true;
            listener.e();
        }
        // Preconditions.checkMainThread throws IllegalStateException when called off the main
        // thread, so this handler must run on the UI thread.
        Preconditions.checkMainThread();
        final com.google.android.gms.cast.framework.media.d mediaClient = controller.remoteMediaClient;
        if (mediaClient != null && mediaClient.i()) {
            final castui.ProgressTracker tracker = controller.progressTracker;
            // Seek target is the tracker's w() offset plus the bar progress: an offset of 5000 and
            // progress of 1200 seek to 6200.
            final long position = tracker.w() + progress;
            final MediaSeekOptions.Builder seekOptions = new MediaSeekOptions.Builder();
            seekOptions.setPosition(position);
            // Seek-to-infinite is requested only when both the client's k() and the tracker's D()
            // for that position are true.
            seekOptions.setIsSeekToInfinite(mediaClient.k() && tracker.D(position));
            mediaClient.u(seekOptions.build());
        }
    }

    @Override
    public boolean supported() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q; }
    
    @Override
    public void g(final Bundle bundle) {
        final p_2 apiClient = (p_2)this.target;
        // Every p_2 callback here changes fields under the client's lock and releases it in
        // finally, so an exception from the p_2 helpers cannot leave the lock held.
        apiClient.o.lock();
        try {
            apiClient.m = ConnectionResult.RESULT_SUCCESS;
            p_2.i(apiClient);
        }
        finally {
            apiClient.o.unlock();
        }
    }
    
    @Override
    public void doGet(IGetter callback) {
        // With a null context the callback is never invoked, and the same is true when no provider
        // client can be acquired.
        Context context = (Context) target;
        if (context != null) {
    		if (! supported()) {
    			callback.onOAIDGetError(new OAIDException("Only supports Android 10.0 and above for Nubia"));
    			return;
    		}
    		try {
    		    Uri contentUri = Uri.parse("content://cn.nubia.identity/identity");
    		    ContentProviderClient contentProviderClient = context.getContentResolver().acquireContentProviderClient(contentUri);
    		    if (contentProviderClient != null) {
    		        Bundle bundle = contentProviderClient.call("getOAID", null, null);
    		        contentProviderClient.release();
    		        if (bundle != null) {
    		            // An id counts only when the bundle's code is 0 and the id is non-empty;
    		            // any other reply throws an OAIDException with the bundle's message, which
    		            // the catch below delivers to the callback.
    		            String id = (bundle.getInt("code", -1) == 0) ? (bundle.getString("id")) : null;
    		            if (id == null || id.length() == 0) {
    		                throw new OAIDException("OAID query failed: " + bundle.getString("message"));
    		            } else {
    		                callback.onOAIDGetComplete(id);
    		            }
    		            return;
    		        } else {
    		            throw new OAIDException("OAID query failed: bundle is null");
    		        }
    		    }
    		} catch (Exception ex) {
    		    callback.onOAIDGetError(ex);
    		}
        }
    }

    @Override
    public void l(int cause, boolean closing) {
        final p_2 apiClient = (p_2)this.target;
        apiClient.o.lock();
        try {
            // Flag n makes suspensions alternate: the first call sets it and reports
            // onConnectionSuspended, and the next call clears it and hands the cause to p_2.h
            // instead.
            if (apiClient.n) {
                apiClient.n = false;
                p_2.h(apiClient, cause, closing);
            }
            else {
                apiClient.n = true;
                apiClient.c.onConnectionSuspended(cause);
            }
        }
        finally {
            apiClient.o.unlock();
        }
    }
    
    @Override
    public void o(final ConnectionResult result) {
        final p_2 apiClient = (p_2)this.target;
        apiClient.o.lock();
        try {
            apiClient.m = result;
            p_2.i(apiClient);
        }
        finally {
            apiClient.o.unlock();
        }
    }
    
    @Override
    public void onSessionEnded(final Session session, final int n) { ((ExpandedControllerActivity)this.target).finish(); }
    @Override
    public void onSessionEnding(final Session session) {}
    @Override
    public void onSessionResumeFailed(final Session session, final int n) {}
    @Override
    public void onSessionResumed(final Session session, final boolean b) {}
    @Override
    public void onSessionResuming(final Session session, final String s) {}
    @Override
    public void onSessionStartFailed(final Session session, final int n) {}
    @Override
    public void onSessionStarted(final Session session, final String s) {}
    @Override
    public void onSessionStarting(final Session session) {}
    @Override
    public void onSessionSuspended(final Session session, final int n) {}

    @Override
    public void onSuccess(final Object o) {
        CastContext castContext = (CastContext)this.target;
        final BaseBundle baseBundle = (Bundle)o;
        // All analytics setup is skipped unless the static f1_2.j flag is set when the flags
        // bundle arrives.
        if (f1_2.j) {
            final Context context = castContext.context;
            final CastApiClient apiClient = castContext.apiClient;
            final CastOptions options = castContext.options;
            final t_2 router = castContext.router;
            final com.google.android.gms.internal.cast.d castModule = castContext.castModule;
            final f1_2 analytics = new f1_2(context, apiClient, options, router, castModule);
            int sessionAnalyticsMode;
            // An explicit mode value wins; otherwise the older boolean flag maps to mode 1 when
            // true and 0 when false or absent.
            if (baseBundle.containsKey("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_MODE")) {
                sessionAnalyticsMode = baseBundle.getInt("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_MODE", 0);
            }
            else {
                sessionAnalyticsMode = (baseBundle.containsKey("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_ENABLED") && baseBundle.getBoolean("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_ENABLED", false)) ? 1 : 0;
            }
            final boolean featureUsageEnabled = baseBundle.getBoolean("com.google.android.gms.cast.FLAG_CLIENT_FEATURE_USAGE_ANALYTICS_ENABLED", false);
            // With session analytics off and feature usage off there is nothing to log, so no
            // transport is built.
            if (sessionAnalyticsMode == 0) {
                if (!featureUsageEnabled) {
                    return;
                }
            }
            final String packageName = context.getPackageName();
            final String prefsName = packageName + ".client_cast_analytics_data";
            long n3;
            // An upload mode of 0 stores h as 1, and any other value stores 2.
            if (baseBundle.getLong("com.google.android.gms.cast.FLAG_FIRELOG_UPLOAD_MODE") == 0L) {
                n3 = 0L;
            }
            else {
                n3 = 1L;
            }
            analytics.h = (int)(n3 + 1L);
            TransportRuntime.initialize(context);
            final TransportRuntime runtime = TransportRuntime.getInstance();
            final CCTDestination destination = CCTDestination.INSTANCE;
            Set encodings;
            if (destination instanceof EncodedDestination) {
                encodings = Collections.unmodifiableSet(destination.getSupportedEncodings());
            }
            else {
                encodings = Collections.singleton(Encoding.of("proto"));
            }
            final TransportContext.Builder builder = TransportContext.builder();
            final TransportContext.Builder contextBuilder = builder.setBackendName("cct");
            final String endPoint = destination.getEndPoint();
            final String apiKey = destination.getAPIKey();
            byte[] extras;
            // Extras are "1$", the endpoint, a backslash, then the API key, or an empty string for
            // a null key, encoded as UTF-8; they stay null only when both endpoint and key are
            // null.
            if (apiKey == null && endPoint == null) {
                extras = null;
            }
            else {
                final StringBuilder sb = new StringBuilder();
                sb.append("1$");
                sb.append(endPoint);
                sb.append("\\");
                String s;
                if (apiKey == null) {
                    s = "";
                }
                else {
                    s = apiKey;
                }
                sb.append(s);
                extras = sb.toString().getBytes(Charset.forName("UTF-8"));
            }
            final TransportContext transportContext = contextBuilder.setExtras(extras).build();
            final Encoding encoding = Encoding.of("proto");
            // The logger needs the proto encoding; a destination that does not list it makes this
            // method throw IllegalArgumentException.
            if (encodings.contains(encoding)) {
                analytics.g = new n(transportContext, encoding, runtime);
                if (baseBundle.containsKey("com.google.android.gms.cast.FLAG_ANALYTICS_LOGGING_BUCKET_SIZE")) {
                    analytics.e = baseBundle.getLong("com.google.android.gms.cast.FLAG_ANALYTICS_LOGGING_BUCKET_SIZE");
                }
                // Preferences file is named after the package plus ".client_cast_analytics_data",
                // opened with mode 0 (private).
                final SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(prefsName, 0);
                if (sessionAnalyticsMode != 0) {
                    final String[] keys = {"com.google.android.gms.cast.DICTIONARY_CAST_STATUS_CODES_TO_APP_SESSION_ERROR",
                            "com.google.android.gms.cast.DICTIONARY_CAST_STATUS_CODES_TO_APP_SESSION_CHANGE_REASON"};
                    // Fetches the two status-code dictionaries through a fresh CastCallbackWrapper
                    // of type 12, whose accept default branch writes the keys; on success h0_2
                    // gets the analytics object, package name, mode and preferences.
                    apiClient.c(
                        0, 
                        TaskApiCall.builder().run(new CastCallbackWrapper(apiClient, keys))
                        .setFeatures(com.google.android.gms.cast.g_2.c)
                        .setAutoResolveMissingFeatures(false)
                        .setMethodKey(8426)
                        .build()
                    )
                    .addOnSuccessListener(new h0_2(analytics, packageName, sessionAnalyticsMode, sharedPreferences));
                }
                if (featureUsageEnabled) {
                    Preconditions.checkNotNull(sharedPreferences);
                    v2 featureUsage;
                    // v2.k is a process-wide instance created lazily under the class lock, so
                    // later calls reuse the first preferences, analytics object and package name.
                    synchronized (v2.class) {
                        if (v2.k == null) {
                            v2.k = new v2(sharedPreferences, analytics, packageName);
                        }
                        featureUsage = v2.k;
                    }
                    final SharedPreferences prefs = featureUsage.b;
                    final String savedSdkVersion = prefs.getString("feature_usage_sdk_version", null);
                    final String savedPackageName = prefs.getString("feature_usage_package_name", null);
                    featureUsage.f.clear();
                    featureUsage.g.clear();
                    featureUsage.h = 0L;
                    // Saved timestamps are trusted only if both the stored SDK version and the
                    // stored package name match; otherwise every timestamp key and the last report
                    // time are wiped and the current pair is saved.
                    if (v2.j.equals(savedSdkVersion) && featureUsage.c.equals(savedPackageName)) {
                        featureUsage.h = prefs.getLong("feature_usage_last_report_time", 0L);
                        final long currentTimeMillis = System.currentTimeMillis();
                        final HashSet expiredKeys = new HashSet();
                        for (final String key : prefs.getAll().keySet()) {
                            if (key.startsWith("feature_usage_timestamp_")) {
                                final long timestamp = prefs.getLong(key, 0L);
                                // 1209600000 ms is 14 days; a zero timestamp is never treated as
                                // expired, and an expired key is only queued for removal, not
                                // restored.
                                if (timestamp != 0L && currentTimeMillis - timestamp > 1209600000L) {
                                    expiredKeys.add(key);
                                }
                                else if (key.startsWith("feature_usage_timestamp_reported_feature_")) {
                                    // Both prefixes are 41 characters long, so substring(41)
                                    // leaves the feature name; names that v2.b does not resolve
                                    // are skipped.
                                    final v1 reported = v2.b(key.substring(41));
                                    if (reported == null) {
                                        continue;
                                    }
                                    // Reported features go into both g and f, while detected ones
                                    // go only into f.
                                    featureUsage.g.add(reported);
                                    featureUsage.f.add(reported);
                                }
                                else {
                                    if (!key.startsWith("feature_usage_timestamp_detected_feature_")) {
                                        continue;
                                    }
                                    final v1 detected = v2.b(key.substring(41));
                                    if (detected == null) {
                                        continue;
                                    }
                                    featureUsage.f.add(detected);
                                }
                            }
                        }
                        featureUsage.c(expiredKeys);
                        Preconditions.checkNotNull(featureUsage.e);
                        Preconditions.checkNotNull(featureUsage.d);
                        featureUsage.e.post(featureUsage.d);
                    }
                    else {
                        final HashSet staleKeys = new HashSet();
                        for (final String key : prefs.getAll().keySet()) {
                            if (key.startsWith("feature_usage_timestamp_")) {
                                staleKeys.add(key);
                            }
                        }
                        staleKeys.add("feature_usage_last_report_time");
                        featureUsage.c(staleKeys);
                        prefs.edit().putString("feature_usage_sdk_version", v2.j).putString("feature_usage_package_name", featureUsage.c).apply();
                    }
                    // Records that CastContext was used, after the stored state has been restored
                    // or reset.
                    v2.a(v1.CAST_CONTEXT);
                    return;
                }
                return;
            }
            else {
                throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", encoding, encodings));
            }
        }
    }
    
    public CastCallbackWrapper(Object o,  int type) { this.target = o; this.type = type; }

    /**
     * Builds the dictionary-request role used by onSuccess; the client argument is not stored.
     */
    public CastCallbackWrapper(CastApiClient client, String[] target) {
        this.type = 12;
        this.target = target;
    }

    public CastCallbackWrapper(int type) {
        super();
        this.type = type;
        // Type 1 starts with an empty HashSet and type 6 with an empty ArrayList; any other type
        // leaves target null.
        switch (type) {
            case 1: {
                this.target = new HashSet();
                return;
            }
            case 6: {
                this.target = new ArrayList();
                return;
            }
            default: {
                return;
            }
        }
    }

	
}
