// Stand-in for the Cast SDK's transport into transport-runtime (TransportImpl is package-private in
// transport-runtime 3.1.9): keeps the context, encoding and runtime events would be sent through.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Encoding;

/**
 * Has no send or schedule, unlike transport-runtime's TransportImpl.
 */
public class n {
    public final TransportContext context;
    public final Encoding encoding;
    public final TransportRuntime runtime;

    public n(TransportContext context, Encoding encoding, TransportRuntime runtime) {
        this.context = context;
        this.encoding = encoding;
        this.runtime = runtime;
    }
}
