/*
 * Checks that Af.afVal keeps three significant digits and drops trailing zeros, while printing
 * whole numbers such as 150 in plain form.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class AfTest {
	@Test void chiffresSignificatifs() {
		assertEquals("150", Af.afVal(150, 3));
		assertEquals("10", Af.afVal(10, 3));
		assertEquals("0.575", Af.afVal(0.57512, 3));
		assertEquals("-1.23", Af.afVal(-1.2345, 3));
		assertEquals("0", Af.afVal(0, 3));
		assertEquals("0.0123", Af.afVal(0.012345, 3));
	}
}
