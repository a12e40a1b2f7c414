/*
 * Polynomial stored as an int array of coefficients, highest degree first, tied to the i42 object
 * in field. The constructor strips leading zeros, so the first entry is non-zero unless the
 * polynomial is the single entry 0; isZero, getDegree and toString rely on that. add XORs the
 * entries after aligning the constant terms, and multiplyByMonomial raises the degree while
 * combining each entry with the given coefficient through field.a.
 */
package unnamed;

import java.util.Objects;

public final class GfPolynomial {

    public final i42 field;

    public final int[] coefficients;

    public GfPolynomial(i42 field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        int l = coefficients.length;
        this.field = field;
        // Leading zeros are dropped, so {0, 0, 3, 1} becomes {3, 1} and {0, 0} becomes {0}; an
        // array without a leading zero is kept as passed, not copied, so later writes by the
        // caller show through.
        if (l > 1 && coefficients[0] == 0) {
            // skip leading zero coefficients
            int firstNonZero = 1;
            while (firstNonZero < l && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == l) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[l - firstNonZero];
                System.arraycopy(
                        coefficients,
                        firstNonZero,
                        this.coefficients,
                        0,
                        this.coefficients.length);
            }
        } else {
            this.coefficients = coefficients;
        }
    }

    public GfPolynomial add(GfPolynomial other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (this.isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }

        int[] small_coeffs = this.coefficients;
        int[] large_coeffs = other.coefficients;
        if (small_coeffs.length > large_coeffs.length) {
            int[] tem = small_coeffs;
            small_coeffs = large_coeffs;
            large_coeffs = tem;
        }
        int[] sum_diff = new int[large_coeffs.length];

        // Aligns constant terms: with this {1, 2, 3} and other {5, 6}, len_diff is 1, so the 1 is
        // copied and the rest become {2^5, 3^6} = {7, 5}, giving {1, 7, 5}.
        int len_diff = large_coeffs.length - small_coeffs.length;
        System.arraycopy(large_coeffs, 0, sum_diff, 0, len_diff);

        for (int i = len_diff; i < large_coeffs.length; i++) {
            sum_diff[i] = small_coeffs[i - len_diff] ^ large_coeffs[i];
        }
        // Equal leading entries cancel, so {3, 1} plus {3, 2} gives {0, 3}, which the constructor
        // reduces to {3}.
        return new GfPolynomial(field, sum_diff);
    }

    public int getCoefficient(int degree) {
        // Degree 0 reads the last entry; a degree below 0 or above getDegree throws
        // ArrayIndexOutOfBoundsException.
        return coefficients[coefficients.length - 1 - degree];
    }
    
    public int getDegree() {
        return coefficients.length - 1;
    }

    public boolean isZero() {
        // Checking the first entry is enough because the constructor leaves a leading 0 only in
        // the single-entry zero case.
        return coefficients[0] == 0;
    }

    public GfPolynomial multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return field.c;
        }
        int size = coefficients.length;
        // The extra slots stay 0 at the low end, so {3, 1} with degree 2 becomes {field.a(3,
        // coefficient), field.a(1, coefficient), 0, 0}, raising every term's degree by 2.
        int[] product = new int[size + degree];
        for (int i = 0; i < size; i++) {
            product[i] = field.a(coefficients[i], coefficient);
        }
        return new GfPolynomial(field, product);
    }

    @Override
    public String toString() {
        if (isZero()) {
            return "0";
        }
        StringBuilder result = new StringBuilder(getDegree() * 8);
        for (int degree = getDegree(); degree >= 0; degree--) {
            int coefficient = getCoefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    result.append(" - ");
                    coefficient = -coefficient;
                } else {
                    if (result.length() > 0) {
                        result.append(" + ");
                    }
                }
                // A coefficient of 1 on a non-constant term prints no factor; otherwise the entry
                // of field.b at the coefficient is printed as a power of a, with 0 shown as 1 and
                // 1 as a.
                if (degree == 0 || coefficient != 1) {
                    Objects.requireNonNull(field);
                    if (coefficient == 0) {
                        throw new IllegalArgumentException();
                    }
                    int alphaPower = field.b[coefficient];
                    if (alphaPower == 0) {
                        result.append('1');
                    } else if (alphaPower == 1) {
                        result.append('a');
                    } else {
                        result.append("a^");
                        result.append(alphaPower);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }
}
