import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Label;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// Les taches de ../shared/JOBS.md, par l'hote de stubs/ et les evenements envoyes aux composants
class InterferenceTest {
	Interference ap;

	// MouseEvent initialise sa classe sous le verrou d'AWT : le faire avant toute fenetre evite
	// l'interblocage avec le fil X qui l'initialise a l'entree du pointeur.
	@BeforeAll static void prepare() throws Exception { Class.forName("java.awt.event.MouseEvent"); }

	@AfterEach void ferme() { if (ap != null) ((Window) ap.getParent()).dispose(); }

	Interference lance(String... args) { return ap=HoteApplet.lance(args); }

	static void surEDT(Runnable r) throws Exception { EventQueue.invokeAndWait(r); }

	static void clic(Button b) throws Exception {
		surEDT(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel())));
	}

	void souris(int id, int x, int y) throws Exception {
		surEDT(() -> ap.dispatchEvent(new MouseEvent(ap, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1)));
	}

	void touche(int code) throws Exception {
		surEDT(() -> ap.dispatchEvent(new KeyEvent(ap, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED)));
	}

	BufferedImage peindre() throws Exception {
		BufferedImage im=new BufferedImage(ap.getWidth(), ap.getHeight(), BufferedImage.TYPE_INT_RGB);
		surEDT(() -> ap.paint(im.getGraphics()));
		return im;
	}

	// Pixels de couleur c dans la zone de la figure ou de la courbe
	int compte(BufferedImage im, Color c) {
		int n=0;
		for (int x=ap.Xmin; x<=ap.Xmax-ap.Xmin; x++)
			for (int y=ap.Ymin; y<=ap.Ymax; y++) if (im.getRGB(x, y) == c.getRGB()) n++;
		return n;
	}

	// Couleur au centre du bouton de la molette i
	int bouton(BufferedImage im, int i) {
		Molette m=ap.disc[i];
		return im.getRGB(m.getX(), (int) Math.round(m.y+m.h-(ap.val[i]-ap.jm[i])*m.h/(ap.jm[i+3]-ap.jm[i])));
	}

	static void textes(Container c, List<String> l) {
		for (Component k : c.getComponents()) {
			if (k instanceof Label) l.add(((Label) k).getText());
			if (k instanceof Button) l.add("[" + ((Button) k).getLabel() + "]");
			if (k instanceof Container) textes((Container) k, l);
		}
	}

	@Test void demarrage() throws Exception {
		lance();
		List<String> l=new ArrayList<>();
		textes(ap, l);
		assertTrue(l.containsAll(List.of("Fentes d'Young", "[Courbe]", "[Quadrillage]", "[Trichromatique]", "P.Martin")), l.toString());
		BufferedImage im=peindre();
		// Frange centrale brillante a la couleur de 575 nm
		assertEquals(ap.couleur(575, 1.0).getRGB(), im.getRGB(ap.Xmax/2, ap.Ymin+10));
		// Trois molettes, boutons a leur valeur, celui de lambda en surbrillance
		for (int i=0; i<3; i++) assertEquals(i == 0 ? Color.red.getRGB() : Color.lightGray.getRGB(), bouton(im, i));
	}

	@Test void courbeEtFigure() throws Exception {
		lance();
		ap.text1.setText("x = 1 cm");
		clic(ap.affichage);
		assertEquals("Figure", ap.affichage.getLabel());
		assertEquals("", ap.text1.getText());
		BufferedImage im=peindre();
		assertTrue(compte(im, Color.blue) > 500);
		// Maximum de la courbe au centre, la ou la figure a sa frange brillante
		int[] p=ap.axes.moveTo(0, 10);
		assertEquals(Color.blue.getRGB(), im.getRGB(p[0], p[1]));
		clic(ap.affichage);
		assertEquals("Courbe", ap.affichage.getLabel());
		assertEquals(0, compte(peindre(), Color.blue));
	}

	@Test void quadrillage() throws Exception {
		lance();
		assertTrue(compte(peindre(), Color.lightGray) > 0);     // Axe gradue sur la figure
		clic(ap.quad);
		assertEquals(0, compte(peindre(), Color.lightGray));
		clic(ap.affichage);
		assertEquals(0, compte(peindre(), Color.lightGray));
		clic(ap.quad);
		assertTrue(compte(peindre(), Color.lightGray) > 500);   // Quadrillage des Axes
	}

	@Test void lumiereBlanche() throws Exception {
		lance();
		clic(ap.couleurs);
		assertEquals("Monochromatique", ap.couleurs.getLabel());
		clic(ap.affichage);
		BufferedImage im=peindre();
		for (Color c : new Color[] {Color.red, Color.green, Color.blue}) assertTrue(compte(im, c) > 300, c.toString());
		// Faisceau blanc dans le schema
		assertEquals(Color.white.getRGB(), im.getRGB(ap.Xmax/4, ap.hBande+ap.Ymin/2-20));
		clic(ap.couleurs);
		assertEquals("Trichromatique", ap.couleurs.getLabel());
		assertEquals(0, compte(peindre(), Color.red));
	}

	@Test void moletteALaSouris() throws Exception {
		lance();
		int x=ap.disc[1].getX();
		souris(MouseEvent.MOUSE_PRESSED, x+5, 300);
		double a=ap.val[1];
		assertEquals(1, ap.numDisc);
		souris(MouseEvent.MOUSE_DRAGGED, x, 200);
		souris(MouseEvent.MOUSE_RELEASED, x, 200);
		assertTrue(ap.val[1] > a);
		assertEquals(ap.val[1], ap.disc[1].getPos());
		// Ailleurs qu'une molette, ni appui ni glisse ne changent rien
		double[] avant=ap.val.clone();
		souris(MouseEvent.MOUSE_PRESSED, 300, 300);
		souris(MouseEvent.MOUSE_DRAGGED, 300, 150);
		assertEquals(1, ap.numDisc);
		assertArrayEquals(avant, ap.val);
	}

	@Test void clavier() throws Exception {
		lance();
		for (int i=0; i<200; i++) touche(KeyEvent.VK_UP);
		assertEquals(750, ap.val[0]);
		assertEquals(750, ap.disc[0].getPos());
		touche(KeyEvent.VK_SPACE);
		assertEquals(2, ap.numDisc);               // lambda, puis D
		touche(KeyEvent.VK_DOWN);
		assertEquals(149, ap.val[2]);
		// L'ancienne molette n'est plus en surbrillance, la nouvelle l'est
		BufferedImage im=peindre();
		assertEquals(Color.lightGray.getRGB(), bouton(im, 0));
		assertEquals(Color.red.getRGB(), bouton(im, 2));
	}

	@Test void lecturePointeur() throws Exception {
		lance();
		souris(MouseEvent.MOUSE_MOVED, ap.Xmax/2+1, ap.Ymin+50);
		assertEquals("  x = 0 cm", ap.text1.getText());
		assertEquals("  I = 10 W/m²", ap.text2.getText());
		souris(MouseEvent.MOUSE_MOVED, 0, ap.Ymin+50);
		assertEquals("", ap.text1.getText());
		assertEquals("", ap.text2.getText());
		clic(ap.couleurs);                         // Rien en lumiere blanche
		souris(MouseEvent.MOUSE_MOVED, ap.Xmax/2+1, ap.Ymin+50);
		assertEquals("", ap.text1.getText());
	}

	@Test void pageDeLAuteur() throws Exception {
		lance();
		assertNull(ap.text);
		ferme();
		lance("choix=X");
		assertEquals("P.Martin", ap.text.getLabel());
		PrintStream sortie=System.out;
		ByteArrayOutputStream tampon=new ByteArrayOutputStream();
		System.setOut(new PrintStream(tampon, true));
		try { clic(ap.text); } finally { System.setOut(sortie); }
		assertEquals("showDocument http://physique.example/java/accueil.htm _blank", tampon.toString().trim());
	}
}
