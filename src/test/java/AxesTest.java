/*
 * Draws axes on an in-memory image and checks that moveTo maps the data corners and centre onto
 * the frame's pixels.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Font;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

class AxesTest {
	@Test void coinsDuCadre() {
		BufferedImage im=new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
		Axes axes=new Axes(im.getGraphics(), 5, 395, 40, 250, -3, 3, 0, 12, "x", "I", "cm", "W/m²",
				true, 30, new Font("Dialog", Font.PLAIN, 12));
		assertArrayEquals(new int[] {5, 250}, axes.moveTo(-3, 0));
		assertArrayEquals(new int[] {395, 40}, axes.moveTo(3, 12));
		// Centre: 5+3*390/6 gives 200, and 250-6*210/12 gives 145.
		assertArrayEquals(new int[] {200, 145}, axes.moveTo(0, 6));
	}
}
