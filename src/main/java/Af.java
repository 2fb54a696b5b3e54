import java.math.BigDecimal;
import java.math.MathContext;

// =======================================================
//
// Affichage des nombres : n chiffres significatifs
//
// =======================================================

public class Af {
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
static String afVal(double val, int n) {
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
// Valeur arrondie a n chiffres significatifs, sans zeros inutiles
// -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
  return BigDecimal.valueOf(val).round(new MathContext(n)).stripTrailingZeros().toPlainString();
} // afVal
} // Classe Af
