// Stand-in for ZXing's GenericGFPoly: the Reed-Solomon decoder in CastCallbackWrapper reads its tables and
// constants as fields, which ZXing keeps private.
package reedsolomon;

/**
 * A polynomial over a GaloisField; coefficients are stored highest degree first, without leading
 * zeros (the zero polynomial is {0}).
 */
public final class GaloisPolynomial {
    private final GaloisField field;
    private final int[] coefficients;

    public GaloisPolynomial(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int first = 0;
        while (first < coefficients.length - 1 && coefficients[first] == 0) {
            first++;
        }
        int[] trimmed = new int[coefficients.length - first];
        System.arraycopy(coefficients, first, trimmed, 0, trimmed.length);
        this.coefficients = trimmed;
    }

    public int getDegree() {
        return coefficients.length - 1;
    }

    public boolean isZero() {
        return coefficients[0] == 0;
    }

    public int getCoefficient(int degree) {
        return coefficients[coefficients.length - 1 - degree];
    }

    public int evaluateAt(int a) {
        int result = 0;
        for (int c : coefficients) {
            result = field.multiply(a, result) ^ c;
        }
        return result;
    }

    public GaloisPolynomial addOrSubtract(GaloisPolynomial other) {
        int[] longer = coefficients.length >= other.coefficients.length ? coefficients : other.coefficients;
        int[] shorter = longer == coefficients ? other.coefficients : coefficients;
        int[] sum = longer.clone();
        int offset = longer.length - shorter.length;
        for (int i = 0; i < shorter.length; i++) {
            sum[offset + i] ^= shorter[i];
        }
        return new GaloisPolynomial(field, sum);
    }

    /**
     * ZXing's GenericGFPoly throws IllegalArgumentException when the two polynomials belong to
     * different fields; this multiply makes no such check.
     */
    public GaloisPolynomial multiply(GaloisPolynomial other) {
        if (isZero() || other.isZero()) {
            return field.zero;
        }
        int[] product = new int[coefficients.length + other.coefficients.length - 1];
        for (int i = 0; i < coefficients.length; i++) {
            for (int j = 0; j < other.coefficients.length; j++) {
                product[i + j] ^= field.multiply(coefficients[i], other.coefficients[j]);
            }
        }
        return new GaloisPolynomial(field, product);
    }

    public GaloisPolynomial multiplyByScalar(int scalar) {
        if (scalar == 0) {
            return field.zero;
        }
        int[] product = new int[coefficients.length];
        for (int i = 0; i < coefficients.length; i++) {
            product[i] = field.multiply(coefficients[i], scalar);
        }
        return new GaloisPolynomial(field, product);
    }

    /**
     * A negative degree is not checked here, while ZXing's GenericGFPoly throws
     * IllegalArgumentException for it.
     */
    public GaloisPolynomial multiplyByMonomial(int degree, int coefficient) {
        if (coefficient == 0) {
            return field.zero;
        }
        int[] product = new int[coefficients.length + degree];
        for (int i = 0; i < coefficients.length; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }
        return new GaloisPolynomial(field, product);
    }
}
