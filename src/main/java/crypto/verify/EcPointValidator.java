/*
 * Checks that a public key's point satisfies y² = x³ + ax + b modulo the curve's prime p, taking
 * a, b and p from the given parameters.
 */
package crypto.verify;

import java.math.BigInteger;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

public class EcPointValidator {

    public static boolean isOnCurve(BigInteger w, BigInteger s, ECParameterSpec ecParameterSpec) {
        EllipticCurve ellipticCurve = ecParameterSpec.getCurve();
        BigInteger a = ellipticCurve.getA();
        BigInteger b = ellipticCurve.getB();
        // The cast fails with ClassCastException for curves that are not over a prime field.
        BigInteger p = ((ECFieldFp) ellipticCurve.getField()).getP();
        // Example: p=7, a=0, b=3 and point (1,2) give 1+0+3=4 on the left and 2²=4 on the right,
        // so the point is accepted.
        return (w.pow(3).add(a.multiply(w)).add(b).mod(p)).equals(s.pow(2).mod(p));
    }

    public static boolean isValidPublicKey(ECPublicKey ecPublicKey, ECParameterSpec ecParameterSpec) {
        ECPoint ecPoint = ecPublicKey.getW();
        return isOnCurve(ecPoint.getAffineX(), ecPoint.getAffineY(), ecParameterSpec);
    }

}
