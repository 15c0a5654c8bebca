/*
 * A single plain Object, so only an identity check can tell it apart from other values.
 */
package defaults;

/**
 * The shared default value a type-6 TypedHolder starts with.
 */
public final class DefaultValues {
    public static final Object DEFAULT = new Object();
}
