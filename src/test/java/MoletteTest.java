import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class MoletteTest {
	@Test void butees() {
		Molette m=new Molette(100, 200, 50, 120, 13, 300, "a", true);
		m.setY(0);                      // Au-dela du haut de l'axe
		assertEquals(200, m.getPos());
		m.setY(1000);                   // Au-dela du bas
		assertEquals(100, m.getPos());
		m.setY(270);                    // Milieu de l'axe
		assertEquals(150, m.getPos());
		m.setPos(137.5);
		assertEquals(137.5, m.getPos());
	}
}
